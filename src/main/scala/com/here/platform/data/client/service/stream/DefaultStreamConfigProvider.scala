/*
 * Fetches Kafka connection settings for a stream layer from a remote service. The request for the
 * catalog HRN and layer goes through the shared request handler, and the response body is decoded
 * as JSON into KafkaStreamSettings. The outcome is logged, and notification settings reuse the
 * same path.
 */
package com.here.platform.data.client.service.stream

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{RequestResponseHandler, RequestTemplate}
import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.json.JsonMarshalling._
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.event.Logging
import org.apache.pekko.http.scaladsl.unmarshalling.Unmarshal

import scala.concurrent.Future
import scala.util.{Failure, Success}

private[data] class DefaultStreamConfigProvider(requestResponseHandler: RequestResponseHandler)(
    implicit clientExecutionContext: ClientExecutionContext)
    extends StreamConfigProvider {

  import clientExecutionContext.{executionContext, materializer}

  private val log = Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  override def getKafkaSettings(
      hrn: HRN,
      layerId: String,
      internalSettings: InternalSettings): Future[KafkaStreamSettings] = {
    val requestTemplate = RequestTemplate(Some(hrn), GetKafkaSettings(layerId))
    log.debug(s"requesting kafka settings {}/{}", hrn, layerId)

    requestResponseHandler
      .executeRequest(requestTemplate, internalSettings)
      .flatMap { response =>
        // Runs only if the request future succeeds; a decoding error fails the returned future.
        Unmarshal(response.entity).to[KafkaStreamSettings]
      }
      .andThen {
        // andThen logs as a side effect and passes the original success or failure through
        // unchanged.
        case Success(settings) =>
          log.debug(s"success fetch kafka stream settings for {}/{}: {}", hrn, layerId, settings)
        case Failure(e) =>
          log.error(e, s"failed to fetch kafka stream settings for {}/{}", hrn, layerId)
      }
  }

  override def getKafkaNotificationSettings(
      hrn: HRN,
      internalSettings: InternalSettings): Future[KafkaStreamSettings] = {
    // Same request path, with the fixed notification layer name in place of a caller-given layer
    // id.
    getKafkaSettings(hrn, DirectKafka.NotificationLayerName, internalSettings)
  }
}
