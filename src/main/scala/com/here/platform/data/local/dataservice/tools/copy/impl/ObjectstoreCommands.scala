/*
 * Copies objectstore layers from a source catalog into the local catalog database. For each layer
 * it stores the newest last-modified time seen, so later pulls fetch only objects that changed.
 * ObjectstoreInit must run first: it stores a CopyObjectstoreConfig under configRoot, and
 * ObjectstorePull fails without one. ObjectstorePull lists each layer's source objects and deletes
 * local blobs missing from that listing. It then downloads new or newer objects in parallel, using
 * a single put or a multipart upload depending on size, and finally writes back the updated
 * per-layer timestamps.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.sql.Timestamp
import java.time.Instant

import org.apache.pekko.stream.scaladsl.{Sink, Source}
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.{
  ConsoleProvider,
  DatabaseAccess,
  ExpandedFilters,
  SourceCatalogApis
}
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.{
  DownloadOptions,
  Filters,
  IncludedLayers
}
import com.here.platform.data.local.dataservice.tools.copy.{Command, PartitionFilter}
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils

import scala.concurrent.duration.Duration

private[tools] object ObjectstoreCommands {

  /**
   * Key under the database's custom properties where both commands read and write the copy
   * configuration.
   */
  final val configRoot = "here.platform.local-dataservice.copy.objectstore"

  /**
    * size after which multipart upload should be used.
    */
  final val useMultiPartUploadFrom = 10 * 1024 * 1024

  /**
   * Maps a layer id to the epoch millis of the newest object last-modified time recorded for that
   * layer.
   */
  case class CopyObjectstoreConfig(latestLastModifiedEpochMillis: Map[String, Long])

}

/**
  * Stores the initial objectstore copy configuration in the catalog database.
  */
private[tools] class ObjectstoreInit(
    context: DatabaseAccess
      with Filters
) extends Command {

  import context._
  import ObjectstoreCommands._

  override def execute(): Unit = {
    val maybeConfig = catalogDatabase.customProperties
      .getObject[CopyObjectstoreConfig](configRoot)

    maybeConfig match {
      case None =>
        catalogDatabase.customProperties
          .putObject(configRoot, CopyObjectstoreConfig(Map.empty))
      // An existing configuration is left as is, so running init again does not reset recorded
      // timestamps.
      case Some(_) =>
      // nothing to update yet.
    }

  }
}

/**
  * Pulls the objects of the selected objectstore layers into the catalog database.
  */
private[tools] class ObjectstorePull(
    context: ConsoleProvider
      with DatabaseAccess
      with DownloadOptions
      with ExpandedFilters
      with IncludedLayers
      with SourceCatalogApis
) extends Command {

  import ConsoleUtils.ColorConversions._
  import ObjectstoreCommands._
  import context._
  import com.here.platform.data.local.dataservice.tools.Implicits._

  override def execute(): Unit = {

    // Pull refuses to run on a database where ObjectstoreInit never stored a configuration.
    val config = catalogDatabase.customProperties
      .getObject[CopyObjectstoreConfig](configRoot)
      .getOrElse(
        throw new IllegalArgumentException(
          s"Database file ${context.path} has not been initialized."
        )
      )

    val layers = catalogConfiguration.layers.filter(_.layerType.isObjectstore)
    val skipped = getExcludedLayers(layers)

    if (layers.nonEmpty) {

      console.info("Syncing objectstore changes")

      // Width for aligned labels: the longest id plus one for the colon; with ids "a" and "roads"
      // it is 6, so "a" becomes "a:" followed by four spaces.
      val maxLength = layers.map(_.id.length).max + 1

      def layerLabel(layer: String) = s"$layer:".padTo(maxLength, ' ')

      val latestLastModifiedEpochMillis =
        layers.iterator.map { layer =>
          if (skipped.contains(layer.id)) {
            console.info((layerLabel(layer.id) + " skipped").yellow.bold)
            // A skipped layer is recorded as 0, so the next pull of it treats every object with a
            // timestamp after the epoch as new.
            layer.id -> 0L
          } else {
            // Only partition filters restrict which object names are considered; any other filter
            // type for the layer is ignored.
            val filter = expandedFilters.get(layer.id).collect {
              case filter: PartitionFilter => filter
            }

            // Starts at the stored value (or the epoch) and is raised by the map stage below; it
            // only ever moves forward.
            var nextLatestLastModifiedInstant =
              Instant.ofEpochMilli(config.latestLastModifiedEpochMillis.getOrElse(layer.id, 0L))

            withProgressBar(layerLabel(layer.id).bold, None) { step =>
              // The whole filtered source listing is collected in memory because it is used twice:
              // to find deletions and to drive downloads.
              val existingObjectsInSource = readEngine
                .listObjects(layer.id, None, deepListEnabled = true)
                .ifDefined(filter) {
                  case (source, f) => source.filter(o => f.includes(o.name))
                }
                .runWith(Sink.seq)
                .awaitResult()

              // Local keys absent from the filtered source listing are deleted before anything is
              // downloaded.
              val deletedKeys = catalogDatabase.blobByKey
                .list(layer.id, "", deep = true)
                ._1
                .iterator
                .map(_.key)
                .toSet -- existingObjectsInSource.iterator.map(_.name)

              deletedKeys.foreach(catalogDatabase.blobByKey.delete(layer.id, _))

              // With no stored timestamp for the layer, no time filter applies and every listed
              // object is downloaded.
              Source
                .fromIterator(() => existingObjectsInSource.iterator)
                .ifDefined(config.latestLastModifiedEpochMillis.get(layer.id)) {
                  case (source, lastModified) =>
                    val lastInstant = Instant.ofEpochMilli(lastModified)

                    // objects modified at the last seen instant are only pulled if missing locally
                    source.filter { o =>
                      // Objects without a last-modified time always pass, because forall on None
                      // is true.
                      o.lastModified.forall { lm =>
                        // For a stored 1000 ms, an object at 1000 ms is pulled only if it has no
                        // local metadata; this catches objects sharing the last timestamp that a
                        // previous pull did not store.
                        if (lm.toInstant == lastInstant) {
                          catalogDatabase.blobByKey
                            .getOptionMetadata(layer.id, o.name)
                            .isEmpty
                        } else {
                          lm.toInstant.isAfter(lastInstant)
                        }
                      }
                    }
                }
                .map { o =>
                  // This stage runs in sequence before the parallel downloads, so the var is
                  // updated from one place at a time.
                  o.lastModified.foreach { lm =>
                    val instant = lm.toInstant
                    if (instant.isAfter(nextLatestLastModifiedInstant)) {
                      nextLatestLastModifiedInstant = instant
                    }
                  }
                  o
                }
                .mapAsyncUnordered(parallelDownloads) { o =>
                  readEngine.getObjectMetadata(layer.id, o.name).flatMap { meta =>
                    // Objects up to 10 MiB are fetched whole and stored with a single put,
                    // defaulting the content type to octet-stream.
                    if (meta.size <= useMultiPartUploadFrom) {
                      readEngine
                        .getObjectDataAsBytes2(layer.id, o.name, applyDecompression = false)
                        .map { blob =>
                          catalogDatabase.blobByKey.put(
                            layer = layer.id,
                            key = o.name,
                            data = blob,
                            contentType = meta.contentType.getOrElse("application/octet-stream"),
                            contentEncoding = meta.contentEncoding.map(_.name),
                            lastModified = o.lastModified
                              .map(_.toInstant.toEpochMilli)
                              .map(new Timestamp(_))
                          )
                        }
                    } else {
                      val multipart = catalogDatabase.blobByKey.startMultiPartUpload(
                        layer = layer.id,
                        key = o.name,
                        contentType = meta.contentType.getOrElse("application/octet-stream"),
                        contentEncoding = meta.contentEncoding.map(_.name),
                        lastModifiedMillis = o.lastModified.map(_.toInstant.toEpochMilli)
                      )
                      // Part numbers start at 1 and rise by one per group; the grouped stream
                      // emits parts in order.
                      var partNumber = 1
                      readEngine
                        .getObjectDataAsSource2(layer.id, o.name, applyDecompression = false)
                        .flatMap {
                          // Chunks are flattened to bytes and regrouped into 10 MiB parts; a 25
                          // MiB object yields parts of 10, 10 and 5 MiB.
                          _.map(_.toVector)
                            .mapConcat(identity)
                            .grouped(useMultiPartUploadFrom)
                            .map { part =>
                              catalogDatabase.blobByKey
                                .uploadPart(multipart, partNumber, part.toArray)
                              partNumber += 1
                            }
                            .runWith(Sink.ignore)
                            .map(_ => catalogDatabase.blobByKey.completeMultiPartUpload(multipart))
                        }
                    }
                  } map { _ =>
                    // Advances the progress bar once per object, after its data is stored.
                    step()
                  }
                }
                .runWith(Sink.ignore)
                .awaitResult(Duration.Inf)
            }
            // Records the newest timestamp seen, or the starting value when nothing newer was
            // pulled.
            layer.id -> nextLatestLastModifiedInstant.toEpochMilli
          }
        }.toMap

      // Replaces the whole configuration, so layers no longer in the catalog lose their entries.
      catalogDatabase.customProperties
        .putObject(
          configRoot,
          CopyObjectstoreConfig(
            latestLastModifiedEpochMillis
          )
        )
    }

  }
}
