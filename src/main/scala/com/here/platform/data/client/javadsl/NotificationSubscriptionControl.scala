/*
 * Control handle whose shutdown completes asynchronously with Done through a CompletionStage.
 */
package com.here.platform.data.client.javadsl

import java.util.concurrent.CompletionStage

import org.apache.pekko.Done

trait NotificationSubscriptionControl {

  def shutdown(): CompletionStage[Done]

}
