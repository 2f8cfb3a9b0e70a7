/*
 * Asynchronous HERE token retrieval, listener registration, and a default refresh interval.
 */
package com.here.platform.data.client.auth

import scala.concurrent.Future
import scala.concurrent.duration._

private[client] trait HereTokenProvider {

  /**
   * Two thirds of the lifetime, at least one second: 3600 gives 2400 s, and 1 gives 0 by integer
   * division, which is raised to 1 s.
   */
  def nextRefreshInterval(tokenLifeTimeSeconds: Long): FiniteDuration =
    math.max(tokenLifeTimeSeconds * 2 / 3, 1).seconds

  def retrieveToken(): Future[HereToken]

  def registerTokenChangeListener(listener: HereTokenChangeListener): Unit

  def unsubscribeTokenChangeListener(listener: HereTokenChangeListener): Unit

}
