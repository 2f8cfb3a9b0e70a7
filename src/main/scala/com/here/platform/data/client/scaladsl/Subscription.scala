package com.here.platform.data.client.scaladsl

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source

/**
 * Only code in the client package can construct a Subscription.
 */
final class Subscription private[client] (
  /**
    * A stream of assigned partitions.
    * Upon receiving a Partition, the user defined logic
    * for processing a partition must be triggered.
    */
  val partitions: Source[Partition, NotUsed],
  /**
    * The subscription control used to shutdown, acknowledge or checkpoint
    * this subscription.
    */
  val subscriptionControl: SubscriptionControl
)
