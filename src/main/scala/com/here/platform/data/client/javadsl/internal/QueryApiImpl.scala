/*
 * Adapts the Scala query API to the Java-facing QueryApi by forwarding each call to the wrapped
 * ScalaQueryApi of the same name. A typical method first checks its arguments with require. It
 * then turns Java collections, Optionals and boxed numbers into Scala forms, calls the delegate,
 * maps the resulting Future's value back into a Java type and hands it out as a CompletionStage.
 * Versioned-layer overloads that omit a VersionedLayerContext forward to their full form with
 * VersionedLayerContext.DEFAULT, so each such operation is checked and converted in one place. The
 * class keeps no state beyond the delegate, so its methods can be called in any order.
 */
package com.here.platform.data.client.javadsl.internal

import java.lang.{Double, Long}
import java.util.concurrent.CompletionStage
import java.util.{Iterator => JavaIterator, List => JavaList, Set => JavaSet}

import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.impl.DataJavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.{
  WrappedNotificationSubscriptionControl,
  WrappedSubscriptionControl
}
import com.here.platform.data.client.javadsl._
import com.here.platform.data.client.model.InteractiveMapOptions.TileType
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.geojson._
import com.here.platform.data.client.scaladsl.{QueryApi => ScalaQueryApi}
import com.here.platform.data.client.settings.{ConsumerSettings, NotificationConsumerSettings}
import com.here.platform.data.client.utils.SameThreadExecutionContext
import org.apache.pekko.japi.Pair
import org.apache.pekko.japi.function.Procedure
import org.apache.pekko.stream.javadsl.Source
import org.apache.pekko.{Done, NotUsed}

import scala.collection.JavaConverters._
import scala.compat.java8.FutureConverters._
import scala.compat.java8.OptionConverters._

/**
 * The convertToJava and convertToScala extensions used throughout come from the implicit scope
 * opened by the DataJavaMapping and JavaMapping imports together with the Implicits mixin.
 */
private[client] final class QueryApiImpl(delegate: ScalaQueryApi)
    extends QueryApi
    with Implicits {

  /**
   * Every Future.map in this class picks up this implicit context, so each Java conversion of a
   * delegate result is run through it rather than through a pool chosen by the caller.
   */
  private implicit val executionContext = SameThreadExecutionContext

  /**
   * An empty OptionalLong reaches the delegate as None. The Option result comes back through
   * asPrimitive, so for example Some(7) becomes OptionalLong.of(7) and None becomes
   * OptionalLong.empty().
   */
  override def getLatestVersion(startVersion: java.util.OptionalLong)
    : CompletionStage[java.util.OptionalLong] = {
    // require throws IllegalArgumentException at once, so a null argument makes the call itself
    // throw rather than return a failed CompletionStage; this holds for every require in the
    // class.
    require(startVersion != null, "startVersion cannot be null")
    delegate.getLatestVersion(startVersion.asScala).map(_.asPrimitive).toJava
  }

  /**
   * There are no arguments to check; the result goes through the same Option-to-OptionalLong
   * conversion as getLatestVersion.
   */
  override def getMinimumVersion(): CompletionStage[java.util.OptionalLong] =
    delegate.getMinimumVersion().map(_.asPrimitive).toJava

  /**
   * Both bounds are boxed java.lang.Long, so a Java caller can pass null, hence the explicit
   * checks before any comparison unboxes them.
   */
  override def getVersions(startVersion: Long, endVersion: Long): CompletionStage[JavaList[VersionInfo]] = {
    require(startVersion != null, "startVersion cannot be null")
    require(endVersion != null, "endVersion cannot be null")
    // Only the ordering of the bounds is enforced here: (4, 4) and (3, 5) pass, (5, 3) throws, and
    // negative bounds are not rejected at this layer.
    require(endVersion >= startVersion, "end version should be more than end version")
    delegate
      .getVersions(startVersion, endVersion)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Null and negative versions are rejected, so 0 is the smallest accepted value. The delegate's
   * VersionInfo is converted with convertToJava.
   */
  override def getVersion(version: Long): CompletionStage[VersionInfo] = {
    require(version != null, "version cannot be null")
    require(version >= 0, "version should be >= 0")
    delegate
      .getVersion(version)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * toSet copies the Java set into an immutable Scala Set before the call. The Scala Iterator
   * returned is wrapped by asJava, not copied, so elements are pulled from the delegate's iterator
   * only as the caller advances.
   */
  override def getCompatibleVersionsAsIterator(
      dependencies: JavaSet[CatalogVersion]
  ): CompletionStage[JavaIterator[CompatibleVersion]] =
    delegate
      .getCompatibleVersionsAsIterator(dependencies.asScala.toSet)
      .map(_.asJava)
      .toJava

  /**
   * Forwards with VersionedLayerContext.DEFAULT, so the checks in the full overload below apply to
   * this form too.
   */
  override def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]] =
    getPartitionsAsIterator(version, layer, VersionedLayerContext.DEFAULT, additionalFields)

  /**
   * After validation the delegate is called with None in the part-id slot; the partId overloads
   * further down fill that slot from a Java Optional instead.
   */
  override def getPartitionsAsIterator(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]] = {
    require(version != null, "version cannot be null")
    require(layer != null, "layer cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    // The null check on layer has to come before this line, since layer.nonEmpty on a null layer
    // would throw NullPointerException instead of the intended IllegalArgumentException.
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getPartitionsAsIterator(version, layer, additionalFields.convertToScala, None, context)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the overload that does the checking.
   */
  override def getPartitions(
      version: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]] =
    getPartitions(version, layer, VersionedLayerContext.DEFAULT, additionalFields)

  /**
   * Same checks and None part id as getPartitionsAsIterator; only the result differs, a stream
   * converted to a Pekko javadsl Source that emits nothing until the caller runs it.
   */
  override def getPartitions(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]] = {
    require(version != null, "version cannot be null")
    require(layer != null, "layer cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getPartitions(version, layer, additionalFields.convertToScala, None, context)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the full getPartitionsById.
   */
  override def getPartitionsById(
      version: Long,
      layer: String,
      partitions: JavaList[String],
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaList[Partition]] =
    getPartitionsById(version, layer, partitions, VersionedLayerContext.DEFAULT, additionalFields)

  /**
   * Looks up the listed partition ids at one version. The id list and field set are converted with
   * convertToScala, no part id is passed, and the delegate's result is converted back into a Java
   * List.
   */
  override def getPartitionsById(
      version: Long,
      layer: String,
      partitions: JavaList[String],
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaList[Partition]] = {
    require(version != null, "version cannot be null")
    require(layer != null, "layer cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getPartitionsById(
        version,
        layer,
        partitions.convertToScala,
        additionalFields.convertToScala,
        context
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the full getChangesAsIterator.
   */
  override def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]] =
    getChangesAsIterator(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
   * The version bounds are checked only for null; unlike getVersions, their order is not compared
   * here. None goes into the part-id slot, which sits between the field set and the context in the
   * delegate's parameter order.
   */
  override def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaIterator[Partition]] = {
    require(startVersion != null, "startVersion cannot be null")
    require(endVersion != null, "endVersion cannot be null")
    require(layer != null, "layer cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getChangesAsIterator(
        startVersion,
        endVersion,
        layer,
        additionalFields.convertToScala,
        None,
        context
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the full getChanges.
   */
  override def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]] =
    getChanges(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
   * Streaming counterpart of getChangesAsIterator with identical checks; the result is a javadsl
   * Source of changed partitions between the two versions.
   */
  override def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[Source[Partition, NotUsed]] = {
    require(startVersion != null, "startVersion cannot be null")
    require(endVersion != null, "endVersion cannot be null")
    require(layer != null, "layer cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getChanges(startVersion, endVersion, layer, additionalFields.convertToScala, None, context)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the full getChangesById.
   */
  override def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: JavaList[String],
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaList[Partition]] =
    getChangesById(
      startVersion,
      endVersion,
      layer,
      partitions,
      VersionedLayerContext.DEFAULT,
      additionalFields
    )

  /**
   * Among the methods here that take a list of partition ids, this is the only one that also
   * requires that list to be non-null.
   */
  override def getChangesById(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: JavaList[String],
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaList[Partition]] = {
    require(startVersion != null, "startVersion cannot be null")
    require(endVersion != null, "endVersion cannot be null")
    require(layer != null, "layer cannot be null")
    require(partitions != null, "partitions cannot be null")
    require(additionalFields != null, "additionalFields cannot be null")
    require(layer.nonEmpty, "layer cannot be empty")
    require(context != null, "context cannot be null")
    delegate
      .getChangesById(
        startVersion,
        endVersion,
        layer,
        partitions.convertToScala,
        additionalFields.convertToScala,
        context
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The delegate's Future is converted directly with no map step, so both APIs share the
   * CatalogConfiguration type.
   */
  override def getConfiguration(): CompletionStage[CatalogConfiguration] =
    delegate.getConfiguration().toJava

  /**
   * The version is only null-checked; negative values reach the delegate unchanged.
   */
  override def getLayerVersions(version: Long): CompletionStage[LayerVersions] = {
    require(version != null, "version cannot be null")
    delegate.getLayerVersions(version).toJava
  }

  /**
   * Builds a Java Subscription from the Scala one. Its partition stream is converted with
   * convertToJava, and its control is wrapped in WrappedSubscriptionControl so the Java side gets
   * a SubscriptionControl around the delegate's subscriptionControl.
   */
  override def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings
  ): CompletionStage[Subscription] = {
    require(layer != null, "layer cannot be null")
    require(consumerSettings != null, "consumerSettings cannot be null")
    delegate.subscribe(layer, consumerSettings).map { s =>
      val javaStream = s.partitions.convertToJava
      new Subscription(javaStream, new WrappedSubscriptionControl(s.subscriptionControl))
    }.toJava
  }

  /**
   * The lambda adapts the Pekko Procedure into a Scala function that calls f.apply for each
   * delivered partition. The delegate drives the callback, so only the wrapped control is
   * returned.
   */
  override def subscribe(
      layer: String,
      consumerSettings: ConsumerSettings,
      f: Procedure[Partition]
  ): CompletionStage[SubscriptionControl] = {
    require(layer != null, "layer cannot be null")
    require(consumerSettings != null, "consumerSettings cannot be null")
    delegate
      .subscribe(layer, consumerSettings, p => f.apply(p))
      .map(new WrappedSubscriptionControl(_))
      .toJava
  }

  /**
   * Unlike the callback overload, control here is an anonymous NotificationSubscriptionControl,
   * not WrappedNotificationSubscriptionControl.
   */
  override def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings
  ): CompletionStage[NotificationSubscription] = {
    require(consumerSettings != null, "consumerSettings cannot be null")
    delegate.subscribeToNotifications(consumerSettings).map { s =>
      // Notification elements are handed on without the per-element convertToJava used for
      // partitions in subscribe.
      val javaStream = s.notifications.asJava

      new NotificationSubscription(
        javaStream,
        new NotificationSubscriptionControl {
          // Each shutdown call invokes the delegate's shutdown again and converts that Future, so
          // repeated calls are not cached here.
          override def shutdown(): CompletionStage[Done] = s.subscriptionControl.shutdown().toJava
        }
      )
    }.toJava
  }

  /**
   * Adapts the Procedure into a Scala function applied to each BatchPublicationNotification and
   * returns the delegate's control wrapped for Java.
   */
  override def subscribeToNotifications(
      consumerSettings: NotificationConsumerSettings,
      f: Procedure[BatchPublicationNotification]
  ): CompletionStage[NotificationSubscriptionControl] = {
    require(consumerSettings != null, "consumerSettings cannot be null")
    delegate
      .subscribeToNotifications(consumerSettings, n => f.apply(n))
      .map(new WrappedNotificationSubscriptionControl(_))
      .toJava
  }

  /**
   * An empty Optional queryString becomes None. Because map on a Scala Iterator is lazy, each
   * IndexPartition is converted only when the caller pulls it through the Java Iterator.
   */
  override def queryIndexAsIterator(
      layer: String,
      queryString: java.util.Optional[String]
  ): CompletionStage[JavaIterator[IndexPartition]] = {
    require(layer != null, "layer cannot be null")
    delegate.queryIndexAsIterator(layer, queryString.asScala).map(_.map(_.convertToJava).asJava).toJava
  }

  /**
   * Same as the two-argument form but also requires a non-null partId Optional; Optional.empty()
   * reaches the delegate as None.
   */
  override def queryIndexAsIterator(
      layer: String,
      queryString: java.util.Optional[String],
      partId: java.util.Optional[String]
  ): CompletionStage[JavaIterator[IndexPartition]] = {
    require(layer != null, "layer cannot be null")
    require(partId != null, "partId cannot be null")
    delegate
      .queryIndexAsIterator(layer, queryString.asScala, partId.asScala)
      .map(_.map(_.convertToJava).asJava)
      .toJava
  }
  /**
   * One require rejects both null and negative counts, so -1 and null throw while 0 passes; the
   * Integer is unboxed for the comparison only after the null test.
   */
  override def queryIndexParts(layer: String, parts: Integer): CompletionStage[IndexParts] = {
    require(layer != null, "layer cannot be null")
    require(parts != null && parts >= 0, "parts cannot be null")
    delegate.queryIndexParts(layer, parts).toJava
  }

  /**
   * Here partId is a plain String wrapped in Some, so this overload always names one part. Each
   * element of the Scala Source is converted and the Source is turned into a javadsl Source with
   * asJava.
   */
  override def queryIndex(
      layer: String,
      queryString: java.util.Optional[String],
      partId: String
  ): CompletionStage[Source[IndexPartition, NotUsed]] = {
    require(layer != null, "layer cannot be null")
    require(partId != null, "partId cannot be null")
    delegate.queryIndex(layer, queryString.asScala, Some(partId)).map(_.map(_.convertToJava).asJava).toJava
  }

  /**
   * Calls the delegate's two-argument queryIndex, so no part id is given; elements are converted
   * one by one as the stream runs.
   */
  override def queryIndex(layer: String,
                          queryString: java.util.Optional[String]): CompletionStage[Source[IndexPartition, NotUsed]] = {
    require(layer != null, "layer cannot be null")
    delegate.queryIndex(layer, queryString.asScala).map(_.map(_.convertToJava).asJava).toJava
  }

  /**
   * Both strings are passed through unchanged, and the response type is shared with the delegate,
   * so only the Future is converted.
   */
  override def queryIndexDeleteStatus(layer: String,
                                      deleteId: String): CompletionStage[DeleteIndexesStatusResponse] = {
    require(layer != null, "layer cannot be null")
    require(deleteId != null, "deleteId cannot be null")
    delegate.queryIndexDeleteStatus(layer, deleteId).toJava
  }

  /**
   * Each element of the delegate's Scala Source is converted into PartitionMapping.J with
   * convertToJava, and the Source becomes a javadsl Source with asJava. The filter object is
   * passed through as is.
   */
  override def getVolatilePartitions(
      layer: String,
      filter: VolatilePartitionsFilter,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[Source[PartitionMapping.J, NotUsed]] =
    delegate
      .getVolatilePartitions(layer, filter, additionalFields.convertToScala)
      .map(_.map(_.convertToJava).asJava)
      .toJava

  /**
   * Iterator form of getVolatilePartitions; elements are converted lazily as the Java Iterator is
   * advanced.
   */
  override def getVolatilePartitionsAsIterator(
      layer: String,
      filter: VolatilePartitionsFilter,
      additionalFields: JavaSet[AdditionalField]
  ): CompletionStage[JavaIterator[PartitionMapping.J]] =
    delegate
      .getVolatilePartitionsAsIterator(
        layer,
        filter,
        additionalFields.convertToScala
      )
      .map(_.map(_.convertToJava).asJava)
      .toJava

  /**
   * The part count goes to the delegate as given. Unlike queryIndexParts, no null or range check
   * is made on it here.
   */
  override def getChangesParts(layer: String, parts: Integer): CompletionStage[QueryParts] =
    delegate.getChangesParts(layer, parts).toJava

  /**
   * Same pass-through as getChangesParts, for the partitions query; QueryParts is shared with the
   * delegate.
   */
  override def getPartitionsParts(layer: String, parts: Integer): CompletionStage[QueryParts] =
    delegate.getPartitionsParts(layer, parts).toJava

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the partId form of getChangesAsIterator.
   */
  override def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[JavaIterator[Partition]] =
    getChangesAsIterator(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields,
      partId
    )

  /**
   * This partId form runs no require checks before delegating. The Java Optional becomes an
   * Option, so Optional.empty() gives the same delegate call as the overloads above that pass
   * None.
   */
  override def getChangesAsIterator(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[JavaIterator[Partition]] =
    delegate
      .getChangesAsIterator(
        startVersion,
        endVersion,
        layer,
        additionalFields.convertToScala,
        partId.asScala,
        context
      )
      .map(_.convertToJava)
      .toJava

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the partId form of getChanges.
   */
  override def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]] =
    getChanges(
      startVersion,
      endVersion,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields,
      partId
    )

  /**
   * Streaming partId variant; like its iterator twin it skips validation, and Optional.of(id)
   * reaches the delegate as Some(id).
   */
  override def getChanges(
      startVersion: Long,
      endVersion: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]] =
    delegate
      .getChanges(
        startVersion,
        endVersion,
        layer,
        additionalFields.convertToScala,
        partId.asScala,
        context
      )
      .map(_.convertToJava)
      .toJava

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the partId form of getPartitionsAsIterator.
   */
  override def getPartitionsAsIterator(
      version: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[JavaIterator[Partition]] =
    getPartitionsAsIterator(
      version,
      layer,
      VersionedLayerContext.DEFAULT,
      additionalFields,
      partId
    )

  /**
   * The partId Optional becomes an Option; no require checks run before the delegate is called.
   */
  override def getPartitionsAsIterator(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[JavaIterator[Partition]] =
    delegate
      .getPartitionsAsIterator(
        version,
        layer,
        additionalFields.convertToScala,
        partId.asScala,
        context
      )
      .map(_.convertToJava)
      .toJava

  /**
   * Forwards with VersionedLayerContext.DEFAULT to the partId form of getPartitions.
   */
  override def getPartitions(
      version: Long,
      layer: String,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]] =
    getPartitions(version, layer, VersionedLayerContext.DEFAULT, additionalFields, partId)

  /**
   * Streaming partId variant of getPartitions with the same argument order into the delegate and
   * no checks of its own.
   */
  override def getPartitions(
      version: Long,
      layer: String,
      context: VersionedLayerContext,
      additionalFields: JavaSet[AdditionalField],
      partId: java.util.Optional[String]
  ): CompletionStage[Source[Partition, NotUsed]] =
    delegate
      .getPartitions(version, layer, additionalFields.convertToScala, partId.asScala, context)
      .map(_.convertToJava)
      .toJava

  /**
   * toList copies ids into an immutable List that keeps the caller's order, and toSet copies
   * selection into a Set. Later changes to the caller's collections therefore do not reach the
   * request.
   */
  override def getFeatureCollectionByIds(layer: String,
                                         ids: JavaList[String],
                                         selection: JavaSet[String]): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(ids != null, "ids cannot be null")
    delegate.getFeatureCollectionByIds(layer, ids.asScala.toList, selection.asScala.toSet).map(_.convertToJava).toJava
  }

  /**
   * context must be a non-null Optional, though it may be empty. version and author become
   * Options, so OptionalLong.empty() and Optional.empty() both turn into None.
   */
  override def getFeatureCollectionByIds(
      layer: String,
      ids: JavaList[String],
      selection: JavaSet[String],
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong,
      author: java.util.Optional[String]
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(ids != null, "ids cannot be null")
    require(context != null, "context cannot be null")

    delegate
      .getFeatureCollectionByIds(
        layer,
        ids.asScala.toList,
        selection.asScala.toSet,
        context.asScala,
        version.asScala,
        author.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * layer and bbox are required; the OptionalInt limit becomes an Option[Int], e.g.
   * OptionalInt.of(100) gives Some(100).
   */
  override def getFeatureCollectionByBbox(layer: String,
                                          bbox: BoundingBox,
                                          searchParam: JavaSet[SearchParam],
                                          selection: JavaSet[String],
                                          limit: java.util.OptionalInt): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(bbox != null, "bbox cannot be null")
    delegate
      .getFeatureCollectionByBbox(layer, bbox, searchParam.asScala.toSet, selection.asScala.toSet, limit.asScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Adds an optional map context and version to the bounding-box query; only context among the
   * Optionals is null-checked here.
   */
  override def getFeatureCollectionByBbox(layer: String,
                                          bbox: BoundingBox,
                                          searchParam: JavaSet[SearchParam],
                                          selection: JavaSet[String],
                                          limit: java.util.OptionalInt,
                                          context: java.util.Optional[InteractiveMapContext],
                                          version: java.util.OptionalLong): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(bbox != null, "bbox cannot be null")
    require(context != null, "context cannot be null")
    delegate
      .getFeatureCollectionByBbox(
        layer,
        bbox,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala,
        context.asScala,
        version.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * layer, tileId and tileType are all required, and tileType is the TileType from
   * InteractiveMapOptions; the search parameters and selection are copied into Scala Sets.
   */
  override def getFeatureCollectionByTile(layer: String,
                                          tileId: String,
                                          tileType: TileType,
                                          searchParam: JavaSet[SearchParam],
                                          selection: JavaSet[String],
                                          limit: java.util.OptionalInt): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(tileId != null, "tileId cannot be null")
    require(tileType != null, "tileType cannot be null")
    delegate
      .getFeatureCollectionByTile(layer,
                                  tileId,
                                  tileType,
                                  searchParam.asScala.toSet,
                                  selection.asScala.toSet,
                                  limit.asScala)
      .map(_.convertToJava)
      .toJava
  }
  /**
   * Same as the tile query above plus context and version, which become Options; context must be
   * non-null.
   */
  override def getFeatureCollectionByTile(layer: String,
                                          tileId: String,
                                          tileType: TileType,
                                          searchParam: JavaSet[SearchParam],
                                          selection: JavaSet[String],
                                          limit: java.util.OptionalInt,
                                          context: java.util.Optional[InteractiveMapContext],
                                          version: java.util.OptionalLong): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(tileId != null, "tileId cannot be null")
    require(tileType != null, "tileType cannot be null")
    require(context != null, "context cannot be null")
    delegate
      .getFeatureCollectionByTile(
        layer,
        tileId,
        tileType,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala,
        context.asScala,
        version.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Only layer is checked. The parameter set, selection and limit are converted and the
   * FeatureCollection result is mapped back with convertToJava.
   */
  override def getFeatureCollectionBySearchParam(
      layer: String,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    delegate
      .getFeatureCollectionBySearchParam(layer, searchParam.asScala.toSet, selection.asScala.toSet, limit.asScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * This overload names its layer parameter layerId. Beyond the layer, it requires non-null
   * context, version and author Optionals.
   */
  override def getFeatureCollectionBySearchParam(
      layerId: String,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt,
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong,
      author: java.util.Optional[String]
  ): CompletionStage[FeatureCollection] = {
    require(layerId != null, "layerId cannot be null")
    require(context != null, "context cannot be null")
    require(version != null, "version cannot be null")
    require(author != null, "author cannot be null")
    delegate
      .getFeatureCollectionBySearchParam(
        layerId,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala,
        context.asScala,
        version.asScala,
        author.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * latitude and longitude are boxed java.lang.Double and radius a boxed Integer, so each is
   * null-checked before it reaches the delegate.
   */
  override def getFeatureCollectionBySpatialSearchCircle(
      layer: String,
      latitude: Double,
      longitude: Double,
      radius: Integer,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(latitude != null, "latitude cannot be null")
    require(longitude != null, "longitude cannot be null")
    require(radius != null, "radius cannot be null")
    delegate
      .getFeatureCollectionBySpatialSearchCircle(
        layer,
        latitude,
        longitude,
        radius,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Adds context and version to the circle search; here selection is converted with convertToScala
   * rather than asScala.toSet.
   */
  override def getFeatureCollectionBySpatialSearchCircle(
      layer: String,
      latitude: Double,
      longitude: Double,
      radius: Integer,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt,
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(latitude != null, "latitude cannot be null")
    require(longitude != null, "longitude cannot be null")
    require(radius != null, "radius cannot be null")
    require(context != null, "context cannot be null")
    require(version != null, "version cannot be null")

    delegate
      .getFeatureCollectionBySpatialSearchCircle(
        layer,
        latitude,
        longitude,
        radius,
        searchParam.asScala.toSet,
        selection.convertToScala,
        limit.asScala,
        context.asScala,
        version.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The reference feature is named by three required strings (catalog HRN, layer id and feature
   * id); radius is optional and becomes an Option[Int].
   */
  override def getFeatureCollectionBySpatialSearchFeature(
      layer: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: java.util.OptionalInt,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(refCatalogHrn != null, "refCatalogHrn cannot be null")
    require(refLayerId != null, "refLayerId cannot be null")
    require(refFeatureId != null, "refFeatureId cannot be null")
    delegate
      .getFeatureCollectionBySpatialSearchFeature(
        layer,
        refCatalogHrn,
        refLayerId,
        refFeatureId,
        radius.asScala,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala
      )
      .map(_.convertToJava)
      .toJava
  }
  /**
   * Extends the feature-based search with context and version, and requires both to be non-null
   * Optionals.
   */
  override def getFeatureCollectionBySpatialSearchFeature(
      layerId: String,
      refCatalogHrn: String,
      refLayerId: String,
      refFeatureId: String,
      radius: java.util.OptionalInt,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt,
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong
  ): CompletionStage[FeatureCollection] = {
    require(layerId != null, "layer cannot be null")
    require(refCatalogHrn != null, "refCatalogHrn cannot be null")
    require(refLayerId != null, "refLayerId cannot be null")
    require(refFeatureId != null, "refFeatureId cannot be null")
    require(context != null, "context cannot be null")
    require(version != null, "version cannot be null")

    delegate
      .getFeatureCollectionBySpatialSearchFeature(
        layerId,
        refCatalogHrn,
        refLayerId,
        refFeatureId,
        radius.asScala,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala,
        context.asScala,
        version.asScala
      )
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The geometry is required and passed through unconverted; radius, search parameters, selection
   * and limit are converted as in the other searches.
   */
  override def getFeatureCollectionBySpatialSearchGeometry(
      layer: String,
      geometry: Geometry,
      radius: java.util.OptionalInt,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt
  ): CompletionStage[FeatureCollection] = {
    require(layer != null, "layer cannot be null")
    require(geometry != null, "geometry cannot be null")
    delegate
      .getFeatureCollectionBySpatialSearchGeometry(
        layer,
        geometry,
        radius.asScala,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala
      )
      .map(_.convertToJava)
      .toJava
  }
  /**
   * Geometry search with an added map context and version, each required to be a non-null Optional
   * before conversion.
   */
  override def getFeatureCollectionBySpatialSearchGeometry(
      layerId: String,
      geometry: Geometry,
      radius: java.util.OptionalInt,
      searchParam: JavaSet[SearchParam],
      selection: JavaSet[String],
      limit: java.util.OptionalInt,
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong
  ): CompletionStage[FeatureCollection] = {
    require(layerId != null, "layer cannot be null")
    require(geometry != null, "geometry cannot be null")
    require(context != null, "context cannot be null")
    require(version != null, "version cannot be null")

    delegate
      .getFeatureCollectionBySpatialSearchGeometry(
        layerId,
        geometry,
        radius.asScala,
        searchParam.asScala.toSet,
        selection.asScala.toSet,
        limit.asScala,
        context.asScala,
        version.asScala
      )
      .map(_.convertToJava)
      .toJava
  }
  /**
   * pageToken is optional: Optional.empty() reaches the delegate as None, and a present token as
   * Some.
   */
  override def getFeatureCollectionByIterate(
      layer: String,
      pageToken: java.util.Optional[String],
      selection: JavaSet[String],
      limit: java.util.OptionalInt
  ): CompletionStage[FeatureCollection] =
    {
      require(layer != null, "layer cannot be null")
      delegate
        .getFeatureCollectionByIterate(layer, pageToken.asScala, selection.asScala.toSet, limit.asScala)
        .map(_.convertToJava)
        .toJava
    }

  /**
   * Paged iteration with an added context and version; all three Optionals are converted to
   * Options after the null checks.
   */
  override def getFeatureCollectionByIterate(
      layerId: String,
      pageToken: java.util.Optional[String],
      selection: JavaSet[String],
      limit: java.util.OptionalInt,
      context: java.util.Optional[InteractiveMapContext],
      version: java.util.OptionalLong
  ): CompletionStage[FeatureCollection] =
    {
      require(layerId != null, "layer cannot be null")
      require(context != null, "context cannot be null")
      require(version != null, "version cannot be null")

      delegate
        .getFeatureCollectionByIterate(
          layerId,
          pageToken.asScala,
          selection.asScala.toSet,
          limit.asScala,
          context.asScala,
          version.asScala
        )
        .map(_.convertToJava)
        .toJava
}

  /**
   * The delegate's statistics are mapped with convertToJava before the Future becomes a
   * CompletionStage.
   */
  override def getIMLStatistics(
    layerId: String
  ): CompletionStage[Statistics] = {
    require(layerId != null, "layer cannot be null")
    delegate
      .getIMLStatistics(layerId)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * The boxed version bounds and the OptionalInt limit are all null-checked. The whole Scala
   * Source of version and Changeset pairs is converted by one convertToJava call, rather than
   * element by element as in the index queries.
   */
  override def getFeatureChanges(
      layerId: String,
      startVersion: Long,
      endVersion: Long,
      limit: java.util.OptionalInt
  ): CompletionStage[Source[Pair[Long, Changeset], NotUsed]] = {
    require(layerId != null, "layerId cannot be null")
    require(startVersion != null, "startVersion cannot be null")
    require(endVersion != null, "endVersion cannot be null")
    require(limit != null, "limit cannot be null")
    delegate
      .getFeatureChanges(layerId, startVersion, endVersion, limit.asScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Single-version form of getFeatureChanges: version and limit are null-checked and the one
   * Changeset result is converted for Java.
   */
  override def getFeatureChangesByVersion(
      layerId: String,
      version: Long,
      limit: java.util.OptionalInt
  ): CompletionStage[Changeset] = {
    require(layerId != null, "layerId cannot be null")
    require(version != null, "version cannot be null")
    require(limit != null, "limit cannot be null")
    delegate
      .getFeatureChangesByVersion(layerId, version, limit.asScala)
      .map(_.convertToJava)
      .toJava
  }

  /**
   * Only layerId is checked; ChangesetStatistics is shared with the delegate, so the Future is
   * converted without a map step.
   */
  override def getFeatureChangesStatistics(
      layerId: String
  ): CompletionStage[ChangesetStatistics] = {
    require(layerId != null, "layerId cannot be null")
    delegate
      .getFeatureChangesStatistics(layerId)
      .toJava
  }
}
