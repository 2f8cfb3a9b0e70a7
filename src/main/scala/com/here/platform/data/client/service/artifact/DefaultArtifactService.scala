/*
 * Fetches artifact schemas and artifact files over HTTP through the given HttpHandler, pairing
 * each HRN with an endpoint case class to build the request. Both methods send the request and
 * then branch on the status: only 200 OK gives a result, either a parsed SchemaDetails or the
 * file's raw byte stream. Any other status becomes a failed future through asDataClientException.
 */
package com.here.platform.data.client.service.artifact

import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.http.scaladsl.unmarshalling.FromEntityUnmarshaller
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.util.ByteString
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.json.ZonedDateTimeSerializer
import com.here.platform.data.client.json.DataClientJsonFormats
import com.here.platform.data.client.json.JsonMarshalling
import com.here.platform.data.client.model.internal.SchemaDetails
import com.here.platform.data.client.settings.InternalSettings
import org.json4s.Formats

import scala.concurrent.Future

private[client] class DefaultArtifactService(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends ArtifactService {

  import clientExecutionContext.executionContext
  import clientExecutionContext.materializer
  import com.here.platform.data.client.utils.HttpUtils._

  /**
   * The JSON formats used by the unmarshaller below, with ZonedDateTimeSerializer added so
   * ZonedDateTime values can be read.
   */
  @SuppressWarnings(Array("org.wartremover.warts.Any"))
  implicit private val formats: Formats = DataClientJsonFormats.JsonFormats + ZonedDateTimeSerializer

  /**
   * This implicit is used by body.as[SchemaDetails] in schema's OK branch.
   */
  implicit private val unmarshaller: FromEntityUnmarshaller[SchemaDetails] =
    JsonMarshalling.unmarshaller[SchemaDetails]

  override def schema(hrn: HRN, settings: InternalSettings): Future[SchemaDetails] =
    httpHandler
      .executeRequest(
        RequestTemplate(hrn, GetSchema(hrn)),
        settings = settings
      )
      .flatMap { response =>
        val code = response.status
        val body = response.entity

        code match {
          case StatusCodes.OK =>
            body.as[SchemaDetails]

          // Every status other than 200, including any other 2xx code, becomes a failed future
          // whose message holds that status.
          case unexpected =>
            response.asDataClientException(
              s"get schema request failed with unexpected status code $unexpected"
            )
        }
      }

  override def artifactFile(hrn: HRN,
                            fileName: String,
                            settings: InternalSettings): Future[Source[ByteString, NotUsed]] =
    httpHandler
      .executeRequest(RequestTemplate(hrn, GetArtifactFile(hrn, fileName)),
                      settings = settings)
      .flatMap { response =>
        val code = response.status

        code match {
          case StatusCodes.OK =>
            // The entity bytes are returned unread, so the caller must run the stream. Its
            // materialized value is swapped for NotUsed to match the declared type.
            Future.successful(response.entity.dataBytes.mapMaterializedValue(_ => NotUsed))

          case unexpected =>
            response.asDataClientException(
              s"get artifact file request failed with unexpected status code $unexpected"
            )
        }
      }
}
