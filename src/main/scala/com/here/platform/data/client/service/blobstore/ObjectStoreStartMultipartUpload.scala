/*
 * Describes a POST request that starts a multipart upload for key in layerId, sending the content
 * type and optional content encoding as a JSON object body.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats._
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.HttpEncoding
import org.json4s.jackson.Serialization._

private[client] final case class ObjectStoreStartMultipartUpload(
    layerId: String,
    key: String,
    contentType: ContentType,
    contentEncoding: Option[HttpEncoding]
) extends BlobV2Endpoint
    with ObjectStoreKeyEndpoint {

  override val method: HttpMethod = HttpMethods.POST

  override def httpEntity: Option[RequestEntity] = {
    // The contentEncoding pair is added only when an encoding is given; with None the `|` falls
    // back to Nil, so the body holds contentType alone, for example {"contentType":"text/plain"}.
    val map: Map[String, String] = (("contentType" -> contentType.toString) ::
      (contentEncoding.map(x => ("contentEncoding" -> x.value) :: Nil) | Nil)).toMap
    Some(HttpEntity.apply(ContentTypes.`application/json`, write(map)))
  }
}
