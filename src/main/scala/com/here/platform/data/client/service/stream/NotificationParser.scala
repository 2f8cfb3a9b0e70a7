/*
 * Turns a stream message's embedded payload into a BatchPublicationNotification. parseMessage
 * Base64-decodes the metadata data field as UTF-8 JSON and hands it to parseJson, which extracts
 * catalogVersion and timestamp as Longs. Any decoding or extraction error ends up in the returned
 * Try.
 */
package com.here.platform.data.client.service.stream

import java.nio.charset.StandardCharsets.UTF_8
import java.util.Base64

import com.here.platform.data.client.model.BatchPublicationNotification
import org.json4s.DefaultFormats
import org.json4s.jackson.JsonMethods.parse

import scala.util.Try

private[client] object NotificationParser {

  private implicit val formats = DefaultFormats

  def parseJson(json: String): BatchPublicationNotification = {
    val ast = parse(json)
    BatchPublicationNotification((ast \ "catalogVersion").extract[Long],
                                 (ast \ "timestamp").extract[Long])
  }

  def parseMessage(message: StreamMessage): Try[BatchPublicationNotification] = Try {
    message.metaData.data match {
      case Some(base64Data) =>
        val json = new String(Base64.getDecoder().decode(base64Data), UTF_8)
        parseJson(json)
      // A message without data becomes a Failure rather than escaping, because the whole body runs
      // inside Try.
      case None =>
        throw new IllegalArgumentException(s"StreamMessage doesn't contain any embedded data")
    }
  }

}
