/*
 * Groups the client's internal collaborators into one case class: token provider, request signer,
 * endpoint locator, optional proxy and timeouts. A factory fills them from a single fixed token
 * string.
 */
package com.here.platform.data.client.settings

import com.here.platform.data.client.auth.{HereToken, HereTokenChangeListener, HereTokenProvider}
import com.here.platform.data.client.http.ProxySettings

import scala.concurrent.Future

private[client] object InternalSettings {

  def emptyInternalSettings(hereToken: String) =
    InternalSettings(
      tokenProvider = new HereTokenProvider {
        // Every call succeeds at once with a token that wraps the same string passed to the
        // factory.
        override def retrieveToken(): Future[HereToken] =
          Future.successful(HereToken(hereToken))

        // Listeners are neither stored nor notified, since this token never changes.
        override def registerTokenChangeListener(listener: HereTokenChangeListener): Unit = ()

        override def unsubscribeTokenChangeListener(listener: HereTokenChangeListener): Unit = ()
      },
      requestSigner = new HttpRequestSigner {
        override def sign(request: org.apache.pekko.http.scaladsl.model.HttpRequest)
            : Future[org.apache.pekko.http.scaladsl.model.HttpRequest] = ???
      },
      endpointLocator = new EndpointLocator {
        // Ignores the context and always succeeds with a fixed base URL and no parameters.
        override def locateEndpoint(context: LocatorContext): Future[LocatorResponse] =
          Future.successful(LocatorResponse("dummy_url"))
      },
      proxySettings = None,
      timeouts = Timeouts.fromDefaults
    )

}

private[data] final case class InternalSettings(
    tokenProvider: HereTokenProvider,
    requestSigner: HttpRequestSigner,
    endpointLocator: EndpointLocator,
    proxySettings: Option[ProxySettings],
    timeouts: Timeouts
)
