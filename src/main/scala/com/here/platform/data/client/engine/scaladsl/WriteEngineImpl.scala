/*
 * Turns pending partitions into commit records by uploading their payloads to a per-layer
 * blobstore, then feeds those records to the batch, stream or index publish calls; it also routes
 * object-store, volatile-TTL and IML feature operations. A payload becomes a ByteString source in
 * dataAsSource, is uploaded in createNewPartition, and the blobstore metadata is merged into the
 * commit record. put picks the action for each partition type, and publishBatch2, publish and
 * uploadAndIndex push their partitions through it. getBlobstoreApi looks up every layer, and the
 * concrete blobstore type decides which operations are allowed. All futures and streams run on the
 * execution context and materializer held by clientExt.
 */
package com.here.platform.data.client.engine.scaladsl

import org.apache.pekko.stream.scaladsl.{FileIO, Keep, Sink, Source, StreamConverters}
import org.apache.pekko.util.ByteString
import org.apache.pekko.{Done, NotUsed}
import com.here.hrn.HRN
import com.here.platform.data.client.DataClientRetriableException
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.blobstore.{DeleteSupport, VolatileWriteBlobstore, WriteBlobstore}
import com.here.platform.data.client.blobstore.objectstore.ObjectStoreWriteVolume
import com.here.platform.data.client.converters.PartitionEncoder
import com.here.platform.data.client.engine.model.BlobIdGenerator
import com.here.platform.data.client.impl.StreamPublishPartition
import com.here.platform.data.client.model.ApiValidator.validateDataHandle
import com.here.platform.data.client.model._
import com.here.platform.data.client.model.geojson.{Feature, FeatureCollection, FeatureModificationList}
import com.here.platform.data.client.scaladsl._
import com.here.platform.data.client.settings.Settings
import com.here.platform.data.client.utils.DigestCalculationStage
import com.here.platform.data.client.utils.IteratorUtils._

import scala.concurrent.Future

private[client] object WriteEngineImpl {

  /**
   * Uses only the partition's data; layer and partition id play no part in building the source.
   */
  private[client] def dataAsSource(newPartition: NewPartition): Source[ByteString, NotUsed] =
    dataAsSource(newPartition.data)

  /**
   * Every branch drops its materialized value to NotUsed so all blob kinds share one source type.
   */
  private[client] def dataAsSource(blob: NewPartition.Blob): Source[ByteString, NotUsed] =
    blob match {
      case sourceBlob: NewPartition.SourceBlob =>
        sourceBlob.source
      case inputBlob: NewPartition.InputStreamData =>
        // The stream is read once here, so the factory hands back this same stream instance on
        // every materialization.
        val inputStream = inputBlob.stream
        StreamConverters.fromInputStream(() => inputStream).mapMaterializedValue(_ => NotUsed)
      case byteBlob: NewPartition.ByteArrayData =>
        Source.single(ByteString(byteBlob.bytes))
      case fileBlob: NewPartition.FileBlob =>
        val file = fileBlob.file
        // Fails with IllegalArgumentException while the source is being built, before any stream
        // runs, if the file is missing.
        require(file.exists(), s"data file must exist, [$file] not found")
        FileIO.fromPath(file.toPath).mapMaterializedValue(_ => NotUsed)
    }

}

/**
 * blobstoreApis maps layer id to that layer's writer; hrn appears only in the unknown-layer error
 * message.
 */
private[client] final class WriteEngineImpl(hrn: HRN,
                                            publishApi: PublishApi,
                                            streamPublishApi: StreamPublishApi,
                                            blobstoreApis: Map[String, WriteBlobstore],
                                            blobIdGenerator: BlobIdGenerator,
                                            clientExt: DataEngineExt,
                                            settings: Settings)
    extends WriteEngine {

  /**
   * Produces the commit record for one new partition once its payload has been stored under a data
   * handle.
   */
  private def createNewPartition(newPart: NewPartition,
                                 customDataHandle: Option[String],
                                 encoder: Option[PartitionEncoder]) = {
    implicit val ec = clientExt.clientExecutionContext.executionContext

    // The encoder runs first, so the layer, partition id, data and checksums used below all come
    // from the encoded partition.
    val newPartition = encoder match {
      case Some(e) => e.encode(newPart)
      case _ => newPart
    }

    // An unknown layer throws here, synchronously, instead of returning a failed future.
    val api = getBlobstoreApi(newPartition.layer)

    // A caller-supplied handle is used as is; otherwise volatile blobstores get handles from
    // generateVolatileBlobId and all other stores from generateBlobId.
    val dataHandle = customDataHandle.getOrElse {
      api match {
        case _: VolatileWriteBlobstore => blobIdGenerator.generateVolatileBlobId(newPartition)
        case _ => blobIdGenerator.generateBlobId(newPartition)
      }
    }

    // The handle is checked before the upload starts, so a rejected handle never reaches the
    // blobstore.
    validateDataHandle(
      dataHandle,
      s" for layer [${newPartition.layer}] and partition [${newPartition.partition}]."
    )
    // Compression is requested unless settings.forceRawData is set.
    api
      .putBlob(
        dataHandle,
        WriteEngineImpl.dataAsSource(newPartition),
        applyCompression = !settings.forceRawData
      )
      .map { metadata =>
        // Checksum, crc, data size and compressed size each combine the partition's value with the
        // blobstore metadata through <+>; timestamp, fields and metadata are copied from the
        // partition.
        CommitPartitionImpl(
          newPartition.partition,
          newPartition.layer,
          dataHandle,
          newPartition.checksum <+> metadata.checksum,
          newPartition.crc <+> metadata.crc,
          newPartition.dataSize <+> metadata.size,
          newPartition.compressedDataSize <+> metadata.compressedSize,
          newPartition.timestamp,
          newPartition.fields,
          newPartition.metadata
        )
      }
  }

  override def put(partition: PendingPartition, encoder: Option[PartitionEncoder]): Future[CommitPartition] =
    partition match {
      // Plain new partitions always get a generated data handle.
      case newPartition: NewPartition =>
        createNewPartition(newPartition, None, encoder)
      case newPartition: NewPartitionInternal =>
        // The internal variant is converted to the public form but keeps its own optional data
        // handle.
        createNewPartition(newPartition.toPublic, newPartition.dataHandle, encoder)
      case deletedPartition: DeletedPartition =>
        (deletedPartition.dataHandle, getBlobstoreApi(deletedPartition.layer)) match {
          // With no data handle there is no blob to remove, so only a deletion commit is returned.
          case (None, _) =>
            Future.successful(
              CommitPartition.deletedPartition(deletedPartition.partition, deletedPartition.layer)
            )
          // The deletion commit is produced only after the blob delete succeeds; a failed delete
          // fails the returned future.
          case (Some(dataHandle), deleteBlobstore: DeleteSupport) =>
            implicit val ec = clientExt.clientExecutionContext.executionContext
            deleteBlobstore.deleteBlob(dataHandle).map { _ =>
              CommitPartition.deletedPartition(deletedPartition.partition, deletedPartition.layer)
            }
          // A handle on a store without DeleteSupport throws synchronously.
          case (Some(_), blobstore) =>
            throw new IllegalArgumentException(
              s"DataHandle must be None, delete data is not supported by ${blobstore.getClass}."
            )
        }
      case unsupported: PendingPartition =>
        throw new IllegalArgumentException(
          s"Unsupported PendingPartition type :${unsupported.getClass}. Only NewPartition and DeletedPartition are supported."
        )
    }

  /**
   * Converts the iterator to a Source and delegates.
   */
  override def publishBatch2(
      parallelism: Int,
      layerIds: Option[Seq[String]],
      dependencies: Seq[VersionDependency],
      partitions: Iterator[PendingPartition]
  ): Future[Done] = publishBatch2(parallelism, layerIds, dependencies, partitions.toSource)

  override def publishBatch2(parallelism: Int,
                             layerIds: Option[Seq[String]],
                             dependencies: Seq[VersionDependency],
                             partitions: Source[PendingPartition, NotUsed],
                             encoder: Option[PartitionEncoder]): Future[Done] = {
    implicit val ec = clientExt.clientExecutionContext.executionContext
    // The base version is fetched first; the partition source is handed over only after that, so
    // no uploads start before it resolves.
    publishApi.getBaseVersion().flatMap { baseVersion =>
      publishApi.publishBatch2(
        baseVersion,
        layerIds,
        dependencies,
        partitions.mapAsyncUnordered(parallelism)(p => put(p, encoder))
      )
    }
  }

  /**
   * Converts the iterator to a Source and delegates.
   */
  override def publish(partitions: Iterator[PendingPartition]): Future[Done] =
    publish(partitions.toSource)

  override def publish(partitions: Source[PendingPartition, NotUsed]): Future[Done] =
    publish(partitions, None)

  /**
   * Stream-layer publishing: mapAsync(20) allows up to 20 preparations at once but keeps the input
   * order.
   */
  override def publish(
      partitions: Source[PendingPartition, NotUsed],
      metricsReporter: Option[MetricReporter],
      encoder: Option[PartitionEncoder]
  ): Future[Done] = {
    import clientExt.clientExecutionContext.executionContext
    streamPublishApi.publish(
      partitions.mapAsync(20) {
        case partition: NewPartition =>
          val encodedPartition = encoder match {
            case Some(e) => e.encode(partition)
            case None => partition
          }
          // A buffered payload strictly smaller than maxEmbeddedPayloadSizeForStreamLayer is sent
          // inline; with a limit of 1024, a 1023-byte payload is embedded while a 1024-byte one is
          // uploaded through put.
          encodedPartition.data match {
            case newPartition: NewPartition.BufferedBlob
                if newPartition.size < clientExt.maxEmbeddedPayloadSizeForStreamLayer =>
              adjustEmbeddedPartitionFields(encodedPartition, newPartition)
            case _ =>
              // Passes the already encoded partition without an encoder, so encoding is not
              // applied a second time.
              put(encodedPartition)
          }
        // Unlike put, no stored blob is deleted here, even if the partition carries a data handle.
        case deletedPartition: DeletedPartition =>
          Future.successful(
            CommitPartition.deletedPartition(deletedPartition.partition, deletedPartition.layer)
          )
      },
      metricsReporter
    )
  }

  /**
   * Builds the inline stream record; the crc future completes before the checksum is computed,
   * because the for-comprehension chains them.
   */
  def adjustEmbeddedPartitionFields(
      newPartition: NewPartition,
      data: NewPartition.BufferedBlob
  ): Future[StreamPublishPartition] = {
    import clientExt.clientExecutionContext.executionContext
    for {
      crcOpt <- blobCrc(newPartition.layer, data)
      checksumOpt <- blobChecksum(newPartition.layer, data)
    } yield {
      // The payload is copied into a byte array; the two sizes are taken from the partition
      // unchanged.
      StreamPublishPartition(
        newPartition.partition,
        newPartition.layer,
        data.toByteArray,
        newPartition.checksum <+> checksumOpt,
        newPartition.crc <+> crcOpt,
        newPartition.dataSize,
        newPartition.compressedDataSize,
        newPartition.timestamp
      )
    }
  }

  /**
   * Yields None when the layer's blobstore defines no digest algorithm; otherwise it streams the
   * blob through that algorithm.
   */
  override def blobChecksum(
      layer: String,
      blob: NewPartition.BufferedBlob
  ): Future[Option[String]] = {
    implicit val ec = clientExt.clientExecutionContext.executionContext
    getBlobstoreApi(layer).digest.map { algorithm =>
      computeChecksum(blob, algorithm.name).map(Some.apply)
    } getOrElse Future.successful(None)
  }

  /**
   * Same pattern as blobChecksum, using the blobstore's crc algorithm.
   */
  override def blobCrc(layer: String, blob: NewPartition.BufferedBlob): Future[Option[String]] = {
    implicit val ec = clientExt.clientExecutionContext.executionContext
    getBlobstoreApi(layer).crc.map { algorithm =>
      computeCrc(blob, algorithm.name).map(Some.apply)
    } getOrElse Future.successful(None)
  }

  /**
   * Every layer-specific operation in this class goes through this lookup, so an unknown layer
   * always throws IllegalArgumentException.
   */
  private def getBlobstoreApi(layer: String): WriteBlobstore =
    blobstoreApis.getOrElse(
      layer,
      throw new IllegalArgumentException(
        s"Layer [$layer] was not found in catalog configuration for catalog $hrn"
      )
    )

  /**
   * Keeps the digest stage's materialized future and drains the bytes into Sink.ignore; that
   * future holds the digest once the stream ends.
   */
  private def computeChecksum(blob: NewPartition.Blob, algorithm: String): Future[String] =
    WriteEngineImpl
      .dataAsSource(blob)
      .viaMat(
        DigestCalculationStage
          .digest(Some(algorithm))(clientExt.clientExecutionContext.executionContext)
      )(Keep.right)
      .toMat(Sink.ignore)(Keep.left)
      .run()(clientExt.clientExecutionContext.materializer)
      .map {
        // An empty digest result is turned into a DataClientRetriableException that fails the
        // future.
        _.getOrElse(
          throw new DataClientRetriableException("Unexpected error, no digest returned by algorithm")
        )
      }(clientExt.clientExecutionContext.executionContext)

  /**
   * Mirrors computeChecksum, taking the crc future from the stage.
   */
  private def computeCrc(blob: NewPartition.Blob, algorithm: String): Future[String] =
    WriteEngineImpl
      .dataAsSource(blob)
      .viaMat(
        DigestCalculationStage
          .crc(Some(algorithm))(clientExt.clientExecutionContext.executionContext)
      )(Keep.right)
      .toMat(Sink.ignore)(Keep.left)
      .run()(clientExt.clientExecutionContext.materializer)
      .map {
        _.getOrElse(
          throw new DataClientRetriableException("Unexpected error, no crc returned by algorithm")
        )
      }(clientExt.clientExecutionContext.executionContext)

  /**
   * Converts the iterator to a Source and delegates.
   */
  override def uploadAndIndex(partitions: Iterator[NewPartition]): Future[Done] =
    uploadAndIndex(partitions.toSource)

  /**
   * Uploads each partition, then posts index requests grouped by layer.
   */
  override def uploadAndIndex(
      partitions: Source[NewPartition, NotUsed]
  ): Future[Done] = {
    val parallelism = 20
    // Pekko's groupBy fails the whole stream if more than this many distinct layers appear.
    val maxLayers = 10 // the maximum number of substreams being processed in parallel.
    // A layer with 2500 partitions yields index requests of 1000, 1000 and 500.
    val defaultBatchSize = 1000
    partitions
      .mapAsync(parallelism) { p =>
        put(p)
      }
      // stream substream for each layer
      .groupBy(maxLayers, _.layer)
      // limit number of partitions per index request
      .grouped(defaultBatchSize)
      .mapAsync(parallelism) { commitPartitions =>
        // grouped never emits an empty batch, and each batch comes from one layer's substream, so
        // head exists and gives the layer of every element in the batch.
        val layer = commitPartitions.head.layer
        publishApi.publishIndex(layer, commitPartitions.toIterator)
      }
      .mergeSubstreams
      .runWith(Sink.ignore)(clientExt.clientExecutionContext.materializer)
  }

  /**
   * Only object-store layers support this; any other layer throws UnsupportedOperationException
   * synchronously.
   */
  override def uploadObject2(
      layerId: String,
      key: String,
      blob: NewPartition.Blob,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[Done] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        implicit val ec = clientExt.clientExecutionContext.executionContext
        blobstoreApi
          .putObjectStoreBlob(
            key,
            WriteEngineImpl.dataAsSource(blob),
            contentType,
            contentEncoding
          )
          .map(_ => Done)
      case _ =>
        throw new UnsupportedOperationException()
    }

  /**
   * Object-store only; other layers throw synchronously.
   */
  override def deleteObject(layerId: String, key: String): Future[Done] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        blobstoreApi.deleteObjectStoreBlob(key)
      case _ =>
        throw new UnsupportedOperationException()
    }

  /**
   * Copies sourceKey to key inside the same object-store layer.
   */
  override def copyObject(
      layerId: String,
      key: String,
      sourceKey: String
  ): Future[Done] = getBlobstoreApi(layerId) match {
    case blobstoreApi: ObjectStoreWriteVolume =>
      blobstoreApi.copyObjectStoreBlob(key, sourceKey)
    case _ => throw new UnsupportedOperationException()
  }

  /**
   * Returns the token that the later uploadObjectPart and completeObjectUpload calls take.
   */
  override def startUploadObject2(layerId: String,
                                  key: String,
                                  contentType: Option[String] = None,
                                  contentEncoding: Option[ContentEncoding] = None)
    : Future[ObjectMultipartToken] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        blobstoreApi
          .startMultipartUploadObjectStore(layerId, key, contentType, contentEncoding)
      case _ => throw new UnsupportedOperationException()
    }

  /**
   * Sends one part under a token from startUploadObject2; only object-store layers are accepted.
   */
  override def uploadObjectPart(layerId: String,
                                multipartToken: String,
                                partIndex: Int,
                                data: ByteString): Future[ObjectUploadPart] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        blobstoreApi
          .uploadObjectStorePart(multipartToken, partIndex, data)
      case _ => throw new UnsupportedOperationException(
        "WriteEngine#uploadObjectPart is disabled. Use configuration to enable experimental API."
      )
    }

  /**
   * Finishes a multipart upload with the part results collected by the caller.
   */
  override def completeObjectUpload(layerId: String,
                                    key: String,
                                    multipartToken: String,
                                    parts: ObjectStoreUploadResult): Future[Done] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        blobstoreApi
          .completeObjectStoreUpload(layerId, key, multipartToken, parts)
      case _ => throw new UnsupportedOperationException()
    }

  /**
   * Sends the in-memory ByteString in one request instead of streaming it.
   */
  override def simpleUploadObject2(layerId: String,
                                   key: String,
                                   data: ByteString,
                                   contentType: Option[String] = None,
                                   contentEncoding: Option[ContentEncoding] = None): Future[Done] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: ObjectStoreWriteVolume =>
        blobstoreApi.simplePutObjectStoreBlob(
          layerId,
          key,
          data,
          contentType,
          contentEncoding
        )
      case _ =>
        throw new UnsupportedOperationException(
          "WriteEngine#simpleUploadObject is disabled. Use configuration to enable experimental API."
        )
    }

  /**
   * Features are posted in batches, at most five requests at a time.
   */
  override def uploadIMLFeaturesAsSource(
      layer: String,
      features: Source[Feature, NotUsed],
      batchSize: Option[Int] = None
  ): Future[Done] = {

    val parallelism = 5

    // With this default, 450 features become requests of 200, 200 and 50.
    val defaultBatchSizeIML = 200

    features
      .grouped(batchSize.getOrElse(defaultBatchSizeIML))
      .mapAsync(parallelism) { f =>
        val featureCollection = FeatureCollection(features = f)
        publishApi.putFeatureCollection(layer, featureCollection)
      }
      .runWith(Sink.ignore)(clientExt.clientExecutionContext.materializer)
  }

  /**
   * Wraps the collection's features in a Source so the same batching applies.
   */
  override def uploadIMLFeatureCollection(
      layer: String,
      featureCollection: FeatureCollection,
      batchSize: Option[Int] = None
  ): Future[Done] = {
    val source = Source(featureCollection.features)
    uploadIMLFeaturesAsSource(layer, source, batchSize)
  }

  /**
   * Forwards the modification list unchanged; no layer lookup is done here.
   */
  override def uploadIMLFeatureModificationList(
      layer: IndexName,
      featureModificationList: FeatureModificationList
  ): Future[FeatureCollection] =
    publishApi.postFeatureModifications(layer, featureModificationList)

  /**
   * Only volatile layers support TTL updates; other layers throw synchronously.
   */
  override def updateObjectTtl(
      layerId: String,
      key: String,
      ttlSeconds: Long
  ): Future[Done] =
    getBlobstoreApi(layerId) match {
      case blobstoreApi: VolatileWriteBlobstore =>
        blobstoreApi.updateBlobTtl(key, ttlSeconds)
      case _ =>
        throw new UnsupportedOperationException(
          "WriteEngine#updateObjectTtl is only available for Volatile layers"
        )
    }
}
