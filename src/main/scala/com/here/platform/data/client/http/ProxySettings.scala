package com.here.platform.data.client.http

import java.util.Optional

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._
import scala.compat.java8.OptionConverters._

/**
  * Proxy settings that should be used by the client
  *
  * @param host the hostname of the proxy
  * @param port the port of the proxy
  * @param credentials the optional credentials to connect to the proxy
  */
final case class ProxySettings(host: String, port: Int, credentials: Option[ProxyCredentials] = None) {

  /**
    * Java API: Get hostname of Proxy
    */
  def getHost(): String = host

  /**
    * Java API: Get port of Proxy
    */
  def getPort(): Integer = port

  /**
    * Java API: Get credentials for connecting to Proxy, if set. If not set, no attempt to authenticate
    * against proxy will be made.
    */
  def getProxyCredentials(): Optional[ProxyCredentials] = credentials.asJava

  /**
   * These copy-based setters skip the Builder's checks, so an empty host or an out-of-range port
   * is accepted here.
   */
  def withHost(host: String): ProxySettings = copy(host = host)
  /**
   * A null Integer fails when unboxed to Int.
   */
  def withPort(port: Integer): ProxySettings = copy(port = port)
  def withProxyCredentials(credentials: Optional[ProxyCredentials]): ProxySettings =
    copy(credentials = credentials.asScala)
}

object ProxySettings {
  final class Builder() {
    private var host: Option[String] = None
    private var port: Option[Int] = None
    private var credentials: Option[ProxyCredentials] = None

    def withHost(host: String): Builder = {
      if (host == null || host.isEmpty) validationException("Host must not be empty")
      this.host = Some(host)
      this
    }

    def withPort(port: Integer): Builder = {
      // The null check comes first because the range comparisons unbox the Integer. 0xFFFF is
      // 65535.
      if (port == null || port < 0 || port > 0xFFFF) validationException("Port must be in range 0-65535")
      this.port = Some(port)
      this
    }

    def withCredentials(credentials: ProxyCredentials): Builder = {
      // Option(null) is None, so passing null clears any credentials set earlier.
      this.credentials = Option(credentials)
      this
    }

    /**
     * Host and port have no defaults, so build fails unless both setters were called. Credentials
     * stay optional.
     */
    def build(): ProxySettings =
      new ProxySettings(host | requiredFieldError("Host must be set"),
                        port | requiredFieldError("Port must be set"),
                        credentials)
  }
}

/**
  * Proxy authentication settings that should be used by the client
  *
  * @param username the username to be used to authenticate to the proxy
  * @param password the password to be used to authenticate to the proxy
  */
final case class ProxyCredentials(username: String, password: String) {
  /**
    * Java API: Get username for authenticating proxy
    */
  def getUsername(): String = username
  /**
    * Java API: Get password for authenticating proxy
    */
  def getPassword(): String = password
}
