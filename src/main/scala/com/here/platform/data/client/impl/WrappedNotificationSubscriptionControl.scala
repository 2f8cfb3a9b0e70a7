/*
 * Adapts a Scala notification subscription control to the Java interface by converting the
 * delegate's shutdown Future into a CompletionStage.
 */
package com.here.platform.data.client.impl

import java.util.concurrent.CompletionStage

import com.here.platform.data.client.javadsl.NotificationSubscriptionControl
import com.here.platform.data.client.scaladsl
import org.apache.pekko.Done

import scala.compat.java8.FutureConverters._

case class WrappedNotificationSubscriptionControl(
    delegate: scaladsl.NotificationSubscriptionControl
) extends NotificationSubscriptionControl {
  override def shutdown(): CompletionStage[Done] = delegate.shutdown().toJava
}
