/*
 * Bundles a Pekko Source of batch publication notifications with its control handle; only
 * client-package code can construct it.
 */
package com.here.platform.data.client.javadsl

import org.apache.pekko.NotUsed
import org.apache.pekko.stream.javadsl.Source
import com.here.platform.data.client.model.BatchPublicationNotification

final class NotificationSubscription private[client] (
    val notifications: Source[BatchPublicationNotification, NotUsed],
    val subscriptionControl: NotificationSubscriptionControl
)
