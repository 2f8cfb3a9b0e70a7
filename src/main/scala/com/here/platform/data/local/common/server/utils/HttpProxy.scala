/*
 * Declares the optional proxy and username/password pair that HttpClient applies to outgoing
 * calls.
 */
package com.here.platform.data.local.common.server.utils

import java.net.Proxy

trait HttpProxy {
  def proxy: Option[Proxy]
  def proxyCredentials: Option[(String, String)]
}
