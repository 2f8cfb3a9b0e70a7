/*
 * Describes an object-store copy request: a PUT to the key endpoint for layerId and key, naming
 * the object to copy in a "source" query parameter.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.{HttpMethod, HttpMethods}

private[client] final case class ObjectStoreCopyBlob(
    layerId: String,
    key: String,
    sourceKey: String
) extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {
  override val method: HttpMethod = HttpMethods.PUT
  override val query: Map[String, Seq[String]] = Map(
    "source" -> List(String.valueOf(sourceKey))
  )
}
