/*
 * Uploads a byte stream as a blob into a catalog layer, either with one put request or as a
 * multi-part upload. putBlob runs the data through byte counting, digest and CRC stages, optional
 * gzip compression, a second byte count, a chunker and a stage that splits chunks into single or
 * multi-part uploads. Single chunks go straight to the service's putBlob. Multi-part chunks lazily
 * start an upload to get links, then upload numbered parts in parallel with retries. When the
 * stream ends, any multi-part upload is completed and its status link polled until it finishes.
 * Failures from the stream and from the later futures both complete one shared promise.
 */
package com.here.platform.data.client.blobstore.durable

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.actor.Scheduler
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.http.scaladsl.model.headers.{HttpEncoding, HttpEncodings}
import org.apache.pekko.stream.{ActorAttributes, Supervision}
import org.apache.pekko.stream.Supervision.Stop
import org.apache.pekko.stream.scaladsl.{Keep, Sink, Source}
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.{
  ConflictException,
  DataClientNonRetriableException,
  DataClientRetriableException
}
import com.here.platform.data.client.blobstore.{
  BlobMetadata,
  BlobstoreClientExt,
  VolumeConfiguration,
  WriteBlobstore
}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.model.{CrcAlgorithm, DigestAlgorithm, Region}
import com.here.platform.data.client.service.blobstore.model._
import com.here.platform.data.client.service.blobstore.{
  DefaultDurableBlobstoreService,
  DurableBlobstoreService
}
import com.here.platform.data.client.settings.{InternalSettings, RetryPolicyType}
import com.here.platform.data.client.utils._
import com.here.platform.data.client.utils.RetryStrategy.{AdaptiveExponential, SoftTimeout, StickyCeiling}

import scala.concurrent.{Future, Promise}
import scala.concurrent.duration._
import scala.util.{Failure, Success}

/**
 * Target location (hrn, catalog, layer), encoding (content type, compression), optional checksum
 * algorithms and the regions passed to the single/multi-part splitter.
 */
private[blobstore] case class DurableWriteVolumeConfiguration(hrn: HRN,
                                                              catalogId: String,
                                                              layerId: String,
                                                              contentType: String,
                                                              useCompression: Boolean,
                                                              digest: Option[DigestAlgorithm],
                                                              crc: Option[CrcAlgorithm],
                                                              regions: Set[Region])
    extends VolumeConfiguration

private[blobstore] object DurableWriteVolume {
  /**
   * Binds the service to the configuration's HRN, using the extension's request/response handler
   * and execution context; the secondary constructor uses it.
   */
  def defaultDurableBlobstoreService(config: DurableWriteVolumeConfiguration,
                                     settings: InternalSettings,
                                     blobstoreExt: BlobstoreClientExt): DefaultDurableBlobstoreService =
    new DefaultDurableBlobstoreService(
      config.hrn,
      settings,
      blobstoreExt.blobstoreRequestResponseHandler
    )(blobstoreExt.clientExecutionContext)
}

private[blobstore] class DurableWriteVolume(config: DurableWriteVolumeConfiguration,
                                            settings: InternalSettings,
                                            blobstoreExt: BlobstoreClientExt,
                                            blobstoreService: DurableBlobstoreService,
                                            retryPolicyType: RetryPolicyType)
    extends WriteBlobstore {

  /**
   * For callers without their own service: wires in the default durable service built from the
   * same configuration and extension.
   */
  def this(config: DurableWriteVolumeConfiguration,
           settings: InternalSettings,
           blobstoreExt: BlobstoreClientExt,
           retryPolicyType: RetryPolicyType) = this(
    config,
    settings,
    blobstoreExt,
    DurableWriteVolume
      .defaultDurableBlobstoreService(config, settings, blobstoreExt),
    retryPolicyType
  )

  private implicit val clientExecutionContext: ClientExecutionContext =
    blobstoreExt.clientExecutionContext
  implicit private val scheduler: Scheduler = blobstoreExt.clientExecutionContext.actorSystem.scheduler
  private implicit val log: LoggingAdapter =
    Logging.getLogger(blobstoreExt.clientExecutionContext.actorSystem, this.getClass)

  import clientExecutionContext.executionContext

  /**
   * Depends only on the configuration, not on putBlob's applyCompression flag, and is sent with
   * both startUpload and the single putBlob.
   */
  private val contentEncoding: Option[HttpEncoding] =
    if (config.useCompression) Some(HttpEncodings.gzip) else None

  /** Calculate digest if configured. */
  private val checksumStage = DigestCalculationStage
    .digest(digest.map(_.name))(clientExecutionContext.executionContext)

  /** Calculate crc. */
  private val crcStage = DigestCalculationStage
    .crc(crc.map(_.name))(clientExecutionContext.executionContext)

  /**
   * Receives the chunker's output and emits either SingleDataChunk or MultiDataChunk elements,
   * which putBlob's mapAsync matches on.
   */
  private[client] val singleMultiData = new SingleMultiDataStage(
    useMultiPartUploadFrom = blobstoreExt.useMultiPartUploadFrom,
    regions = config.regions
  )

  /**
   * Parsed eagerly, so an unparsable content type makes the constructor throw
   * IllegalArgumentException listing every parse error, joined by commas.
   */
  private val contentType =
    ContentType.parse(config.contentType) match {
      case Right(cType) => cType
      case Left(errors) =>
        val errorsSummary = errors.map(_.formatPretty).mkString(",")
        throw new IllegalArgumentException(
          s"Invalid content type ${config.contentType}: $errorsSummary"
        )
    }

  /**
   * A blob conflict reports the existing object's contentLength as compressed size when
   * compression is configured, otherwise as plain size; e.g. 2048 with compression gives size
   * None, compressedSize Some(2048). Other exceptions pass through unchanged.
   */
  private val transformBlobConflictToConflict: Throwable => Throwable = {
    case BlobConflictException(message, dataHandle, problem) =>
      val (size, compressedSize) =
        if (config.useCompression)
          (None, Some(problem.existingObject.contentLength))
        else
          (Some(problem.existingObject.contentLength), None)
      ConflictException(message, dataHandle, size, compressedSize)
    case e => e
  }

  override def putBlob(dataHandle: String,
                       data: Source[ByteString, NotUsed],
                       applyCompression: Boolean = true): Future[BlobMetadata] = {

    // upload links are requested once, when the first multi-part chunk arrives
    lazy val linksFuture = uploadLinks(dataHandle)

    // Completed either by the decider when a stage fails, or by the metadata future after the
    // stream finishes.
    val promise = Promise[BlobMetadata]()

    // Any exception in the stream fails the promise at once and stops the stream; no element is
    // resumed or restarted.
    val decider: Supervision.Decider = { e =>
      promise.failure(e)
      Stop
    }

    // The first countBytes sits before compression and yields the raw size; the second sits after
    // it and yields the compressed size. Digest and CRC are therefore computed on uncompressed
    // bytes. Keep.both nests these materialized futures into the tuple matched below.
    data
      .viaMat(blobstoreExt.countBytes)(Keep.right)
      .viaMat(checksumStage)(Keep.both)
      .viaMat(crcStage)(Keep.both)
      .via(blobstoreExt.compressIfNeeded(applyCompression && config.useCompression))
      .viaMat(blobstoreExt.countBytes)(Keep.both)
      .via(blobstoreExt.dataChunker)
      .via(singleMultiData)
      .zipWithIndex
      .mapAsync(blobstoreExt.multiPartUploadParallelism) {
        // The whole blob goes in one request, so the chunk index is not needed.
        case (SingleDataChunk(parts), _) => uploadSingle(dataHandle, parts)
        // The first multi-part chunk forces the lazy linksFuture and later chunks reuse it. Up to
        // multiPartUploadParallelism parts are in flight, and results still reach the fold in
        // index order.
        case (MultiDataChunk(part), index) =>
          linksFuture
            .flatMap(links => uploadPart(links.uploadPart, index.toInt, part))(
              clientExecutionContext.executionContext
            )
      }
      .toMat(Sink.fold(UploadDataResult())(_.add(_))) {
        // Tuple shape follows the viaMat/Keep.both chain: raw size, digest, CRC, post-compression
        // size, then the folded upload results.
        case ((((sizeFuture, checksumFuture), crcFuture), compressSizeFuture),
              uploadDataResultFuture) =>
          val blobMetadataFuture = for {
            size       <- sizeFuture
            compressed <- compressSizeFuture
            // The second count always runs, but its value is reported only when the volume is
            // configured for compression.
            compressedSize = if (config.useCompression) Some(compressed) else None
            checksum   <- checksumFuture
            crc        <- crcFuture
            uploadDataResult <- uploadDataResultFuture
            _ <- completeMultiStage(dataHandle,
                                    linksFuture,
                                    size,
                                    compressedSize,
                                    checksum,
                                    uploadDataResult)
          } yield {
            BlobMetadata(size = Some(size),
                         compressedSize = compressedSize,
                         checksum = checksum,
                         crc = crc)
          }
          // A stream failure may already have completed the promise through the decider, so the
          // failure branch checks isCompleted first.
          blobMetadataFuture.onComplete {
            case Success(value) =>
              promise.success(value)
            case Failure(exc) =>
              if (!promise.isCompleted) promise.failure(exc)
          }(clientExecutionContext.executionContext)
      }
      .withAttributes(ActorAttributes.dispatcher("here.platform.data-client.blobstore-async-dispatcher")
        and ActorAttributes.supervisionStrategy(decider))
      .run()(clientExecutionContext.materializer)

    promise.future
  }

  /**
   * Starts a multi-part upload and returns links for uploading parts, completing the upload and
   * polling its status; conflicts are mapped to ConflictException.
   */
  private def uploadLinks(dataHandle: String) = {
    blobstoreService
      .startUpload(config.catalogId, config.layerId, dataHandle, contentType, contentEncoding)
      .transform(identity, transformBlobConflictToConflict)(
        clientExecutionContext.executionContext
      )
  }

  /**
   * Sends total size, optional compressed size, checksum and the uploaded parts to the complete
   * link. The result is Done only after the status link reports a finished, non-failed upload.
   */
  private def completeMultiUpload(dataHandle: String,
                                  links: UploadLinks,
                                  size: Long,
                                  compressedSize: Option[Long],
                                  checksum: Option[String],
                                  parts: Seq[UploadPart]): Future[Done] = {
    blobstoreService
      .completeUpload(links.complete, UploadParts(size, compressedSize, checksum, parts))
      .flatMap(
        _ =>
          waitUploadToComplete(dataHandle, links.status)
            .map(_ => Done)(clientExecutionContext.executionContext)
      )(clientExecutionContext.executionContext)
  }

  /**
   * Only a multi-part result needs completing; a single upload is already done. Because
   * linksFuture is by-name, the single case never forces the lazy val, so no upload is started for
   * it.
   */
  private def completeMultiStage(dataHandle: String,
                                 linksFuture: => Future[UploadLinks],
                                 size: Long,
                                 compressedSize: Option[Long],
                                 checksum: Option[String],
                                 uploadDataResult: UploadDataResult) = {
    uploadDataResult match {
      case part: UploadMultiDataResult =>
        linksFuture.flatMap(
          links => completeMultiUpload(dataHandle, links, size, compressedSize, checksum, part.parts)
        )(clientExecutionContext.executionContext)
      case _ => Future.successful(Done)
    }
  }

  /**
   * Joins all chunk buffers into one body and passes its exact length; e.g. buffers of 3 and 5
   * bytes become one 8-byte body sent with length 8.
   */
  private def uploadSingle(dataHandle: String, parts: Seq[ByteString]) = {
    val bytes = parts.foldLeft(ByteString.empty)(_ ++ _)
    blobstoreService
      .putBlob(config.catalogId,
               config.layerId,
               dataHandle,
               Source.single(bytes),
               contentType,
               contentEncoding,
               bytes.length)
      .transform(identity, transformBlobConflictToConflict)(
        clientExecutionContext.executionContext
      )
  }

  /**
   * Each part index reserves two part numbers, so only part indices below half of this limit can
   * be uploaded.
   */
  private val MaxNumberOfParts = 10000

  /**
    * Upload part with retries.
    * But only ones with a new part number.
    */
  private[client] def uploadPart(uploadLink: ActionLink,
                                 partIndex: Int,
                                 bytes: ByteString): Future[UploadPart] = {
    // Index 4999 uses part numbers 9999 and 10000, while index 5000 would need 10001. The throw
    // happens inside mapAsync, so the stream's decider fails putBlob's promise.
    if (partIndex >= MaxNumberOfParts / 2) {
      throw new DataClientNonRetriableException(
        s"The maximum number of parts $MaxNumberOfParts is exceeded. " +
          s"Try to send bigger parts." +
          s"The part size can be configured via " +
          s"here.platform.data-client.blobstore.upload-buffer-size."
      )
    }
    // Index 0 reserves 1 and 2; index 3 reserves 7 and 8. Neighbouring indices never share a
    // number.
    val reservedPart1 = partIndex * 2 + 1
    val reservedPart2 = partIndex * 2 + 2
    implicit val retryContext = new RetryContext(
      s"upload part based on $partIndex part index. Reserved part numbers: " +
        s"$reservedPart1 and $reservedPart2."
    )
    val initialInterval = 100.milliseconds
    val maxInterval = 25.seconds
    val deadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    val maxWaitingTimeBetweenRetries = RetryPolicyType.maxWaitingTimeBetweenRetries(retryPolicyType)
    val strategy: RetryStrategy =
      // Backoff starts at 100 ms, grows adaptively up to a 25 s ceiling, and retrying stops once
      // the policy's deadline has passed.
      SoftTimeout(deadline.fromNow, StickyCeiling(maxInterval, AdaptiveExponential(initialInterval)))
    Retrier(strategy, Some(maxWaitingTimeBetweenRetries)) { attemptNumber =>
      // Consecutive attempts alternate between the two reserved numbers, so a retry never reuses
      // the part number of the attempt just before it.
      val partNumber = if ((attemptNumber % 2) == 0) reservedPart2 else reservedPart1
      log.debug(s"using partNumber: $partNumber for partIndex: $partIndex")
      blobstoreService.uploadPart(uploadLink, partNumber, contentType, bytes)
    }
  }

  /**
    * Wait until the upload will complete.
    */
  private[client] def waitUploadToComplete(dataHandle: String, statusLink: ActionLink): Future[Done] = {
    implicit val retryContext =
      // Per-attempt logging is off because repeated polls are expected while the upload is in
      // progress.
      new RetryContext(s"upload of blob with $dataHandle", logRetryAttempts = false)
    val initialInterval = 25.milliseconds
    val maxInterval = 5.seconds
    val retriesDeadline = RetryPolicyType.retriesDeadline(retryPolicyType)
    // The overall durable-write timeout, when set, replaces the retry policy's deadline for this
    // polling.
    val deadline = settings.timeouts.durableWriteVolumeOverall.getOrElse(retriesDeadline)
    val strategy: RetryStrategy =
      SoftTimeout(deadline.fromNow, StickyCeiling(maxInterval, AdaptiveExponential(initialInterval)))

    Retrier
      .withExplicitRetryCondition(strategy) { _ =>
        blobstoreService.getUploadStatus(statusLink)
      } {
        // Polling continues on a retriable HTTP failure or on a status that is not yet finished;
        // any other outcome, success or failure, ends the polling with that result.
        Retrier.failedWithRetriableHttpException orElse {
          case Success(status: UploadStatus) if !status.isFinish =>
            log.debug("upload of blob with {} in progress, current state {}", dataHandle, status)
            true
          case t =>
            log.debug("upload of blob with {} not successful, result {}", dataHandle, t)
            false
        }
      }
      .flatMap(
        status =>
          if (status.isFailure) {
            // A finished but failed upload is reported as DataClientRetriableException carrying
            // the status value.
            log.error(s"upload of blob with $dataHandle failed with status $status")
            Future.failed(
              new DataClientRetriableException(
                s"Upload of blob with $dataHandle failed with status ${status.status}"
              )
            )
          } else {
            log.info(s"upload of blob with $dataHandle complete")
            Future.successful(Done)
          }
      )(clientExecutionContext.executionContext)
  }

  /**
   * Read when checksumStage is built at construction, so it decides whether putBlob computes a
   * digest.
   */
  override def digest: Option[DigestAlgorithm] = config.digest

  /**
   * Read when crcStage is built at construction, so it decides whether putBlob computes a CRC.
   */
  override def crc: Option[CrcAlgorithm] = config.crc
}
