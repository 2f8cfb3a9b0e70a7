/*
 * Holds the immutable settings the data client is built from, plus the three request signer
 * settings it can carry, each paired with a mutable builder. Builders collect fields as Options,
 * reject null arguments with require, and hand them to the case class's generated apply in
 * build(). The case classes add copy-based with-methods and java.util.Optional getters for Java
 * callers. Account credentials can also be read from and written to a Typesafe Config through one
 * shared set of key constants.
 */
package com.here.platform.data.client.settings

import com.here.platform.data.client.http.ProxySettings
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.ExceptionUtils._
import com.typesafe.config.{Config, ConfigFactory}
import scala.compat.java8.OptionConverters._

/**
 * Being sealed, implementations can only be declared in this file, where there are three;
 * Serializable lets them be serialized along with Settings.
 */
sealed trait RequestSignerSettings extends Serializable

object Settings {

  /**
   * Each with-method overwrites one field and returns this same instance, so calls chain in any
   * order and a repeated call for the same field keeps the last value.
   */
  final class Builder {

    private var requestSignerSettings = Option.empty[RequestSignerSettings]
    private var proxySettings = Option.empty[ProxySettings]
    private var billingTag = Option.empty[String]
    /**
     * Starts from Timeouts.fromDefaults rather than an Option, so build() has timeouts even when
     * withTimeouts is never called.
     */
    private var timeouts = Timeouts.fromDefaults

    def withBillingTag(billingTag: String): Builder = {
      require(billingTag != null, "billingTag cannot be null")
      this.billingTag = Some(billingTag)
      this
    }

    def withRequestSignerSettings(requestSignerSettings: RequestSignerSettings): Builder = {
      require(requestSignerSettings != null, "requestSignerSettings cannot be null")
      this.requestSignerSettings = Some(requestSignerSettings)
      this
    }

    def withProxySettings(proxySettings: ProxySettings): Builder = {
      require(proxySettings != null, "proxySettings cannot be null")
      this.proxySettings = Some(proxySettings)
      this
    }

    def withTimeouts(timeouts: Timeouts): Builder = {
      require(timeouts != null, "timeouts cannot be null")
      this.timeouts = timeouts
      this
    }

    /**
     * Delegates to the case class's generated apply. forceRawData cannot be set here and keeps its
     * default false; call withForceRawData on the result to change it.
     */
    def build() =
      apply(requestSignerSettings, billingTag, proxySettings, timeouts)

  }

}

/**
  * Contains service settings to be used by the data client.
  *
  * @param requestSignerSettings Optional parameter used for authorization with signed request.
  * @param billingTag Optional billing tag.
  * @param proxySettings Optional parameter for proxy settings.
  * @param timeouts Timeouts settings.
  * @param forceRawData Whether to force raw data; false by default.
  */
final case class Settings(
  requestSignerSettings: Option[RequestSignerSettings],
  billingTag: Option[String],
  proxySettings: Option[ProxySettings],
  timeouts: Timeouts = Timeouts.fromDefaults,
  forceRawData: Boolean = false
) {
  /**
   * Converts the Scala Option to java.util.Optional, which is empty when the field is None.
   */
  def getProxySettings(): java.util.Optional[ProxySettings] = proxySettings.asJava

  def getRequestSignerSettings(): java.util.Optional[RequestSignerSettings] =
    requestSignerSettings.asJava

  def getBillingTag(): java.util.Optional[String] = billingTag.asJava

  /**
   * Unlike the builder, these setters skip the null check and leave this instance unchanged,
   * returning a modified copy.
   */
  def withBillingTag(billingTag: String): Settings =
    this.copy(billingTag = Some(billingTag))

  def withRequestSignerSettings(requestSignerSettings: RequestSignerSettings): Settings =
    this.copy(requestSignerSettings = Some(requestSignerSettings))

  def withProxySettings(proxySettings: ProxySettings): Settings =
    this.copy(proxySettings = Some(proxySettings))

  def withTimeouts(timeouts: Timeouts): Settings = this.copy(timeouts = timeouts)

  def withForceRawData(forceRawData: Boolean): Settings = this.copy(forceRawData = forceRawData)
}

object HereAccountRequestSignerSettings {

  final class Builder {
    /**
     * All fields start as None; build() tells the three required ones apart from the optional
     * endpoint URL and scope.
     */
    private var hereTokenEndpointUrl: Option[String] = None
    private var hereClientId: Option[String] = None
    private var hereAccessKeyId: Option[String] = None
    private var hereAccessKeySecret: Option[String] = None
    private var hereTokenScope: Option[String] = None

    def withHereTokenEndpointUrl(hereTokenEndpointUrl: String): Builder = {
      require(hereTokenEndpointUrl != null, "hereTokenEndpointUrl cannot be null")
      this.hereTokenEndpointUrl = Some(hereTokenEndpointUrl)
      this
    }

    def withHereClientId(hereClientId: String): Builder = {
      require(hereClientId != null, "hereClientId cannot be null")
      this.hereClientId = Some(hereClientId)
      this
    }

    def withHereAccessKeyId(hereAccessKeyId: String): Builder = {
      require(hereAccessKeyId != null, "hereAccessKeyId cannot be null")
      this.hereAccessKeyId = Some(hereAccessKeyId)
      this
    }

    def withHereAccessKeySecret(hereAccessKeySecret: String): Builder = {
      require(hereAccessKeySecret != null, "hereAccessKeySecret cannot be null")
      this.hereAccessKeySecret = Some(hereAccessKeySecret)
      this
    }

    def withHereTokenScope(hereTokenScope: String): Builder = {
      require(hereTokenScope != null, "hereTokenScope cannot be null")
      this.hereTokenScope = Some(hereTokenScope)
      this
    }

    /**
     * The client id, access key id and secret are each combined through | with requiredFieldError
     * for their field name. The endpoint URL and scope are passed on as Options unchanged.
     */
    def build() =
      apply(
        hereClientId | requiredFieldError("hereClientId"),
        hereAccessKeyId | requiredFieldError("hereAccessKeyId"),
        hereAccessKeySecret | requiredFieldError("hereAccessKeySecret"),
        hereTokenEndpointUrl,
        hereTokenScope
      )

  }

  /**
   * fromConfig and toConfig share these constants, so the paths they read and write are the same.
   */
  private val clientIdKey = "here.client.id"
  private val accessKeyIdKey = "here.access.key.id"
  private val accessSecretKey = "here.access.key.secret"
  private val urlEndPointKey = "here.token.endpoint.url"
  private val scopeKey = "here.token.scope"

  /**
   * The three credential keys use getString, which throws ConfigException.Missing when a key is
   * absent. The endpoint URL and scope go through getOption and may come back as None.
   */
  def fromConfig(config: Config): HereAccountRequestSignerSettings =
    HereAccountRequestSignerSettings(
      config.getString(clientIdKey),
      config.getString(accessKeyIdKey),
      config.getString(accessSecretKey),
      config.getOption(urlEndPointKey),
      config.getOption(scopeKey)
    )

  /**
   * Does the reverse of fromConfig. The three credentials are always put, and the optional values
   * only when defined, so settings with both Options None give a Config of three keys. parseMap
   * treats each dotted key as a path, producing nested objects under here.
   */
  private[client] def toConfig(settings: HereAccountRequestSignerSettings): Config = {
    val configKeys = new java.util.HashMap[String, String]()
    configKeys.put(clientIdKey, settings.hereClientId)
    configKeys.put(accessKeyIdKey, settings.hereAccessKeyId)
    configKeys.put(accessSecretKey, settings.hereAccessKeySecret)

    settings.hereTokenEndpointUrl.foreach(configKeys.put(urlEndPointKey, _))
    settings.hereTokenScope.foreach(configKeys.put(scopeKey, _))

    ConfigFactory.parseMap(configKeys)
  }
}

/**
  * Parameters for authorizing HTTP requests using here account credentials.
  */
final case class HereAccountRequestSignerSettings(
  hereClientId: String,
  hereAccessKeyId: String,
  hereAccessKeySecret: String,
  hereTokenEndpointUrl: Option[String] = None,
  hereTokenScope: Option[String] = None
) extends RequestSignerSettings

object HereTokenRequestSignerSettings {

  final class Builder {

    /**
     * Starts as None so build() can tell whether withHereToken was ever called.
     */
    private var hereToken: Option[String] = None

    def withHereToken(token: String): Builder = {
      require(token != null, "token cannot be null")
      this.hereToken = Some(token)
      this
    }

    def build() =
      // The token is combined through | with requiredFieldError, named after the field hereToken.
      apply(hereToken | requiredFieldError("hereToken"))

  }
}

/**
  * Parameters for authorizing HTTP requests using here token.
  */
final case class HereTokenRequestSignerSettings(hereToken: String)
    extends RequestSignerSettings

object RefreshingHereTokenRequestSignerSettings {

  final class Builder {

    private var hereTokenPath: Option[String] = None

    def withHereTokenPath(path: String): Builder = {
      require(path != null, "path cannot be null")
      this.hereTokenPath = Some(path)
      this
    }

    def build() =
      // The name passed to requiredFieldError is the config-style here.token.file-path, not the
      // field name hereTokenPath.
      apply(hereTokenPath | requiredFieldError("here.token.file-path"))

  }
}

/**
  * Parameters for authorizing HTTP requests using a here token stored at the given path.
  */
final case class RefreshingHereTokenRequestSignerSettings(hereTokenPath: String)
    extends RequestSignerSettings
