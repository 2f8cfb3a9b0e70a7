/*
 * Supplies json4s formats for blobstore responses: the defaults, an HRN serializer built on
 * HRN.apply and toString, and a reader for upload links. Reading UploadLinks pulls four ActionLink
 * values out of the nested "links" object.
 */
package com.here.platform.data.client.blobstore.json

import com.here.hrn.HRN
import com.here.platform.data.client.json.ToStringSerializer
import com.here.platform.data.client.service.blobstore.model.{ActionLink, UploadLinks}
import org.json4s._

private[client] object BlobstoreJsonFormats {
  implicit private[client] val JsonFormats: Formats = DefaultFormats +
    new ToStringSerializer[HRN](HRN.apply) +
    UploadLinksSerializer
}

private[client] object UploadLinksSerializer
    extends CustomSerializer[UploadLinks](
      format =>
        (
          {
            case jsonObj: JValue =>
              implicit val formats = format
              // Each extract throws a MappingException if its link is absent or malformed, so a
              // response missing any of the four links fails as a whole.
              val delete = (jsonObj \ "links" \ "delete").extract[ActionLink]
              val complete = (jsonObj \ "links" \ "complete").extract[ActionLink]
              val status = (jsonObj \ "links" \ "status").extract[ActionLink]
              val uploadPart = (jsonObj \ "links" \ "uploadPart").extract[ActionLink]
              UploadLinks(delete, complete, status, uploadPart)
          }, {
            // serialization of upload links is not supported
            case _: UploadLinks =>
              ???
          }
        )
    )
