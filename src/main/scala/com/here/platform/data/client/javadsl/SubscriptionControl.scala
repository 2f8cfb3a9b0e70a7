package com.here.platform.data.client.javadsl

import java.util.concurrent.CompletionStage

import org.apache.pekko.Done

/**
  * Controls the ongoing subscription stream and the underlying consumer.
  *
  * It is <b>not</b> supported to call any methods after [[shutdown()]].
  */
trait SubscriptionControl {

  /**
    * Initiates a stop of the underlying consumer and stream.
    * It is <b>not</b> supported to call any methods after [[shutdown()]].
    */
  def shutdown(): CompletionStage[Done]

  /**
    * Commits offsets of acknowledged messages to the broker.
    */
  def checkpoint(): CompletionStage[Done]

  /**
    * Acknowledge that the partition is processed successfully.
    */
  def acknowledge(partition: Partition): Unit

  /**
    * Get Kafka client metrics.
    *
    * @return a map of Kafka client metrics values keyed by metric name
    */
  def getKafkaMetrics(
      metricNames: List[String] = List.empty
  ): CompletionStage[Map[String, String]]
}
