/*
 * Builds a durable write volume for index layers that can also delete stored blobs. The
 * companion's factory builds a DefaultIndexBlobstoreService from the configuration's HRN, the
 * settings and the extension's request handler, running on the client execution context. The
 * auxiliary constructor uses that factory when no service is passed in. Deletes go straight to the
 * index blobstore service, scoped by the catalog and layer from the configuration.
 */
package com.here.platform.data.client.blobstore.durable.index

import com.here.platform.data.client.blobstore.durable.{
  DurableWriteVolume,
  DurableWriteVolumeConfiguration
}
import com.here.platform.data.client.blobstore.{BlobstoreClientExt, DeleteSupport}
import com.here.platform.data.client.service.blobstore.{DefaultIndexBlobstoreService, IndexBlobstoreService}
import com.here.platform.data.client.settings.{InternalSettings, RetryPolicyType}
import org.apache.pekko.Done

import scala.concurrent.Future

private[blobstore] object IndexWriteVolume {
  def defaultIndexBlobstoreService(
      config: DurableWriteVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt
  ): DefaultIndexBlobstoreService = {
    new DefaultIndexBlobstoreService(
      config.hrn,
      settings,
      blobstoreExt.blobstoreRequestResponseHandler
    )(blobstoreExt.clientExecutionContext)
  }
}

private[blobstore] class IndexWriteVolume(
    config: DurableWriteVolumeConfiguration,
    settings: InternalSettings,
    blobstoreExt: BlobstoreClientExt,
    blobstoreService: IndexBlobstoreService,
    retryPolicyType: RetryPolicyType
) extends DurableWriteVolume(
      config,
      settings,
      blobstoreExt,
      blobstoreService,
      retryPolicyType
    )
    with DeleteSupport {

  /**
   * Callers that need another IndexBlobstoreService use the primary constructor; this one always
   * builds the default service from the same config, settings and extension.
   */
  def this(
      config: DurableWriteVolumeConfiguration,
      settings: InternalSettings,
      blobstoreExt: BlobstoreClientExt,
      retryPolicyType: RetryPolicyType
  ) {
    this(
      config,
      settings,
      blobstoreExt,
      IndexWriteVolume.defaultIndexBlobstoreService(config, settings, blobstoreExt),
      retryPolicyType
    )
  }

  /**
   * Only the data handle varies per call; catalog and layer are fixed by the configuration this
   * volume was built with.
   */
  override def deleteBlob(dataHandle: String): Future[Done] = {
    blobstoreService.deleteBlob(config.catalogId, config.layerId, dataHandle)
  }
}
