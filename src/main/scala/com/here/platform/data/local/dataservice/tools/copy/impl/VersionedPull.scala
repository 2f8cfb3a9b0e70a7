/*
 * Copies versioned-layer content from the source catalog into the local catalog database, one
 * version at a time. It resumes after the `lastVersion` stored in the persisted copy config.
 * `execute` first checks that the config matches the database's latest metadata version and sets
 * the upper bound from `toVersion` or the source's latest version. For each version it opens a
 * publication, streams partitions from `sourcePartitions` through `publishChanges` using a
 * `VersionedPublicationAdapter`, and submits. After each submit the config records that version,
 * so a failed or interrupted run continues from the next version.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.client.model.{AdditionalFields, VersionInfo}
import com.here.platform.data.client.scaladsl._
import com.here.platform.data.local.dataservice.db.model.Metadata
import com.here.platform.data.local.dataservice.tools.Implicits._
import com.here.platform.data.local.dataservice.tools.copy._
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions._
import com.typesafe.scalalogging.LazyLogging
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.{Merge, Source}

import scala.collection.immutable.Iterable
import scala.concurrent.Future

private[tools] class VersionedPull(
    context: CatalogIdProvider
      with ConsoleProvider
      with DatabaseAccess
      with ExpandedFilters
      with HrnProvider
      with MetadataPublicationUtils
      with CommandOptions.IncludedLayers
      with SourceCatalogApis
      with CommandOptions.ToVersion)
    extends Command
    with LazyLogging {
  import context.executionContext
  import VersionedCommands._

  override def execute(): Unit = {
    // Without the persisted config the database was never initialised for copying, so there is no
    // minimum or last version to work from.
    val config = context.catalogDatabase.customProperties
      .getObject[CopyVersionedConfig](configRoot)
      .getOrElse(throw new IllegalArgumentException(
        s"Database file ${context.path} has not been initialized."))

    // check database state
    {
      val lastMetadataVersion = context.catalogDatabase.metadata.latestVersion
      // Any mismatch means some other publication happened; for example, config `None` with
      // metadata `Some(5)` fails here.
      require(
        config.lastVersion == lastMetadataVersion,
        s"Unexpected version in catalog database. " +
          s"Expected ${config.lastVersion} but $lastMetadataVersion found.\n" +
          s"This may happen if a versioned publication is performed without using the copy command."
      )
    }

    // check catalog state
    val latestVersion = context.queryApi
      .getLatestVersion(config.lastVersion)
      .awaitResult()
      .getOrElse(-1L)

    var lastVersion = config.lastVersion
    // With `lastVersion` `Some(7)`, copying starts at 8; with `None`, it starts at the configured
    // minimum version.
    var versionToCopy = lastVersion.map(_ + 1).getOrElse(config.minimumVersion)

    // `latestVersion` is -1 when the source reports none, so any `toVersion` then fails the second
    // check.
    context.toVersion.foreach { v =>
      require(
        v >= config.minimumVersion,
        s"toVersion [$v] cannot be less than fromVersion [${config.minimumVersion}]")
      require(
        v <= latestVersion,
        s"toVersion [$v] cannot be greater than the latest version [$latestVersion] " +
          s"of catalog [${context.hrn}]"
      )
    }

    val upTo = context.toVersion.getOrElse(latestVersion)

    val layers = context.catalogConfiguration.layers.filter(_.layerType.isVersioned)
    // With no versioned layers there is nothing to sync, and the config is left unchanged.
    if (layers.isEmpty) {
      return
    }

    // With `lastVersion` `Some(10)` and `upTo` 10, `versionToCopy` is 11, so this reports up to
    // date.
    if (versionToCopy > upTo) {
      context.console.info(
        s"Versioned layers are up to date (version $upTo)".green.bold
      )
      return
    }

    // sync layer contents
    while (versionToCopy <= upTo) {
      val versionInfo = context.queryApi.getVersion(versionToCopy).awaitResult()
      val dependencies = versionInfo.dependencies.map { d =>
        // The source version's dependencies are recorded against the version being copied.
        Metadata.Dependency(versionToCopy, d.hrn, d.version, d.direct)
      }

      // Maps each layer to the latest version in which it changed; `sourcePartitions` uses this to
      // skip unchanged layers.
      val layerVersions = context.queryApi
        .getLayerVersions(versionToCopy)
        .awaitResult()
        .layerVersions
        .map(layerVersion => layerVersion.layer -> layerVersion.version)
        .toMap

      context.console.info(s"${context.id}: syncing version $versionToCopy".bold)

      {
        val layerIds = layers.map(_.id).toSet
        val token =
          // The publication covers only versioned layers and passes the version being copied as
          // its minimum version.
          context.catalogDatabase.metadata.initPublication(layerIds,
                                                           dependencies,
                                                           minimumVersion = Some(versionToCopy))
        try {
          val excludedLayers = context.getExcludedLayers(layers)
          // The adapter lifts partition versions below the configured minimum, as done in
          // `convertPartition`.
          val adapter = new VersionedPublicationAdapter(token, config.minimumVersion)
          context.publishChanges(
            layers,
            excludedLayers,
            adapter,
            sourcePartitions(context.queryApi,
                             lastVersion,
                             versionToCopy,
                             versionInfo,
                             layerVersions,
                             context.expandedFilters))
          // Submitted only after all layers have been published; any exception cancels the open
          // publication and is rethrown.
          context.catalogDatabase.metadata.submitPublication(token)
        } catch {
          case e: Exception =>
            context.catalogDatabase.metadata.cancelPublication(token)
            throw e
        }
      }

      // Persisting after each submitted version keeps the config in step with the metadata, which
      // the check at the top relies on for the next run.
      context.catalogDatabase.customProperties
        .putObject(configRoot, config.copy(lastVersion = Some(versionToCopy)))
      context.console.info(s"Completed sync up to version $versionToCopy".green.bold)

      lastVersion = Some(versionToCopy)
      versionToCopy += 1
    }
  }

  /**
   * Called with the layer id last; it returns `NoChanges` or a partition source plus an optional
   * partition count.
   */
  private def sourcePartitions(
      queryApi: QueryApi,
      startVersion: Option[Long],
      version: Long,
      versionInfo: VersionInfo,
      layerVersions: Map[String, Long],
      filters: Map[String, Filter])(layer: String): Changes = {
    // only fetch last version of each partition from the source catalog,
    // rather that every single intermediary version
    val fields = AdditionalFields.All
    val filter = filters.get(layer).collect {
      case p: PartitionFilter => p
    }

    // With a start version, asks for changes between it and `version`; otherwise, for the full
    // partition state at `version`.
    def getPartitionsById(ids: Seq[String]) =
      startVersion match {
        case Some(v) =>
          queryApi.getChangesById(v, version, layer, ids, additionalFields = fields)
        case None =>
          queryApi.getPartitionsById(version, layer, ids, additionalFields = fields)
      }

    // Fetches the list of query parts and opens one source per part. A single source is used
    // as-is; two or more are merged so parts stream concurrently.
    def multiPartSource[T](partsFn: () => Future[QueryParts],
                           sourceFn: String => Future[Source[T, NotUsed]]) =
      partsFn()
        .flatMap(parts => Future.sequence(parts.parts.map(sourceFn)))
        .map {
          case Seq(source) => source
          case Seq(first, second, rest @ _*) =>
            Source.combine(first, second, rest: _*)(Merge(_))
        }

    def getPartitions() =
      startVersion match {
        case Some(v) =>
          // Requests the layer split into 16 parts for parallel streaming.
          multiPartSource(() => queryApi.getChangesParts(layer, 16),
                          (part: String) =>
                            queryApi
                              .getChanges(v, version, layer, additionalFields = fields, partId = Some(part)))
        case None =>
          multiPartSource(() => queryApi.getPartitionsParts(layer, 16),
                          (part: String) =>
                            queryApi.getPartitions(version,
                                                   layer,
                                                   additionalFields = fields,
                                                   partId = Some(part)))
      }

    // Only incremental copies can skip. For example, copying 5 from start 4 with the layer last
    // changed at 3 yields `NoChanges`, as does a layer missing from the map.
    if (startVersion.isDefined && layerVersions.get(layer).forall(_ < version)) {
      NoChanges
    } else {
      // A change count is only looked up for incremental copies; a full copy leaves it unknown.
      val totalChanges = startVersion.flatMap(_ => versionInfo.partitionCounts.get(layer))
      filter match {
        // When the filter lists fewer ids than the layer's change count, or the count is unknown,
        // ids are fetched in batches of 100 with up to 16 requests in flight.
        case Some(f: EnumerablePartitionFilter) if totalChanges.forall(_ > f.partitions.size) =>
          // don't enumerate more partitions than there may be changes on this layer
          SomeChanges(
            Source
              .fromIterator(() => f.partitions.iterator)
              .sliding(100, 100)
              .mapAsyncUnordered(16)(ids => getPartitionsById(ids).map(ps => new Iterable[Partition] {
                override def iterator: Iterator[Partition] = ps.iterator
              }))
              .mapConcat(identity),
            Some(f.partitions.size)
          )
        // Other partition filters can't be enumerated, so all partitions are fetched and filtered
        // locally.
        case Some(f) =>
          val source = getPartitions()
            .awaitResult()
            .filter(p => f.includes(p.partition))
          SomeChanges(source, totalChanges)
        case None =>
          SomeChanges(getPartitions().awaitResult(), totalChanges)
      }
    }
  }

  /**
   * Writes blobs to the local blob store and partitions into the publication identified by
   * `token`.
   */
  private class VersionedPublicationAdapter(token: String, minimumVersion: Long)
      extends context.MetadataPublicationAdapter {
    def blobExists(layer: String, handle: String): Boolean =
      context.catalogDatabase.blob.exists(layer, handle)

    def putBlobs(blobs: Seq[(String, String, Array[Byte])]): Unit =
      context.catalogDatabase.blob.put(blobs)

    def updatePublication(partitions: Seq[Metadata.Partition]): Unit =
      context.catalogDatabase.metadata.updatePublication(token, partitions)

    override def convertPartition(partition: ReferencePartition): Metadata.Partition = {
      val mp = super.convertPartition(partition)
      // A source partition at version 3 with minimum version 10 is stored at version 10.
      mp.copy(version = mp.version.max(minimumVersion))
    }
  }
}
