/*
 * Proxy host and port with optional credentials; the extra constructors avoid passing an Option.
 */
package com.here.platform.data.local.dataservice.server

case class ProxyConfig(host: String, port: Int, credentials: Option[ProxyCredentials]) {

  def this(host: String, port: Int, credentials: ProxyCredentials) {
    this(host, port, Some(credentials))
  }

  def this(host: String, port: Int) {
    this(host, port, None)
  }
}
