/*
 * Builds the HTTP executor used by the client and supplies a standard one that sends requests over
 * TLS 1.2 and follows redirects. The executor class is loaded by name from configuration and
 * constructed with that config section and the client execution context. StdRequestExecutor picks
 * connection pool settings, optionally routed through an HTTPS proxy, and passes them to a
 * recursive redirect loop. Each redirect builds a new request from the old one, dropping
 * credentials or body headers where needed, until a non-redirect response arrives or the redirect
 * limit is passed.
 */
package com.here.platform.data.client.http

import java.security.SecureRandom

import javax.net.ssl.{SSLContext, TrustManager}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.settings.DataClientSSLConfig
import com.typesafe.config.Config
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.http.scaladsl.ConnectionContext
import org.apache.pekko.http.scaladsl.model.HttpMethods._
import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.http.scaladsl.model.headers._
import org.apache.pekko.http.scaladsl.model.{HttpRequest, HttpResponse}
import org.apache.pekko.http.scaladsl.settings.ConnectionPoolSettings
import org.apache.pekko.http.scaladsl.{ClientTransport, Http, HttpsConnectionContext}

import scala.concurrent.Future
import scala.util.{Failure, Success}

trait RequestExecutor {
  def execute(request: HttpRequest, proxySettings: Option[ProxySettings]): Future[HttpResponse]
}

object RequestExecutor {

  /**
   * Instantiates the class named at request-executor.implementation through a constructor taking
   * (Config, ClientExecutionContext). Any failure to load or construct it is rethrown wrapped,
   * with the cause kept.
   */
  private[client] def fromConfig(config: Config)(
      implicit clientExecutionContext: ClientExecutionContext): RequestExecutor =
    clientExecutionContext.actorSystem.dynamicAccess
      .createInstanceFor[RequestExecutor](config.getString("request-executor.implementation"),
                                          List(classOf[Config]                 -> config.getConfig("request-executor"),
                                               classOf[ClientExecutionContext] -> clientExecutionContext)) match {
      case Success(result) => result
      case Failure(ex)     => throw new Exception("There was an issue resolving class for RequestExecutor", ex)
    }

  /**
   * Lowercase names, so headers can be matched regardless of case.
   */
  private[client] val BodyRelatedHeaders: Set[String] =
    Set(`Content-Encoding`, `Content-Location`, `Content-Length`, `Content-Type`).map(_.lowercaseName)

}

final class StdRequestExecutor(config: Config, clientExecutionContext: ClientExecutionContext)
    extends RequestExecutor {

  /**
   * With 0, the first redirect response already fails; with 2, two redirects are followed and a
   * third fails.
   */
  private val maxRedirectsCount = config.getInt("max-redirects")
  require(maxRedirectsCount >= 0, "max-redirects should >= 0")

  implicit private val log: LoggingAdapter = Logging.getLogger(clientExecutionContext.actorSystem, this.getClass)

  /**
   * Pool settings missing from the given section are taken from the actor system's configuration.
   */
  private val configWithFallback = config.withFallback(clientExecutionContext.actorSystem.settings.config)
  private val executorHttpSettings: ConnectionPoolSettings =
    ConnectionPoolSettings(configWithFallback)

  /**
   * No key managers are given, so no client certificate is offered; server certificates are
   * checked by the trust manager from DataClientSSLConfig.
   */
  private val httpsConnectionContext: HttpsConnectionContext = {
    val keyManagers: Array[javax.net.ssl.KeyManager] = Array()
    val trustManagers: Array[TrustManager] =
      Array(DataClientSSLConfig()(clientExecutionContext.actorSystem).trustManager)
    val sslContext = SSLContext.getInstance("TLSv1.2")
    sslContext.init(keyManagers, trustManagers, new SecureRandom)
    ConnectionContext.httpsClient(sslContext)
  }

  override def execute(request: HttpRequest,
                       proxySettings: Option[ProxySettings]): Future[HttpResponse] = {

    val startTime = System.currentTimeMillis
    // With a proxy, connections are tunnelled through it, and Basic credentials are sent only when
    // the proxy settings carry them.
    val connectionSettings: ConnectionPoolSettings = proxySettings match {
      case Some(settings) =>
        val inetAddr = java.net.InetSocketAddress.createUnresolved(settings.host, settings.port)
        val transport = settings.credentials match {
          case Some(credentials) =>
            ClientTransport.httpsProxy(
              inetAddr,
              org.apache.pekko.http.scaladsl.model.headers
                .BasicHttpCredentials(credentials.username, credentials.password))
          case None =>
            ClientTransport.httpsProxy(inetAddr)
        }
        executorHttpSettings.withTransport(transport)

      case None =>
        executorHttpSettings
    }

    executeWithFollowRedirects(request, connectionSettings).andThen {
      // Matches both success and failure, so the total time is logged either way, and the returned
      // future keeps the original result.
      case t =>
        val totalTimeInMillis = System.currentTimeMillis - startTime
        log.debug("execute request: {} response: {} totalTime: {} ms", request, t, totalTimeInMillis)
    }(clientExecutionContext.executionContext)
  }

  private def executeWithFollowRedirects(request: HttpRequest,
                                         settings: ConnectionPoolSettings,
                                         count: Int = 0): Future[HttpResponse] =
    Http()(clientExecutionContext.actorSystem)
      .singleRequest(request, httpsConnectionContext, settings)
      .flatMap { response =>
        response.status match {
          // 301, 302, 303 and 307 are followed; any other status is returned as is.
          case Found | MovedPermanently | SeeOther | TemporaryRedirect =>
            val newRequest = prepareNewRequest(request, response)
            // The redirect body is drained so its connection can go back to the pool; a drain
            // failure is only logged and does not stop the redirect.
            response.discardEntityBytes()(clientExecutionContext.materializer).future.andThen {
              case Failure(e) =>
                log.error(e, s"failed to discard redirect body response $response")
            }(clientExecutionContext.executionContext)
            if (count < maxRedirectsCount) {
              log.debug("redirect: {} response: {}", request, response)
              executeWithFollowRedirects(newRequest, settings, count + 1)
            } else Future.failed(new RuntimeException(s"too many redirects for request to ${request.uri.path}"))
          case _ =>
            // The size limit is lifted from the final response entity, so callers can read bodies
            // of any length.
            Future(response.mapEntity(_.withoutSizeLimit()))(clientExecutionContext.executionContext)
        }
      }(clientExecutionContext.executionContext)

  private[client] def prepareNewRequest(originalRequest: HttpRequest, response: HttpResponse): HttpRequest = {
    // Requires a Location header; without one, get throws, which fails the future built in
    // executeWithFollowRedirects.
    val locationUri = response.header[Location].get.uri
    val originalUri = originalRequest.uri
    // credentials are only forwarded to the same authority
    val isSameOrigin = locationUri.authority == originalUri.authority
    // Example: a 302 to another host drops Authorization and all body headers and switches to GET,
    // while a 307 to the same host keeps every header and the method.
    val headersToRemove: Set[String] =
      (if (isSameOrigin) Set.empty else Set(Authorization.lowercaseName)) ++
        (if (response.status == TemporaryRedirect) Set.empty else RequestExecutor.BodyRelatedHeaders)
    val newHeaders = originalRequest.headers.filterNot(p => headersToRemove.contains(p.lowercaseName()))
    val request    = originalRequest.withUri(locationUri).withHeaders(newHeaders)
    request.withMethod(if (response.status == TemporaryRedirect) originalRequest.method else GET)
  }

}
