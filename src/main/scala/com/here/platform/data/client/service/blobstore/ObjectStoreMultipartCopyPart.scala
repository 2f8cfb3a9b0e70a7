package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.model.ByteRange
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Range

/**
  * Object Store endpoint to create a part of a multipart upload based on a copy from an existing blob.
  *
  * The range parameter can be used to give a portion of the source object.
  *
  * @param layerId        Layer ID of the target blob.
  * @param multipartToken Multipart upload token.
  * @param source         Name of the source blob.
  * @param partNumber     Part number of a part being uploaded.
  * @param range          Range of the blob to be copied.
  */
private[client] final case class ObjectStoreMultipartCopyPart(
    layerId: String,
    multipartToken: String,
    source: String,
    partNumber: Int,
    range: ByteRange
) extends BlobV2Endpoint
    with ObjectStoreMultipartEndpoint {

  override val method: HttpMethod = HttpMethods.POST

  override val query: Map[String, Seq[String]] =
    // The copy is selected by the source query parameter, because the path is identical to the one
    // used for uploading a part.
    Map("partNumber" -> Seq(partNumber.toString), "source" -> Seq(source))

  override val path = s"/layers/$layerId/keysMultipart/$multipartToken/parts"

  override def headers: Seq[HttpHeader] =
    // The Range header is appended after the inherited headers, and only when the converted range
    // is defined. Otherwise just the inherited headers are sent.
    super.headers ++ RangeTypeConverter.toPekkoRange(range).map(r => Range.apply(r)).toSeq
}
