/*
 * Pulls volatile-layer partition changes from a source catalog into the local database, starting
 * from the last recorded sync time. execute reads that time, which VolatileInit must have stored
 * first. It then gives publishChanges a per-layer source of changed partitions and an adapter that
 * writes blobs and metadata to the volatile tables. Afterwards it deletes expired volatile
 * partitions and stores a new sync time.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import java.sql.Timestamp

import org.apache.pekko.stream.scaladsl.Source
import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.model.AdditionalFields
import com.here.platform.data.client.scaladsl.{Partition, QueryApi, ReferencePartition}
import com.here.platform.data.local.dataservice.db.model.Metadata
import com.here.platform.data.local.dataservice.tools.Implicits._
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits.{
  Changes,
  ConsoleProvider,
  DatabaseAccess,
  ExpandedFilters,
  MetadataPublicationUtils,
  SomeChanges,
  SourceCatalogApis
}
import com.here.platform.data.local.dataservice.tools.copy.impl.VolatileCommands.CopyVolatileConfig
import com.here.platform.data.local.dataservice.tools.copy.{
  Command,
  CommandOptions,
  EnumerablePartitionFilter,
  Filter,
  PartitionFilter
}
import com.here.platform.data.local.dataservice.tools.copy.Filter.formats
import com.here.platform.data.local.dataservice.tools.utils.ConsoleUtils.ColorConversions._
import com.typesafe.scalalogging.LazyLogging

private[tools] class VolatilePull(
  context: ConsoleProvider
    with DatabaseAccess
    with ExpandedFilters
    with MetadataPublicationUtils
    with CommandOptions.IncludedLayers
    with SourceCatalogApis
) extends Command
    with LazyLogging {
  import VolatileCommands._
  import context._

  override def execute(): Unit = {
    // Fails when no config has been stored; there is no default update time.
    val config = catalogDatabase.customProperties
      .getObject[CopyVolatileConfig](configRoot)
      .getOrElse(throw new IllegalArgumentException(s"Database file $path has not been initialized."))
    // With no volatile layers nothing is queried and the stored update time is not advanced.
    val layers = catalogConfiguration.layers.filter(_.layerType.isVolatile)
    if (layers.nonEmpty) {
      // Captured before querying, so partitions changed while this pull runs fall inside the
      // window of the next pull rather than being missed.
      val newUpdateTime = System.currentTimeMillis
      val newUpdateTimeTs = new Timestamp(newUpdateTime)
      console.info(s"Syncing volatile changes since ${new Timestamp(config.updateTime)}")
      publishChanges(
        layers,
        getExcludedLayers(layers),
        new VolatilePublicationAdapter(newUpdateTimeTs),
        sourcePartitions(queryApi, config.updateTime, expandedFilters)(_)
      )
      // After all the new versions are downloaded and the data of the respective partitions is replaced,
      // we can delete expired volatile partitions
      val expired = catalogDatabase.metadata.deleteExpiredVolatilePartitions()
      if (expired > 0) {
        console.info(s"Deleted $expired expired volatile partitions".yellow.bold)
      }
      // Stored last, so if anything above throws, the old time remains and the next pull asks for
      // the same window again.
      catalogDatabase.customProperties.putObject(configRoot, config.copy(updateTime = newUpdateTime))
    }
  }

  /**
   * Builds the changed-partition source for one layer. The query used depends on the filter
   * configured for that layer, and only enumerable filters give a known count.
   */
  private def sourcePartitions(
    queryApi: QueryApi,
    sinceTime: Long,
    filters: Map[String, Filter]
  )(layer: String): Changes = {
    val fields = AdditionalFields.All
    filters.get(layer).collect { case pf: PartitionFilter => pf } match {
      // Known ids are queried in batches of 100, with up to 16 batch queries in flight, each also
      // limited to the since time. For example, 250 ids give batches of 100, 100 and 50. The
      // reported count is the number of requested ids, not the number that changed.
      case Some(enumerablePartitionFilter: EnumerablePartitionFilter) =>
        SomeChanges(
          Source
            .fromIterator(() => enumerablePartitionFilter.partitions.iterator)
            .sliding(100, 100)
            .mapAsyncUnordered(16) { ids =>
              queryApi
                .getVolatilePartitionsAsIterator(
                  layer,
                  VolatilePartitionsFilter.byIds(ids.toSet) and VolatilePartitionsFilter.since(sinceTime),
                  fields
                )
                // wrap the iterator so that mapConcat can consume it
                .map(it =>
                  new scala.collection.immutable.Iterable[Partition] {
                    override def iterator: Iterator[Partition] = it
                  }
                )
            }
            .mapConcat(identity),
          Some(enumerablePartitionFilter.partitions.size)
        )
      // Partition filters that cannot list their ids fetch every change since the time, blocking
      // until the result arrives, and then keep only partitions the filter includes.
      case Some(partitionFilter) =>
        SomeChanges(
          queryApi
            .getVolatilePartitions(
              layer,
              VolatilePartitionsFilter.since(sinceTime),
              fields
            )
            .awaitResult()
            .filter(p => partitionFilter.includes(p.partition)),
          None
        )
      // Also covers layers whose filter is not a partition filter, since collect drops those;
      // every partition changed since the time is taken.
      case None =>
        SomeChanges(
          queryApi
            .getVolatilePartitions(
              layer,
              VolatilePartitionsFilter.since(sinceTime),
              fields
            )
            .awaitResult(),
          None
        )
    }
  }

  /**
   * Writes to the volatile blob and partition tables, stamping each converted partition with this
   * pull's sync time.
   */
  private class VolatilePublicationAdapter(timestamp: Timestamp) extends MetadataPublicationAdapter {

    /**
     * Never reports a blob as already stored.
     */
    def blobExists(layer: String, handle: String): Boolean =
      false

    def putBlobs(blobs: Seq[(String, String, Array[Byte])]): Unit =
      catalogDatabase.volatileBlob.put(blobs)

    def updatePublication(partitions: Seq[Metadata.Partition]): Unit =
      catalogDatabase.metadata.updateVolatilePartitions(partitions)

    override def convertPartition(partition: ReferencePartition): Metadata.Partition =
      super.convertPartition(partition).copy(timestamp = Some(timestamp))

    /**
     * A failed blob fetch is reported as an expired partition with a console warning.
     */
    override def onGetBlobError(partition: ReferencePartition, throwable: Throwable): Unit =
      console.warn(s"Warning: partition ${partition.partition} has expired".yellow.bold)

  }
}
