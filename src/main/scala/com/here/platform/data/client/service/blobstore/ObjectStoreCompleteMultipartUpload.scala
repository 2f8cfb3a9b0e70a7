/*
 * Describes a PUT request that completes a multipart upload in a layer, sending the collected
 * upload parts as a JSON body whose single key is "parts".
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats
import com.here.platform.data.client.service.blobstore.model.ObjectStoreUploadPartsRaw
import org.apache.pekko.http.scaladsl.model._

final private[client] case class ObjectStoreCompleteMultipartUpload(
    layerId: String,
    multipartToken: String,
    uploadParts: ObjectStoreUploadPartsRaw
) extends BlobV2Endpoint
    with ObjectStoreMultipartEndpoint {

  override val method: HttpMethod = HttpMethods.PUT
  override def httpEntity: Option[RequestEntity] = {
    // json4s write needs these implicit formats in scope to serialize the part objects; without
    // them the call does not compile.
    implicit val formats = BlobstoreJsonFormats.JsonFormats
    Some(
      HttpEntity(
        ContentTypes.`application/json`,
        org.json4s.jackson.Serialization.write(
          Map("parts" -> uploadParts.parts)
        )
      )
    )
  }
}
