package com.here.platform.data.client.service.metadata

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.impl.PartitionSinglePage
import com.here.platform.data.client.model.{
  AdditionalField,
  CatalogVersion,
  CompatibleVersion,
  LayerVersions,
  VersionInfo,
  VersionedLayerContext
}
import com.here.platform.data.client.scaladsl.{Partition, QueryParts}
import com.here.platform.data.client.settings.InternalSettings

import scala.collection.immutable

/**
  * An entry point interface to metadata API.
  */
private[client] trait MetadataService {

  /**
    * This is a request to get versions range available for a catalog.
    * Optionally a start version can be specified to narrow results.
    *
    * @param hrn The HRN of the catalog.
    * @param startVersion Optional (long). The minimum value of version to start from.
    * @param settings Metadata client settings
    * @return The maximum version available for the catalog
    *        greater than or equal to `startVersion` when specified
    **/
  def getLatestVersion(hrn: HRN, settings: InternalSettings, startVersion: Option[Long] = None)
    : scala.concurrent.Future[Option[Long]]

  /**
    * This is a request to get versions range available for a catalog. Useful
    * in situations where you're looking for changes since x but need a way to check that
    * x is still 'in range' and hasn't been deleted or change retention periods in the past.
    *
    * @param hrn The HRN of the catalog.
    * @param settings Metadata client settings
    * @return The minimum version available for the catalog.
    *         Or None in case:
    *         - There's no data in catalog;
    *         - catalog doesn't exist.
    */
  def getMinimumVersion(hrn: HRN,
                        settings: InternalSettings): scala.concurrent.Future[Option[Long]]

  /**
    * This is a request to get information about a set of versions
    * The responses from this api are used check the quality of the data,
    * If the data is corrupt, we give a detailed error message.
    *
    * @param hrn The HRN of the catalog.
    * @param startVersion - The start version (inclusive).
    * @param endVersion   - The end version (inclusive).
    * @param settings Metadata client settings
    * @return A sequence of `VersionInfo` other wise raise Exception
    */
  def getVersions(hrn: HRN,
                  settings: InternalSettings,
                  startVersion: Long,
                  endVersion: Long): scala.concurrent.Future[immutable.Seq[VersionInfo]]

  /**
    * This is a request to get the latest catalog versions compatible with the given dependencies.
    * When a catalog (A) depends on another catalog (B), A is not compatible with all the versions
    * of catalog B, either because of some breaking changes or simply because A batch processing the
    * data from B will not process versions older than a specific one (minimum compatible version). This
    * request will return the versions of a given catalog that are compatible with the given dependencies.
    *
    * The versions returned by this API assume a monotonic increasing timeline for the catalogs. That
    * means that, if version X is compatible with version Y of catalog Z, no version below X will
    * be compatible with any version above Y for catalog Z. For each catalog version returned by this
    * endpoint, the latest compatible catalog version is returned.
    *
    * @param hrn The catalog HRN
    * @param settings Metadata client settings
    * @param dependencies The dependencies
    * @return A Pekko Stream source to iterate on the compatible versions.
    *         The versions are ordered by ascending catalog version.
    *         Source of empty in case there is no compatible version for the given dependencies.
    *         The source can fail during the streaming because under certain circumstances.
    */
  def getCompatibleVersions(hrn: HRN,
                            settings: InternalSettings,
                            dependencies: Set[CatalogVersion])
    : scala.concurrent.Future[Source[CompatibleVersion, NotUsed]]

  /**
    * This is a request to set the minimum version of a catalog.
    *
    * @param hrn The catalog HRN
    * @param minVersion the minimum version available for a catalog.
    * @param internalSettings the settings
    */
  def setMinimumVersion(hrn: HRN, minVersion: Long, internalSettings: InternalSettings)
    : scala.concurrent.Future[Done]

  /**
    * This is a request to get the partitions which belong to a given catalog and version.
    *
    * @param hrn The HRN of the source catalog.
    * @param settings Metadata client settings
    * @param version The version of the catalog.
    * @param layer  The id of the layer.
    * @param context The versioned layer context.
    * @param additionalFields If there is a need to add extra fields to response
    * @param partId   The Partition ID. If set, the request will be reduced to a single partition get.
    *
    * @return The source of [[Partition]] descriptors in case of success that can be used
    *         to request data; raise Exception otherwise.
    *         Source of empty might be in one of a few cases:
    *           - There is no data for a given version;
    *           - There is no such version;
    *           - `partId` is specified and there is no such partition.
    */
  def getPartitions(
      hrn: HRN,
      settings: InternalSettings,
      version: Long,
      layer: String,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None
  ): scala.concurrent.Future[Source[Partition, NotUsed]]

  /**
    * This is a request to get the partitions which has been changed in the catalog within the given
    * version range.
    *
    * The changes might include different kinds of modifications (insert/update/delete). The partition
    * will be present in the changes if at least one modification has been done. If there were more
    * than one modification of any kind, only the last one will be presented in the result.
    *
    * @param hrn The HRN of the source catalog.
    * @param settings Metadata client settings
    * @param startVersion The start version, exclusive. In other words, version `startVersion` will not be
    *                    included in the response.
    * @param endVersion   The end version, inclusive.
    * @param layer  The id of the layer.
    * @param context The versioned layer context.
    * @param additionalFields If there is a need to add extra fields to response
    * @param partId   The Partition ID. If set, the request will be reduced to a single partition get.
    *
    * @return The source of [[Partition]] descriptors in case of success that can be used
    *         to request changes; raise Exception otherwise.
    *         Source of empty might be in one of a few cases:
    *           - There is no data in a given range (or range is empty `startVersion` == `endVersion`);
    *           - There is no such range (`endVersion` > latest catalog version).
    *           - `partId` is specified and there is no such partition.
    */
  def getChanges(hrn: HRN,
                 settings: InternalSettings,
                 startVersion: Long,
                 endVersion: Long,
                 layer: String,
                 context: VersionedLayerContext = VersionedLayerContext.DEFAULT,
                 additionalFields: Set[AdditionalField] = Set.empty,
                 partId: Option[String])
    : scala.concurrent.Future[Source[Partition, NotUsed]]

  /**
    * This is a request to get the partitions which has been changed in a volatile layer within the given
    * time range. The request will return a source which you can use to iterate through those changes.
    *
    * The changes might include different kinds of modifications (insert/update/delete). The partition
    * will be present in the changes if at least one modification has been done. If there were more
    * than one modification of any kind, only the last one will be presented in the result.
    *
    * @param hrn The HRN of the source catalog.
    * @param settings Metadata client settings
    * @param sinceTime   The start time, exclusive.
    * @param layer  The id of the layer.
    * @param additionalFields If there is a need to add extra fields to response
    *
    * @return The source of [[Partition]] descriptors in case of success that can be used
    *         to request changes; raise Exception otherwise.
    *
    *         Source of empty might be in one of a few cases:
    *           - There is no data in a given range;
    *           - There is no such range.
    */
  def getVolatileChanges(hrn: HRN,
                         settings: InternalSettings,
                         sinceTime: Long,
                         layer: String,
                         additionalFields: Set[AdditionalField] = Set.empty)
    : scala.concurrent.Future[Source[Partition, NotUsed]]

  /**
    * This is a request to get the next batch of partitions which has been changed in a volatile layer.
    *
    * @param hrn The HRN of the source catalog.
    * @param settings Metadata client settings
    * @param nextUrl   The "next" section from the previous `changes` response, as returned by the `changes` method.
    *
    * @return A single page of partitions in case of success; raise Exception otherwise.
    */
  def getVolatileChangesNext(
      hrn: HRN,
      settings: InternalSettings,
      nextUrl: String
  ): scala.concurrent.Future[PartitionSinglePage]

  /**
    * This is a request to get the layer versions for a platform catalog version.
    * The layer versions describe the actual version of the layers that is relevant for the platform catalog version.
    *
    * @param hrn The catalog HRN.
    * @param settings Metadata client settings
    * @param version
    *          The catalog version to query. An invalid catalog version number will return an error.
    *          A valid catalog version without `layer_versions` resolves to the (platform) catalog version.
    *
    * @return The layer versions for a platform catalog version; raise Exception otherwise.
    */
  def getLayerVersions(
      hrn: HRN,
      settings: InternalSettings,
      version: Long
  ): scala.concurrent.Future[LayerVersions]

  /**
    * Convenience method to plan parallel or distributed reads of a layer.
    *
    * This is a request to divide a layer into a number of parts. The number of parts can be
    * specified. With this query a layer can be split into any number of parts and the total
    * number and maximum possible number of partition numbers you get back may vary.
    *
    * @param hrn The HRN of the source catalog.
    * @param layerId  The id of the layer.
    * @param parts
    *                  The requested number of parts. The actual returned number of parts might vary.
    * @param settings Metadata client settings
    *
    * @return The list of parts that match the parameters.
    */
  def getPartitionsParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): scala.concurrent.Future[QueryParts]

  /**
    * Convenience method to plan parallel or distributed reads for changes of a layer.
    *
    * This is a request to divide changes of a layer into a number of parts. The number of parts
    * can be specified. With this query a layer can be split into any number of parts and the
    * total number and maximum possible number of partition numbers you get back may vary.
    *
    * @param hrn The HRN of the source catalog.
    * @param layerId  The id of the layer.
    * @param parts
    *                  The requested number of parts. The actual returned number of parts might vary.
    * @param settings Metadata client settings
    *
    * @return The list of parts that match the parameters.
    */
  def getChangesParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): scala.concurrent.Future[QueryParts]

}
