/*
 * Describes a request that deletes one key of a layer, setting only the HTTP method and taking the
 * rest from its traits.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.{HttpMethod, HttpMethods}

private[client] final case class ObjectStoreDeleteBlob(
    layerId: String,
    key: String
) extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {
  override val method: HttpMethod = HttpMethods.DELETE
}
