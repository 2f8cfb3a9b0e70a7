/*
 * Supplies remote API access by building an optional HTTP proxy and its login from the proxy
 * config, and by getting OAuth access tokens from either a credentials file or explicit account
 * properties. Both credential forms request tokens that live five minutes. The lookup API URL is
 * chosen by matching the token endpoint of the active credentials against four known environments.
 * The credentials client and token provider are lazy, so nothing contacts the network until a
 * token or the lookup URL is first asked for.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.net.{InetSocketAddress, Proxy}

import com.here.account.auth.provider.{
  ClientCredentialsGrantRequestProvider,
  FromDefaultHereCredentialsPropertiesFile,
  FromProperties
}
import com.here.account.oauth2.{AccessTokenRequest, HereAccessTokenProvider}
import com.here.account.util.SettableSystemClock
import com.here.platform.data.local.dataservice.server.{
  Credentials,
  CredentialsFile,
  HereAccountCredentials,
  ProxyConfig
}

class RemoteApiAccess(credentials: Credentials, proxyConfig: Option[ProxyConfig]) extends ApiAccess {

  /**
   * Lookup base URLs, one per environment; each pairs with the token URL of the same environment
   * below.
   */
  final val ProdUrl: String = "https://api-lookup.data.api.platform.here.com/lookup/v1"
  final val SitUrl: String = "https://api-lookup.data.api.platform.sit.here.com/lookup/v1"
  final val ChinaProdUrl: String = "https://api-lookup.data.api.platform.hereolp.cn/lookup/v1"
  final val ChinaSitUrl: String = "https://api-lookup.data.api.platform.in.hereolp.cn/lookup/v1"

  final val ProdTokenUrl: String = "https://account.api.here.com/oauth2/token"
  final val SitTokenUrl: String = "https://stg.account.api.here.com/oauth2/token"
  final val ChinaProdTokenUrl: String = "https://elb.cn-northwest-1.account.hereapi.cn/oauth2/token"
  final val ChinaSitTokenUrl: String =
    "https://elb.cn-northwest-1.account.sit.hereapi.cn/oauth2/token"

  /** TTL for the identity access token in seconds.
    */
  final private val tokenTTL = 5 * 60L

  // token endpoint => api lookup endpoint
  private lazy val tokenEndpointToLookupApiUrl = Map(
    ProdTokenUrl -> ProdUrl,
    SitTokenUrl -> SitUrl,
    ChinaProdTokenUrl -> ChinaProdUrl,
    ChinaSitTokenUrl -> ChinaSitUrl
  )

  /**
   * A proxy exists only when a config is given, and it is always of HTTP type.
   */
  override val proxy: Option[Proxy] = proxyConfig.map { config =>
    val address = new InetSocketAddress(config.host, config.port)
    new Proxy(Proxy.Type.HTTP, address)
  }

  /**
   * Set only when a proxy config is present and carries its own credentials.
   */
  override val proxyCredentials: Option[(String, String)] =
    proxyConfig.flatMap(_.credentials).map(c => (c.username, c.password))

  /**
   * Lazy, so `httpClient` from `ApiAccess` and the lazy `authClient` are first resolved on the
   * first token request.
   */
  private lazy val tokenProvider = HereAccessTokenProvider
    .builder()
    .setHttpProvider(new OkHttpProvider(httpClient))
    .setClientAuthorizationRequestProvider(authClient)
    .build()

  /**
   * Calls the provider on each access; any failure from it is thrown rather than turned into
   * `None`.
   */
  override def authToken: Option[String] = Some(tokenProvider.getAccessToken)

  /**
   * Both branches override the request builder to set `expiresIn` to `tokenTTL`, which is 5 * 60 =
   * 300 seconds.
   */
  private lazy val authClient: ClientCredentialsGrantRequestProvider = credentials match {
    case CredentialsFile(file) =>
      new FromDefaultHereCredentialsPropertiesFile(file.toFile) {
        override def getNewAccessTokenRequest(): AccessTokenRequest = {
          val request = super.getNewAccessTokenRequest()
          request.setExpiresIn(tokenTTL)
          request
        }
      }

    // The second field is not used to build the client.
    case HereAccountCredentials(hereTokenEndpointUrl,
                                _,
                                hereAccessKeyId,
                                hereAccessKeySecret,
                                hereTokenScope) =>
      // A missing scope is passed to the library as null.
      new FromProperties(new SettableSystemClock(),
                         hereTokenEndpointUrl,
                         hereAccessKeyId,
                         hereAccessKeySecret,
                         hereTokenScope.orNull) {
        override def getNewAccessTokenRequest(): AccessTokenRequest = {
          val request = super.getNewAccessTokenRequest()
          request.setExpiresIn(tokenTTL)
          request
        }
      }
  }

  /**
   * For example, credentials whose token endpoint is the production token URL give the production
   * lookup URL. Any other endpoint makes `sys.error` throw on first access, and since the value is
   * lazy, later accesses evaluate it again.
   */
  override lazy val apiLookupUrl: String =
    tokenEndpointToLookupApiUrl.getOrElse(authClient.getTokenEndpointUrl, {
      sys.error(s"Cannot find here.token.endpoint.url property in credentials file")
    })
}
