package com.here.platform.data.client.scaladsl

import org.apache.pekko.Done

import scala.concurrent.Future

/**
 * Shutdown is the only operation offered, so callers cannot reach anything else.
 */
trait NotificationSubscriptionControl {

  /**
    * Cleanly shuts down the stream.
    *
    * @return A `Future` to be completed when the shutdown has completed.
    */
  def shutdown(): Future[Done]
}
