/*
 * Wraps a SubscriptionControl as a NotificationSubscriptionControl, passing each shutdown call
 * straight to the wrapped control and returning its Future.
 */
package com.here.platform.data.client.scaladsl

import org.apache.pekko.Done

import scala.concurrent.Future

private[client] class NotificationSubscriptionControlAdapter(control: SubscriptionControl)
    extends NotificationSubscriptionControl {

  override def shutdown(): Future[Done] = control.shutdown()

}
