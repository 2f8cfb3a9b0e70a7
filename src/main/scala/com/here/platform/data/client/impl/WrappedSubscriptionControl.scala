/*
 * Exposes a Scala subscription control through the Java SubscriptionControl interface by
 * forwarding each call to the delegate. Futures become CompletionStages, and Java partitions are
 * converted with asScala from Implicits.
 */
package com.here.platform.data.client.impl

import java.util.concurrent.CompletionStage

import com.here.platform.data.client.javadsl.{Partition, SubscriptionControl}
import com.here.platform.data.client.scaladsl
import org.apache.pekko.Done

import scala.compat.java8.FutureConverters.FutureOps

private[client] final class WrappedSubscriptionControl(
    delegate: scaladsl.SubscriptionControl
) extends SubscriptionControl {
  import Implicits._

  override def shutdown(): CompletionStage[Done] =
    delegate.shutdown().toJava

  override def checkpoint(): CompletionStage[Done] =
    delegate.checkpoint().toJava

  override def acknowledge(partition: Partition): Unit =
    delegate.acknowledge(partition.asScala)

  /**
   * The default empty list is passed to the delegate unchanged.
   */
  override def getKafkaMetrics(
      metricNames: List[String] = List.empty
  ): CompletionStage[Map[String, String]] =
    delegate.getKafkaMetrics(metricNames).toJava
}
