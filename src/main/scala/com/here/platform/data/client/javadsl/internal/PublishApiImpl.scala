/*
 * Adapts a Scala publishing API to a Java interface: each method checks its arguments, converts
 * Java collections, optionals, iterators, sources and geojson models to their Scala forms, and
 * calls the wrapped delegate. The delegate's Future results go through `.map` where a model or
 * optional needs converting back, then `toJava` turns them into a CompletionStage. The class holds
 * no state of its own besides the delegate, so all batch and index state lives behind it. A batch
 * goes through startBatch2, which returns the BatchToken that publishToBatch, completeBatch and
 * cancelBatch all take.
 */
package com.here.platform.data.client.javadsl.internal

import java.util.{
  Iterator => JIterator,
  List => JList,
  Optional => JOptional,
  OptionalLong => JOptionalLong
}
import java.util.concurrent.CompletionStage

import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.{Source => JSource}
import com.here.platform.data.client.javadsl.{PublishApi => PublishApiJ}
import com.here.platform.data.client.javadsl.CommitPartition
import com.here.platform.data.client.model.{BatchToken, InteractiveMapContext, VersionDependency}
import com.here.platform.data.client.model.InteractiveMapOptions.{IfExistType, IfNotExistType}
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.scaladsl.{PublishApi => PublishApiS}
import com.here.platform.data.client.utils.SameThreadExecutionContext

/**
 * Every `require` here throws IllegalArgumentException from the calling thread before the delegate
 * is reached, so a null argument never produces a failed CompletionStage; callers see the
 * exception directly.
 */
final private[client] class PublishApiImpl(delegate: PublishApiS) extends PublishApiJ with Implicits {

  /**
   * Supplies the implicit ExecutionContext that every `.map` on a delegate Future below needs for
   * its Java conversion step.
   */
  implicit private val executionContext: SameThreadExecutionContext.type = SameThreadExecutionContext

  import com.here.platform.data.client.impl.JavaMapping._
  import com.here.platform.data.client.impl.JavaMapping.Implicits._
  import scala.compat.java8.OptionConverters._
  import scala.compat.java8.FutureConverters._
  import com.here.platform.data.client.impl.DataJavaMapping.{
    CommitPartitionMapping,
    VersionDependencyMapping
  }

  /**
   * The delegate's Option[Long] becomes a primitive OptionalLong: for example Some(42) gives
   * OptionalLong.of(42) and None gives OptionalLong.empty().
   */
  override def getBaseVersion(): CompletionStage[JOptionalLong] =
    delegate.getBaseVersion()
      .map(_.asPrimitive)
      .toJava

  /**
   * Publishes a whole batch in one call with partitions pulled from a Java Iterator; an empty
   * baseVersion becomes None and the layer and dependency lists are converted to Scala collections
   * before the delegate sees them.
   */
  override def publishBatch2(baseVersion: JOptionalLong,
                             layerIds: JOptional[JList[String]],
                             dependencies: JList[VersionDependency],
                             partitions: JIterator[CommitPartition]): CompletionStage[Done] = {
    require(baseVersion != null, "baseVersion cannot be null")
    require(dependencies != null, "dependencies cannot be null")
    require(partitions != null, "partitions cannot be null")

    delegate
      .publishBatch2(baseVersion.asScala,
                     layerIds.convertToScala,
                     dependencies.convertToScala,
                     partitions.convertToScala)
      .toJava
  }

  /**
   * Same as the Iterator overload, but partitions come from a Java DSL Source, which is converted
   * to a Scala DSL Source so the delegate can stream it.
   */
  override def publishBatch2(baseVersion: JOptionalLong,
                             layerIds: JOptional[JList[String]],
                             dependencies: JList[VersionDependency],
                             partitions: JSource[CommitPartition, NotUsed]): CompletionStage[Done] = {
    require(baseVersion != null, "baseVersion cannot be null")
    require(dependencies != null, "dependencies cannot be null")
    require(partitions != null, "partitions cannot be null")

    delegate
      .publishBatch2(baseVersion.asScala,
                     layerIds.convertToScala,
                     dependencies.convertToScala,
                     partitions.convertToScala)
      .toJava
  }

  /**
   * Opens a batch and returns the BatchToken the later calls use; unlike the one-shot
   * publishBatch2 it sends no partitions itself, so the token must afterwards be passed to
   * publishToBatch and then to completeBatch or cancelBatch.
   */
  def startBatch2(baseVersion: JOptionalLong,
                  layerIds: JOptional[JList[String]],
                  dependencies: JList[VersionDependency]): CompletionStage[BatchToken] = {
    require(baseVersion != null, "baseVersion cannot be null")
    require(layerIds != null, "layerIds cannot be null")
    require(dependencies != null, "dependencies cannot be null")

    delegate
      .startBatch2(baseVersion.asScala, layerIds.convertToScala, dependencies.convertToScala)
      .toJava
  }

  /**
   * Adds partitions from an Iterator to the batch named by the token; the delegate's Done result
   * is passed through with no conversion.
   */
  override def publishToBatch(token: BatchToken,
                              partitions: JIterator[CommitPartition]): CompletionStage[Done] = {
    require(token != null, "token cannot be null")
    require(partitions != null, "partitions cannot be null")
    delegate.publishToBatch(token, partitions.convertToScala).toJava
  }

  /**
   * Source overload of publishToBatch; here the delegate's result goes through convertToJava
   * before toJava.
   */
  override def publishToBatch(token: BatchToken,
                              partitions: JSource[CommitPartition, NotUsed]): CompletionStage[Done] = {
    require(token != null, "token cannot be null")
    require(partitions != null, "partitions cannot be null")
    delegate.publishToBatch(token, partitions.convertToScala).map(_.convertToJava).toJava
  }

  /**
   * Ends the batch named by the token; only the token is checked, and what happens for an unknown
   * or already finished token is left to the delegate.
   */
  override def completeBatch(token: BatchToken): CompletionStage[Done] = {
    require(token != null, "token cannot be null")
    delegate.completeBatch(token).toJava
  }

  /**
   * Cancels the batch named by the token instead of completing it.
   */
  override def cancelBatch(token: BatchToken): CompletionStage[Done] = {
    require(token != null, "token cannot be null")
    delegate.cancelBatch(token).toJava
  }

  /**
   * Publishes index partitions for one layer from an Iterator, converted to a Scala iterator for
   * the delegate.
   */
  override def publishIndex(layer: String,
                            partitions: JIterator[CommitPartition]): CompletionStage[Done] = {
    require(layer != null, "layer cannot be null")
    require(partitions != null, "partitions cannot be null")
    delegate.publishIndex(layer, partitions.convertToScala).toJava
  }

  override def publishIndex(layer: String,
                            partitions: JSource[CommitPartition, NotUsed]): CompletionStage[Done] = {
    require(layer != null, "layer cannot be null")
    require(partitions != null, "partitions cannot be null")
    delegate.publishIndex(layer, partitions.convertToScala).toJava
  }

  /**
   * Additions and removals are converted separately and handed to the delegate as two inputs, so
   * both must be non-null even when one of them has no elements.
   */
  override def updateIndex(layer: String,
                           additions: JIterator[CommitPartition],
                           removals: JIterator[CommitPartition]): CompletionStage[Done] = {
    require(layer != null, "layer cannot be null")
    require(additions != null, "additions cannot be null")
    require(removals != null, "removals cannot be null")
    delegate.updateIndex(layer, additions.convertToScala, removals.convertToScala).toJava
  }

  override def updateIndex(layer: String,
                           additions: JSource[CommitPartition, NotUsed],
                           removals: JSource[CommitPartition, NotUsed]): CompletionStage[Done] = {
    require(layer != null, "layer cannot be null")
    require(additions != null, "additions cannot be null")
    require(removals != null, "removals cannot be null")
    delegate.updateIndex(layer, additions.convertToScala, removals.convertToScala).toJava
  }

  /**
   * Both the layer and the query text go to the delegate unchanged, and its String result is
   * returned as is.
   */
  override def deleteIndex(layer: String, queryString: String): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(queryString != null, "queryString cannot be null")
    delegate.deleteIndex(layer, queryString).toJava
  }

  /**
   * Only the range is checked because a primitive Long cannot be null: 0 is accepted, while -1
   * fails the require and throws before the delegate is called.
   */
  override def setMinimumVersion(minimumVersion: Long): CompletionStage[Done] = {
    require(minimumVersion >= 0L, "version must not be less than 0")
    delegate.setMinimumVersion(minimumVersion).toJava
  }

  /**
   * The Java Feature is converted to the Scala geojson model for the delegate, and the Feature the
   * delegate returns is converted back to the Java model.
   */
  override def putFeature(layer: String, feature: Feature, featureId: String): CompletionStage[Feature] = {
    require(layer != null, "layer cannot be null")
    require(feature != null, "feature cannot be null")
    require(featureId != null, "featureId cannot be null")
    delegate
      .putFeature(layer, feature.convertToScala, featureId)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Same conversion path as putFeature, but it calls the delegate's patch operation.
   */
  override def patchFeature(layer: String, feature: Feature, featureId: String): CompletionStage[Feature] = {
    require(layer != null, "layer cannot be null")
    require(feature != null, "feature cannot be null")
    require(featureId != null, "featureId cannot be null")
    delegate
      .patchFeature(layer, feature.convertToScala, featureId)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Converts the whole collection to the Scala model, and converts the collection the delegate
   * returns back for the Java caller.
   */
  override def putFeatureCollection(layer: String,
                                    featureCollection: FeatureCollection): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(featureCollection != null, "featureCollection cannot be null")
    delegate
      .putFeatureCollection(layer, featureCollection.convertToScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Empty ifExist or ifNotExist Optionals become None for the delegate; transactional is boxed
   * here, so it is checked for null separately.
   */
  override def postFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection,
      ifExist: JOptional[IfExistType],
      ifNotExist: JOptional[IfNotExistType],
      transactional: java.lang.Boolean
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(featureCollection != null, "featureCollection cannot be null")
    require(transactional != null, "transactional cannot be null")
    delegate
      .postFeatureCollection(layer, featureCollection.convertToScala, ifExist.asScala, ifNotExist.asScala, transactional)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Checks the nested modifications field as well as the list, so a list with a null field is
   * rejected before convertToScala reads it.
   */
  override def postFeatureModifications(
      layer: String,
      featureModificationList: FeatureModificationList,
      transactional: java.lang.Boolean
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(featureModificationList != null, "featureModificationList cannot be null")
    require(
      featureModificationList.modifications != null,
      "featureModificationList.modifications cannot be null or empty"
    )
    require(transactional != null, "transactional cannot be null")
    delegate
      .postFeatureModifications(layer, featureModificationList.convertToScala, transactional)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The feature is raw JSON text and is passed to the delegate as given, without conversion to the
   * geojson model.
   */
  override def putFeatureJson(layer: String, feature: String, featureId: String): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(feature != null, "feature cannot be null")
    require(featureId != null, "featureId cannot be null")
    delegate
      .putFeatureJson(layer, feature, featureId)
      .map(_.convertToJava)
      .toJava
  }

  override def patchFeatureJson(layer: String, feature: String, featureId: String): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(feature != null, "feature cannot be null")
    require(featureId != null, "featureId cannot be null")
    delegate
      .patchFeatureJson(layer, feature, featureId)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * JSON-text form of putFeatureCollection; the input string is passed through unchanged and the
   * delegate's string result is mapped through convertToJava.
   */
  override def putFeatureCollectionJson(layer: String,
                                        featureCollection: String): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(featureCollection != null, "featureCollection cannot be null")
    delegate
      .putFeatureCollectionJson(layer, featureCollection)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Unlike the model-based variant, the delegate's String result goes straight to toJava without a
   * `.map` step.
   */
  override def postFeatureCollectionJson(
      layer: String,
      featureCollection: String,
      ifExist: JOptional[IfExistType],
      ifNotExist: JOptional[IfNotExistType],
      transactional: java.lang.Boolean
  ): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(featureCollection != null, "featureCollection cannot be null")
    require(transactional != null, "transactional cannot be null")
    delegate
      .postFeatureCollectionJson(layer, featureCollection, ifExist.asScala, ifNotExist.asScala, transactional)
      .toJava
  }

  /**
   * JSON-text form of postFeatureModifications; only the outer string is checked, since its
   * contents are not inspected here.
   */
  override def postFeatureModificationsJson(
      layer: String,
      featureModificationList: String,
      transactional: java.lang.Boolean
  ): CompletionStage[String] = {
    require(layer != null, "layer cannot be null")
    require(featureModificationList != null, "featureModificationList cannot be null")
    require(transactional != null, "transactional cannot be null")
    delegate
      .postFeatureModificationsJson(layer, featureModificationList, transactional)
      .toJava
  }

  /**
   * The Java id list is converted to a Scala collection, and the FeatureCollection the delegate
   * returns is converted back to the Java model.
   */
  override def deleteFeatures(layer: String, ids: JList[String]): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(ids != null, "ids cannot be null")
    delegate
      .deleteFeatures(layer, ids.convertToScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Overload with an optional context; the Optional itself must be non-null, and an empty one
   * becomes None for the delegate.
   */
  override def deleteFeatures(layer: String,
                              ids: JList[String],
                              context: JOptional[InteractiveMapContext]): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(ids != null, "ids cannot be null")
    require(context != null, "context cannot be null")
    delegate
      .deleteFeatures(layer, ids.convertToScala, context.asScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The versionQuery object is passed to the delegate without conversion, and only the delegate's
   * Done result is converted to a CompletionStage.
   */
  override def deleteFeatureChanges(layerId: String, versionQuery: VersionQuery): CompletionStage[Done] = {
    require(layerId != null, "layerId cannot be null")
    require(versionQuery != null, "versionQuery cannot be null")

    delegate.deleteFeatureChanges(layerId, versionQuery).toJava
  }
}
