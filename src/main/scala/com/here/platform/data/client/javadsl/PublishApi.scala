package com.here.platform.data.client.javadsl

import java.util.concurrent.CompletionStage
import java.util.{Iterator => JIterator, List => JList, Optional}

import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.{Done, NotUsed}
import com.here.platform.data.client.model.InteractiveMapOptions.{IfExistType, IfNotExistType}
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.geojson.{
  Feature => GeoJsonFeature,
  FeatureCollection => GeoJsonFeatureCollection,
  FeatureModificationList => GeoJsonFeatureModificationList,
  VersionQuery => DeletedVersionQuery
}

/**
 * Java-facing publishing API in which every call returns a CompletionStage. Most operations come
 * in two overloads. One takes a JIterator, which is consumed by blocking. The other takes a pekko
 * Source with a NotUsed materialized value, which is consumed as a stream. The batch calls have a
 * fixed order: startBatch2 yields a BatchToken, publishToBatch uploads partitions under that
 * token, and the same token is then passed to completeBatch or cancelBatch. Absent values are
 * passed as Optional or OptionalLong. dependencies, however, is a plain JList, and the
 * transactional flags are boxed java.lang.Boolean. Each feature call has a typed GeoJson form and
 * a Json form that takes and returns raw strings. setMinimumVersion takes a primitive long.
 */
trait PublishApi {

  /**
   * The stage yields an OptionalLong, the same type as the baseVersion argument of startBatch2 and
   * publishBatch2, so the result can be passed straight through. Check for the empty case before
   * calling getAsLong, which throws NoSuchElementException when empty.
   */
  def getBaseVersion(): CompletionStage[java.util.OptionalLong]

  /**
    * Publish Batch
    *
    * This method publishes batch using blocking iterator
    */
  def publishBatch2(
      baseVersion: java.util.OptionalLong,
      layerIds: Optional[JList[String]],
      dependencies: JList[VersionDependency],
      partitions: JIterator[CommitPartition]
  ): CompletionStage[Done]

  /**
    * Publish Batch
    *
    * This method publishes batch using stream
    */
  def publishBatch2(
      baseVersion: java.util.OptionalLong,
      layerIds: Optional[JList[String]],
      dependencies: JList[VersionDependency],
      partitions: Source[CommitPartition, NotUsed]
  ): CompletionStage[Done]

  /** Start Batch
    *
    * Creates a new batch on the platform,
    * which is a data set that you can modify without affecting other concurrent users of the interface.
    *
    * You can specify either base version or layers or depended versions
    *
    * @param baseVersion : If the new batch has a base version
    * @param layerIds : Optional list of versioned layers on which the new batch depend
    * @param dependencies : Optional list of VersionDependency on which the published batch depends
    * @return a BatchToken object, which encodes the catalog ID, the version, and the new batch ID.
    *
    */
  def startBatch2(
      baseVersion: java.util.OptionalLong,
      layerIds: Optional[JList[String]],
      dependencies: JList[VersionDependency]
  ): CompletionStage[BatchToken]

  /** Publish to Batch (Blocking Iterator)
    *
    * Uploads a collection of partitions to a batch.
    * Uses a blocking iterator inteface.
    *
    * You must first create a batch calling startBatch2().
    *
    * @param token : The batch token
    * @param partitions : The partition payloads. All Partitions in a batch must have the same Layer type.
    *
    */
  def publishToBatch(
      token: BatchToken,
      partitions: JIterator[CommitPartition]
  ): CompletionStage[Done]

  /** Publish to Batch (Stream)
    *
    * Uploads a collection of partitions to a batch.
    * Uses a non-blocking stream interface.
    *
    * You must first create a batch calling startBatch2().
    *
    * @param token : The batch token
    * @param partitions : The partition payloads. All Partitions in a batch must have the same Layer type.
    */
  def publishToBatch(
      token: BatchToken,
      partitions: Source[CommitPartition, NotUsed]
  ): CompletionStage[Done]

  /** Complete Batch
    *
    * Completing a batch makes its data available to applications that consume data from the revision.
    * You cannot undo this operation.
    *
    * @param token : The token of the batch to complete.
    */
  def completeBatch(token: BatchToken): CompletionStage[Done]

  /**
    * Cancel Batch
    *
    * Cancel a batch.
    *
    * The contents in batch staging areas will be cleared and data of the batch will not be published.
    * You cannot undo this operation.
    *
    * @param token: The token of the batch to cancel.
    */
  def cancelBatch(token: BatchToken): CompletionStage[Done]

  /**
    * Publish Index Layer (Blocking iterator)
    *
    * This method is used for publishing index layers, where layers continas only metadata for Partitions
    * but not real Partitons' data
    *
    * @param layer
    * @param partitions
    */
  def publishIndex(layer: String, partitions: JIterator[CommitPartition]): CompletionStage[Done]

  /**
    * Publish Index Layer (Stream)
    *
    * This method is used for publishing index layers, where layers continas only metadata for Partitions
    * but not real Partitons' data
    *
    * @param layer
    * @param partitions
    */
  def publishIndex(layer: String, partitions: Source[CommitPartition, NotUsed]): CompletionStage[Done]

  /**
    * this method is used for updating index layers, where layers continas only metadata for Partitions
    * one can use this to remove/add partitions from index layer
    *
    * Update Index Layer (Blocking iterator)
    *
    * @param layer
    * @param additions
    * @param removals
    */
  def updateIndex(
      layer: String,
      additions: JIterator[CommitPartition],
      removals: JIterator[CommitPartition]
  ): CompletionStage[Done]

  /**
    * Update Index Layer (Stream)
    *
    * This method is used for updating index layers, where layers continas only metadata for Partitions
    * one can use this to remove/add partitions from index layer
    *
    * @param layer
    * @param additions
    * @param removals
    * @return
    */
  def updateIndex(
      layer: String,
      additions: Source[CommitPartition, NotUsed],
      removals: Source[CommitPartition, NotUsed]
  ): CompletionStage[Done]

  /**
    *
    * this method is used for deleting partition from index layer
    * @param layer
    * @param queryString
    * @return the list of all successfully deleted partitions
    */
  def deleteIndex(layer: String, queryString: String): CompletionStage[String]

  /**
    * Set Minimum Version
    *
    * After the minimum version of a catalog has been set, requesting data from an earlier version than
    * the minimum version will result in an error. Attempting to set a minimum version lower
    * than the current minimum version will have no effect.
    *
    * Note that setting a minimum version to a given version also implicitly sets the minimum version
    * for all layers included a part of that version.
    *
    * @param minimumVersion: The minimum version number. Must be greater than previous
    *                        minimum version and less than or equal the current version of the catalog.
    */
  def setMinimumVersion(minimumVersion: Long): CompletionStage[Done]

  /**
    * InteractiveMap API for feature modification
    * To be used with a catalog that has versioning enabled.
    * All modifications through these functions will be made to the top version.
    */

  /**
    * putFeature, try to put (create new / overwrite existing) a single feature into a layer
    *
    * @param layer the id of layer
    * @param feature the feature to put
    * @param featureId the feature id to put
    * @return the new / updated feature
    */
  def putFeature(layer: String, feature: GeoJsonFeature, featureId: String): CompletionStage[GeoJsonFeature]

  /**
    * patchFeature, try to patch (only overwrite existing) a single feature into a layer
    *
    * @param layer the id of layer
    * @param feature the feature to put
    * @param featureId the feature id to put
    * @return the updated feature
    */
  def patchFeature(layer: String, feature: GeoJsonFeature, featureId: String): CompletionStage[GeoJsonFeature]

  /**
    * putFeatureCollection, try to put (create new / overwrite existing) a collection of features into a layer
    * all or nothing.
    * Preconditions:
    * the ids of the input features must be defined.
    *
    * @param layer the id of layer
    * @param featureCollection the featureCollection to put
    * @return the new / updated feature collection
    */
  def putFeatureCollection(
      layer: String,
      featureCollection: GeoJsonFeatureCollection
  ): CompletionStage[GeoJsonFeatureCollection]

  /**
    * postFeatureCollection, try to create a collection of features into a layer
    * It generates new ids for the features with undefined ids.
    * If transactional is false, then all or nothing.
    * (i.e. if fail fast parameter is true, features before the failed one will be created and returned.
    * Features after will be ignored. If fail fast parameter is false, then all valid features will be created and returned.)
    * If transactional parameter is true, then it is all or nothing.
    *
    * @param layer the id of layer
    * @param featureCollection the featureCollection to post
    * @param ifExist optional parameter to define behaviour if some of the feature with defined id already exist in the layer
    *                Default value is Fail
    * @param ifNotExist optional parameter to define behaviour if some of the feature with defined id are missing in the layer
    *                   Default value is Create
    * @param transactional boolean parameter to define fail fast behaviour
    * @return the new / updated feature collection
    */
  def postFeatureCollection(
      layer: String,
      featureCollection: GeoJsonFeatureCollection,
      ifExist: Optional[IfExistType],
      ifNotExist: Optional[IfNotExistType],
      transactional: java.lang.Boolean
  ): CompletionStage[GeoJsonFeatureCollection]

  /**
    * postFeatureModifications, try to upload a list of modifications and return a list of modified features
    * If transactional is false, then all or nothing.
    * (i.e. if fail fast parameter is true, modifications before the failed one will be created and returned.
    * Modifications after will be ignored. If fail fast parameter is false, then all valid modifications
    * will be created and returned.)
    * If transactional parameter is true, then it is all or nothing.
    *
    * @param layer the id of layer
    * @param featureModificationList list of feature modifications
    * @param transactional boolean parameter to define fail fast behaviour
    * @return the new / updated feature collection
    */
  def postFeatureModifications(
      layer: String,
      featureModificationList: GeoJsonFeatureModificationList,
      transactional: java.lang.Boolean
  ): CompletionStage[GeoJsonFeatureCollection]

  /**
    * putFeatureJson, try to put (create new / overwrite existing) a single feature into a layer
    * Payload validation occurs during deserialization.
    * The payload is hidden in the method signature as a convenience. You will be able to use jsonString instead of pojos.
    *
    * @param layer the id of layer
    * @param feature the feature json string to put
    * @param featureId the feature id to put
    * @return the new / updated feature json string
    */
  def putFeatureJson(layer: String, feature: String, featureId: String): CompletionStage[String]

  /**
    * patchFeatureJson, try to patch (only overwrite existing) a single feature into a layer
    * Payload validation occurs during deserialization.
    * The payload is hidden in the method signature as a convenience. You will be able to use jsonString instead of pojos.
    *
    * @param layer the id of layer
    * @param feature the feature json string to patch
    * @param featureId the feature id to put
    * @return the updated feature json string
    */
  def patchFeatureJson(layer: String, feature: String, featureId: String): CompletionStage[String]

  /**
    * putFeatureCollectionJson, try to put (create new / overwrite existing) a collection of features into a layer
    * Payload validation occurs during deserialization.
    * The payload is hidden in the method signature as a convenience. You will be able to use jsonString instead of pojos.
    * Preconditions:
    * the ids of the input features must be defined.
    *
    * @param layer the id of layer
    * @param featureCollection the featureCollection json string to put
    * @return the new / updated feature collection json string
    */
  def putFeatureCollectionJson(layer: String, featureCollection: String): CompletionStage[String]

  /**
    * postFeatureCollectionJson, try to create a collection of features into a layer
    * Payload validation occurs during deserialization.
    * The payload is hidden in the method signature as a convenience. You will be able to use jsonString instead of pojos.
    * It generates new ids for the features with undefined ids.
    * If transactional is false, then all or nothing.
    * (i.e. if fail fast parameter is true, features before the failed one will be created and returned.
    * Features after will be ignored. If fail fast parameter is false, then all valid features will be created and returned.)
    * If transactional parameter is true, then it is all or nothing.
    *
    *
    * @param layer the id of layer
    * @param featureCollection the featureCollection json string to post
    * @param ifExist optional parameter to define behaviour if some of the feature with defined id already exist in the layer
    *                Default value is Fail
    * @param ifNotExist optional parameter to define behaviour if some of the feature with defined id are missing in the layer
    *                   Default value is Create
    * @param transactional boolean parameter to define fail fast behaviour
    * @return the new / updated feature collection json string
    */
  def postFeatureCollectionJson(
      layer: String,
      featureCollection: String,
      ifExist: Optional[IfExistType],
      ifNotExist: Optional[IfNotExistType],
      transactional: java.lang.Boolean
  ): CompletionStage[String]

  /**
    * postFeatureModificationsJson, try to upload a list of modifications and return a list of modified features
    * Payload validation occurs during deserialization.
    * The payload is hidden in the method signature as a convenience. You will be able to use jsonString instead of pojos.
    * If transactional is false, then all or nothing.
    * (i.e. if fail fast parameter is true, modifications before the failed one will be created and returned.
    * Modifications after will be ignored. If fail fast parameter is false, then all valid modifications
    * will be created and returned.)
    * If transactional parameter is true, then it is all or nothing.
    *
    * @param layer the id of layer
    * @param featureModificationList feature modification list json string
    * @param transactional boolean parameter to define fail fast behaviour
    * @return the new / updated feature collection json string
    */
  def postFeatureModificationsJson(
      layer: String,
      featureModificationList: String,
      transactional: java.lang.Boolean
  ): CompletionStage[String]

  /**
    * deleteFeatures, delete a list of features by feature ids.
    *
    * @param layer the id of layer
    * @param ids the list of feature ids
    * @return list of deleted features
    */
  def deleteFeatures(layer: String, ids: JList[String]): CompletionStage[GeoJsonFeatureCollection]

  /**
    * deleteFeatures, delete a list of features by feature ids.
    *
    * @param layer the id of layer
    * @param ids the list of feature ids
    * @param context the InteractiveMapContext which contains VersionDependency taken as dependencies for this call
    * @return list of deleted features
    */
  def deleteFeatures(
      layer: String,
      ids: JList[String],
      context: Optional[InteractiveMapContext]
  ): CompletionStage[GeoJsonFeatureCollection]

  /**
   * Delete layer change history from a certain version.
   * This method will cause incremental changes before and including specified version go unretrievable after snapshot is included with a version.
   * It will also cause all versions up to specified version to be removed.
   *
   * @param layerId: Is used to identify a layer within catalog
   * @param versionQuery: Defines up to which version the change history should be deleted.
   */
  def deleteFeatureChanges(layerId: String, versionQuery: DeletedVersionQuery): CompletionStage[Done]

}
