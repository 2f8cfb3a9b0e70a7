package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.{HttpMethod, HttpMethods}

/** Try to delete the volatile blob referenced by the data handle */
private[client] final case class DeleteVolatileBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String
) extends BlobstoreRestEndpoint
    with VolatileBlobstoreEndpoint {

  /**
   * Only the HTTP verb is set here; every other request member comes from the mixed-in endpoint
   * traits.
   */
  override val method: HttpMethod = HttpMethods.DELETE
}
