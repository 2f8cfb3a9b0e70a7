/*
 * Runs blocking work as Futures on the given Pekko dispatcher, wrapped in
 * scala.concurrent.blocking.
 */
package com.here.platform.data.client.utils

import org.apache.pekko.dispatch.MessageDispatcher

import scala.concurrent.Future

private[client] final class IOExecutionContext(val messageDispatcher: MessageDispatcher) {
  private implicit val ex = messageDispatcher

  def blocking[T](block: => T): Future[T] =
    Future(scala.concurrent.blocking(block))
}
