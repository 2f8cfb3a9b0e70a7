package com.here.platform.data.client.scaladsl

import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.model.InteractiveMapOptions.IfExistType
import com.here.platform.data.client.model.InteractiveMapOptions.IfNotExistType
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.geojson._

import scala.concurrent.Future

/**
 * Every operation is asynchronous; failures surface through the returned Future, not as thrown
 * exceptions.
 */
trait PublishApi {

  def getBaseVersion(): Future[Option[Long]]

  /**
   * Takes an Iterator; the overload below takes a Source. Both share the other arguments, and
   * dependencies has no default here.
   */
  def publishBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Iterator[CommitPartition]
  ): Future[Done]

  def publishBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Source[CommitPartition, NotUsed]
  ): Future[Done]

  /**
   * Unlike publishBatch2, dependencies defaults to empty. The returned token is what
   * publishToBatch, completeBatch and cancelBatch expect.
   */
  def startBatch2(
      baseVersion: Option[Long],
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency] = Seq.empty
  ): Future[BatchToken]

  /**
   * Token must come from startBatch2; it may be called more than once before completeBatch or
   * cancelBatch.
   */
  def publishToBatch(token: BatchToken, partitions: Iterator[CommitPartition]): Future[Done]

  def publishToBatch(token: BatchToken, partitions: Source[CommitPartition, NotUsed]): Future[Done]

  /**
   * Completing and cancelling take the same token, so keep it until one of them is called.
   */
  def completeBatch(token: BatchToken): Future[Done]

  def cancelBatch(token: BatchToken): Future[Done]

  def publishIndex(layer: String, partitions: Iterator[CommitPartition]): Future[Done]

  def publishIndex(layer: String, partitions: Source[CommitPartition, NotUsed]): Future[Done]

  /**
    * Updates index layer by adding and removing index partitions.
    * @param layer Index layer id
    * @param additions Iterator of [[CommitPartition]] containing index partitions for addition
    * @param removals Iterator of [[CommitPartition]] containing index partitions for removal
    * @return A `Future` that completes when the operation has finished.
    */
  def updateIndex(
      layer: String,
      additions: Iterator[CommitPartition],
      removals: Iterator[CommitPartition]
  ): Future[Done]

  /**
    * Updates index layer by adding and removing index partitions.
    * @param layer Index layer id
    * @param additions Source of [[CommitPartition]] containing index partitions for addition
    * @param removals Source of [[CommitPartition]] containing index partitions for removal
    * @return A `Future` that completes when the operation has finished.
    */
  def updateIndex(
      layer: String,
      additions: Source[CommitPartition, NotUsed],
      removals: Source[CommitPartition, NotUsed]
  ): Future[Done]

  /**
    * Mark selected index partitions as deleted. The partitions will be marked as
    * deleted if they match the essential query parameter `limit` is not allowed
    * - "version": range of versions, 'version >= from AND version < to',
    *   returns all partitions
    *   which are added between two catalog versions by commits in `[from..to)` range.
    *   Value has to be formatted in next way: "from;to".
    * @param layer index layer id
    * @param queryString query parameters in URL query string format with all characters
    *                    fully URL-encoded
    * @return catalog version
    */
  def deleteIndex(layer: String, queryString: String): Future[String]

  /**
    * Service api for advanced use cases
    */
  def setMinimumVersion(minimumVersion: Long): Future[Done]

  /**
   * The feature id is passed apart from the feature body, so the two can differ.
   */
  def putFeature(layer: String, feature: Feature, featureId: String): Future[Feature]

  def patchFeature(layer: String, feature: Feature, featureId: String): Future[Feature]

  def putFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection
  ): Future[FeatureCollection]

  /**
   * With the defaults, existing features are patched, missing ones created, and the write is
   * transactional. Passing None for either option leaves that choice out of the request.
   */
  def postFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection,
      ifExist: Option[IfExistType] = Some(IfExistType.PATCH),
      ifNotExist: Option[IfNotExistType] = Some(IfNotExistType.CREATE),
      transactional: Boolean = true
  ): Future[FeatureCollection]

  def postFeatureModifications(
      layer: String,
      featureModificationList: FeatureModificationList,
      transactional: Boolean = true
  ): Future[FeatureCollection]

  /**
   * The Json variants take and return raw strings instead of model types, so no parsing happens on
   * this side.
   */
  def putFeatureJson(layer: String, feature: String, featureId: String): Future[String]

  def patchFeatureJson(layer: String, feature: String, featureId: String): Future[String]

  def putFeatureCollectionJson(layer: String, featureCollection: String): Future[String]

  /**
   * Unlike postFeatureCollection, ifExist and ifNotExist have no defaults here and must be given,
   * even as None.
   */
  def postFeatureCollectionJson(
      layer: String,
      featureCollection: String,
      ifExist: Option[IfExistType],
      ifNotExist: Option[IfNotExistType],
      transactional: Boolean = true
  ): Future[String]

  def postFeatureModificationsJson(
      layer: String,
      featureModificationList: String,
      transactional: Boolean = true
  ): Future[String]

  /**
   * Context is optional and omitted by default.
   */
  def deleteFeatures(
      layer: String,
      ids: Seq[String],
      context: Option[InteractiveMapContext] = None
  ): Future[FeatureCollection]

  def deleteFeatureChanges(layerId: String, versionQuery: VersionQuery): Future[Done]
}

/**
 * Visible only inside the client package; the publish overloads differ in input type and optional
 * metrics reporting.
 */
private[client] trait StreamPublishApi {

  /**
    * Publishes partitions to given layer in the context of a single commit.
    * The source has to be finite (partitions are retried).
    *
    * @return A `Future` that completes when the operation has finished.
    */
  def publish(partitions: Iterator[PublishPartition]): Future[Done]

  /**
    * Publishes stream of partitions to given layer in the context of a single commit.
    * The source has to be finite (partitions are retried).
    *
    * @return A `Future` that completes when the operation has finished.
    */
  def publish(partitions: Source[PublishPartition, NotUsed]): Future[Done]

  /**
    * Publishes a stream of partitions to the given layer in the context of a single new commit.
    * The partitions are grouped to limit the number of partitions send in a single http request.
    * The source has to be finite so that partitions can be retried in the case of a failure.
    *
    * Back-pressure exerted by the http client is propagated back through the stream. It is
    * possible to report observable events and collect instrumentation data via `metricsReporter`.
    *
    * @param partitions The sequence of partition chunks.  Useful for streaming large number of partitions.
    * @param metricsReporter The reporter that is used to monitor and collect statistics about the publish process
    * @return A `Future` that completes when the operation has finished.
    */
  def publish(
      partitions: Source[PublishPartition, NotUsed],
      metricsReporter: Option[MetricReporter]
  ): Future[Done]

}
