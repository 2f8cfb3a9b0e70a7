/*
 * Copies index-layer partitions from a source catalog into a local catalog database, resuming each
 * run from where the last one stopped. IndexInit stores a CopyIndexConfig under configRoot in the
 * database's custom properties, and it rejects an existing database whose stored sinceTime differs
 * from the requested one. IndexPull reads that config and, for each index layer that is not
 * excluded, fetches partitions with a timestamp at or after lastTime. It skips partitions already
 * stored locally, then writes blobs and index rows in weighted batches. Finally it advances
 * lastTime to the highest partition timestamp seen. IndexInit must run before IndexPull, which
 * throws when no config is stored.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.sql.Timestamp
import java.util.concurrent.atomic.AtomicLong
import java.util.function.LongUnaryOperator

import com.here.platform.data.client.model.{
  BooleanIndexValue,
  HereTileIndexValue,
  IndexFields,
  IndexValue,
  IntIndexValue,
  StringIndexValue,
  TimeWindowIndexValue
}
import com.here.platform.data.client.scaladsl.IndexPartition
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.Index.{IndexType, Partition}
import com.here.platform.data.local.dataservice.tools.Implicits.RichFuture
import com.here.platform.data.local.dataservice.tools.copy.CommandOptions.{
  DownloadOptions,
  IncludedLayers,
  IndexQueryOptions
}
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.{
  CanUse,
  CheckExistingDatabase,
  ConsoleProvider,
  DatabaseAccess,
  ExpandedFilters,
  GroupedWeighted,
  SourceCatalogApis
}
import com.here.platform.data.local.dataservice.tools.copy.{Command, QueryFilter}
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions._
import org.apache.pekko.Done
import org.apache.pekko.stream.scaladsl.Sink
import org.json4s.DefaultFormats
import org.json4s.native.Serialization

import scala.concurrent.Future

import com.here.platform.data.local.dataservice.tools.copy.impl.IndexCommands._

private[tools] class IndexInit(
    context: DatabaseAccess with IndexQueryOptions
) extends Command
    with CheckExistingDatabase {
  import context._

  private implicit val formats: DefaultFormats.type = DefaultFormats

  /**
   * A database with no stored config can be reused as is; one that has a config is reusable only
   * when its sinceTime equals the requested one.
   */
  override def canUseExistingDatabase(db: CatalogDatabase): CanUse =
    db.customProperties.getObject[CopyIndexConfig](configRoot) match {
      case None =>
        CanUse.Yes
      case Some(config) =>
        CanUse(
          config.sinceTime == sinceTime,
          s"different sinceTime"
        )
    }

  override def canSoftResetExistingDatabase(db: CatalogDatabase): Boolean =
    true

  override def execute(): Unit = {
    // The config is written only when absent, so a lastTime advanced by earlier pulls is kept. A
    // fresh config starts lastTime at sinceTime, so the first pull fetches everything from
    // sinceTime on.
    if (catalogDatabase.customProperties.getObject[CopyIndexConfig](configRoot).isEmpty) {
      catalogDatabase.customProperties.putObject(
        configRoot,
        CopyIndexConfig(sinceTime, sinceTime)
      )
    }
  }
}

private[tools] class IndexPull(
    context: ConsoleProvider
      with DownloadOptions
      with DatabaseAccess
      with ExpandedFilters
      with IncludedLayers
      with SourceCatalogApis
) extends Command
    with com.typesafe.scalalogging.LazyLogging {
  import context._

  implicit private val formats: DefaultFormats.type = DefaultFormats

  /**
   * The width is the longest layer id plus one, which keeps labels aligned. For example, "roads"
   * with maxLength 7 becomes "roads:" padded to "roads: ".
   */
  private def layerLabel(layer: String, maxLength: Int): String =
    (layer + ":").padTo(maxLength, ' ')

  override def execute(): Unit = {
    val config = catalogDatabase.customProperties
      .getObject[CopyIndexConfig](configRoot)
      .getOrElse(throw new IllegalArgumentException(s"Database file $path has not been initialized."))

    val layers = catalogConfiguration.layers
      .filter(_.layerType.isIndex)
    val skipped = getExcludedLayers(layers)

    // With no index layers nothing runs and the stored config stays unchanged; this check also
    // keeps the max below from being applied to an empty list.
    if (layers.nonEmpty) {

      val indexDefinitions: Map[String, Map[String, IndexType]] =
        catalogDatabase.index.getIndexDefinitions

      val maxLength = layers.map(_.id.length).max + 1
      // Highest partition timestamp seen so far; becomes the next lastTime
      val newUpdateTime = new AtomicLong(config.lastTime)

      console.info(s"Syncing index changes since ${new Timestamp(config.lastTime)}")

      // The >= also matches partitions stamped exactly lastTime, which earlier runs may already
      // have stored; the existing-handle set below filters those out.
      val timestampQuery = s"timestamp >= ${config.lastTime}"

      for (layer <- layers) {
        if (skipped.contains(layer.id)) {
          console.info(s"${layerLabel(layer.id, maxLength)} skipped".yellow.bold)
        } else {
          withProgressBar(s"${layerLabel(layer.id, maxLength)}".bold, None) { step =>
            // Only QueryFilter entries apply. A layer filter "a > 1" with lastTime 100 becomes "(a
            // > 1) and timestamp >= 100".
            val query = expandedFilters
              .get(layer.id)
              .collect { case QueryFilter(q) => q }
              .map(q => s"($q) and $timestampQuery")
              .getOrElse(timestampQuery)

            logger.debug(s"Querying layer [${layer.id}] with query [$query]")

            // The local lookup uses only the timestamp condition, not the user filter, and
            // collects the data handles already stored at or after lastTime.
            val existing =
              catalogDatabase.index.performQuery(layer.id, timestampQuery).iterator.map(_.id).toSet

            queryApi
              .queryIndex(layer.id, Some(query))
              .awaitResult()
              .filterNot(p => existing.contains(p.dataHandle))
              .mapAsyncUnordered(parallelDownloads) { p =>
                // Bytes are stored as downloaded, without decompression, and each finished
                // download advances the progress bar once.
                readEngine
                  .getDataAsBytes(p, applyDecompression = false)
                  .map(
                    b => {
                      step()
                      p -> b
                    }
                  )(executionContext)
              }
              .via(
                GroupedWeighted[(IndexPartition, Array[Byte])](
                  publishBatchSize,
                  publishBatchSizeBytes,
                  _._2.length
                )
              )
              .mapAsyncUnordered(2) { partitionsAndData =>
                // Batches are cut by both partition count and total byte size, and at most two
                // batches are written at the same time.
                Future {
                  val maxTimestamp = partitionsAndData.iterator.map {
                    case (p, _) =>
                      // A partition without a timestamp fails the batch, which fails the stream
                      // and the whole pull.
                      p.timestamp.getOrElse(sys.error(s"Missing timestamp in partition $p"))
                  }.max
                  // Because batches finish concurrently, updateAndGet with max keeps the value
                  // monotone: with 500 stored and a batch maximum of 450, it stays 500.
                  newUpdateTime.updateAndGet(new LongUnaryOperator {
                    override def applyAsLong(operand: Long): Long =
                      operand.max(maxTimestamp)
                  })
                  val blobs = partitionsAndData.map {
                    case (p, blob) =>
                      (p.layer, p.dataHandle, blob)
                  }
                  val indexes = partitionsAndData.map {
                    case (p, _) =>
                      // Metadata is serialized to JSON, and each index defined for the layer is
                      // read from the partition with the getter that matches its type.
                      Partition(
                        p.dataHandle,
                        p.dataSize,
                        p.checksum,
                        p.crc,
                        p.metadata.map(Serialization.write(_)),
                        new Timestamp(p.timestamp.get),
                        indexDefinitions(layer.id).map {
                          case (id, t @ IndexType.Bool) => id -> t.valueOf(p.getBoolean(id))
                          case (id, t @ IndexType.Int) => id -> t.valueOf(p.getInt(id))
                          case (id, t @ IndexType.String) => id -> t.valueOf(p.getString(id))
                          case (id, t @ IndexType.TimeWindow(_)) => id -> t.valueOf(p.getTimeWindow(id))
                          case (id, t @ IndexType.HereTile(_)) => id -> t.valueOf(p.getHereTile(id))
                          // Any index type other than the five handled above aborts the batch.
                          case (id, other) => throw new UnsupportedOperationException(s"Unknown index type [$other] for index [$id]")
                        }
                      )
                  }
                  // Blobs are written before the index rows that refer to them.
                  catalogDatabase.blob.put(blobs)
                  catalogDatabase.index.insertIndexes(layer.id, indexes)
                  Done
                }(executionContext)
              }
              .runWith(Sink.ignore)(materializer)
              .awaitResult(scala.concurrent.duration.Duration.Inf)
          }
        }
      }

      // lastTime is saved only after every layer has finished. If any layer fails, awaitResult
      // throws first, so the next pull repeats from the old lastTime.
      catalogDatabase.customProperties.putObject(
        configRoot,
        config.copy(lastTime = newUpdateTime.get)
      )
    }
  }
}

private[tools] object IndexCommands {

  /**
   * The custom-property key under which CopyIndexConfig is stored.
   */
  final val configRoot: String = "here.platform.local-dataservice.copy.index"

  /**
   * sinceTime is fixed at init and lastTime is advanced by each pull; both are passed to
   * java.sql.Timestamp, so they are epoch milliseconds.
   */
  case class CopyIndexConfig(sinceTime: Long, lastTime: Long)

  /**
   * Typed readers for partition index fields. A partition without fields raises an error, and a
   * value of another IndexValue type raises ClassCastException.
   */
  final implicit class RichIndexPartition(val partition: IndexPartition) extends AnyVal {
    private def theFields: IndexFields =
      partition.fields.getOrElse(sys.error(s"Partition $partition doesn't contain any fields"))

    private def get(indexId: String): IndexValue =
      theFields(indexId)

    def getBoolean(indexId: String): Boolean =
      get(indexId).asInstanceOf[BooleanIndexValue].value

    /**
     * Int index values are read as Long.
     */
    def getInt(indexId: String): Long =
      get(indexId).asInstanceOf[IntIndexValue].value

    def getString(indexId: String): String =
      get(indexId).asInstanceOf[StringIndexValue].value

    def getTimeWindow(indexId: String): Long =
      get(indexId).asInstanceOf[TimeWindowIndexValue].time

    def getHereTile(indexId: String): Long =
      get(indexId).asInstanceOf[HereTileIndexValue].tile
  }
}
