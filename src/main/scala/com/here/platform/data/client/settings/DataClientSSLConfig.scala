/*
 * Provides a Pekko extension that gives each actor system one X509 trust manager, built from the
 * data client configuration. When ssl-config.pin-here-certificates is true, the PEM string at
 * ssl-config.trustStore becomes a key store, and the trust manager is initialised from it.
 * Otherwise the platform's default trust store is used. All values are computed eagerly at
 * construction, so configuration errors surface when the extension is first created.
 */
package com.here.platform.data.client.settings

import java.security.KeyStore
import javax.net.ssl.{TrustManagerFactory, X509TrustManager}

import com.typesafe.config.{Config, ConfigException}
import com.typesafe.sslconfig.ssl.StringBasedKeyStoreBuilder
import org.apache.pekko.actor._
import org.apache.pekko.event.Logging

import scala.util.Try

/**
  * The [[DataClientSSLConfigExt]] Pekko Extension object.
  * If security certificate pinning is enabled creates SSL key store using expected pinned certificate pem.
  * Also creates trust manager to validate client connection.
  */
private[client] object DataClientSSLConfig
    extends ExtensionId[DataClientSSLConfigExt]
    with ExtensionIdProvider {

  def apply()(implicit system: ActorSystem): DataClientSSLConfigExt = super.apply(system)

  override def lookup = DataClientSSLConfig

  override def createExtension(system: ExtendedActorSystem): DataClientSSLConfigExt =
    // Passes the data client configuration section, read through DataClientSettings for the same
    // actor system.
    new DataClientSSLConfigExt(DataClientSettings()(system).dataClientConfiguration)(system)
}

private[client] class DataClientSSLConfigExt(dataClientConfig: Config)(
    implicit system: ActorSystem
) extends Extension {

  private val log = Logging.getLogger(system, getClass)

  val pinCertificates: Boolean =
    // A missing key means pinning is off; a value of the wrong type still throws through get.
    Try(dataClientConfig.getBoolean("ssl-config.pin-here-certificates")).recover {
      case _: ConfigException.Missing => false
    }.get

  /**
    * Expected Pinned Certificate. This is our copy of the server certificate in PEM format.
    */
  private val expectedPinnedCertificatePEM: Option[String] =
    if (pinCertificates) {
      Some(
        Try(dataClientConfig.getString("ssl-config.trustStore")).recover {
          // With pinning on, a missing trust store aborts construction instead of falling back to
          // the default trust store.
          case configException: ConfigException.Missing =>
            throw new RuntimeException(
              "Trust store is not configured although certificate pinning is enabled: " +
                configException.toString
            )
        }.get
      )
    } else {
      None
    }

  private val expectedPinnedCertificateKeyStore: Option[KeyStore] = expectedPinnedCertificatePEM
    .map(s => new StringBasedKeyStoreBuilder(s).build)

  val trustManager = {
    val keyStore: KeyStore =
      if (pinCertificates) {
        log.debug("Certificates pinning is enabled")
        // This get cannot fail, because the key store is Some whenever pinning is on.
        expectedPinnedCertificateKeyStore.get
      } else {
        log.debug("Certificates pinning is disabled - using default trust manager")
        // null makes the factory use the default trust store
        null
      }

    val trustManagerFactory = TrustManagerFactory.getInstance(
      TrustManagerFactory.getDefaultAlgorithm
    )
    trustManagerFactory.init(keyStore)

    // Takes the first X509 trust manager the factory returns; if there is none, construction
    // fails.
    trustManagerFactory.getTrustManagers
      .filter { tm =>
        log.debug(tm.toString)
        tm.isInstanceOf[X509TrustManager]
      }
      .map(tm => tm.asInstanceOf[X509TrustManager])
      .headOption
      .getOrElse(throw new IllegalStateException("No X509TrustManager found"))
  }
}
