/*
 * Reads whole blobs from a volatile layer by delegating to a volatile blobstore service, and can
 * pass the returned byte stream through decompression based on the volume configuration. The
 * secondary constructor builds a default service from the catalog HRN, the settings and the
 * extension's request/response handler, so most callers supply only configuration.
 */
package com.here.platform.data.client.blobstore.volatil

import org.apache.pekko.event.Logging
import com.here.platform.data.client.blobstore.{Blob, BlobstoreClientExt, ReadBlobstore}
import com.here.platform.data.client.model.{AllBytes, ByteRange}
import com.here.platform.data.client.service.blobstore.{
  DefaultVolatileBlobstoreService,
  VolatileBlobstoreService
}
import com.here.platform.data.client.settings.InternalSettings

import scala.concurrent.Future
import scala.util.Success

private[blobstore] class VolatileReadVolume(
    config: VolatileReadVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    service: VolatileBlobstoreService
) extends ReadBlobstore {

  /**
   * The extension's execution context is kept implicit, and its inner executionContext is imported
   * for the Future combinators below.
   */
  implicit private val clientExecutionContext =
    blobstoreExt.clientExecutionContext

  import clientExecutionContext.executionContext

  implicit private val log =
    Logging.getLogger(blobstoreExt.clientExecutionContext.actorSystem, getClass)

  def this(
      config: VolatileReadVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) {
    this(
      config,
      settings,
      blobstoreExt,
      new DefaultVolatileBlobstoreService(
        config.hrn,
        settings,
        blobstoreExt.blobstoreRequestResponseHandler
      )(blobstoreExt.clientExecutionContext)
    )
  }

  /**
    * @inheritdoc
    *
    * @note
    * Ranges are not supported by Volatile layer. Use [[ AllBytes ]] for this parameter.
    */
  override def getBlob(dataHandle: String,
                       range: ByteRange = AllBytes,
                       applyDecompression: Boolean = true): Future[Blob] = {
    // require throws synchronously before any request is made, so a partial range surfaces as an
    // exception rather than a failed Future.
    require(
      ByteRange.containsAllBytes(range),
      "Ranges different than AllBytes are not supported for volatile layers"
    )

    service
      .getBlob(config.catalogId, config.layerId, dataHandle, range)
      .map {
        // The mapping function is chosen once: with decompression the source is wrapped by
        // decompressIfNeeded(config.useCompression); otherwise Blob.apply is used unchanged.
        if (applyDecompression) { source =>
          {
            Blob(source.via(blobstoreExt.decompressIfNeeded(config.useCompression)))
          }
        } else Blob.apply _
      }
      .andThen {
        // andThen only logs on success and returns the original Future result, so failures pass
        // through untouched.
        case Success(_) =>
          log.debug("get blob success {}/{}/{}", config.hrn, config.layerId, dataHandle)
      }
  }

}
