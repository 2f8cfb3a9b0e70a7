package com.here.platform.data.client.service.blobstore

import com.here.platform.data.client.blobstore.json.BlobstoreJsonFormats.JsonFormats
import org.apache.pekko.http.scaladsl.model._
import org.json4s.jackson.Serialization

/** Try to update the ttl of the volatile blob referenced by the data handle */
private[client] final case class UpdateTtlVolatileBlob(
    catalogId: String,
    layerId: String,
    dataHandle: String,
    ttlSeconds: Long
) extends BlobstoreRestEndpoint
    with VolatileBlobstoreEndpoint {

  override val method: HttpMethod = HttpMethods.PATCH

  /**
   * Body is a JSON object with one ttl field in seconds, e.g. ttlSeconds = 3600 sends
   * {"ttl":3600}.
   */
  override def httpEntity: Option[RequestEntity] =
    Some(
      HttpEntity(
        ContentTypes.`application/json`,
        Serialization.write(Map("ttl" -> ttlSeconds))
      )
    )
}
