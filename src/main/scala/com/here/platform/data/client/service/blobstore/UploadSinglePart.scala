/*
 * Defines the request that uploads one numbered part of a multipart upload to a URL the caller
 * supplies, sending the part's bytes as a streaming body.
 */
package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model.{
  ContentType,
  HttpEntity,
  HttpMethod,
  RequestEntity,
  StatusCode
}
import com.here.platform.data.client.http.HyperMediaEndpoint
import org.apache.pekko.util.ByteString

private[client] final case class UploadSinglePart(
    override val method: HttpMethod,
    url: String,
    partNumber: Int,
    contentType: ContentType,
    part: ByteString
) extends HyperMediaEndpoint
    with DurableBlobstoreEndpoint {

  // Part numbers start at 1, so zero or a negative number throws IllegalArgumentException when the
  // object is built.
  require(partNumber > 0)

  /**
   * The query is added after a plain '?', so url must not already contain one.
   */
  override val uri = s"$url?partNumber=$partNumber&flags=alignToMB"

  override def httpEntity: Option[RequestEntity] = Some(HttpEntity(contentType, part))

  override def isStreamingRequest: Boolean = true

  override def retriableHttpStatusCodes: Set[StatusCode] = Set.empty
}
