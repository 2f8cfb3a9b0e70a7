/*
 * Describes a HEAD request that checks whether a volatile blob exists for a catalog, layer and
 * data handle.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model._

final private[client] case class VolatileBlobExists(catalogId: String, layerId: String, dataHandle: String)
    extends BlobstoreRestEndpoint
    with VolatileBlobstoreEndpoint {
  override val method: HttpMethod = HttpMethods.HEAD

  /**
   * Allows 404 as an expected answer, meaning the blob is absent.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.NotFound)
}
