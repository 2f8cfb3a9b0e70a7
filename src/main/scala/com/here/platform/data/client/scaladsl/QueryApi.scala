package com.here.platform.data.client.scaladsl

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.model
import com.here.platform.data.client.model.{
  geojson,
  AdditionalField,
  BatchPublicationNotification,
  CatalogConfiguration,
  CatalogVersion,
  InteractiveMapContext,
  InteractiveMapOptions,
  LayerVersions,
  VersionInfo,
  VersionedLayerContext
}
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.service.interactiveMap.Tile
import com.here.platform.data.client.settings.{ConsumerSettings, NotificationConsumerSettings}
import scala.concurrent.Future

trait QueryApi {

  /**
    * Returns the latest version of the catalog.
    * @param startVersion An optional hint for the version to start searching from.
    * @return The latest version, or `None` if the catalog doesn't have any published version yet.
    */
  def getLatestVersion(startVersion: Option[Long] = None): Future[Option[Long]]

  /**
    * Returns the information for the minimum catalog version.
    * @return The information for the minimum catalog version, or `None` if the catalog doesn't have any published
    * version yet.
    */
  def getMinimumVersion(): Future[Option[Long]]

  /**
    * Gets catalog version information for a range of versions from `startVersion` to `endVersion`.
    * @param startVersion The starting version to include in the returned versions.
    * @param endVersion The maximum version to include in the returned versions.
    * @return A Future with a Sequence of VersionInfo. If there are no newer versions to be returned, this is an empty
    * list.
    */
  def getVersions(startVersion: Long, endVersion: Long): Future[scala.collection.immutable.Seq[VersionInfo]]

  /**
    * Returns the version information for a given catalog `version`.
    * @param version The catalog version.
    * @return The version information.
    */
  def getVersion(version: Long): Future[VersionInfo]

  /**
    * Returns all catalog compatible versions to the given ones
    *
    * Catalog compatible versions should be used for processing data (generating indexes, merging, etc)
    * from the current catalog version with data from catalogs defined in the dependencies
    * that should be on the compatible version.
    *
    * @param dependencies The set of catalog ids and versions a current catalog depends on
    * @return Compatible catalog versions as Iterator
    */
  def getCompatibleVersionsAsIterator(
      dependencies: Set[CatalogVersion]
  ): Future[Iterator[model.CompatibleVersion]]

  /**
    * Returns a Sequence of part IDs for reading a layer's changes in parallel.
    *
    * This is intended for consumers that want to process partitions in parallel in a distributed
    * system. The life cycle of a parallelized `getData` operation is as follows:
    * 1. The client calls `getChangesParts` to determine the parts of the operation.
    * 2. The client distributes its tasks to worker nodes, passing a part ID to each node.
    * 3. The work nodes call [[getChanges]] to operate on all partitions with the same part ID.
    *
    * @param layer A catalog's layer ID.
    * @param parts The number of parts to split the layer into.
    * @return A Sequence of part IDs.
    */
  def getChangesParts(layer: String, parts: Int): Future[QueryParts]

  /**
    * Returns a Sequence of part IDs for reading a layer's partitions in parallel.
    * See [[getChangesParts]]
    *
    * @param layer The ID of the catalog layer.
    * @param parts The number of parts to split the layer into.
    * @return Future of a Parts object containing part IDs.
    */
  def getPartitionsParts(layer: String, parts: Int): Future[QueryParts]

  /**
    * Returns the partition objects for a catalog version and layer.
    *
    * @param version Version of the catalog you want to use.
    * @param layer   The ID of the catalog layer.
    * @param additionalFields An optional set of additional partition fields.
    *                         The default behavior is to not retrieve any additional fields.
    * @param partId   An optional string parameter that will limit partition output
    *                        to a particular partId.
    * @return The partitions of the layer.
    */
  def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Iterator[Partition]]

  /**
    * Returns the partition objects for a catalog version and layer.
    *
    * @param version Version of the catalog you want to use.
    * @param layer   The ID of the catalog layer.
    * @param additionalFields An optional set of additional partition fields.
    *                         The default behaviour is to not retrieve any additional fields.
    * @param partId   An optional string parameter that will limit partition output
    *                        to a particular partId.
    * @return The partitions of the layer.
    */
  def getPartitions(
      version: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Source[Partition, NotUsed]]

  /**
    * Returns partitions metadata by their ids.
    *
    * @param version Version of the catalog you want to use.
    * @param layer   The ID of the catalog layer.
    * @param partitions IDs of the partitions that need to be fetched.
    * @return The Partitions objects for the supplied ids.
    */
  def getPartitionsById(
      version: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField] = Set.empty,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[scala.collection.immutable.Seq[Partition]]

  /**
    * Gets the changes to the specified layer ID between `startVersion` and `endVersion`.
    * If `partId` is specified, changes are for this partition only.
    *
    * @param startVersion The starting catalog version from which you want to retrieve partition changes.
    * @param endVersion   The ending catalog version you want to use.
    * @param layer        The ID of the catalog layer.
    * @param additionalFields An optional set of additional partition fields.
    *                         The default behaviour is to not retrieve any additional fields.
    * @param partId       The id of the partition.
    * @return A Source of [[Partition]] objects.
    */
  def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Source[Partition, NotUsed]]

  /**
   * Iterator twin of `getChanges`, with the same version range, layer, `partId` and `context`
   * parameters and the same defaults. The empty `additionalFields` set retrieves no extra
   * partition fields, and `partId = None` applies no part restriction. The result can be walked
   * only once, so a caller that both counts and processes the partitions has to buffer them or
   * call again. Keep the defaults identical to `getChanges`: callers switching between the two
   * forms expect the same output for the same arguments.
   */
  def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: Set[AdditionalField] = Set.empty,
      partId: Option[String] = None,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[Iterator[Partition]]

  /**
    * Returns changed partitions metadata by their ids.
    *
    * @param startVersion The starting catalog version you want to use.
    * @param endVersion   The ending catalog version you want to use.
    * @param layer        The ID of the catalog layer.
    * @param additionalFields An optional set of additional partition fields.
    *                         The default behaviour is to not retrieve any additional fields.
    * @param partitions   IDs of the partitions that need to be fetched.
    * @return The Partitions objects for the supplied ids.
    */
  def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField] = Set.empty,
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT
  ): Future[scala.collection.immutable.Seq[Partition]]

  /**
    * Returns volatile partitions for a catalog layer.
    *
    * @param layer  The ID of the catalog layer.
    * @param filter An optional filter of Volatile partitions.
    *        The default behaviour is to not filter partitions.
    * @return The sequence of [[Partition]] in the volatile layer.
    */
  def getVolatilePartitions(
      layer: String,
      filter: VolatilePartitionsFilter = VolatilePartitionsFilter.empty,
      additionalFields: Set[AdditionalField] = Set.empty
  ): Future[Source[Partition, NotUsed]]

  /**
    * Returns volatile partitions for a catalog layer.
    * This call is identical to [[getVolatilePartitions]], except that it returns
    * an iterator.
    *
    * @param layer  The ID of the catalog layer.
    * @param filter An optional filter of Volatile partitions.
    *        The default behaviour is to not filter partitions.
    * @return The iterator of [[Partition]] in the volatile layer.
    */
  def getVolatilePartitionsAsIterator(
      layer: String,
      filter: VolatilePartitionsFilter = VolatilePartitionsFilter.empty,
      additionalFields: Set[AdditionalField] = Set.empty
  ): Future[Iterator[Partition]]

  /**
    * Returns the configuration of the catalog.
    * @return the catalog configuration.
    */
  def getConfiguration(): Future[CatalogConfiguration]

  /**
    * Returns information about the layers of the catalog in the specified version.
    * @param version The catalog version.
    * @return The layer versions for the given catalog version.
    */
  def getLayerVersions(version: Long): Future[LayerVersions]

  /**
    * Subscribe to a catalog layer.
    */
  def subscribe(layer: String, consumerSettings: ConsumerSettings): Future[Subscription]

  /**
    * Subscribe to a catalog layer.
    * Calls `f` on every incoming partition.
    */
  def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings,
      f: Partition => Unit
  ): Future[SubscriptionControl]

  /**
    * Create a subscription to catalog notifications.
    * A [[NotificationSubscription]] is returned.
    * A [[Source]] can be obtained from it with [[NotificationSubscription.notifications]]
    */
  def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings
  ): Future[NotificationSubscription]

  /**
    * Subscribe to catalog notifications.
    * Calls `f` on every incoming catalog notification.
    */
  def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings,
      f: BatchPublicationNotification => Unit
  ): Future[NotificationSubscriptionControl]

  /**
    * Prepares range of partitions' ids to work with query index api in parallel.
    *
    * This is intended for reading an index layer's partitions in parallel in a distributed
    * system.
    *
    * The life cycle of a parallelized `queryIndex` operation is as follows:
    * 1. The client calls `queryIndexParts` to determine the parts of the operation.
    * 2. The client distributes its tasks to worker nodes, passing a part ID to each node.
    * 3. The work nodes call `queryIndex` to operate on all partitions with the same part ID.
    *
    * @param layer The ID of the catalog layer.
    * @param parts The number of parts to split the index into.
    * @return The Parts object listing part IDs.
    */
  def queryIndexParts(layer: String, parts: Int): Future[IndexParts]

  /**
    * A method for querying multiple metadata index partitions at once as iterator.
    *
    * See [[queryIndexParts]]
    *
    * @param layer  The id of the catalog layer.
    * @param queryString A query string that determines which metadata is requested.
    * @param partId  To perform a `queryIndex` operation in parallel, use `queryIndexParts` to retrieve
    *                        a list of parts and then provide each `partId` in turn to separate `queryIndex` calls.
    * @return The method returns [[IndexPartition]] objects that match the query.
    */
  def queryIndexAsIterator(
      layer: String,
      queryString: Option[String],
      partId: Option[String] = None
  ): Future[Iterator[IndexPartition]]

  /**
    * A method for querying multiple metadata index partitions at once.
    *
    * See [[queryIndexParts]]
    *
    * @param layer  The id of the catalog layer.
    * @param queryString A query string that determines which metadata is requested.
    * @param partId  To perform a `queryIndex` operation in parallel, use `queryIndexParts` to retrieve
    *                        a list of parts and then provide each `partId` in turn to separate `queryIndex` calls.
    * @return The method returns [[org.apache.pekko.stream.scaladsl.Source]] of [[IndexPartition]] objects that match the query.
    */
  def queryIndex(
      layer: String,
      queryString: Option[String],
      partId: Option[String] = None
  ): Future[Source[IndexPartition, NotUsed]]

  /**
    * Check an indexes delete status from the query index
    *
    * @param layer    The ID of the catalog layer to check.
    * @param deleteId The ID of indexes to check for deletion.
    *
    * @return A [[model.DeleteIndexesStatusResponse]] object that indicates if the index is
    * being deleted or if it has been deleted.
    *
    * */
  def queryIndexDeleteStatus(
      layer: String,
      deleteId: String
  ): Future[model.DeleteIndexesStatusResponse]

  /**
    * Retrieves a collection of features using feature ids.
    */
  def getFeatureCollectionByIds(
      layer: String,
      ids: Seq[String],
      selection: Set[String] = Set.empty,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features using bbox.
    */
  def getFeatureCollectionByBbox(
      layerId: String,
      bbox: geojson.BoundingBox,
      searchParam: Set[SearchParam] = Set.empty,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features inside particular tile.
    */
  def getFeatureCollectionByTile(
      layerId: String,
      tileId: String,
      tileType: InteractiveMapOptions.TileType,
      searchParam: Set[SearchParam] = Set.empty,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features by searching with search parameters.
    */
  def getFeatureCollectionBySearchParam(
      layerId: String,
      searchParam: Set[SearchParam],
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features in an area described by a circle.
    */
  def getFeatureCollectionBySpatialSearchCircle(
      layerId: String,
      latitude: Double,
      longitude: Double,
      radius: Int,
      searchParam: Set[SearchParam] = Set.empty,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features in an area described by a geojson feature.
    */
  def getFeatureCollectionBySpatialSearchFeature(
      layerId: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: Option[Int],
      searchParam: Set[SearchParam] = Set.empty,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves a collection of features in an area described by a geometry.
    */
  def getFeatureCollectionBySpatialSearchGeometry(
      layerId: String,
      geometry: geojson.Geometry,
      radius: Option[Int],
      searchParam: Set[SearchParam] = Set.empty,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Iterates over the contents of a complete layer.
    */
  def getFeatureCollectionByIterate(
      layerId: String,
      pageToken: Option[String] = None,
      selection: Set[String] = Set.empty,
      limit: Option[Int] = None,
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * Retrieves statistical details about the features (points) that are located within a layer of a catalog.
    */
  def getIMLStatistics(
      layerId: String
  ): Future[geojson.Statistics]

  /**
    * This API aggregates data in different quadbin cells (grouping by Quadbin IDs) within a specified tile.
    */
  def getQuadBinsByTileId(
      layerId: String,
      tileId: String,
      tileType: InteractiveMapOptions.TileType,
      searchParam: Set[SearchParam] = Set.empty,
      relativeResolution: Option[Int],
      noBuffer: Option[Boolean],
      countMode: Option[InteractiveMapOptions.CountMode],
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * This API aggregates data in different quadbin cells (grouping by Quadbin IDs) within a specified bounding box.
    */
  def getQuadBinsByBbox(
      layer: String,
      bbox: geojson.BoundingBox,
      searchParam: Set[SearchParam] = Set.empty,
      relativeResolution: Option[Int],
      noBuffer: Option[Boolean],
      countMode: Option[InteractiveMapOptions.CountMode],
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * This API aggregates data in different hexbin cells (grouping by H3 IDs) within a specified tile.
    */
  def getHexBinsByTileId(
      layerId: String,
      tileId: String,
      tileType: InteractiveMapOptions.TileType,
      searchParam: Set[SearchParam] = Set.empty,
      absoluteResolution: Option[Int],
      relativeResolution: Option[Int],
      property: Option[String],
      pointMode: Option[Boolean],
      singleCoord: Option[Boolean],
      sampling: Option[InteractiveMapOptions.SamplingRatio],
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /**
    * This API aggregates data in different hexbin cells (grouping by H3 IDs) within a specified bounding box.
    */
  def getHexBinsByBbox(
      layer: String,
      bbox: geojson.BoundingBox,
      searchParam: Set[SearchParam] = Set.empty,
      absoluteResolution: Option[Int],
      relativeResolution: Option[Int],
      property: Option[String],
      pointMode: Option[Boolean],
      singleCoord: Option[Boolean],
      sampling: Option[InteractiveMapOptions.SamplingRatio],
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None
  ): Future[geojson.FeatureCollection]

  /***
    * This API returns a list of tiles between a specified zoom level and a list of initial tiles that contain at least one feature.
    *
    * @param layer The layer ID.
    * @param startingTiles List of the initial tiles.
    * @param targetZoomLevel Target zoom level.
    * @param parallelization How many tiling requests are performed in parallel.
    * @param context An optional interactive map context.
    * @return A [[org.apache.pekko.stream.scaladsl.Source]] of tiles (list of [[Tile]]). Every batch from the stream corresponds to
    *         the children on the targetZoomLevel of the initial tiles that contain at least one feature.
    */
  def getTilesContainingFeatures(
      layer: String,
      startingTiles: Seq[Tile],
      targetZoomLevel: Int,
      parallelization: Int = 1,
      context: Option[InteractiveMapContext] = None
  ): Future[Source[Seq[Tile], NotUsed]]

  /**
   * Streams interactive map changesets for `layerId` from `startVersion` to `endVersion`. Each
   * element pairs a `Long` with a `geojson.Changeset`, so a range can yield many elements, and
   * consumers should read it incrementally rather than collect it all. `limit = None` leaves the
   * limit unset, so nothing here bounds the size of the range. As with the other `Source` results,
   * errors during streaming surface when the stream runs, not when the returned `Future`
   * completes. Unlike the interactive map query methods above, this takes no
   * `InteractiveMapContext`.
   */
  def getFeatureChanges(
      layerId: String,
      startVersion: Long,
      endVersion: Long,
      limit: Option[Int] = None
  ): Future[Source[(Long, geojson.Changeset), NotUsed]]

  /**
   * Single-version counterpart of `getFeatureChanges`. It returns one `Changeset` directly, not a
   * stream, so the whole result is held in memory once the `Future` completes. `limit` is optional
   * here as well, and `None` leaves it unset. Like `getFeatureChanges`, it takes no
   * `InteractiveMapContext`, so it cannot be narrowed by context the way the feature query methods
   * can.
   */
  def getFeatureChangesByVersion(
      layerId: String,
      version: Long,
      limit: Option[Int] = None
  ): Future[geojson.Changeset]

  /**
   * Statistics over the changesets of `layerId`. It takes only the layer ID, with no version
   * range, limit or context, so the result cannot be narrowed to a subset of versions through this
   * call. For counts over a specific range, stream that range with `getFeatureChanges` and count
   * the elements.
   */
  def getFeatureChangesStatistics(layerId: String): Future[geojson.ChangesetStatistics]

}
