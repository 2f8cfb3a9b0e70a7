/*
 * Describes a streaming PUT that uploads an in-memory byte body to a layer key, with the content
 * type carried by the entity.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.headers.{HttpEncoding, `Content-Encoding`}
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.util.ByteString

final private[client] case class ObjectStorePutBlob(
    layerId: String,
    key: String,
    contentType: ContentType,
    contentEncoding: Option[HttpEncoding],
    body: ByteString
) extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {

  override val method = HttpMethods.PUT
  override def isStreamingRequest: Boolean = true

  override def httpEntity: Option[RequestEntity] =
    Some(
      HttpEntity(contentType, body)
    )

  /**
   * Content-Encoding follows the inherited headers only when an encoding is supplied.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++
      contentEncoding.map(e => `Content-Encoding`(e)).toSeq
}
