package com.here.platform.data.client.javadsl

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.Source

/**
  * A materialized stream result class, containing the stream with a manual control of the underlying consumer.
  * @param partitions A stream of data [[Partition]].
  * @param subscriptionControl Controls the underlying subscription.
  */
final class Subscription private[client] (partitions: Source[Partition, NotUsed],
                                          subscriptionControl: SubscriptionControl) {

  /**
   * This returns the Source passed in at construction. Calling it again gives the same instance;
   * it does not build a new stream.
   */
  def getPartitions: Source[Partition, NotUsed] = partitions
  /**
   * This returns the control passed in at construction. Per its contract, no method may be called
   * after shutdown.
   */
  def getSubscriptionControl: SubscriptionControl = subscriptionControl
}
