package com.here.platform.data.client.scaladsl

import org.apache.pekko.Done
import scala.concurrent.Future

/**
 * Acknowledge and checkpoint are separate steps. A checkpoint covers only partitions acknowledged
 * before it, so a partition that was processed but not acknowledged gets no checkpointed offset.
 */
trait SubscriptionControl {

  /**
    * Shutdown the subscription, the partitions Source will be completed.
    */
  def shutdown(): Future[Done]

  /**
    * Checkpoint the offsets of the acknowledged partitions.
    */
  def checkpoint(): Future[Done]

  /**
    * acknowledge a given partition.
    */
  def acknowledge(partition: Partition): Unit

  /** Returns the kafka consumer related metrics.
    * The client.id has the format of
    * implementation-specific name{space.group}-id-consumer-number
    *
    * @param  metricNames kafka consumer metric names, if empty
    *         then return all metrics.
    *
    * @return a Future map which has the format of
    *         (client.id -> (metric's name -> metric's value)).
    */
  def getKafkaMetrics(
    metricNames: List[String] = List.empty
  ): Future[Map[String, String]]
}
