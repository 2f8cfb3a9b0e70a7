/*
 * Uploads blobs to a volatile layer and deletes them or changes their TTL. putBlob reads the
 * caller's bytes in one pass: it counts them, computes the configured digest and CRC, may gzip
 * them, counts them again and folds them into a single in-memory ByteString. Only when all of that
 * has finished is the buffer sent to the service in one request. A promise shared by the stream's
 * supervision decider and the final completion handler makes the returned future fail with the
 * first stream error.
 */
package com.here.platform.data.client.blobstore.volatil

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.model.headers.{HttpEncoding, HttpEncodings}
import org.apache.pekko.http.scaladsl.model.ContentType
import org.apache.pekko.stream.scaladsl.{Keep, Sink, Source}
import org.apache.pekko.stream.{ActorAttributes, Supervision}
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.blobstore.{
  BlobMetadata,
  BlobstoreClientExt,
  DeleteSupport,
  VolatileWriteBlobstore,
  VolumeConfiguration
}
import com.here.platform.data.client.model.{CrcAlgorithm, DigestAlgorithm}
import com.here.platform.data.client.service.blobstore.{
  DefaultVolatileBlobstoreService,
  VolatileBlobstoreService
}
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.DigestCalculationStage

import scala.concurrent.{ExecutionContext, Future, Promise}
import scala.util.{Failure, Success}

private[client] case class VolatileWriteVolumeConfiguration(hrn: HRN,
                                                            catalogId: String,
                                                            layerId: String,
                                                            contentType: String,
                                                            useCompression: Boolean,
                                                            digest: Option[DigestAlgorithm],
                                                            crc: Option[CrcAlgorithm])
    extends VolumeConfiguration

private[client] class VolatileWriteVolume(
    config: VolatileWriteVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    service: VolatileBlobstoreService
) extends VolatileWriteBlobstore
    with DeleteSupport {

  import VolatileWriteVolume._

  /**
   * Auxiliary constructor that builds the default service from the catalog HRN, the settings, and
   * the extension's request/response handler and execution context.
   */
  def this(config: VolatileWriteVolumeConfiguration,
           settings: InternalSettings,
           blobstoreExt: BlobstoreClientExt) =
    this(
      config,
      settings,
      blobstoreExt,
      new DefaultVolatileBlobstoreService(config.hrn,
                                          settings,
                                          blobstoreExt.blobstoreRequestResponseHandler)(
        blobstoreExt.clientExecutionContext
      )
    )

  private implicit val actorSystem = blobstoreExt.clientExecutionContext.actorSystem
  private implicit val executionContext: ExecutionContext =
    blobstoreExt.clientExecutionContext.executionContext
  private implicit val log: LoggingAdapter =
    Logging.getLogger(blobstoreExt.clientExecutionContext.actorSystem, this.getClass)

  /**
   * Parsed once at construction, so an invalid content type makes creating the volume throw
   * IllegalArgumentException, with all parse errors joined by commas.
   */
  private val contentType = ContentType.parse(config.contentType) match {
    case Right(cType) => cType
    case Left(err) =>
      val errorsSummary = err.map(_.formatPretty).mkString(",")
      throw new IllegalArgumentException(s"Invalid content type ${config.contentType}: " +
        s"$errorsSummary")
  }
  /**
   * Decided by the configuration alone and sent as the Content-Encoding of every upload.
   */
  private val contentEncoding: Option[HttpEncoding] =
    if (config.useCompression) Some(HttpEncodings.gzip) else None
  /**
   * `digest` and `crc` here are this class's overrides, which read from the configuration; each
   * stage materializes a Future of the hex-free Option name result computed over the uncompressed
   * bytes.
   */
  private val checksumStage = DigestCalculationStage.digest(digest.map(_.name))
  private val crcStage = DigestCalculationStage.crc(crc.map(_.name))

  override def putBlob(
      dataHandle: String,
      data: Source[ByteString, NotUsed],
      applyCompression: Boolean = true
  ): Future[BlobMetadata] = {
    val promise: Promise[BlobMetadata] = Promise[BlobMetadata]()
    // Stream failures complete the returned future with the failure
    val decider: Supervision.Decider = e => {
      log.error(e.getMessage)
      promise.failure(e)
      Supervision.Stop
    }

    // Keep.right drops the source's NotUsed, and each later Keep.both nests the earlier tuple on
    // the left, which gives this pattern shape. The first countBytes measures the raw input and
    // the second measures the bytes after optional compression.
    val ((((sizeFuture, checksumFuture), crcFuture), compressedSizeFuture), bytesFuture): (
        (
            (((Future[Long], Future[Option[String]]), Future[Option[String]]), Future[Long]),
            Future[ByteString]
        )
    ) = data
      .viaMat(blobstoreExt.countBytes)(Keep.right)
      .viaMat(checksumStage)(Keep.both)
      .viaMat(crcStage)(Keep.both)
      .via(blobstoreExt.compressIfNeeded(applyCompression && config.useCompression))
      .viaMat(blobstoreExt.countBytes)(Keep.both)
      .toMat(Sink.fold(ByteString.empty) { (accumulator, element) =>
        val result = accumulator ++ element
        // The limit applies to the buffered bytes, which are the compressed bytes when compression
        // is on. For example, 2,000,000 buffered bytes plus a 100,000-byte chunk gives 2,100,000,
        // which is more than 2,097,152, so the fold throws and the decider fails the promise.
        if (result.length > MAX_SIZE_VOLATILE_PARTITION) {
          throw new UnsupportedOperationException(
            f"cannot upload a partition larger than $MAX_SIZE_VOLATILE_PARTITION%s bytes to a volatile layer"
          )
        }
        result
      })(Keep.both)
      .withAttributes(
        ActorAttributes
          .dispatcher("here.platform.data-client.blobstore-async-dispatcher")
          .and(ActorAttributes.supervisionStrategy(decider))
      )
      .run()

    // Each future is awaited in turn, so the service call starts only after the whole stream has
    // completed. contentLength is the length of the buffered, possibly compressed, bytes.
    val blobMetadataFuture: Future[BlobMetadata] = for {
      size           <- sizeFuture
      checksum       <- checksumFuture
      crc            <- crcFuture
      compressedSize <- compressedSizeFuture
      bytes          <- bytesFuture
      _ <- service.putBlob(
        catalogId = config.catalogId,
        layerId = config.layerId,
        dataHandle = dataHandle,
        data = Source.single(bytes),
        contentLength = bytes.length,
        contentEncoding = contentEncoding,
        contentType = contentType
      )
    } yield BlobMetadata(Some(size), Some(compressedSize), checksum, crc)
    // The decider may already have failed the promise. The guard stops a second completion, which
    // would throw IllegalStateException.
    blobMetadataFuture onComplete {
      case Success(value) => promise.success(value)
      case Failure(exc) =>
        if (!promise.isCompleted) {
          promise.failure(exc)
        }
    }
    promise.future
  }

  /**
   * Forwards the deletion to the service, scoped to the configured catalog and layer.
   */
  override def deleteBlob(dataHandle: String): Future[Done] = {
    service.deleteBlob(
      catalogId = config.catalogId,
      layerId = config.layerId,
      dataHandle = dataHandle
    )
  }

  override def digest: Option[DigestAlgorithm] = config.digest

  override def crc: Option[CrcAlgorithm] = config.crc

  /**
   * Forwards the new time-to-live, in seconds, for the given handle to the service.
   */
  override def updateBlobTtl(dataHandle: String, ttlSeconds: Long): Future[Done] =
    service.updateBlobTtl(
      catalogId = config.catalogId,
      layerId = config.layerId,
      dataHandle = dataHandle,
      ttlSeconds: Long
    )
}

object VolatileWriteVolume {
  /**
   * Equals 2 MiB, which is 2,097,152 bytes, and is checked against the accumulated buffer after
   * each chunk.
   */
  val MAX_SIZE_VOLATILE_PARTITION: Int = 2 * 1024 * 1024
}
