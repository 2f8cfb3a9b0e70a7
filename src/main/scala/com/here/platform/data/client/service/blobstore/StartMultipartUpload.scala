/*
 * Defines the POST request that starts a multipart upload for one data handle in a layer. The body
 * is JSON holding the content type and, when given, the content encoding.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats.JsonFormats
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.json4s.jackson.Serialization.write

private[client] final case class StartMultipartUpload(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    contentType: ContentType,
    contentEncoding: Option[HttpEncoding]
) extends BlobstoreRestEndpoint
    with DurableBlobstoreEndpoint {

  override val method: HttpMethod = HttpMethods.POST

  /**
   * A 409 Conflict reply is declared acceptable even though it is not a success status.
   */
  override def acceptableNonSuccessStatusCodes: Set[StatusCode] = Set(StatusCodes.Conflict)

  override def httpEntity: Option[RequestEntity] = {
    val encoding = contentEncoding.map(x => List("contentEncoding" -> x.value)) | Nil
    // Builds a JSON object of string fields, for example contentType alone, or contentType plus
    // contentEncoding when an encoding is set.
    val body: Map[String, String] = (("contentType" -> contentType.toString()) :: encoding).toMap
    Some(HttpEntity(ContentTypes.`application/json`, write(body)))
  }

  override val path: String = s"/layers/$layerId/data/$dataHandle/multiparts"

  /**
   * Sends the same alignToMB flag that UploadSinglePart adds to each part's URI.
   */
  override val query: Map[String, Seq[String]] = Map("flags" -> List("alignToMB"))
}
