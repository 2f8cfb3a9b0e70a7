/*
 * Writes, copies and deletes blobs in one object-store layer, and hands each HTTP call to an
 * ObjectStoreService. Streamed puts go through optional gzip compression, a chunker and a stage
 * that chooses between one direct put and a multipart upload. Multipart parts upload concurrently
 * under an upload token that is started lazily. The upload is then finalized, and its status is
 * polled until it finishes. Copies read the source metadata first, then either copy in one
 * server-side request or split the source into byte ranges copied as parts, while part uploads and
 * status polling run inside Retrier with deadlines taken from the retry policy type.
 */
package com.here.platform.data.client.blobstore.objectstore

import org.apache.pekko.Done
import org.apache.pekko.NotUsed
import org.apache.pekko.actor.Scheduler
import org.apache.pekko.event._
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.apache.pekko.http.scaladsl.model.headers.HttpEncodings
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.ContentTypes
import org.apache.pekko.stream.scaladsl.Keep
import org.apache.pekko.stream.scaladsl.Sink
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.BlobstoreClientExt
import com.here.platform.data.client.blobstore.BlobMetadata
import com.here.platform.data.client.blobstore.VolumeConfiguration
import com.here.platform.data.client.blobstore.WriteBlobstore
import com.here.platform.data.client.blobstore.WriteObjectStoreSupport
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.DataClientNonRetriableException
import com.here.platform.data.client.model._
import com.here.platform.data.client.service.blobstore.model._
import com.here.platform.data.client.service.blobstore.DefaultObjectStoreService
import com.here.platform.data.client.service.blobstore.ObjectStoreService
import com.here.platform.data.client.settings._
import com.here.platform.data.client.utils._

import scala.annotation.tailrec
import scala.concurrent.duration._
import scala.concurrent.Future
import scala.util.Failure
import scala.util.Success
import scala.util.Try

/**
 * Identifies the target layer. The HRN feeds the default service, layerId is passed to most
 * service calls, and regions go to the single/multi chunk stage.
 */
private[client] case class ObjectStoreWriteVolumeConfiguration(
    hrn: HRN,
    catalogId: String,
    layerId: String,
    regions: Set[Region]
) extends VolumeConfiguration

private[client] object ObjectStoreWriteVolume {

  /**
    * Calculates the byte ranges for a multipart copy request
    *
    * @param totalSize        the total size of the source object
    * @param maxSegmentLength the maximum size of each range
    * @return the sequence of ranges that can be used to copy a blob
    */
  def copyRangeSplitBy(totalSize: Long, maxSegmentLength: Long): Seq[(Long, Long)] = {
    // Accumulates inclusive (start, end) ranges and stops once index moves past the last byte
    // offset, totalSize - 1.
    @tailrec def split(ranges: Seq[(Long, Long)], index: Long): Seq[(Long, Long)] =
      if (index > totalSize - 1) {
        ranges
      } else {
        // The final segment is shortened to the bytes that remain. For example, totalSize 10 with
        // maxSegmentLength 4 gives (0,3), (4,7) and then (8,9), because only 2 bytes are left.
        val nextInc: Long = Math.min(totalSize - index, maxSegmentLength)

        split(ranges :+ ((index, index + nextInc - 1)), index + nextInc)
      }
    // A totalSize of 0 fails the first check (0 > -1), so the result is empty.
    split(Nil, 0L)
  }

  /**
   * Wires the service to the extension's request/response handler and its execution context. The
   * auxiliary constructor uses it when no service is supplied.
   */
  def defaultObjectStoreService(
      hrn: HRN,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) = {
    new DefaultObjectStoreService(
      hrn,
      settings,
      blobstoreExt.blobstoreRequestResponseHandler
    )(blobstoreExt.clientExecutionContext)
  }

}

private[client] class ObjectStoreWriteVolume(
    config: ObjectStoreWriteVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    objectStoreService: ObjectStoreService,
    retryPolicyType: RetryPolicyType
) extends WriteBlobstore
    with WriteObjectStoreSupport {

  /**
   * Builds the default ObjectStoreService from the HRN in the configuration.
   */
  def this(
      config: ObjectStoreWriteVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt,
      retryPolicyType: RetryPolicyType
  ) {
    this(
      config,
      settings,
      blobstoreExt,
      ObjectStoreWriteVolume.defaultObjectStoreService(config.hrn, settings, blobstoreExt),
      retryPolicyType
    )
  }

  import ObjectStoreWriteVolume._
  import blobstoreExt._

  /**
   * Supplies the implicit execution context, and the import brings its members into scope for the
   * Future combinators below.
   */
  private implicit val clientExecutionContext: ClientExecutionContext = blobstoreExt.clientExecutionContext
  import this.clientExecutionContext._
  private implicit val log: LoggingAdapter = Logging.getLogger(
    blobstoreExt.clientExecutionContext.actorSystem,
    getClass
  )
  /**
   * Implicit scheduler, available to the Retrier calls that delay between attempts.
   */
  private implicit val scheduler: Scheduler = blobstoreExt.clientExecutionContext.actorSystem.scheduler

  /**
   * Uses the useMultiPartUploadFrom threshold to decide whether chunks go out as one
   * SingleDataChunk or as MultiDataChunk parts. One instance is shared by every putObjectStoreBlob
   * stream.
   */
  private[client] val singleMultiData = new SingleMultiDataStage(useMultiPartUploadFrom, config.regions)

  override def putBlob(
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      applyCompression: Boolean = true
  ): Future[BlobMetadata] =
    // Generic blob puts are not supported for this layer type and always return a failed future.
    Future.failed(
      new NotImplementedError(s"This api is not implemented for given layer: ${config.layerId}")
    )

  override def putObjectStoreBlob(
      key: String,
      data: Source[ByteString, NotUsed],
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[Done] = {
    // Evaluated at most once, so every multi chunk and the final completion share one upload
    // start. The completion for-comprehension below reads it only for multipart results.
    lazy val multipartTokenFuture =
      startMultipartUploadObjectStore(config.layerId, key, contentType, contentEncoding).map(_.multipartToken)

    // The byte counts before and after compression are materialized as a pair, but the completion
    // function in toMat ignores them.
    data
      .viaMat(countBytes)(Keep.right)
      .via(compressIfNeeded(contentEncoding.contains(ContentEncoding.gzip)))
      .viaMat(countBytes)(Keep.both)
      .via(dataChunker)
      .via(singleMultiData)
      .zipWithIndex
      .mapAsync(multiPartUploadParallelism) {
        // A single chunk is written with one direct put, so it needs no multipart token.
        case (SingleDataChunk(parts), _) =>
          uploadSingle(key, parts, contentTypeToPekkoType(contentType), contentEncodingToPekkoType(contentEncoding))
        // zipWithIndex is 0-based and 1 is added. The first multi chunk therefore becomes
        // partIndex 1, which reserves part numbers 3 and 4 inside uploadPart.
        case (MultiDataChunk(part), index) =>
          multipartTokenFuture.flatMap { multipartToken =>
            uploadPart(
              multipartToken,
              index.toInt + 1,
              contentTypeToPekkoType(contentType),
              part
            )
          }
      }
      .toMat(Sink.fold(ObjectStoreUploadResultRaw())(_.add(_))) {
        // Completion runs only after all uploads succeed and, for multipart, the token future. A
        // failure in either skips finalizing.
        case (_, uploadResultFuture) =>
          // The fold combines each chunk's raw result into one ObjectStoreUploadResultRaw, which
          // decides below whether a token is needed.
          for {
            uploadResult <- uploadResultFuture
            multipartToken <- uploadResult match {
              // The empty token is never used, because completeUpload ignores it for single
              // results. If no multi chunk ever appeared, the lazy upload start never ran and no
              // multipart upload is created.
              case ObjectStoreSingleUploadResultRaw() => Future.successful("")
              case _ => multipartTokenFuture
            }
            _ <- completeUpload(config.layerId, key, multipartToken, uploadResult)
          } yield Done
      }
      .run()
  }

  override def deleteObjectStoreBlob(key: String): Future[Done] = {
    objectStoreService.deleteBlob(config.layerId, key)
  }

  override def copyObjectStoreBlob(key: String, sourceKey: String): Future[Done] = {
    objectStoreService
      .getBlobMetadata(config.layerId, sourceKey)
      .flatMap {
        case ObjectStoreMetadataRaw(_, contentLength, contentType, contentEncoding) =>
          // A source at or below the multipart threshold is copied with one server-side request.
          // Anything larger is copied in ranges of at most that threshold.
          if (contentLength <= useMultiPartUploadFrom) {
            objectStoreService.copyBlob(config.layerId, key, sourceKey)
          } else {
            startMultipartUploadObjectStore(
              config.layerId,
              key,
              contentType.map(_.toString),
              pekkoTypeToContentEncoding(contentEncoding)
            ).map(_.multipartToken)
              .map { token =>
                // Build up the byte ranges for each part
                val ranges = copyRangeSplitBy(contentLength, useMultiPartUploadFrom).zipWithIndex
                (token, ranges)
              }
              .flatMap {
                // For example, contentLength 25 with a threshold of 10 yields ranges (0,9),
                // (10,19) and (20,24), with indices 0 to 2 that become part numbers 1 to 3.
                case (token, ranges) =>
                  Source
                    .fromIterator(() => ranges.toIterator)
                    .mapAsyncUnordered(10) {
                      case ((start, end), partIndex) =>
                        objectStoreService.copyPart(
                          config.layerId,
                          token,
                          sourceKey,
                          partIndex + 1,
                          ByteRange.fromRange(start, end)
                        )
                    }
                    .runWith(Sink.seq)
                    .flatMap { partUploads =>
                      // Finalizing also waits for the server to report the upload finished. A
                      // failed copy part fails the whole future before this step runs.
                      completeObjectStoreUpload(
                        config.layerId,
                        key,
                        token,
                        ObjectStoreUploadResult(
                          partUploads.map(part => ObjectUploadPart(part.number, part.id))
                        )
                      ).map(_ => Done)
                    }
              }
          }
      }
      .andThen {
        // Logging is a side effect only; andThen passes the original result or failure through
        // unchanged.
        case Success(_) =>
          log.info(s"Successfully copied object from: $sourceKey to $key")
        case Failure(ex) => log.error(ex, s"Failed to copy object from: $sourceKey to $key")
      }
  }

  override def digest: Option[DigestAlgorithm] = None

  override def crc: Option[CrcAlgorithm] = None

  private def contentTypeToPekkoType(contentTypeOpt: Option[String]): Option[ContentType] =
    // A content type that cannot be parsed becomes None, so callers fall back to
    // application/octet-stream instead of failing.
    contentTypeOpt.flatMap(ContentType.parse(_) match {
      case Right(value) => Some(value)
      case Left(_) => None
    })

  private def contentEncodingToPekkoType(contentEncoding: Option[ContentEncoding]): Option[HttpEncoding] =
    contentEncoding match {
      // Only gzip is mapped; any other or absent encoding sends no Content-Encoding.
      case Some(ContentEncoding.gzip) => Some(HttpEncodings.gzip)
      case _ => None
    }

  private def pekkoTypeToContentEncoding(
      httpEncoding: Option[HttpEncoding]
  ): Option[ContentEncoding] =
    httpEncoding match {
      case Some(HttpEncodings.gzip) => Some(ContentEncoding.gzip)
      case _ => None
    }

  override def startMultipartUploadObjectStore(
      layerId: String,
      key: String,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[ObjectMultipartToken] =
    // A missing or unparsable content type defaults to application/octet-stream here as well.
    objectStoreService
      .startUpload(
        layerId,
        key,
        contentTypeToPekkoType(contentType).getOrElse(ContentTypes.`application/octet-stream`),
        contentEncodingToPekkoType(contentEncoding)
      )
      .map(rawToken => ObjectMultipartToken(rawToken.multipartToken))
      .andThen {
        case Success(_) =>
          log.debug(s"Multi-part upload start succeeded for: $key")
        case Failure(exception) =>
          log.error(s"Multi-part upload start failed for: $key", exception)
      }

  override def uploadObjectStorePart(
      multipartToken: String,
      partIndex: Int,
      data: ByteString
  ): Future[ObjectUploadPart] = {
    // Unlike uploadPart, the given partIndex is sent as the part number itself, and every retry
    // attempt reuses that same number.
    implicit val retryContext: RetryContext = RetryContext(
      s"upload part based on $partIndex part index."
    )
    val initialInterval = 100.milliseconds
    val maxInterval = 25.second
    val deadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    val maxWaitingTimeBetweenRetries = RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)
    // Waits start at 100 ms, grow exponentially and are capped at 25 s. Retrying stops being
    // scheduled once the policy deadline, counted from this call, has passed.
    val strategy = RetryStrategy.SoftTimeout(
      deadline.fromNow,
      RetryStrategy.StickyCeiling(maxInterval, RetryStrategy.AdaptiveExponential(initialInterval))
    )

    Retrier(strategy, Some(maxWaitingTimeBetweenRetries)) { _ =>
      objectStoreService
        .uploadPart(
          config.layerId,
          multipartToken,
          partIndex,
          ContentTypes.`application/octet-stream`,
          data
        )
        .map(rawPart => ObjectUploadPart(rawPart.number, rawPart.id))
    }
  }

  override def completeObjectStoreUpload(
      layerId: String,
      key: String,
      multipartToken: String,
      uploadResult: ObjectStoreUploadResult
  ): Future[Done] =
    // Sends the part list in the order the caller supplies, then polls the status, so Done means
    // the server finished assembling the object, not just that it accepted the request.
    objectStoreService
      .finalizeUpload(
        layerId,
        multipartToken,
        ObjectStoreUploadPartsRaw(
          uploadResult.parts.map(part => ObjectStoreUploadPartRaw(part.number, part.id))
        )
      )
      .flatMap(_ => waitObjectStoreUploadToComplete(layerId, key, multipartToken))
      .andThen {
        case Success(_) =>
          log.debug(s"Successfully completed multi-part for $key")
        case Failure(ex) =>
          log.error(ex, s"Failed to complete multi-part  for $key")
      }

  private def waitObjectStoreUploadToComplete(
      layerId: String,
      key: String,
      multipartToken: String
  ): Future[Done] = {
    implicit val retryContext: RetryContext =
      RetryContext(s"upload of blob with $key", logRetryAttempts = false)
    val initialInterval = 25.milliseconds
    val maxInterval = 5.second
    val retriesDeadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    // An overall durable-write timeout in the settings replaces the policy deadline for polling.
    val deadline = settings.timeouts.durableWriteVolumeOverall.getOrElse(retriesDeadline)
    val maxWaitingTimeBetweenRetries = RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)
    val strategy = RetryStrategy.SoftTimeout(
      deadline.fromNow,
      RetryStrategy.StickyCeiling(maxInterval, RetryStrategy.AdaptiveExponential(initialInterval))
    )
    // Returning true means poll again. A successful status that is not finished keeps polling,
    // while a finished status or a failure not matched earlier ends the loop.
    val completeCondition: PartialFunction[Try[UploadStatus], Boolean] = {
      case Success(status) if !status.isFinish =>
        log.debug("upload of blob with {} in progress, current state {}", key, status)
        true
      case it =>
        log.debug("upload of blob with {} not successful, result {}", key, it)
        false
    }
    Retrier
      .withExplicitRetryCondition(strategy, Some(maxWaitingTimeBetweenRetries)) { _ =>
        objectStoreService.getUploadStatus(layerId, multipartToken)
      }(Retrier.failedWithRetriableHttpException.orElse(completeCondition))
      .flatMap { status =>
        // A finished upload whose status is a failure becomes a non-retriable exception, so
        // callers see an error rather than Done.
        if (status.isFailure) {
          log.error(s"upload of blob with $key failed with status $status")
          Future.failed(
            new DataClientNonRetriableException(
              s"Upload of blob with $key failed with status ${status.status}"
            )
          )
        } else {
          log.info(s"upload of blob with $key complete")
          Future.successful(Done)
        }
      }
  }

  override def simplePutObjectStoreBlob(
      layerId: String,
      key: String,
      data: ByteString,
      contentType: Option[String] = None,
      contentEncoding: Option[ContentEncoding] = None
  ): Future[Done] =
    // The whole payload is sent in one put request, with the same content type and encoding
    // defaults as the streamed path.
    objectStoreService.putBlob(
      config.layerId,
      key,
      data,
      contentTypeToPekkoType(contentType).getOrElse(ContentTypes.`application/octet-stream`),
      contentEncodingToPekkoType(contentEncoding)
    )

  private def completeUpload(
      layerId: String,
      key: String,
      multipartToken: String,
      uploadResult: ObjectStoreUploadResultRaw
  ): Future[Done] =
    uploadResult match {
      // A single put already stored the object, so there is nothing to finalize.
      case ObjectStoreSingleUploadResultRaw() =>
        Future.successful(Done)
      case ObjectStoreMultiPartUploadResultRaw(parts) =>
        objectStoreService
          .finalizeUpload(layerId, multipartToken, ObjectStoreUploadPartsRaw(parts))
          .flatMap(_ => waitObjectStoreUploadToComplete(layerId, key, multipartToken))
    }

  private val MaxNumberOfParts = 10000

  // Each part index reserves two part numbers; retry attempts alternate between them
  private[client] def uploadPart(
      multipartToken: String,
      partIndex: Int,
      contentType: Option[ContentType],
      data: ByteString
  ): Future[ObjectStoreUploadPartRaw] = {
    // Each index uses two part numbers, so the highest allowed index, 4999, reserves 9999 and
    // 10000. Index 5000 would need 10001 and 10002, which is past the limit.
    if (partIndex >= MaxNumberOfParts / 2) {
      throw new DataClientNonRetriableException(
        s"The maximum number of parts $MaxNumberOfParts is exceeded. Try to send bigger parts." +
          s"The part size can be configured via here.platform.data-client.blobstore.upload-buffer-size."
      )
    }
    val reservedPart1 = partIndex * 2 + 1
    val reservedPart2 = partIndex * 2 + 2

    implicit val retryContext: RetryContext = RetryContext(
      s"upload part based on $partIndex part index. Reserved part numbers: $reservedPart1 and $reservedPart2."
    )
    val initialInterval = 100.milliseconds
    val maxInterval = 25.second
    val deadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    val maxWaitingTimeBetweenRetries = RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)
    val strategy = RetryStrategy.SoftTimeout(
      deadline.fromNow,
      RetryStrategy.StickyCeiling(maxInterval, RetryStrategy.AdaptiveExponential(initialInterval))
    )

    Retrier(strategy, Some(maxWaitingTimeBetweenRetries)) { attemptNumber =>
      // For partIndex 3, the reserved numbers are 7 and 8. Odd attempt numbers use 7 and even ones
      // use 8, so consecutive attempts upload under different numbers. The raw result keeps
      // whichever number succeeded.
      val partNumber = if (attemptNumber % 2 == 0) reservedPart2 else reservedPart1
      log.debug(s"using partNumber: $partNumber for partIndex: $partIndex")
      objectStoreService.uploadPart(
        config.layerId,
        multipartToken,
        partNumber,
        contentType.getOrElse(ContentTypes.`application/octet-stream`),
        data
      )
    }
  }

  private def uploadSingle(
      key: String,
      parts: Seq[ByteString],
      contentType: Option[ContentType],
      contentEncoding: Option[HttpEncoding]
  ): Future[Done] = {
    // Concatenates the buffered pieces into one payload, and an empty parts sequence uploads an
    // empty object.
    val bytes = parts
      .reduceOption(_ ++ _)
      .getOrElse(ByteString.empty)

    objectStoreService.putBlob(
      config.layerId,
      key,
      bytes,
      contentType.getOrElse(ContentTypes.`application/octet-stream`),
      contentEncoding
    )
  }

}
