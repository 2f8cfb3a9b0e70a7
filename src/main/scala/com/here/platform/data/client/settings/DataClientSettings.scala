/*
 * Builds the Pekko extension that holds the Data Client Library settings read from the
 * "here.platform.data-client" config block, and turns caller-supplied Settings into
 * InternalSettings carrying a token provider, request signer and endpoint locator. The extension
 * reads the signer, billing-tag, proxy and endpoint-locator config once, when it is constructed.
 * asInternalSettings combines these defaults with each Settings value, builds the signing and
 * lookup objects, and caches the result per Settings so that equal values reuse the same
 * components.
 */
package com.here.platform.data.client.settings

import com.github.blemale.scaffeine.{Cache, Scaffeine}
import com.here.platform.data.client.auth.{
  Credentials,
  FixedHereTokenCredentials,
  FixedHereTokenProvider,
  HereAccountCredentials,
  HereTokenProvider,
  OAuthBasedTokenProvider,
  OAuthHereTokenRequester,
  RunAsIdFileTokenProvider,
  RunAsIdHereTokenCredentials
}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.RequestExecutor
import com.here.platform.data.client.http.ProxySettings
import com.here.platform.data.client.service.lookup.{DiscoveryService, LookupService}
import com.here.platform.data.client.DataClientNonRetriableException
import com.here.platform.data.client.Implicits._
import com.typesafe.config.Config
import org.apache.pekko.actor.{
  ActorSystem,
  ExtendedActorSystem,
  Extension,
  ExtensionId,
  ExtensionIdProvider
}
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.stream.Materializer

import scala.util.{Failure, Success}

/** This is internal class.
  * Pekko extension for Data Client Library settings
  */
private[data] object DataClientSettings
    extends ExtensionId[DataClientSettingsExt]
    with ExtensionIdProvider {
  /**
   * Resolves through Pekko's extension registry, so repeated calls on one actor system return the
   * same instance.
   */
  def apply()(implicit system: ActorSystem): DataClientSettingsExt = super.apply(system)

  override def lookup: DataClientSettings.type = DataClientSettings

  override def createExtension(system: ExtendedActorSystem): DataClientSettingsExt =
    // Typesafe Config's getConfig throws if the "here.platform.data-client" block is absent, so
    // extension creation fails rather than running without it.
    new DataClientSettingsExt(system.settings.config.getConfig("here.platform.data-client"))(
      system
    )
}

/** Pekko extension for Data Client Library settings
  * @param dataClientConfiguration is a Data Client Library configuration
  */
private[client] final class DataClientSettingsExt(
    private[client] val dataClientConfiguration: Config
)(val system: ExtendedActorSystem)
    extends Extension {

  implicit private[client] val clientExecutionContext: ClientExecutionContext =
    ClientExecutionContext(system, Materializer(system))

  /**
   * Keyed by Settings equality and bounded at 100 entries; an evicted entry is rebuilt with fresh
   * components on its next lookup.
   */
  private val requestCache: Cache[Settings, InternalSettings] = Scaffeine()
    .maximumSize(100)
    .initialCapacity(100)
    .executor(clientExecutionContext.actorSystem.dispatcher)
    .build[Settings, InternalSettings]()

  private implicit val log: LoggingAdapter =
    Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  /**
   * Both blocks are read eagerly, so a missing "request-signer" or "endpoint-locator" path makes
   * construction throw.
   */
  private val requestSignerConfig = dataClientConfiguration.getConfig("request-signer")
  private val endpointLocatorConfig = dataClientConfiguration.getConfig("endpoint-locator")

  private val defaultDiscoveryEnv =
    // A missing or non-string "discovery-service-env" becomes None instead of an error.
    scala.util.Try(endpointLocatorConfig.getString("discovery-service-env")).toOption

  private val credentials: Option[Credentials] = Credentials.fromConfig(requestSignerConfig)

  /**
   * Gives None when the config holds no credentials; otherwise each credential kind is mapped to
   * its matching signer settings.
   */
  private val requestSignerSettings: Option[RequestSignerSettings] = credentials.map {
    case keys: HereAccountCredentials =>
      HereAccountRequestSignerSettings(
        keys.hereClientId,
        keys.hereAccessKeyId,
        keys.hereAccessKeySecret,
        keys.hereTokenEndpointUrl,
        keys.hereTokenScope
      )
    case FixedHereTokenCredentials(token, _) => HereTokenRequestSignerSettings(token)
    case runAsId: RunAsIdHereTokenCredentials =>
      RefreshingHereTokenRequestSignerSettings(runAsId.hereTokenPath)
  }

  private val defaultBillingTag: Option[BillingTag] = BillingTag.fromConfig(requestSignerConfig)

  /**
   * Once a "proxy" block exists, host and port are required, while the credentials sub-block stays
   * optional.
   */
  private val defaultProxySettings = if (dataClientConfiguration.hasPath("proxy")) {
    Some(
      ProxySettings(
        dataClientConfiguration.getString("proxy.host"),
        dataClientConfiguration.getInt("proxy.port"),
        if (dataClientConfiguration.hasPath("proxy.credentials")) {
          Some(
            com.here.platform.data.client.http.ProxyCredentials(
              dataClientConfiguration.getString("proxy.credentials.username"),
              dataClientConfiguration.getString("proxy.credentials.password")
            )
          )
        } else {
          None
        }
      )
    )
  } else {
    None
  }

  /**
   * True only when the discovery environment is exactly "local"; asInternalSettings then skips
   * credential lookup.
   */
  private[client] val isLocalEnv = defaultDiscoveryEnv.contains("local")

  private[client] def createHttpRequestSigner(
      tokenProvider: HereTokenProvider,
      billingTag: Option[BillingTag]
  ): HttpRequestSigner = {
    // Instantiates the class named by "request-signer.implementation" through reflection, so that
    // class needs a constructor taking these three arguments in this order.
    system.dynamicAccess
      .createInstanceFor[HttpRequestSigner](
        dataClientConfiguration.getString("request-signer.implementation"),
        List(
          classOf[HereTokenProvider] -> tokenProvider,
          classOf[Option[BillingTag]] -> billingTag,
          classOf[ClientExecutionContext] -> clientExecutionContext
        )
      ) match {
      case Success(result) =>
        result
      case Failure(e) =>
        throw new Exception("There was an issue resolving class for RequestSigner", e)
    }
  }

  private[client] def createTokenProvider(
      requestExecutor: RequestExecutor,
      credentials: RequestSignerSettings,
      proxySettings: Option[ProxySettings]
  ): HereTokenProvider =
    credentials match {
      case has: HereAccountRequestSignerSettings =>
        // The expiration string is passed through unparsed; without the path the requester
        // receives None.
        val customExpiration =
          if (dataClientConfiguration.hasPath(
                "request-signer.credentials.here-account.expiration"
              )) {
            Some(dataClientConfiguration.getString("request-signer.credentials.here-account.expiration"))
          } else {
            None
          }
        val tokenRequester =
          new OAuthHereTokenRequester(
            requestExecutor,
            proxySettings,
            has,
            customExpiration
          )(clientExecutionContext)
        new OAuthBasedTokenProvider(tokenRequester)
      case hts: HereTokenRequestSignerSettings =>
        new FixedHereTokenProvider(hts)
      case hts: RefreshingHereTokenRequestSignerSettings =>
        new RunAsIdFileTokenProvider(hts)
    }

  /**
   * A def, so Timeouts are parsed from config again on every access.
   */
  private[data] def defaultSettings = Settings(
    requestSignerSettings = requestSignerSettings,
    billingTag = defaultBillingTag.map(_.toString),
    proxySettings = defaultProxySettings,
    timeouts = Timeouts.fromConfig(dataClientConfiguration, log)
  )

  private[client] def createLookupService(proxySettings: Option[ProxySettings]): LookupService = {
    val retryPolicyType = RetryPolicyType.fromConfig(dataClientConfiguration)
    // Lookup traffic gets its own executor built from the endpoint-locator config, separate from
    // the executor that token requests use.
    val requestExecutor =
      RequestExecutor.fromConfig(endpointLocatorConfig)(clientExecutionContext)
    new DiscoveryService(
      config = endpointLocatorConfig,
      configDiscoveryEnv = defaultDiscoveryEnv,
      requestExecutor = requestExecutor,
      proxySettings = proxySettings,
      retryPolicyType = retryPolicyType,
      clientExecutionContext = clientExecutionContext
    )
  }

  private[data] def asInternalSettings(settings: Settings): InternalSettings =
    requestCache.get(
      settings,
      innerSettings => {
        // Signer settings are chosen in order: a placeholder token in the local environment,
        // otherwise the caller's settings, then the configured defaults, else
        // DataClientNonRetriableException. An exception thrown inside this loader propagates to
        // the caller and leaves no cache entry.
        val signerSettings = if (this.isLocalEnv) {
          HereTokenRequestSignerSettings("dummy-local-token")
        } else {
          innerSettings.requestSignerSettings <+>
            defaultSettings.requestSignerSettings |
            (throw new DataClientNonRetriableException("Credentials not found"))
        }
        // Token requests run on an executor built from the request-signer config.
        val executor = RequestExecutor.fromConfig(requestSignerConfig)(clientExecutionContext)
        val tokenProvider =
          this.createTokenProvider(executor, signerSettings, innerSettings.proxySettings)
        // The billing tag arrives as a plain string in Settings and is wrapped back into
        // BillingTag here.
        val requestSigner = this.createHttpRequestSigner(
          tokenProvider,
          innerSettings.billingTag.map(BillingTag(_))
        )
        val endpointLocator = new DefaultEndpointLocator(
          this.createLookupService(innerSettings.proxySettings),
          clientExecutionContext
        )

        // Proxy settings and timeouts come only from the incoming settings, not from the defaults.
        InternalSettings(
          tokenProvider,
          requestSigner,
          endpointLocator,
          innerSettings.proxySettings,
          innerSettings.timeouts
        )
      }
    )
}
