package com.here.platform.data.client.javadsl

import java.lang.{Double, Long}
import java.util.concurrent.CompletionStage
import java.util.{Iterator => JavaIterator, List => JavaList, Optional, OptionalInt, OptionalLong}

import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.model.{
  AdditionalField,
  BatchPublicationNotification,
  CatalogConfiguration,
  CatalogVersion,
  CompatibleVersion,
  DeleteIndexesStatusResponse,
  InteractiveMapContext,
  LayerVersions,
  VersionInfo,
  VersionedLayerContext
}
import com.here.platform.data.client.model.InteractiveMapOptions.TileType
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.settings.{ConsumerSettings, NotificationConsumerSettings}
import org.apache.pekko.NotUsed
import org.apache.pekko.japi.Pair
import org.apache.pekko.japi.function.Procedure
import org.apache.pekko.stream.javadsl.Source

/**
  * API used for querying a catalog and its layers.
  */
trait QueryApi {

  /**
    * Return the latest catalog version, taking the optional startVersion as a lower bound.
    * @param startVersion optional startVersion to search from
    * @return the latest catalog version, if any
    */
  def getLatestVersion(startVersion: OptionalLong): CompletionStage[OptionalLong]

  /**
    * Return the minimum catalog version
    * @return The minimum catalog version that can be queried
    */
  def getMinimumVersion(): CompletionStage[OptionalLong]

  /**
    * Returns all completed versions in the range startVersion to endVersion
    * @param startVersion the first catalog version to search from
    * @param endVersion the last catalog version to search to
    *
    * @return The versions information
    */
  def getVersions(startVersion: Long, endVersion: Long): CompletionStage[JavaList[VersionInfo]]

  /**
    * Returns the version information for a single version
    *
    * @param version version to get info for
    * @return The version information
    */
  def getVersion(version: Long): CompletionStage[VersionInfo]

  /**
    * Given a set for catalog versions it returns as an iterator those that are compatible with the given catalog
    * @param dependencies the set of [[CatalogVersion]] that we want to inspect
    * @return Iterator of compatible versions
    */
  def getCompatibleVersionsAsIterator(
      dependencies: java.util.Set[CatalogVersion]
  ): CompletionStage[JavaIterator[CompatibleVersion]]

  /**
    * Gets the parts that need to be processed to get the changed partitions in a specific layer.
    *
    * @param layer the layer to query
    * @param parts the number of parts to split the query into
    * @return CompletionStage containing QueryParts that can be used to retrieve all the partitions
    */
  def getChangesParts(layer: String, parts: Integer): CompletionStage[QueryParts]

  /**
    * Gets the parts that need to be processed to get the partition metadata list in a specific layer.
    *
    * @param layer the layer to query
    * @param parts the number of parts to split the query into
    * @return CompletionStage containing QueryParts that can be used to retrieve all the partitions
    */
  def getPartitionsParts(layer: String, parts: Integer): CompletionStage[QueryParts]

  /**
    * Returns an iterator of [[Partition]]s metadata.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @return Iterator of [[Partition]]
    */
  def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns an iterator of [[Partition]]s metadata.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return Iterator of [[Partition]]
    */
  def getPartitionsAsIterator(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns a stream of [[Partition]]s metadata.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @return Source of Partition
    */
  def getPartitions(
      version: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns a stream of [[Partition]]s metadata.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return Source of Partition
    */
  def getPartitions(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns an iterator of [[Partition]]s metadata for the given part.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Iterator of Partition
    */
  def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns an iterator of [[Partition]]s metadata for the given part.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Iterator of Partition
    */
  def getPartitionsAsIterator(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns a stream of [[Partition]]s metadata for the given part.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Source of Partition
    */
  def getPartitions(
      version: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns a stream of [[Partition]]s metadata for the given part.
    * @param version the catalog version to query
    * @param layer the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Source of Partition
    */
  def getPartitions(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns an iterator of all volatile [[Partition]]s metadata from the volatile partitions list for specified layer.
    * @param layer the layer to query
    * @param filter optional volatile partitions filter
    * @param additionalFields a set of additionalFields to include in the response
    * @return Iterator of Partition
    */
  def getVolatilePartitionsAsIterator(
      layer: String,
      filter: VolatilePartitionsFilter = VolatilePartitionsFilter.empty,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns a stream of all volatile [[Partition]]s metadata from the volatile partitions list for specified layer.
    * @param layer the layer to query
    * @param filter optional volatile partitions filter
    * @param additionalFields a set of additionalFields to include in the response
    * @return Source of Partition
    */
  def getVolatilePartitions(
      layer: String,
      filter: VolatilePartitionsFilter = VolatilePartitionsFilter.empty,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns a list of partitions, given a list of partition ids.
    *
    * @param version    version to query
    * @param layer      the layer to query
    * @param partitions IDs of the partitions to retrieve.
    * @param additionalFields a set of additionalFields to include in the response
    * @return List of partitions
    */
  def getPartitionsById(
      version: Long,
      layer: String,
      partitions: JavaList[String],
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaList[Partition]] =
    // Only the context overload below has to be implemented; this one fills in
    // VersionedLayerContext.DEFAULT, so no layer state already held by the caller is reused. The
    // context goes between partitions and additionalFields, matching the target signature. Because
    // Long here is java.lang.Long, version is a boxed value that may be null. It is passed on
    // unchanged, without unboxing, so any failure on null arises in the implementation, not here.
    // The partitions list and additionalFields set are also passed on as given, with no copy and
    // no check for null or empty.
    getPartitionsById(
      version,
      layer,
      partitions,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
    * Returns a list of partitions, given a list of partition ids.
    *
    * @param version    version to query
    * @param layer      the layer to query
    * @param partitions IDs of the partitions to retrieve.
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return List of partitions
    */
  def getPartitionsById(
      version: Long,
      layer: String,
      partitions: JavaList[String],
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaList[Partition]]

  /**
    * Returns an iterator of all changed [[Partition]]s metadata between version range startVersion and endVersion.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @return Iterator of Partition
    */
  def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]] =
    // The context-taking overload is the only one implementers must supply. This version calls it
    // with VersionedLayerContext.DEFAULT, so overriding it is optional, and an override may behave
    // differently from the context overload. The plain getPartitions and getPartitionsAsIterator
    // overloads have no such default. Those must be implemented on their own, so changing this
    // delegation does not change them. startVersion and endVersion are boxed java.lang.Long values
    // and are forwarded without unboxing or any range check. A null, or a start after the end,
    // reaches the implementation as is.
    getChangesAsIterator(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
    * Returns an iterator of all changed [[Partition]]s metadata between version range startVersion and endVersion.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return Iterator of Partition
    */
  def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns a stream of changed [[Partition]]s metadata between version range startVersion and endVersion.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query.
    * @param additionalFields a set of additionalFields to include in the response
    * @return Source of Partition
    */
  def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]] =
    // This is the Source counterpart of the iterator delegation above and follows the same rule.
    // Only the context overload is abstract, and this one supplies VersionedLayerContext.DEFAULT
    // in the fourth position. Changing the order or type of the context overload's parameters
    // breaks this call at compile time, which keeps the two signatures in step. No stream is built
    // here. The CompletionStage and Source are whatever the context overload returns, so how the
    // stream is materialized and when it fails are decided entirely there.
    getChanges(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
    * Returns a stream of changed [[Partition]]s metadata between version range startVersion and endVersion.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query.
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return Source of Partition
    */
  def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns an iterator of changed [[Partition]]s metadata between version range startVersion and endVersion
    * for the given part.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Iterator of Partition
    */
  def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[JavaIterator[Partition]] =
    // partId is forwarded untouched as the last argument, after the inserted context. An empty
    // Optional therefore reaches the context overload as empty, with no substitute part chosen
    // here. This overload and the four-argument one without partId both delegate to different
    // abstract methods. If the two targets disagree on what an empty partId means, the two entry
    // points may return different results for the same version range.
    getChangesAsIterator(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields,
      partId
    )

  /**
    * Returns an iterator of changed [[Partition]]s metadata between version range startVersion and endVersion
    * for the given part.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Iterator of Partition
    */
  def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[JavaIterator[Partition]]

  /**
    * Returns a stream of changed [[Partition]]s metadata between version range startVersion and endVersion
    * for the given part.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query.
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Source of Partition
    */
  def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]] =
    // This mirrors the iterator variant: VersionedLayerContext.DEFAULT is inserted before
    // additionalFields, and partId stays last. The values for partId come from getChangesParts,
    // which returns a QueryParts. Passing a part obtained for a different layer or parts count is
    // not detected here; it is handed on as given. A null Optional, as distinct from an empty one,
    // is also forwarded without a check.
    getChanges(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields,
      partId
    )

  /**
    * Returns a stream of changed [[Partition]]s metadata between version range startVersion and endVersion
    * for the given part.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query.
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @param partId optional part to query
    * @return Source of Partition
    */
  def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField],
      partId: Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]]

  /**
    * Returns a list of changed partitions for catalog version range startVersion to endVersion,
    * given a list of partition ids.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param partitions   IDs of the partitions to retrieve.
    * @param additionalFields a set of additionalFields to include in the response
    * @return List of partitions
    */
  def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: JavaList[String],
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaList[Partition]] =
    // This delegates to the abstract context overload with VersionedLayerContext.DEFAULT, placed
    // after partitions and before additionalFields. Nothing here removes duplicate IDs, checks for
    // an empty list, or validates the version range. The list is passed by reference, so changes
    // the caller makes to it before the call completes are seen by the implementation. All of
    // these matter only in the overload that does the work.
    getChangesById(
      startVersion,
      endVersion,
      layer,
      partitions,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
    * Returns a list of changed partitions for catalog version range startVersion to endVersion,
    * given a list of partition ids.
    *
    * @param startVersion the starting version from which the partitions were changed.
    * @param endVersion   the ending version up until which the partitions were changed.
    * @param layer        the layer to query
    * @param partitions   IDs of the partitions to retrieve.
    * @param context a versioned layer context, containing the previously fetched versioned layer state to be reused during the operation
    * @param additionalFields a set of additionalFields to include in the response
    * @return List of partitions
    */
  def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: JavaList[String],
      context: VersionedLayerContext,
      additionalFields: java.util.Set[AdditionalField]
  ): CompletionStage[JavaList[Partition]]

  /**
    * Get the configuration of the catalog.
    *
    * @return The configuration of the catalog
    */
  def getConfiguration(): CompletionStage[CatalogConfiguration]

  /**
    * Get the versioned layers for the given catalog version.
    * @param version the catalog version.
    * @return information about versioned layers.
    */
  def getLayerVersions(version: Long): CompletionStage[LayerVersions]

  /**
    * Subscribes to a layer and returns a stream of data [[Partition]]'s metadata with a manual control.
    *
    * @param layer the layer to query
    * @param consumerSettings the settings to configure the underlying consumer
    * @return A Subscription that provides a stream of data [[Partition]] with a control.
    */
  def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings
  ): CompletionStage[Subscription]

  /**
    * Subscribes to a layer and executes a function that is called for metadata of every arriving data [[Partition]].
    *
    * @param layer the layer to query
    * @param consumerSettings the settings to configure the underlying consumer
    * @param f the function that to be called for the metadata of each data [[Partition]]
    * @return A SubscriptionControl that provides controls for the underlying stream.
    */
  def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings,
      f: Procedure[Partition]
  ): CompletionStage[SubscriptionControl]

  /**
    * Subscribes to notifications and returns a stream of [[BatchPublicationNotification]]'s with a manual control.
    *
    * @param consumerSettings the settings to configure the underlying consumer
    * @return A NotificationSubscription that provides a stream of [[BatchPublicationNotification]] with a control.
    */
  def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings
  ): CompletionStage[NotificationSubscription]

  /**
    * Subscribes to notifications and executes a function that is called for every arriving
    * [[BatchPublicationNotification]].
    *
    * @param consumerSettings the settings to configure the underlying consumer
    * @param f     the function that to be called for every arriving [[BatchPublicationNotification]]
    * @return A NotificationSubscriptionControl that provides controls for the underlying stream.
    */
  def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings,
      f: Procedure[BatchPublicationNotification]
  ): CompletionStage[NotificationSubscriptionControl]

  /**
    * Querying an index layer allows optional parameters to be used to specify query criteria.
    * The criteria define which data will be returned within the query response. Returns an iterator of all available
    * partitions metadata.
    *
    * @param layer the layer to query
    * @param queryString Optional query parameters as ''String''.
    * @return An iterator of [[IndexPartition]]
    */
  def queryIndexAsIterator(
      layer: String,
      queryString: Optional[String]
  ): CompletionStage[JavaIterator[IndexPartition]]

  /**
    * Querying an index layer allows optional parameters to be used to specify query criteria.
    * The criteria define which data will be returned within the query response. Returns an iterator of all available
    * partitions metadata for the given part.
    *
    * @param layer the layer to query
    * @param queryString Optional query parameters as ''String''.
    * @param partId optional part to query
    * @return An iterator of [[IndexPartition]]
    */
  def queryIndexAsIterator(
      layer: String,
      queryString: Optional[String],
      partId: Optional[String]
  ): CompletionStage[JavaIterator[IndexPartition]]

  /**
    * Returns the parts that need to be processed to get the index partitions.
    *
    * @param layer the layer to query
    * @param parts the number of parts to split the query into
    * @return CompletionStage containing IndexParts that can be used to retrieve all the index partitions
    */
  def queryIndexParts(
      layer: String,
      parts: Integer
  ): CompletionStage[IndexParts]

  /**
    * Querying an index layer allows optional parameters to be used to specify query criteria.
    * The criteria define which data will be returned within the query response. Returns a stream of all available
    * partitions metadata.
    *
    * @param layer the layer to query
    * @param queryString Optional query parameters as ''String''.
    * @return A [[org.apache.pekko.stream.javadsl.Source Source]] of [[IndexPartition]]
    */
  def queryIndex(
      layer: String,
      queryString: Optional[String]
  ): CompletionStage[Source[IndexPartition, NotUsed]]

  /**
    * Querying an index layer allows optional parameters to be used to specify query criteria.
    * The criteria define which data will be returned within the query response. Returns a stream of all available
    * partitions metadata for the given part.
    *
    * @param layer the layer to query
    * @param queryString Optional query parameters as ''String''.
    * @param partId the part to query
    * @return A [[org.apache.pekko.stream.javadsl.Source Source]] of [[IndexPartition]]
    */
  def queryIndex(
      layer: String,
      queryString: Optional[String],
      partId: String
  ): CompletionStage[Source[IndexPartition, NotUsed]]

  /**
    * Returns index metadata status of a delete request
    * @param layer the layer to query
    * @param deleteId the id of the delete request
    * @return information about status for delete request
    */
  def queryIndexDeleteStatus(
      layer: String,
      deleteId: String
  ): CompletionStage[DeleteIndexesStatusResponse]

  /**
    * Returns features given a list of feature ids. The features are returned as a [[FeatureCollection]].
    *
    * @param layer the layer to query.
    * @param ids the list of feature ids.
    * @param selection the properties to select.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByIds(
      layer: String,
      ids: JavaList[String],
      selection: java.util.Set[String]
  ): CompletionStage[FeatureCollection]

  /**
    * Returns features given a list of feature ids. The features are returned as a [[FeatureCollection]].
    *
    * @param layerId the layer to query.
    * @param ids the list of feature ids.
    * @param selection the properties to select.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @param author (optional) the author.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByIds(
      layerId: String,
      ids: JavaList[String],
      selection: java.util.Set[String],
      context: Optional[InteractiveMapContext],
      version: OptionalLong,
      author: Optional[String]
  ): CompletionStage[FeatureCollection]

  /**
    * Returns a list of features within a specified bounding box.
    *
    * @param layer the layer to query.
    * @param bbox defines a bounding box with west longitude, south latitude, east longitude, north
    *             latitude.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    *
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByBbox(
      layer: String,
      bbox: BoundingBox,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * Returns a list of features within a specified bounding box.
    *
    * @param layer the layer to query.
    * @param bbox defines a bounding box with west longitude, south latitude, east longitude, north
    *             latitude.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByBbox(
      layer: String,
      bbox: BoundingBox,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    * Given a tileId and tile type, this endpoint will return a list of features that intersect
    * with the tile boundary.
    *
    * @param layer the layer to query.
    * @param tileId the id of tile.
    * @param tileType the type of tile.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByTile(
      layer: String,
      tileId: String,
      tileType: TileType,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * Given a tileId and tile type, this endpoint will return a list of features that intersect
    * with the tile boundary.
    *
    * @param layer the layer to query.
    * @param tileId the id of tile.
    * @param tileType the type of tile.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByTile(
      layer: String,
      tileId: String,
      tileType: TileType,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    * Finds features that match metadata properties.
    * Returns a list of features in a paginated [[FeatureCollection]].
    *
    * @param layer the layer to query
    * @param searchParam the search parameters on metadata properties.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySearchParam(
      layer: String,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * Finds features that match metadata properties.
    * Returns a list of features in a paginated [[FeatureCollection]].
    *
    * @param layerId the layer to query
    * @param searchParam the search parameters on metadata properties.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @param author (optional) the author.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySearchParam(
      layerId: String,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong,
      author: Optional[String]
  ): CompletionStage[FeatureCollection]

  /**
    * Given a latitude, longitude and radius, this endpoint will return a list of
    * features that intersect with the search area.
    *
    * @param layer the layer to query
    * @param latitude  The latitude of the center of the search circle.
    * @param longitude The longitude of the center of the search circle.
    * @param radius The radius of the search circle.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchCircle(
      layer: String,
      latitude: Double,
      longitude: Double,
      radius: Integer,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * Given a latitude, longitude and radius, this endpoint will return a list of
    * features that intersect with the search area.
    *
    * @param layerId the layer to query
    * @param latitude  The latitude of the center of the search circle.
    * @param longitude The longitude of the center of the search circle.
    * @param radius The radius of the search circle.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchCircle(
      layerId: String,
      latitude: Double,
      longitude: Double,
      radius: Integer,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    * Given a catalog HRN, layer id and feature id, this resource will return a list of features
    * that intersect with the reference feature’s geometry.
    *
    * @param layer the layer to query
    * @param refCatalogHrn The catalog HRN of the reference feature.
    * @param refLayerId The layer ID of the reference feature.
    * @param refFeatureId The reference feature's ID.
    * @param radius The buffer radius around the reference feature geometry.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchFeature(
      layer: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: OptionalInt,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * Given a catalog HRN, layer id and feature id, this resource will return a list of features
    * that intersect with the reference feature’s geometry.
    *
    * @param layerId the layer to query
    * @param refCatalogHrn The catalog HRN of the reference feature.
    * @param refLayerId The layer ID of the reference feature.
    * @param refFeatureId The reference feature's ID.
    * @param radius The buffer radius around the reference feature geometry.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchFeature(
      layerId: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: OptionalInt,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    * The resource accepts a geometry and will return a list of features that intersect with the
    * given geometry.
    *
    * @param layer the layer to query
    * @param geometry The given geometry.
    * @param radius The buffer radius around the given geometry.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchGeometry(
      layer: String,
      geometry: Geometry,
      radius: OptionalInt,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    * The resource accepts a geometry and will return a list of features that intersect with the
    * given geometry.
    *
    * @param layerId the layer to query
    * @param geometry The given geometry.
    * @param radius The buffer radius around the given geometry.
    * @param searchParam the search parameters.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionBySpatialSearchGeometry(
      layerId: String,
      geometry: Geometry,
      radius: OptionalInt,
      searchParam: java.util.Set[SearchParam],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    *
    * Returns a paginated list of features in a [[FeatureCollection]]. If a page token is provided,
    * return the page it points to, otherwise return the first page of the [[FeatureCollection]].
    *
    * @param layer the layer to query
    * @param pageToken The optional page token.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByIterate(
      layer: String,
      pageToken: Optional[String],
      selection: java.util.Set[String],
      limit: OptionalInt
  ): CompletionStage[FeatureCollection]

  /**
    *
    * Returns a paginated list of features in a [[FeatureCollection]]. If a page token is provided,
    * return the page it points to, otherwise return the first page of the [[FeatureCollection]].
    *
    * @param layerId the layer to query
    * @param pageToken The optional page token.
    * @param selection the properties to select.
    * @param limit limits the number of features in the output.
    * @param context (optional) the interactive map context.
    * @param version (optional) the layer version.
    * @return The [[FeatureCollection]].
    */
  def getFeatureCollectionByIterate(
      layerId: String,
      pageToken: Optional[String],
      selection: java.util.Set[String],
      limit: OptionalInt,
      context: Optional[InteractiveMapContext],
      version: OptionalLong
  ): CompletionStage[FeatureCollection]

  /**
    * Get statistics for given layer.
    *
    * @param layerId the layer to query
    * @return Statistics for given layer.
    */
  def getIMLStatistics(
      layerId: String
  ): CompletionStage[Statistics]

  /**
    * Fetches a source of pairs of versions and change sets made to features in the specified layer.
    *
    * @param layerId the layer to query
    * @param startVersion the catalog version to start from.
    * @param endVersion the catalog version to end at.
    * @param limit The number of changesets to pull at once. Optional.
    * @return The stream of pairs of versions and change sets.
    */
  def getFeatureChanges(
      layerId: String,
      startVersion: Long,
      endVersion: Long,
      limit: OptionalInt
  ): CompletionStage[Source[Pair[java.lang.Long, Changeset], NotUsed]]

  /**
    * Fetches a change set made to features in the specified layer.
    *
    * @param layerId the layer to query
    * @param version the catalog version the changes are fetched.
    * @param limit The number of changesets to pull at once. Optional.
    * @return The change sets for the given catalog version.
    */
  def getFeatureChangesByVersion(
      layerId: String,
      version: Long,
      limit: OptionalInt
  ): CompletionStage[Changeset]

  /**
    * Get statistics for features changes in specified layer.
    *
    * @param layerId the layer to query
    * @return Statistics for given layer.
    */
  def getFeatureChangesStatistics(
      layerId: String
  ): CompletionStage[ChangesetStatistics]
}
