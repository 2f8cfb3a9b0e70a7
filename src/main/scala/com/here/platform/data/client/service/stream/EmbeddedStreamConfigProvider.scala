/*
 * Builds Kafka stream settings from the "stream.service" section of a local config instead of an
 * external lookup. The client id, group prefix and one endpoint are read once, at construction.
 * Each settings request then derives the topic from the HRN resource and layer id, and answers
 * with an already-completed Future.
 */
package com.here.platform.data.client.service.stream

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.settings.InternalSettings
import com.typesafe.config.Config
import org.apache.pekko.event.Logging

import scala.concurrent.Future

private[client] class EmbeddedStreamConfigProvider(dataClientConfiguration: Config)(
    implicit clientExecutionContext: ClientExecutionContext
) extends StreamConfigProvider {
  private val log = Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  /**
   * A missing section makes Typesafe Config throw, so construction fails.
   */
  private val config = dataClientConfiguration.getConfig("stream.service")

  private val ClientId = config.getString("clientId")

  private val GroupPrefix = config.getString("groupPrefix")

  // expects "host:port"
  private val Endpoints = config.getString("endpoint").split(":") match {
    case Array(host, port) =>
      val endpoints = Seq(KafkaEndpoint(host, port.toInt))
      log.info("running embedded stream service")
      endpoints
  }

  def getKafkaSettings(
      hrn: HRN,
      layerId: String,
      internalSettings: InternalSettings
  ): Future[KafkaStreamSettings] = {
    val settings =
      // The protocol is fixed, and one endpoint list serves as both external and internal servers.
      // Resource "cat" with layer "l" gives topic "cat.l".
      KafkaStreamSettings(
        Seq("0.10"),
        s"${hrn.resource}.$layerId",
        Seq(s"${hrn.resource}.$layerId"),
        ClientId,
        GroupPrefix,
        Endpoints,
        Endpoints
      )
    log.info("resolving {}/{} to embedded settings {}", hrn, layerId, settings)
    Future.successful(settings)
  }

  def getKafkaNotificationSettings(
      hrn: HRN,
      internalSettings: InternalSettings
  ): Future[KafkaStreamSettings] = {
    ???
  }

}
