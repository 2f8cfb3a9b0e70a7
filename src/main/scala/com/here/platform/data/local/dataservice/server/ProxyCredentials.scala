/*
 * Username and password for authenticating to a proxy.
 */
package com.here.platform.data.local.dataservice.server

case class ProxyCredentials(username: String, password: String)
