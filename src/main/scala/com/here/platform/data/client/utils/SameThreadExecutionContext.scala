/*
 * Runs each submitted task immediately on the calling thread and silently discards reported
 * failures.
 */
package com.here.platform.data.client.utils

import scala.concurrent.ExecutionContext

private[client] object SameThreadExecutionContext extends ExecutionContext {
  override def execute(runnable: Runnable): Unit = runnable.run()

  override def reportFailure(cause: Throwable): Unit = ()
}
