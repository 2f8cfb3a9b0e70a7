package com.here.platform.data.client.service.blobstore

import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.util.ByteString

/**
  * Object Store endpoint to upload a part of a multipart upload.
  *
  * @param layerId Layer ID of the target blob.
  * @param multipartToken Multipart upload token.
  * @param partNumber Part number of a part being uploaded.
  * @param contentType Content type of the part being uploaded. I.e. application/gzip
  * @param body ByteString the content to upload.
  *
  * @see [[ObjectStoreMultipartCopyPart Object Store Blob V2 Multipart Copy Part]]
  */
private[client] final case class ObjectStoreMultipartUploadPart(
    layerId: String,
    multipartToken: String,
    partNumber: Int,
    contentType: ContentType,
    body: ByteString
) extends BlobV2Endpoint
    with ObjectStoreMultipartEndpoint {

  override val method: HttpMethod = HttpMethods.POST

  /**
   * partNumber is sent as a query parameter, not in the path, so every part of one upload targets
   * the same path below.
   */
  override val query: Map[String, Seq[String]] = Map("partNumber" -> Seq(partNumber.toString))

  override val path = s"/layers/$layerId/keysMultipart/$multipartToken/parts"

  override val isStreamingRequest: Boolean = true

  /**
   * The entity is always present, and its content type comes from the caller rather than being
   * inferred from the bytes.
   */
  override def httpEntity: Option[RequestEntity] = Some(HttpEntity.apply(contentType, body))
}
