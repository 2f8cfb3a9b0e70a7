/*
 * Declares the Java-facing read operations of the data client, returning CompletionStage results
 * and pekko javadsl Source and Flow values. They cover versioned partition data, object store
 * keys, object listings, object metadata and feature export. Overloads of the same name add a byte
 * range, a PartitionDecoder or a decompression flag.
 */
package com.here.platform.data.client.engine.javadsl

import java.util
import java.util.OptionalInt
import java.util.concurrent.CompletionStage

import com.here.platform.data.client.converters.PartitionDecoder
import com.here.platform.data.client.javadsl.Partition
import com.here.platform.data.client.model.{
  ByteRange,
  ObjectMetadata,
  ObjectStoreListItem,
  geojson
}
import org.apache.pekko.NotUsed
import org.apache.pekko.japi.function.Function
import org.apache.pekko.stream.javadsl.{Flow, Source}
import org.apache.pekko.util.ByteString

trait ReadEngine {

  /**
   * Completes with a Boolean for the given layer and data handle rather than fetching the data.
   */
  def exists(layerId: String, dataHandle: String): CompletionStage[Boolean]

  /**
   * The caller's pekko Function turns the fetched bytes into A, whose value completes the stage.
   */
  def get[A](partition: Partition, dataBytesInterpreter: Function[Array[Byte], A]): CompletionStage[A]

  /**
   * Same as the two-argument get, with the bytes first handled by the given PartitionDecoder.
   */
  def get[A](partition: Partition,
             dataBytesInterpreter: Function[Array[Byte], A],
             decoder: PartitionDecoder): CompletionStage[A]

  def getDataAsBytes(partition: Partition): CompletionStage[Array[Byte]]
  def getDataAsBytes(partition: Partition, range: ByteRange): CompletionStage[Array[Byte]]

  def getDataAsBytes(partition: Partition, range: ByteRange, decoder: PartitionDecoder)
    : CompletionStage[Array[Byte]]

  def getDataAsBytes(partition: Partition, range: ByteRange, decoder: PartitionDecoder, applyDecompression: Boolean)
    : CompletionStage[Array[Byte]]

  /**
   * Yields the data as a stream of ByteString chunks instead of one array, inside a stage.
   */
  def getDataAsSource(partition: Partition): CompletionStage[Source[ByteString, NotUsed]]

  def getDataAsSource(partition: Partition, range: ByteRange)
    : CompletionStage[Source[ByteString, NotUsed]]

  def getDataAsSource(partition: Partition, range: ByteRange, decoder: PartitionDecoder)
    : CompletionStage[Source[ByteString, NotUsed]]

  def getDataAsSource(partition: Partition, range: ByteRange, decoder: PartitionDecoder, applyDecompression: Boolean)
    : CompletionStage[Source[ByteString, NotUsed]]

  /**
   * Maps incoming partitions to their data bytes; parallelism is a boxed Integer for Java callers.
   */
  def asDataFlow(parallelism: Integer): Flow[Partition, Array[Byte], NotUsed]

  /**
   * Object store read by key, taking the decompression flag and byte range together.
   */
  def getObjectDataAsSource2(layerId: String,
                             key: String,
                             applyDecompression: Boolean,
                             range: ByteRange): CompletionStage[Source[ByteString, NotUsed]]

  def getObjectDataAsBytes2(layerId: String,
                            key: String,
                            applyDecompression: Boolean,
                            range: ByteRange): CompletionStage[Array[Byte]]

  def listObjects(layerId: String, parent: String): Source[ObjectStoreListItem, NotUsed]

  def listObjects(layerId: String, parent: String, pageSize: Integer): Source[ObjectStoreListItem, NotUsed]

  /**
   * The Deep variants differ from listObjects only by name here; both return the same item stream
   * type.
   */
  def listObjectsDeep(layerId: String, parent: String): Source[ObjectStoreListItem, NotUsed]

  def listObjectsDeep(layerId: String, parent: String, pageSize: Integer): Source[ObjectStoreListItem, NotUsed]

  /**
   * Collects the listing into a java.util.List inside a stage instead of exposing a stream.
   */
  def listObjectsAsCollection(
      layerId: String,
      parent: String
  ): CompletionStage[util.List[ObjectStoreListItem]]

  def listObjectsAsCollection(
      layerId: String,
      parent: String,
      pageSize: Integer
  ): CompletionStage[util.List[ObjectStoreListItem]]

  def getObjectMetadata(layerId: String, key: String): CompletionStage[ObjectMetadata]

  /**
   * Emits features in java.util.List batches; batchSize is OptionalInt, so an empty value sets no
   * size.
   */
  def exportIMLFeatures(layer: String, batchSize: OptionalInt): Source[util.List[geojson.Feature],
                                                                       NotUsed]
}
