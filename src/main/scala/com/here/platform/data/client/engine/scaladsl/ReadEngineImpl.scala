/*
 * Reads partition data and object-store contents, picking a read store from a map keyed by layer
 * id. Embedded partitions are served from their in-memory bytes cut to the requested byte range.
 * Referenced partitions are fetched as a Blob from their layer's store and either streamed or
 * folded into one byte array. An optional decoder runs only after the bytes arrive. Object-store
 * calls need the layer's store to be an ObjectStoreReadVolume, and futures and streams run on the
 * client's execution context and materializer.
 */
package com.here.platform.data.client.engine.scaladsl

import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.blobstore.{Blob, ExistSupport, ReadBlobstore}
import com.here.platform.data.client.blobstore.objectstore.ObjectStoreReadVolume
import com.here.platform.data.client.converters.PartitionDecoder
import com.here.platform.data.client.model._
import com.here.platform.data.client.scaladsl.{EmbeddedData, Partition, QueryApi, ReferenceData}
import com.here.platform.data.client.settings.Settings
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.{Flow, Sink, Source}
import org.apache.pekko.util.ByteString

import scala.concurrent.Future

final private[client] class ReadEngineImpl private[client] (
    queryApi: QueryApi,
    blobstoreApis: Map[String, ReadBlobstore],
    clientExt: DataEngineExt,
    settings: Settings
) extends ReadEngine {

  import ReadEngineImpl._
  import clientExt._

  override def exists(layerId: String, dataHandle: String): Future[Boolean] =
    // Both the map lookup and the unsupported-store case throw at call time instead of returning a
    // failed Future; a layer id missing from the map raises the Map's NoSuchElementException.
    blobstoreApis(layerId) match {
      case e: ExistSupport => e.exists(dataHandle)
      case _ => throw new UnsupportedOperationException
    }

  override def get[A](partition: Partition,
                      dataBytesInterpreter: Array[Byte] => A,
                      decoder: Option[PartitionDecoder]): Future[A] =
    // Always reads the whole partition, so the interpreter sees the full, possibly decoded,
    // payload.
    getDataAsBytes(partition, AllBytes, decoder).map(dataBytesInterpreter)(
      clientExecutionContext.executionContext
    )

  override def getDataAsBytes(partition: Partition,
                              range: ByteRange,
                              decoder: Option[PartitionDecoder],
                              applyDecompression: Boolean = !settings.forceRawData)
  : Future[Array[Byte]] = {

    val futureBytes: Future[Array[Byte]] = partition match {
      case d: EmbeddedData =>
        // The deleted check is made here for embedded data because this branch skips getData,
        // which does the check for referenced data.
        requireNotDeleted(partition)
        Future.successful(slice(d.data, range))
      case _ =>
        getData(partition, range, applyDecompression)
          .flatMap { blob =>
            // Concatenates every chunk into one ByteString, so the whole requested range is held
            // in memory before decoding.
            blob.source
              .runWith(Sink.fold(ByteString.empty)(_ ++ _))(
                clientExecutionContext.materializer
              )
              .map(_.toArray)(clientExecutionContext.executionContext)
          }(clientExecutionContext.executionContext)
    }

    // Decoding follows range slicing, so with a partial range the decoder receives only those
    // bytes.
    futureBytes.map { x =>
      decoder match {
        case Some(d) => d.decode(partition, x)
        case None => x
      }
    }(clientExecutionContext.executionContext)
  }

  override def getDataAsSource(partition: Partition,
                               range: ByteRange,
                               decoder: Option[PartitionDecoder] = None,
                               applyDecompression: Boolean = !settings.forceRawData)
  : Future[Source[ByteString, NotUsed]] =
    getData(partition, range, applyDecompression).map { blob =>
      decoder match {
        case Some(d) =>
          // reduce merges the stream into a single element so the decoder gets the full payload;
          // the resulting source emits one ByteString, and an empty upstream fails it with
          // NoSuchElementException.
          blob.source
            .reduce(_ ++ _)
            .map(byteString => ByteString(d.decode(partition, byteString.toArray)))
        case None => blob.source
      }
    }(clientExecutionContext.executionContext)

  /**
    * A reactive stream Flow to download data from multiple partitions.
    *
    * @param parallelism maximum number of concurrently downloaded partitions.
    *
    * @return The reactive stream Flow to download data from multiple partitions.
    */
  override def asDataFlow(parallelism: Int): Flow[Partition, Array[Byte], NotUsed] =
    // mapAsync keeps the input order of partitions, while at most parallelism downloads run at
    // once; each uses getDataAsBytes with its default range, decoder and decompression arguments.
    Flow[Partition].mapAsync(parallelism)(p => getDataAsBytes(p))

  override def getObjectDataAsSource2(
      layerId: String,
      key: String,
      applyDecompression: Boolean,
      range: ByteRange = AllBytes
  ): Future[Source[ByteString, NotUsed]] =
    blobstoreApis(layerId) match {
      case s: ObjectStoreReadVolume =>
        s.getBlob(key, range, applyDecompression)
          .map(_.source)(clientExecutionContext.executionContext)
      case _ => throw new UnsupportedOperationException
    }

  override def listObjects(layerId: String,
                           parent: Option[String],
                           deepListEnabled: Boolean = false,
                           pageSize: Option[Int] = None): Source[ObjectStoreListItem, NotUsed] =
    blobstoreApis(layerId) match {
      case s: ObjectStoreReadVolume =>
        s.list(parent, pageSize, deepListEnabled)
      case _ => throw new UnsupportedOperationException
    }

  override def getObjectMetadata(layerId: String, key: String): Future[ObjectMetadata] =
    blobstoreApis(layerId) match {
      case s: ObjectStoreReadVolume => s.getMetadata(key)
      case _ => throw new UnsupportedOperationException
    }

  override def listObjectsAsCollection(
      layerId: String,
      parent: Option[String],
      deepListEnabled: Boolean,
      pageSize: Option[Int] = None
  ): Future[List[ObjectStoreListItem]] =
    // Runs the whole listing, across every page the source yields, into memory before completing.
    listObjects(layerId, parent, deepListEnabled, pageSize)
      .runWith(Sink.seq)(clientExecutionContext.materializer)
      .map(_.toList)(clientExecutionContext.executionContext)

  override def getObjectDataAsBytes2(
      layerId: String,
      key: String,
      applyDecompression: Boolean,
      range: ByteRange
  ): Future[Array[Byte]] =
    getObjectDataAsSource2(layerId, key, applyDecompression, range).flatMap { data =>
      data
        .runWith(Sink.fold(ByteString.empty)(_ ++ _))(clientExecutionContext.materializer)
        .map(_.toArray)(clientExecutionContext.executionContext)
    }(clientExecutionContext.executionContext)

  /**
   * Range ends are inclusive: Range(2, 4) on ten bytes returns indices 2, 3 and 4, and Offset(3)
   * drops the first three. Positions past the end give an empty array, because drop and slice
   * clamp.
   */
  private def slice(data: Array[Byte], range: ByteRange): Array[Byte] =
    range match {
      case AllBytes => data
      case Offset(start) => data.drop(start.toInt)
      case Range(start, end) => data.slice(start.toInt, end.toInt + 1)
    }

  private def getData(partition: Partition,
                      range: ByteRange,
                      applyDecompression: Boolean): Future[Blob] = {
    requireNotDeleted(partition)

    partition match {
      case p: EmbeddedData => Future.successful(Blob(Source.single(ByteString(slice(p.data, range)))))
      case p: ReferenceData =>
        // The store is chosen by the partition's own layer, and the range and decompression flag
        // are passed through to it.
        blobstoreApis(p.layer).getBlob(p.dataHandle, range, applyDecompression)
    }
  }
  override def exportIMLFeatures(layer: String,
                                 batchSize: Option[Int] = None): Source[Seq[geojson.Feature], NotUsed] = {
    val defaultBatchSize = 500

    // The unfold state holds the token for the next page; each step emits one page of features
    // with the returned token as the new state, and a None state ends the stream. When batchSize
    // is unset, 500 is requested per page.
    Source
      .unfoldAsync[Option[String], Seq[geojson.Feature]](Some("")) {
        // Fetch the next page
        case Some(pageToken) =>
          queryApi
            .getFeatureCollectionByIterate(
              layer,
              Some(pageToken),
              Set(),
              batchSize.orElse(Some(defaultBatchSize))
            )
            .map { fc =>
              // The last page's features are still emitted even when its nextPageToken is None;
              // only the following step stops.
              Some((fc.nextPageToken, fc.features))

            }(clientExecutionContext.executionContext)

        // No more data when nextPageToken was None
        case None => Future.successful(None)
      }
  }
}

private[client] object ReadEngineImpl {
  /**
   * Throws synchronously, so callers that build futures get an exception instead of a failed
   * Future.
   */
  private def requireNotDeleted(partition: Partition): Unit =
    if (partition.isDeleted) {
      throw new DataClientException(s"DataEngine could not retrieve data for deleted partition: $partition")
    }
}
