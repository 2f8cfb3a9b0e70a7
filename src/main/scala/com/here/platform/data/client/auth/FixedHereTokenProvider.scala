/*
 * Serves one fixed token: every retrieveToken call returns an already completed future built from
 * tokenCredentials.hereToken, and listener calls do nothing because the token never changes.
 */
package com.here.platform.data.client.auth

import com.here.platform.data.client.settings.HereTokenRequestSignerSettings

import scala.concurrent.Future

private[client] class FixedHereTokenProvider(tokenCredentials: HereTokenRequestSignerSettings)
    extends HereTokenProvider {

  override def retrieveToken(): Future[HereToken] =
    Future.successful(HereToken(token = tokenCredentials.hereToken))

  override def registerTokenChangeListener(listener: HereTokenChangeListener): Unit = {
    // noop
  }

  override def unsubscribeTokenChangeListener(listener: HereTokenChangeListener): Unit = {
    // noop
  }

}
