/*
 * Reads blobs from one durable catalog layer through a DurableBlobstoreService, scoped by the
 * catalog and layer IDs in its configuration. The companion object builds a default service from
 * the catalog HRN and the extension's request handler and execution context. The three-argument
 * constructor uses that default, while the primary constructor accepts any service. Existence
 * checks go straight to the service; blob reads use the extension's preferred access type, may add
 * a decompression stage and log successes at debug level.
 */
package com.here.platform.data.client.blobstore.durable

import com.here.platform.data.client.blobstore.{Blob, BlobstoreClientExt, ExistSupport, ReadBlobstore}
import com.here.platform.data.client.model.ByteRange
import com.here.platform.data.client.service.blobstore.{DefaultDurableBlobstoreService, DurableBlobstoreService}
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.event.Logging

import scala.concurrent.Future
import scala.util.Success

private[blobstore] object DurableReadVolume {
  def defaultDurableBlobstoreService(
      config: DurableReadVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) =
    new DefaultDurableBlobstoreService(
      hrn = config.hrn,
      settings = settings,
      httpHandler = blobstoreExt.blobstoreRequestResponseHandler
    )(blobstoreExt.clientExecutionContext)
}

private[blobstore] class DurableReadVolume(
    config: DurableReadVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    blobstoreService: DurableBlobstoreService
) extends ReadBlobstore
    with ExistSupport {

  /**
   * Leaves the injected-service primary constructor free for supplying an alternative service.
   */
  def this(
      config: DurableReadVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ) =
    this(
      config,
      settings,
      blobstoreExt,
      DurableReadVolume.defaultDurableBlobstoreService(config, settings, blobstoreExt)
    )

  implicit private val clientExecutionContext = blobstoreExt.clientExecutionContext
  implicit private val log = Logging.getLogger(blobstoreExt.clientExecutionContext.actorSystem, getClass)

  import clientExecutionContext.executionContext

  override def exists(dataHandle: String): Future[Boolean] =
    blobstoreService.blobExists(config.catalogId, config.layerId, dataHandle)

  override def getBlob(
      dataHandle: String,
      range: ByteRange,
      applyDecompression: Boolean = true
  ): Future[Blob] =
    blobstoreService
      .getBlob(
        catalogId = config.catalogId,
        layerId = config.layerId,
        dataHandle = dataHandle,
        range = range,
        accessType = blobstoreExt.preferredBlobAccessType
      )
      .map { source =>
        if (applyDecompression) {
          // config.useCompression is passed to the extension's stage, which settles whether any
          // decompression is applied.
          val decompressed = source.via(blobstoreExt.decompressIfNeeded(config.useCompression))
          Blob(decompressed)
        } else Blob(source)
      }
      .andThen {
        // andThen leaves the Future's result unchanged, and failures pass through unlogged.
        case Success(_) =>
          log.debug(s"get blob success {}/{}/{}", config.hrn, config.layerId, dataHandle)
      }
}
