/*
 * Exposes the Scala data engine to Java callers through an actor-system extension that builds read
 * and write engines wrapping their Scala counterparts. DataEngine checks arguments, fills in
 * default settings or a UUID blob ID generator, and passes each request to the Scala extension of
 * the same actor system. ReadEngineImpl and WriteEngineImpl forward every call to the wrapped
 * Scala engine. They turn Java arguments (Optional, OptionalInt, java.util collections, javadsl
 * sources) into Scala ones, and turn Future or scaladsl results back into CompletionStage or
 * javadsl types. Result mapping runs on SameThreadExecutionContext, so each conversion happens on
 * the thread that completes the underlying Future.
 */
package com.here.platform.data.client.engine.javadsl

import java.util
import java.util.{Optional, OptionalInt}
import java.util.concurrent.CompletionStage

import org.apache.pekko.actor
import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.japi.function
import org.apache.pekko.stream
import org.apache.pekko.stream.scaladsl.{Flow => ScalaFlow}
import org.apache.pekko.stream.javadsl.{Flow, Source}
import org.apache.pekko.stream.scaladsl.{Source => ScalaSource}
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.converters.{PartitionDecoder, PartitionEncoder}
import com.here.platform.data.client.engine.model.{BlobIdGenerator, UUIDBlobIdGenerator}
import com.here.platform.data.client.engine.scaladsl.{ReadEngine => ScalaReadEngine}
import com.here.platform.data.client.engine.scaladsl.{WriteEngine => ScalaWriteEngine}
import com.here.platform.data.client.impl.Implicits.PartitionOps
import com.here.platform.data.client.javadsl.{CommitPartition, NewPartition, Partition}
import com.here.platform.data.client.javadsl.NewPartition.BufferedBlob
import com.here.platform.data.client.javadsl.internal.Implicits
import com.here.platform.data.client.model.geojson.{
  Feature,
  FeatureCollection,
  FeatureModificationList
}
import com.here.platform.data.client.model.{
  ByteRange,
  ContentEncoding,
  IndexName,
  ObjectMetadata,
  ObjectMultipartToken,
  ObjectStoreListItem,
  ObjectStoreUploadResult,
  ObjectUploadPart,
  PendingPartition,
  VersionDependency
}
import com.here.platform.data.client.scaladsl.{NewPartition => ScalaNewPartition}
import com.here.platform.data.client.settings.Settings
import com.here.platform.data.client.utils.SameThreadExecutionContext

import scala.collection.JavaConverters._
import scala.compat.java8.FutureConverters._
import scala.compat.java8.OptionConverters._

/**
 * Pekko extension key: the actor system calls createExtension at most once per system and caches
 * the result, so every get for one system returns the same DataEngine.
 */
object DataEngine extends actor.ExtensionId[DataEngine] with actor.ExtensionIdProvider {

  /**
   * Overridden only so the result is typed as DataEngine; creation and caching are still done by
   * ExtensionId.get.
   */
  override def get(system: actor.ActorSystem): DataEngine = super.get(system)

  /**
   * Required by ExtensionIdProvider so the extension can be loaded from configuration; it returns
   * this same object.
   */
  def lookup: DataEngine.type = DataEngine

  /**
   * Invoked by the actor system on first lookup only; the engine keeps the system so it can reach
   * the Scala extension later.
   */
  def createExtension(system: actor.ExtendedActorSystem): DataEngine =
    new DataEngine(system)
}

/**
 * Java-facing factory contract; the overloads differ only in whether settings and a blob ID
 * generator are supplied, and omitted ones take the implementor's defaults.
 */
trait DataEngineApi {

  /**
   * Settings used by every overload that takes none; DataEngine reads them from the Scala
   * extension.
   */
  val defaultSettings: Settings

  /**
    * Creates an instance of a [[ReadEngine]] with a [[Settings]] (default: [[defaultSettings]]).
    *
    * @param hrn The HRN of the catalog to read data from.
    */
  def readEngine(hrn: HRN): ReadEngine

  /**
    * Creates an instance of a [[ReadEngine]].
    *
    * @param hrn The HRN of the catalog to read data from.
    * @param settings A [[Settings]] instance.
    */
  def readEngine(hrn: HRN, settings: Settings): ReadEngine

  /**
    * Creates an instance of a [[WriteEngine]].
    *
    * @param hrn The HRN of the catalog to write data to.
    * @param blobIdGenerator A [[BlobIdGenerator]]
    * @param settings A [[Settings]] instance.
    */
  def writeEngine(hrn: HRN,
                  blobIdGenerator: BlobIdGenerator,
                  settings: Settings): WriteEngine

  /**
    * Creates an instance of a [[WriteEngine]] with a [[BlobIdGenerator]] (default: [[com.here.platform.data.client.engine.model.UUIDBlobIdGenerator]]).
    *
    * @param hrn The HRN of the catalog to write data to.
    * @param settings A [[Settings]] instance.
    */
  def writeEngine(hrn: HRN, settings: Settings): WriteEngine

  /**
    * Creates an instance of a [[WriteEngine]] with a [[Settings]] (default: [[defaultSettings]]).
    *
    * @param hrn The HRN of the catalog to write data to.
    * @param blobIdGenerator A [[BlobIdGenerator]].
    */
  def writeEngine(hrn: HRN, blobIdGenerator: BlobIdGenerator): WriteEngine

  /**
    * Creates an instance of a [[WriteEngine]] with a [[Settings]] (default: [[defaultSettings]]) and
    * a [[BlobIdGenerator]] (default: [[com.here.platform.data.client.engine.model.UUIDBlobIdGenerator]]).
    *
    * @param hrn The HRN of the catalog to write data to.
    */
  def writeEngine(hrn: HRN): WriteEngine
}

/**
 * Each factory rejects null arguments with require, which throws IllegalArgumentException before
 * any engine is built, then wraps the Scala engine from the delegate. For example writeEngine(hrn)
 * becomes delegate.writeEngine(hrn, new UUIDBlobIdGenerator(), defaultSettings) wrapped in a
 * WriteEngineImpl. The constructor is package-private, so instances come from the extension.
 */
final class DataEngine private[client] (system: actor.ActorSystem)
    extends DataEngineApi
    with actor.Extension {

  /**
   * Declared lazy, but defaultSettings below is a strict val that reads it, so the Scala extension
   * for this actor system is resolved while this object is constructed.
   */
  private lazy val delegate: com.here.platform.data.client.engine.scaladsl.DataEngineExt =
    com.here.platform.data.client.engine.scaladsl.DataEngine(system)

  /**
   * Captured once at construction; the overloads without a settings argument all pass this same
   * value.
   */
  override val defaultSettings: Settings = delegate.defaultSettings

  override def readEngine(hrn: HRN): ReadEngine = {
    // A null HRN fails here with the message prefixed by "requirement failed: ", as require does.
    require(hrn != null, "hrn cannot be null")
    new ReadEngineImpl(delegate.readEngine(hrn, defaultSettings))
  }

  override def readEngine(hrn: HRN, settings: Settings): ReadEngine = {
    require(hrn != null, "hrn cannot be null")
    require(settings != null, "settings cannot be null")
    new ReadEngineImpl(delegate.readEngine(hrn, settings))
  }

  override def writeEngine(
      hrn: HRN,
      blobIdGenerator: BlobIdGenerator,
      settings: Settings
  ): WriteEngine = {
    require(hrn != null, "hrn cannot be null")
    require(blobIdGenerator != null, "blobIdGenerator cannot be null")
    require(settings != null, "settings cannot be null")
    new WriteEngineImpl(delegate.writeEngine(hrn, blobIdGenerator, settings))
  }

  override def writeEngine(hrn: HRN, settings: Settings): WriteEngine = {
    require(hrn != null, "hrn cannot be null")
    require(settings != null, "settings cannot be null")
    // A new UUIDBlobIdGenerator is made on each call, so engines built through this overload never
    // share a generator instance.
    new WriteEngineImpl(delegate.writeEngine(hrn, new UUIDBlobIdGenerator(), settings))
  }

  override def writeEngine(hrn: HRN, blobIdGenerator: BlobIdGenerator): WriteEngine = {
    require(hrn != null, "hrn cannot be null")
    require(blobIdGenerator != null, "blobIdGenerator cannot be null")
    new WriteEngineImpl(delegate.writeEngine(hrn, blobIdGenerator, defaultSettings))
  }

  override def writeEngine(hrn: HRN): WriteEngine = {
    require(hrn != null, "hrn cannot be null")
    new WriteEngineImpl(delegate.writeEngine(hrn, new UUIDBlobIdGenerator(), defaultSettings))
  }
}

/**
 * Read-side adapter: each method converts the Java Partition with asScala, calls the Scala method
 * of the same name and turns the Future into a CompletionStage with toJava. Overloads taking a
 * decoder wrap it in Some; those without it leave that argument out of the Scala call.
 */
private[client] final class ReadEngineImpl(delegate: ScalaReadEngine) extends ReadEngine with Implicits {

  /**
   * Implicit same-thread context for conversions that need one; the map calls below also pass it
   * explicitly.
   */
  private implicit val executionContext: SameThreadExecutionContext.type = SameThreadExecutionContext

  override def exists(layerId: String, dataHandle: String): CompletionStage[Boolean] =
    delegate.exists(layerId, dataHandle).toJava

  override def get[A](
      partition: Partition,
      dataBytesInterpreter: function.Function[Array[Byte], A]
  ): CompletionStage[A] =
    // The Java function is eta-expanded with apply _ so the Scala engine receives a plain
    // Array[Byte] => A.
    delegate.get[A](partition.asScala, dataBytesInterpreter.apply _).toJava

  override def get[A](
      partition: Partition,
      dataBytesInterpreter: function.Function[Array[Byte], A],
      decoder: PartitionDecoder
  ): CompletionStage[A] =
    delegate.get[A](partition.asScala, dataBytesInterpreter.apply _, Some(decoder)).toJava

  override def getDataAsBytes(partition: Partition): CompletionStage[Array[Byte]] =
    delegate.getDataAsBytes(partition.asScala).toJava

  override def getDataAsBytes(
      partition: Partition,
      range: ByteRange
  ): CompletionStage[Array[Byte]] =
    delegate.getDataAsBytes(partition.asScala, range).toJava

  override def getDataAsBytes(
      partition: Partition,
      range: ByteRange,
      decoder: PartitionDecoder
  ): CompletionStage[Array[Byte]] =
    delegate.getDataAsBytes(partition.asScala, range, Some(decoder)).toJava

  /**
   * applyDecompression is passed through unchanged; the shorter overloads leave it out of the
   * Scala call.
   */
  override def getDataAsBytes(partition: Partition,
                              range: ByteRange,
                              decoder: PartitionDecoder,
                              applyDecompression: Boolean): CompletionStage[Array[Byte]] =
    delegate.getDataAsBytes(partition.asScala, range, Some(decoder), applyDecompression).toJava

  /**
   * The Scala engine yields a Future of a scaladsl Source; map converts it to a javadsl Source on
   * the completing thread before the Future becomes a CompletionStage. Converting does not run the
   * stream, so no bytes are read until the caller materializes it.
   */
  override def getDataAsSource(partition: Partition): CompletionStage[Source[ByteString, NotUsed]] =
    delegate
      .getDataAsSource(partition.asScala)
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def getDataAsSource(
      partition: Partition,
      range: ByteRange
  ): CompletionStage[Source[ByteString, NotUsed]] =
    delegate
      .getDataAsSource(partition.asScala, range)
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def getDataAsSource(
      partition: Partition,
      range: ByteRange,
      decoder: PartitionDecoder
  ): CompletionStage[Source[ByteString, NotUsed]] =
    delegate
      .getDataAsSource(partition.asScala, range, Some(decoder))
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def getDataAsSource(partition: Partition,
                               range: ByteRange,
                               decoder: PartitionDecoder,
                               applyDecompression: Boolean)
    : CompletionStage[Source[ByteString, NotUsed]] =
    delegate
      .getDataAsSource(partition.asScala, range, Some(decoder), applyDecompression)
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  /**
   * Builds a flow that converts each incoming Java Partition to its Scala form, runs it through
   * the Scala data flow with the given parallelism, and exposes the whole chain as a javadsl Flow.
   */
  override def asDataFlow(parallelism: Integer): Flow[Partition, Array[Byte], NotUsed] =
    ScalaFlow[Partition]
      .map(_.asScala)
      .via(delegate.asDataFlow(parallelism))
      .asJava

  override def getObjectDataAsSource2(
      layerId: String,
      key: String,
      applyDecompression: Boolean,
      range: ByteRange
  ): CompletionStage[Source[ByteString, NotUsed]] =
    delegate
      .getObjectDataAsSource2(layerId, key, applyDecompression, range)
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def getObjectDataAsBytes2(layerId: String,
                                     key: String,
                                     applyDecompression: Boolean,
                                     range: ByteRange): CompletionStage[Array[Byte]] =
    delegate.getObjectDataAsBytes2(layerId, key, applyDecompression, range).toJava

  /**
   * The parent goes through sanitizeParent, so null and the empty string both reach the Scala
   * engine as None.
   */
  override def listObjects(layerId: String, parent: String): Source[ObjectStoreListItem, NotUsed] =
    delegate.listObjects(layerId, sanitizeParent(parent)).asJava

  override def listObjects(layerId: String,
                           parent: String,
                           pageSize: Integer): Source[ObjectStoreListItem, NotUsed] =
    // pageSize is wrapped in Some; the overload without it leaves the page size out of the call.
    delegate.listObjects(layerId, sanitizeParent(parent), pageSize = Some(pageSize)).asJava

  override def listObjectsDeep(layerId: String,
                               parent: String): Source[ObjectStoreListItem, NotUsed] =
    // Same listing with deepListEnabled set to true; named arguments let the call skip the Scala
    // method's other optional parameters.
    delegate.listObjects(layerId, sanitizeParent(parent), deepListEnabled = true).asJava

  override def listObjectsDeep(layerId: String,
                               parent: String,
                               pageSize: Integer): Source[ObjectStoreListItem, NotUsed] =
    delegate
      .listObjects(layerId, sanitizeParent(parent), deepListEnabled = true, pageSize = Some(pageSize))
      .asJava

  /**
   * The Scala engine gathers the whole listing; the result is then wrapped as a java.util.List on
   * the completing thread.
   */
  override def listObjectsAsCollection(
      layerId: String,
      parent: String
  ): CompletionStage[util.List[ObjectStoreListItem]] =
    delegate
      .listObjectsAsCollection(layerId, sanitizeParent(parent))
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def listObjectsAsCollection(
      layerId: String,
      parent: String,
      pageSize: Integer
  ): CompletionStage[util.List[ObjectStoreListItem]] =
    delegate
      .listObjectsAsCollection(layerId, sanitizeParent(parent), pageSize = Some(pageSize))
      .map(_.asJava)(SameThreadExecutionContext)
      .toJava

  override def getObjectMetadata(layerId: String, key: String): CompletionStage[ObjectMetadata] =
    delegate.getObjectMetadata(layerId, key).toJava

  /**
   * Option turns null into None and the filter turns the empty string into None; any other value
   * is kept as is, so "a/b" becomes Some("a/b") and " " stays Some(" ").
   */
  private def sanitizeParent(parent: String): Option[String] =
    Option(parent).filter(_ != "")

  /**
   * An empty OptionalInt becomes None. Each batch the Scala source emits is wrapped as a
   * java.util.List before the source is exposed as a javadsl Source.
   */
  override def exportIMLFeatures(layer: String, batchSize: OptionalInt)
    : Source[util.List[Feature], NotUsed] = {
    val scalaSource: ScalaSource[util.List[Feature], NotUsed] =
      delegate.exportIMLFeatures(layer, batchSize.asScala).map(_.asJava)
    scalaSource.asJava
  }
}

/**
 * Write-side adapter: converts Java iterators, lists, Optionals and javadsl sources to Scala with
 * the JavaMapping implicits or asScala, calls the Scala write engine, and returns CompletionStage
 * results. Nothing is buffered or retried here, so a failed Scala Future arrives as a failed
 * CompletionStage.
 */
private[client] final class WriteEngineImpl(delegate: ScalaWriteEngine)
    extends WriteEngine
    with Implicits {

  import com.here.platform.data.client.impl.JavaMapping.Implicits._
  import com.here.platform.data.client.impl.DataJavaMapping._
  import com.here.platform.data.client.impl.JavaMapping._

  private implicit val executionContext: SameThreadExecutionContext.type = SameThreadExecutionContext

  override def put(partition: PendingPartition): CompletionStage[CommitPartition] =
    delegate.put(partition).toJava

  override def put(partition: PendingPartition,
                   encoder: PartitionEncoder): CompletionStage[CommitPartition] =
    delegate.put(partition, Some(encoder)).toJava

  /**
   * The wildcard iterator is converted by convertToScala from the imported JavaMapping implicits.
   */
  override def publish(partitions: util.Iterator[_ <: PendingPartition]): CompletionStage[Done] =
    delegate.publish(partitions.convertToScala).toJava

  override def publish(partitions: stream.javadsl.Source[PendingPartition, NotUsed])
    : CompletionStage[Done] =
    delegate.publish(partitions.convertToScala).toJava

  /**
   * With an encoder, the three-argument Scala publish is called, with None as its second argument
   * and the encoder wrapped in Some.
   */
  override def publish(partitions: stream.javadsl.Source[PendingPartition, NotUsed],
                       encoder: PartitionEncoder): CompletionStage[Done] = {
    delegate.publish(partitions.convertToScala, None, Some(encoder)).toJava
  }

  /**
   * The iterator overload converts each Java argument with convertToScala; the Source overloads
   * below convert the stream with asScala instead.
   */
  override def publishBatch2(
      parallelism: Int,
      layerIds: Optional[util.List[String]],
      dependencies: util.List[VersionDependency],
      partitions: util.Iterator[_ <: PendingPartition]
  ): CompletionStage[Done] =
    delegate
      .publishBatch2(parallelism,
                     layerIds.convertToScala,
                     dependencies.convertToScala,
                     partitions.convertToScala)
      .toJava

  override def publishBatch2(
      parallelism: Int,
      layerIds: Optional[util.List[String]],
      dependencies: util.List[VersionDependency],
      partitions: stream.javadsl.Source[PendingPartition, NotUsed]
  ): CompletionStage[Done] =
    delegate
      .publishBatch2(parallelism,
                     layerIds.convertToScala,
                     dependencies.convertToScala,
                     partitions.asScala)
      .toJava

  override def publishBatch2(
      parallelism: Int,
      layerIds: Optional[util.List[String]],
      dependencies: util.List[VersionDependency],
      partitions: stream.javadsl.Source[PendingPartition, NotUsed],
      encoder: PartitionEncoder
  ): CompletionStage[Done] =
    // The encoder is passed as a named argument wrapped in Some; the overloads without it omit
    // that parameter.
    delegate
      .publishBatch2(parallelism,
                     layerIds.convertToScala,
                     dependencies.convertToScala,
                     partitions.asScala,
                     encoder = Some(encoder))
      .toJava

  /**
   * The Scala engine's Future of Option is mapped to a java Optional on the completing thread, so
   * an absent checksum arrives as Optional.empty.
   */
  override def blobChecksum(layer: String, blob: BufferedBlob): CompletionStage[Optional[String]] =
    delegate.blobChecksum(layer, blob.asScala).map(o => o.asJava)(SameThreadExecutionContext).toJava

  override def blobCrc(layer: String, blob: BufferedBlob): CompletionStage[Optional[String]] =
    delegate.blobCrc(layer, blob.asScala).map(o => o.asJava)(SameThreadExecutionContext).toJava

  /**
   * The cast is unchecked because of erasure, so it always succeeds here. Each element must
   * already be a Scala NewPartition at runtime, or a ClassCastException is raised when the Scala
   * engine reads that element.
   */
  override def uploadAndIndex(partitions: util.Iterator[NewPartition]): CompletionStage[Done] =
    delegate.uploadAndIndex(partitions.asScala.asInstanceOf[Iterator[ScalaNewPartition]]).toJava

  /**
   * Here the cast runs per element inside the stream, so a mismatched element fails the stream at
   * that point.
   */
  override def uploadAndIndex(partitions: Source[NewPartition, NotUsed]): CompletionStage[Done] =
    delegate.uploadAndIndex(partitions.asScala.map(_.asInstanceOf[ScalaNewPartition])).toJava

  /**
   * Calls uploadObject2 with only the blob, so content type and encoding are left out of the Scala
   * call.
   */
  override def uploadObject(layerId: String,
                            key: String,
                            blob: ScalaNewPartition.Blob): CompletionStage[Done] =
    delegate.uploadObject2(layerId, key, blob).toJava

  override def uploadObject2(
      layerId: String,
      key: String,
      blob: ScalaNewPartition.Blob,
      contentType: Optional[String],
      contentEncoding: Optional[ContentEncoding]
  ): CompletionStage[Done] =
    delegate
      .uploadObject2(layerId, key, blob, contentType.asScala, contentEncoding.asScala)
      .toJava

  override def deleteObject(layerId: String, key: String): CompletionStage[Done] =
    delegate.deleteObject(layerId, key).toJava

  /**
   * ttlSeconds is passed through without any range check in this layer.
   */
  override def updateObjectTtl(layerId: String,
                               key: String,
                               ttlSeconds: Long): CompletionStage[Done] =
    delegate.updateObjectTtl(layerId, key, ttlSeconds).toJava

  override def copyObject(layerId: String, key: String, sourceKey: String): CompletionStage[Done] =
    delegate.copyObject(layerId, key, sourceKey).toJava

  /**
   * Multipart steps: startUploadObject2 yields the token, uploadObjectPart sends each indexed part
   * under that token, and completeObjectUpload finishes with the collected parts. This class only
   * forwards each step and keeps no state between them.
   */
  override def uploadObjectPart(layerId: String,
                                multipartToken: String,
                                partIndex: Int,
                                data: ByteString): CompletionStage[ObjectUploadPart] =
    delegate.uploadObjectPart(layerId, multipartToken, partIndex, data).toJava

  override def startUploadObject2(
      layerId: String,
      key: String,
      contentType: Optional[String],
      contentEncoding: Optional[ContentEncoding]
  ): CompletionStage[ObjectMultipartToken] =
    delegate.startUploadObject2(layerId, key, contentType.asScala, contentEncoding.asScala).toJava

  override def completeObjectUpload(layerId: String,
                                    key: String,
                                    multipartToken: String,
                                    parts: ObjectStoreUploadResult): CompletionStage[Done] =
    delegate.completeObjectUpload(layerId, key, multipartToken, parts).toJava

  /**
   * Single-request upload of an in-memory ByteString; the Optional content type and encoding
   * become Options, with empty meaning None.
   */
  override def simpleUploadObject2(layerId: String,
                                   key: String,
                                   data: ByteString,
                                   contentType: Optional[String],
                                   contentEncoding: Optional[ContentEncoding])
    : CompletionStage[Done] =
    delegate
      .simpleUploadObject2(layerId, key, data, contentType.asScala, contentEncoding.asScala)
      .toJava

  /**
   * The javadsl feature source is converted with asScala, and an empty batchSize becomes None.
   */
  override def uploadIMLFeaturesAsSource(layer: String,
                                         features: Source[Feature, NotUsed],
                                         batchSize: OptionalInt): CompletionStage[Done] =
    delegate.uploadIMLFeaturesAsSource(layer, features.asScala, batchSize.asScala).toJava

  override def uploadIMLFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection,
      batchSize: OptionalInt
  ): CompletionStage[Done] =
    delegate.uploadIMLFeatureCollection(layer, featureCollection, batchSize.asScala).toJava

  /**
   * Unlike the other IML methods, the layer is an IndexName and the stage completes with the
   * FeatureCollection from the Scala engine rather than Done.
   */
  override def uploadIMLFeatureModificationList(
      layer: IndexName,
      featureModificationList: FeatureModificationList
  ): CompletionStage[FeatureCollection] =
    delegate.uploadIMLFeatureModificationList(layer, featureModificationList).toJava
}
