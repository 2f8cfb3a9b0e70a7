package com.here.platform.data.client.engine.scaladsl

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.{Flow, Source}
import org.apache.pekko.util.ByteString
import com.here.platform.data.client.converters.PartitionDecoder
import com.here.platform.data.client.model.{AllBytes, ByteRange, ObjectMetadata, ObjectStoreListItem}
import com.here.platform.data.client.model.geojson.Feature
import com.here.platform.data.client.scaladsl.Partition

import scala.concurrent.Future

/**
 * All reads return a Future or a Source, so callers receive results and failures through them.
 * Partition reads default to the whole blob (AllBytes) with server-side decompression on. Object
 * reads take a layer id and key instead of a Partition, and callers must choose applyDecompression
 * explicitly. A decoder, when given, is applied for stream-layer partitions, and parallelism in
 * asDataFlow bounds how many partition downloads run at once.
 */
trait ReadEngine {

  /**
   * Checks a data handle within a single layer and takes no Partition. The result arrives as a
   * Future, so callers must wait for it to complete.
   */
  def exists(layerId: String, dataHandle: String): Future[Boolean]

  /**
   * Gets a representation of the data of the given [[Partition]]. The data is
   * downloaded from the blob store and returned as an instance of the given data type.
   * @param partition The [[Partition]] to get data for.
   * @param dataBytesInterpreter A function that converts the raw `Array[Byte]` data of the
   *                             partition to an object of type `A`.
   * @param decoder an implementation of [[PartitionDecoder]] for streams
   * @tparam A result type
   * @return The data in the partition as an object of type `A`.
   */
  def get[A](
      partition: Partition,
      dataBytesInterpreter: Array[Byte] => A,
      decoder: Option[PartitionDecoder] = None
  ): Future[A]

  /**
   * Gets the data of the given [[Partition]] as a byte array.
   * @param partition The [[Partition]] to get data for.
   * @param range Get only a subset of the partition data designated by the range
   * @param decoder an implementation of [[PartitionDecoder]] for streams
   * @param applyDecompression Enable server-side decompression (if content is compressed with gzip) with
   *                           `Content-Encoding` setting to `gzip` and `Content-Length` returning compressed
   *                            size; default is `true`
   * @return The data in the partition as a byte array.
   */
  def getDataAsBytes(
      partition: Partition,
      range: ByteRange = AllBytes,
      decoder: Option[PartitionDecoder] = None,
      applyDecompression: Boolean = true
  ): Future[Array[Byte]]

  /**
   * Gets a [[org.apache.pekko.stream.scaladsl.Source]] of ByteStrings of the data of the given [[Partition]].
   * @param partition The [[Partition]] to get data for.
   * @param range Get only a subset of the partition data designated by the range
   * @param decoder an implementation of [[PartitionDecoder]] for streams
   * @param applyDecompression Enable server-side decompression (if content is compressed with gzip) with
   *                           `Content-Encoding` setting to `gzip` and `Content-Length` returning compressed
   *                            size; default is `true`
   * @return The source of ByteStrings of given data partition.
   */
  def getDataAsSource(
      partition: Partition,
      range: ByteRange = AllBytes,
      decoder: Option[PartitionDecoder] = None,
      applyDecompression: Boolean = true
  ): Future[Source[ByteString, NotUsed]]

  /**
   * Pekko Stream Flow to get data for single partition.
   * @param parallelism determines how many futures will be processed at the same time per flow.
   * @return A flow from partitions to their data.
   */
  def asDataFlow(parallelism: Int = 10): Flow[Partition, Array[Byte], NotUsed]

  /**
   * Gets the data of the given object as a byte array.
   * @param layerId The layer ID of the catalog
   * @param key The key for blob inside the catalog layer
   * @param applyDecompression Enable server-side decompression (if content is compressed
   *                           with gzip) with `Content-Encoding` setting to `gzip` and `Content-Length`
   *                           returning compressed size.
   * @param range Get only a subset of the partition data designated by the range.
   * @return The data of the given object as a byte array.
   *
   */
  def getObjectDataAsBytes2(
      layerId: String,
      key: String,
      applyDecompression: Boolean,
      range: ByteRange = AllBytes
  ): Future[Array[Byte]]

  /**
   * Gets a [[Source]] of ByteStrings of the data of the given object.
   * @param layerId The layer ID of the catalog
   * @param key The key for blob inside the catalog layer
   * @param applyDecompression Enable server-side decompression (if content is compressed
   *                           with gzip) with `Content-Encoding` setting to `gzip` and `Content-Length`
   *                           returning compressed size.
   * @param range Get only a subset of the partition data designated by the range. Defaults to [[AllBytes]]
   * @return A source of ByteStrings of given object.
   */
  def getObjectDataAsSource2(
      layerId: String,
      key: String,
      applyDecompression: Boolean,
      range: ByteRange = AllBytes
  ): Future[Source[ByteString, NotUsed]]

  /**
   * Lists the objects from catalog's layer.
   * @param layerId The id of targeted catalog's layer.
   * @param parent Parent "directory", if not provided the content of root of layer is listed.
   * @param deepListEnabled Get all objects contained in this "directory" and in its sub-folders.
   *                        "parent" field is empty for nested objects. The param does not require "parent" to
   *                        end with '/'. That is, both "test" and "test/" list the contents of directory "test".
   * @param pageSize Used to request pagination from catalog, if not necessary use default from settings.
   * @return An [[Source]] of [[ObjectStoreListItem]] representation corresponding to entry in blob store.
   */
  def listObjects(
      layerId: String,
      parent: Option[String],
      deepListEnabled: Boolean = false,
      pageSize: Option[Int] = None
  ): Source[ObjectStoreListItem, NotUsed]

  /**
   * Lists the objects from catalog's layer.
   * @param layerId The id of targeted catalog's layer.
   * @param parent Parent "directory", if not provided the content of root of layer is listed.
   * @param deepListEnabled Get all objects contained in this "directory" and in its sub-folders.
   *                        "parent" field is empty for nested objects. The param does not require "parent" to
   *                        end with '/'. That is, both "test" and "test/" list the contents of directory "test".
   * @param pageSize Used to request pagination from catalog, if not necessary use default from settings.
   * @return `Future` of List of [[ObjectStoreListItem]] representing entries found in blob store.
   */
  def listObjectsAsCollection(
      layerId: String,
      parent: Option[String],
      deepListEnabled: Boolean = false,
      pageSize: Option[Int] = None
  ): Future[List[ObjectStoreListItem]]

  /**
   * Gets the object meta data from blob store.
   * @param layerId The layer ID of the catalog
   * @param key The key for blob inside the catalog layer
   * @return `Future` which contains response with head information.
   */
  def getObjectMetadata(
      layerId: String,
      key: String
  ): Future[ObjectMetadata]

  /**
   * Features are emitted in groups (Seq) rather than one at a time. When batchSize is None, the
   * group size is left to the implementation.
   */
  def exportIMLFeatures(
      layer: String,
      batchSize: Option[Int] = None
  ): Source[Seq[Feature], NotUsed]

}
