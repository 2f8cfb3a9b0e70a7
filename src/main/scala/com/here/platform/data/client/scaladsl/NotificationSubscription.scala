package com.here.platform.data.client.scaladsl

import com.here.platform.data.client.model.BatchPublicationNotification
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source

/** Notification subscription.
  * Defines the stream of the partition notifications and
  * defines a control to close the stream.
  *
  * @param notifications Stream of partition notifications.
  * @param subscriptionControl Controls the subscription stream.
  */
final class NotificationSubscription private[client] (
    val notifications: Source[BatchPublicationNotification, NotUsed],
    val subscriptionControl: NotificationSubscriptionControl
)
