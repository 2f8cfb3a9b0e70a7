/*
 * Declares the stream layer operations of the local data service and routes HTTP requests to them
 * through a Scalatra servlet. The servlet takes the catalog and layer IDs from the path, and the
 * optional subscription, mode and consumer IDs from the query. It parses JSON bodies into request
 * models and returns each result in a 200 response, while the StreamApi implementation mixed into
 * it does the work.
 */
package com.here.platform.data.local.dataservice.server.api.stream

import com.here.platform.data.local.dataservice.server.api.BaseServlet
import com.here.platform.data.local.dataservice.server.model.stream._
import javax.servlet.http.HttpServlet
import org.json4s.{JField, jvalue2extractable}
import org.scalatra.Ok

trait StreamApi {

  def commitOffsets(catalogId: String,
                    layerId: String,
                    commitOffsets: CommitOffsetsRequest,
                    subscriptionId: Option[String],
                    xCorrelationId: String): Unit

  def consumeData(catalogId: String,
                  layerId: String,
                  subscriptionId: Option[String],
                  xCorrelationId: String): ConsumeDataResponse

  def deleteSubscription(catalogId: String,
                         layerId: String,
                         subscriptionId: Option[String],
                         xCorrelationId: String): Unit

  def endpoint(catalogId: String, layerId: String): StreamLayerEndpointResponse

  def endpointByConsumer(catalogId: String, layerId: String, typ: String): StreamLayerEndpointResponse

  def seekToOffset(catalogId: String,
                   layerId: String,
                   seekOffsets: SeekOffsetsRequest,
                   subscriptionId: Option[String],
                   xCorrelationId: String): Unit

  def subscribe(catalogId: String,
                layerId: String,
                mode: Option[String],
                subscriptionId: Option[String],
                consumerId: Option[String],
                subscriptionProperties: SubscriptionProperties): ConsumerSubscribeResponse
}

/**
 * The self-type means this servlet can only be instantiated with a StreamApi implementation mixed
 * in.
 */
class StreamApiServlet extends HttpServlet with BaseServlet { this: StreamApi =>

  protected val applicationDescription = "StreamApi"

  /**
   * A request without the header passes an empty correlation ID to the implementation.
   */
  private def xCorrelationId: String = request.header("X-Correlation-Id").getOrElse("")

  get("/catalogs/:catalogId/layers/:layerId/endpoint") {
    // halt(400) runs only when the parameter is missing, ending the request with status 400.
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    Ok(endpoint(catalogId, layerId))
  }

  get("/catalogs/:catalogId/layers/:layerId/endpointByConsumer/:type") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val typ = params.getOrElse("type", halt(400))
    Ok(endpointByConsumer(catalogId, layerId, typ))
  }

  post("/catalogs/:catalogId/layers/:layerId/subscribe") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // Kafka property names such as "group.id" are read as the camel case fields, "groupId".
    val properties = parsedBody.transformField {
      case JField(name, value) =>
        // Each dotted name is joined in camel case, for example "auto.offset.reset" becomes
        // "autoOffsetReset"; a name without dots stays as it is.
        JField(name.split('.').reduceLeft(_ + _.capitalize), value)
    }.extract[SubscriptionProperties]
    Ok(
      subscribe(catalogId,
                layerId,
                params.get("mode"),
                params.get("subscriptionId"),
                params.get("consumerId"),
                properties))
  }

  get("/catalogs/:catalogId/layers/:layerId/partitions") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    Ok(consumeData(catalogId, layerId, params.get("subscriptionId"), xCorrelationId))
  }

  put("/catalogs/:catalogId/layers/:layerId/offsets") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    // A body that does not fit CommitOffsetsRequest makes extraction throw before commitOffsets is
    // called.
    val offsets = parsedBody.extract[CommitOffsetsRequest]
    Ok(commitOffsets(catalogId, layerId, offsets, params.get("subscriptionId"), xCorrelationId))
  }

  put("/catalogs/:catalogId/layers/:layerId/seek") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    val offsets = parsedBody.extract[SeekOffsetsRequest]
    Ok(seekToOffset(catalogId, layerId, offsets, params.get("subscriptionId"), xCorrelationId))
  }

  // Same path as the subscribe POST, told apart by the HTTP method.
  delete("/catalogs/:catalogId/layers/:layerId/subscribe") {
    val catalogId = params.getOrElse("catalogId", halt(400))
    val layerId = params.getOrElse("layerId", halt(400))
    Ok(deleteSubscription(catalogId, layerId, params.get("subscriptionId"), xCorrelationId))
  }
}
