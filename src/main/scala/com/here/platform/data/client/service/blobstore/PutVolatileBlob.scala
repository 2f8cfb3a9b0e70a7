/*
 * Describes a PUT request that uploads a volatile blob by streaming the given byte source as a
 * sized entity, and adds a Content-Encoding header only when an encoding is supplied.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.headers.{HttpEncoding, `Content-Encoding`}
import org.apache.pekko.http.scaladsl.model.{
  ContentType,
  HttpEntity,
  HttpHeader,
  HttpMethod,
  HttpMethods,
  RequestEntity
}
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString

private[client] final case class PutVolatileBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    contentType: ContentType,
    contentEncoding: Option[HttpEncoding],
    contentLength: Long,
    body: Source[ByteString, Any]
) extends BlobstoreRestEndpoint
    with VolatileBlobstoreEndpoint {

  override val method: HttpMethod = HttpMethods.PUT

  override def isStreamingRequest: Boolean = true

  /**
   * The declared contentLength is sent as the entity size rather than measured from the source.
   */
  override def httpEntity: Option[RequestEntity] =
    Some(HttpEntity(contentType, contentLength, body))

  /**
   * Keeps the inherited headers and appends Content-Encoding; a None encoding adds nothing.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++ contentEncoding.map(e => `Content-Encoding`.apply(e)).toSeq

}
