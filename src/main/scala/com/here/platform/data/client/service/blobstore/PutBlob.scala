/*
 * Describes a streaming PUT request that uploads a blob body with a declared content type and
 * length, accepts a 409 Conflict response, and adds a Content-Encoding header only when an
 * encoding is given.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.headers.{HttpEncoding, `Content-Encoding`}
import org.apache.pekko.http.scaladsl.model.{
  ContentType,
  HttpEntity,
  HttpHeader,
  HttpMethod,
  HttpMethods,
  RequestEntity,
  StatusCode,
  StatusCodes
}
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString

final private[client] case class PutBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    contentType: ContentType,
    contentEncoding: Option[HttpEncoding],
    contentLength: Long,
    body: Source[ByteString, Any]
) extends BlobstoreRestEndpoint
    with DurableBlobstoreEndpoint {

  override val method: HttpMethod = HttpMethods.PUT

  override def isStreamingRequest: Boolean = true

  override def httpEntity: Option[RequestEntity] = {
    // The entity fixes contentLength up front, so body should emit exactly that many bytes.
    Some(HttpEntity(contentType, contentLength, body))
  }

  /**
   * Conflict is the only non-success status listed as acceptable here.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.Conflict)

  override def headers: Seq[HttpHeader] =
    // A None encoding adds nothing, leaving the inherited headers unchanged.
    super.headers ++ contentEncoding.map(`Content-Encoding`(_)).toSeq
}
