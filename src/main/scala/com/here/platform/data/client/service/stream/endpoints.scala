/*
 * Defines the HTTP requests a stream-layer client sends: reading a layer's Kafka settings,
 * subscribing, consuming partitions, committing offsets and unsubscribing. Subscribe posts to a
 * layer path and sends the consumer group and offset reset strategy as JSON. Consume, Commit and
 * Unsubscribe instead build their URI from a base URL and a subscriptionId, so each needs a
 * subscription to exist first. Every request mixes in StreamApi, which reports StreamApiType as
 * its API type.
 */
package com.here.platform.data.client.service.stream

import java.nio.charset.StandardCharsets

import com.here.platform.data.client.http.{Api, HyperMediaEndpoint, RestEndpoint}
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.settings._
import org.apache.pekko.http.scaladsl.model._
import org.json4s.JsonDSL._
import org.json4s.jackson.Serialization

import scala.concurrent.duration._

private[client] sealed trait StreamApi extends Api {
  override def apiType: ApiType = StreamApiType
}

/**
  * Fetches the Kafka settings of the layer's internal endpoint.
  */
private[client] final case class GetKafkaSettings(layerId: String)
    extends RestEndpoint
    with StreamApi {

  override def path: String = s"/layers/$layerId/endpoint"
  override val query = Map("internal" -> Seq("true"))
  override def forceStrict: Boolean = true
}

private[client] object endpoints {

  /**
    * Common trait for retrieved stream endpoints from the response of Subscribe function.
    */
  sealed trait StreamEndpoint extends HyperMediaEndpoint with StreamApi {

    /**
      * The base url of HTTP request.
      */
    def baseUrl: String

    def path: String

    /**
     * Stripping one trailing slash avoids a double slash: baseUrl "base/" with path
     * "/layers/a/partitions" gives "base/layers/a/partitions?subscriptionId=s&mode=parallel";
     * withQuery replaces any query already in baseUrl.
     */
    override final def uri: String = Uri(baseUrl.stripSuffix("/") + path)
      // "mode=parallel" is always added to the query
      .withQuery(Uri.Query("subscriptionId" -> subscriptionId, "mode" -> "parallel"))
      .toString

    /**
      * The identifier of the subscription.
      */
    def subscriptionId: String
  }

  /**
    * Subscribes to the stream.
    */
  final case class Subscribe(
      layer: String,
      groupId: String,
      offset: Offset,
      consumerId: String
  ) extends RestEndpoint
      with StreamApi {

    override def method: HttpMethod = HttpMethods.POST

    override val path = s"/layers/$layer/subscribe"

    override val query = Map("mode" -> Seq("parallel"), "consumerId" -> Seq(consumerId))

    override def httpEntity: Option[RequestEntity] = {

      // maps the requested offset to Kafka's auto.offset.reset value
      val resetStrategy: String = offset match {
        case EarliestOffset => "earliest"
        case LatestOffset => "latest"
        case ManualOffset => "earliest"
        case ManualLatestOffset => "latest"
      }
      // With groupId "g" and LatestOffset the body is
      // {"kafkaConsumerProperties":{"group.id":"g","auto.offset.reset":"latest"}}.
      Some(
        HttpEntity(
          ContentTypes.`application/json`,
          Serialization.write(
            "kafkaConsumerProperties" ->
              Map("group.id" -> groupId, "auto.offset.reset" -> resetStrategy)
          )
        )
      )
    }

    /**
     * 412 Precondition Failed is retried on top of the inherited retriable codes.
     */
    override def retriableHttpStatusCodes: Set[StatusCode] =
      super.retriableHttpStatusCodes + StatusCodes.PreconditionFailed

    /**
     * The three-minute deadline ignores the policy type.
     */
    override def retriesDeadline(retryPolicyType: RetryPolicyType): FiniteDuration =
      3 minute
  }

  final case class Consume(baseUrl: String, layer: String, subscriptionId: String)
      extends StreamEndpoint {
    override val path = s"/layers/$layer/partitions"
    override def forceStrict: Boolean = true
  }

  final case class Commit(
      baseUrl: String,
      layer: String,
      offsets: CommitOffsets,
      subscriptionId: String
  ) extends StreamEndpoint {

    override def method: HttpMethod = HttpMethods.PUT
    override val path = s"/layers/$layer/offsets"

    override def httpEntity: Option[RequestEntity] =
      Some(HttpEntity(ContentTypes.`application/json`, serializeOffsets))

    /**
     * Each partition-offset pair becomes one JSON object, so an entry for partition 0 at offset 5
     * gives {"offsets":[{"partition":0,"offset":5}]}, encoded as UTF-8 bytes.
     */
    private def serializeOffsets: Array[Byte] =
      Serialization
        .write("offsets" -> offsets.toMap.map {
          case (partition, offset) => ("partition" -> partition) ~ ("offset" -> offset)
        })
        .getBytes(StandardCharsets.UTF_8)
  }

  final case class Unsubscribe(baseUrl: String, layer: String, subscriptionId: String)
      extends StreamEndpoint {
    override def method: HttpMethod = HttpMethods.DELETE
    /**
     * This DELETE goes to the same layer path that Subscribe posts to.
     */
    override val path = s"/layers/$layer/subscribe"
  }

}
