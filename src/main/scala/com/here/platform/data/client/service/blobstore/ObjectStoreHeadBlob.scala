/*
 * Defines a HEAD endpoint for one layer key; its path comes from ObjectStoreKeyEndpoint.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model._

final private[client] case class ObjectStoreHeadBlob(layerId: String, key: String)
    extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {
  override val method: HttpMethod = HttpMethods.HEAD

  /**
   * 404 is accepted, so a missing key is an expected answer, not an error.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.NotFound)
}
