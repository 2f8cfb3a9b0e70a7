/*
 * Defines a DELETE endpoint for one data handle in a catalog layer, mixing two endpoint traits.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model._

final private[client] case class DeleteIndexBlob(catalogId: String, layerId: String, dataHandle: String)
    extends BlobstoreRestEndpoint
    with DurableBlobstoreEndpoint {
  override val method: HttpMethod = HttpMethods.DELETE
}
