/*
 * Defines the value types that carry Kafka connection details and the trait for moving catalog
 * data through Kafka. The trait offers three operations: publishing one partition, streaming
 * partitions of a layer, and streaming batch publication notifications. All three are
 * asynchronous, and each subscription yields a Source whose materialized SubscriptionControl
 * belongs to the caller.
 */
package com.here.platform.data.client.service.stream

import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.model.{BatchPublicationNotification, MetricReporter}
import com.here.platform.data.client.scaladsl.{Partition, SubscriptionControl}
import com.here.platform.data.client.settings.{ConsumerSettings, InternalSettings}

import scala.concurrent.Future

private[client] case class KafkaEndpoint(hostname: String, port: Int) {
  /**
   * Renders as "host:port", e.g. KafkaEndpoint("broker", 9092) prints "broker:9092".
   */
  override def toString: String = s"""$hostname:$port"""
}

/**
  * @param endpoints Kafka endpoints
  * @param internal true - if internal endpoint
  */
private[client] case class KafkaEndpoints(endpoints: Seq[KafkaEndpoint], internal: Boolean) {
  /**
   * Joins with bare commas, e.g. "a:9092,b:9093", and the internal flag is left out of the text.
   */
  override def toString: String = endpoints.mkString(",")
}

/**
 * Carries a single topic and a topic list side by side, plus separate external and internal
 * bootstrap server lists.
 */
private[client] case class KafkaStreamSettings(
    kafkaProtocolVersion: Seq[String],
    topic: String,
    topics: Seq[String],
    clientId: String,
    consumerGroupPrefix: String,
    bootstrapServers: Seq[KafkaEndpoint],
    bootstrapServersInternal: Seq[KafkaEndpoint]
)

private[client] trait DirectKafka {

  def publish(
      hrn: HRN,
      partition: PublishPartition,
      internalSettings: InternalSettings,
      metricReporter: Option[MetricReporter],
      isCompressed: Boolean): Future[org.apache.pekko.Done]

  def subscribe(
      hrn: HRN,
      layerId: String,
      consumerSettings: ConsumerSettings,
      internalSettings: InternalSettings,
      isCompressed: Boolean): Future[Source[Partition, SubscriptionControl]]

  /**
   * Unlike subscribe, this takes no layer id.
   */
  def subscribeToNotifications(
      hrn: HRN,
      consumerSettings: ConsumerSettings,
      internalSettings: InternalSettings)
    : Future[Source[BatchPublicationNotification, SubscriptionControl]]

}

private[client] object DirectKafka {

  /**
   * Fixed layer name, kept here as one shared constant.
   */
  val NotificationLayerName = "here-catalog-version-change-notification"

}
