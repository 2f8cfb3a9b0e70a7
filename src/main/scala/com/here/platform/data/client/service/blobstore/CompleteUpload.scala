/*
 * Builds the request that completes a multipart upload, sending a JSON body that lists the
 * uploaded parts to the given URL with the alignToMB query flag. The caller supplies the HTTP
 * method, and the class marks the request as one for durable blob storage.
 */
package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats.JsonFormats
import com.here.platform.data.client.http.HyperMediaEndpoint
import com.here.platform.data.client.service.blobstore.model._
import org.apache.pekko.http.scaladsl.model._
import org.json4s.jackson.Serialization

final private[client] case class CompleteUpload(url: String,
                                                override val method: HttpMethod,
                                                uploadParts: UploadParts)
    extends HyperMediaEndpoint
    with DurableBlobstoreEndpoint {

  override val uri: String = url + "?flags=alignToMB"

  override def httpEntity: Option[RequestEntity] = Some {
    // The parts are wrapped under a single "parts" key and serialized with json4s, which uses the
    // implicit blobstore JSON formats imported above.
    val entity = Serialization.write(Map("parts" -> uploadParts.parts))
    HttpEntity(ContentTypes.`application/json`, entity)
  }
}
