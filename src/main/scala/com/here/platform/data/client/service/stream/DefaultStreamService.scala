/*
 * Wraps a streaming HTTP service behind the shared HttpHandler. subscribe must run first: it
 * decodes the reply into a StreamSubscription carrying the node base URL and subscription id,
 * which consume, commit and unsubscribe then use to build their requests. Each call builds a
 * RequestTemplate from an endpoints value, logs its templateId and runs it with the same settings.
 * subscribe reads its reply with jsoniter and consume with json4s, while commit and unsubscribe
 * drain and drop the body.
 */
package com.here.platform.data.client.service.stream

import scala.concurrent.Future
import org.apache.pekko.Done
import org.apache.pekko.event.Logging
import org.apache.pekko.stream.scaladsl.Sink
import org.apache.pekko.http.scaladsl.unmarshalling.Unmarshal
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.settings.{InternalSettings, Offset}
import com.github.plokhotnyuk.jsoniter_scala.macros._
import com.github.plokhotnyuk.jsoniter_scala.core._

import com.here.platform.data.client.json.{DataClientJsonFormats, JsonMarshalling}
import org.json4s.{jvalue2extractable, jvalue2monadic, Formats}
import org.json4s.JsonAST.JObject

class DefaultStreamService(
    handler: HttpHandler,
    settings: InternalSettings
)(implicit clientExecutionContext: ClientExecutionContext)
    extends StreamService {

  import clientExecutionContext._

  private val log = Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  /**
   * Built once per service and used implicitly by readFromByteBuffer in subscribe.
   */
  implicit val codec: JsonValueCodec[StreamOutput] = JsonCodecMaker.make[StreamOutput](CodecMakerConfig)

  override def subscribe(
      hrn: HRN,
      layer: String,
      groupName: String,
      offset: Offset,
      consumerId: String
  ): Future[StreamSubscription] = {

    val requestTemplate =
      RequestTemplate(hrn = Some(hrn), endpoints.Subscribe(layer, groupName, offset, consumerId))

    log.info(
      s"Subscribing(groupId=$groupName, consumerId=$consumerId) to $layer on $hrn; tid=${requestTemplate.templateId}"
    )
    for {
      resp <- handler.executeRequest(requestTemplate, settings)
      // Collects every body chunk in memory and joins them into one ByteString so jsoniter parses
      // the whole JSON from a single buffer; reduce needs at least one chunk, so an empty body
      // fails the returned Future.
      x <- resp.entity.dataBytes.runWith(Sink.seq)
      stream = x.reduce(_ concat _)
      p = readFromByteBuffer[StreamOutput](stream.asByteBuffer)
    } yield StreamSubscription(hrn, layer, p.nodeBaseURL, p.subscriptionId)
  }

  override def consume(
      subscription: StreamSubscription
  ): Future[scala.collection.Seq[StreamMessage]] = {
    import JsonMarshalling.unmarshaller
    implicit val formats: Formats = DataClientJsonFormats.JsonFormats

    // Unlike commit and unsubscribe, no HRN is passed; the request is addressed by the
    // subscription's node base URL.
    val requestTemplate = RequestTemplate(
      hrn = None,
      endpoints
        .Consume(subscription.baseUrl, subscription.layer, subscription.subscriptionId)
    )

    log.debug(
      "Consuming streaming messages from {}; subscriptionId {}; tid={}",
      subscription.baseUrl,
      subscription.subscriptionId,
      requestTemplate.templateId
    )
    for {
      resp <- handler.executeRequest(requestTemplate, settings)
      messagesObj <- Unmarshal(resp.entity).to[JObject]
    } yield parseMessages(messagesObj)
  }

  override def commit(subscription: StreamSubscription, offsets: CommitOffsets): Future[Done] =
    // Empty offsets send no request and complete at once with Done.
    if (offsets.isEmpty) Future.successful(Done)
    else {

      val requestTemplate = RequestTemplate(
        hrn = Some(subscription.hrn),
        endpoints
          .Commit(subscription.baseUrl, subscription.layer, offsets, subscription.subscriptionId)
      )

      log.debug(
        "Committing offsets for {}; subscriptionId {}; tid={}",
        subscription.layer,
        subscription.subscriptionId,
        requestTemplate.templateId
      )
      // Draining the body releases the pooled connection; the Future completes once draining ends
      // and fails if the request fails.
      handler.executeRequest(requestTemplate, settings).flatMap(_.discardEntityBytes().future)
    }

  override def unsubscribe(subscription: StreamSubscription): Future[Done] = {

    val requestTemplate =
      RequestTemplate(
        hrn = Some(subscription.hrn),
        endpoints.Unsubscribe(
          subscription.baseUrl,
          subscription.layer,
          subscription.subscriptionId
        )
      )

    log.debug(
      "Unsubscribe of {}; subscriptionId {}; tid={}",
      subscription.layer,
      subscription.subscriptionId,
      requestTemplate.templateId
    )
    handler.executeRequest(requestTemplate, settings).flatMap(_.discardEntityBytes().future)
  }

  /**
   * Reads the top-level "messages" array and converts each element, in order; an element that
   * doesn't fit StreamMessage throws inside the yield, failing the consume Future.
   */
  private def parseMessages(messagesObj: JObject): scala.collection.Seq[StreamMessage] = {
    implicit val formats: Formats = DataClientJsonFormats.JsonFormats
    (messagesObj \ "messages").extract[scala.collection.Seq[JObject]].map(_.extract[StreamMessage])
  }
}
