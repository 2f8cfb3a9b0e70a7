/*
 * Signs outgoing HTTP requests in two steps: it appends an optional billing tag as a URL-encoded
 * query parameter, then adds a bearer Authorization header with a token fetched asynchronously.
 * Only the token step is asynchronous, so the returned Future completes when the token arrives.
 */
package com.here.platform.data.client.settings

import java.net.URLEncoder
import java.nio.charset.StandardCharsets.UTF_8

import org.apache.pekko.http.scaladsl.model.HttpRequest
import org.apache.pekko.http.scaladsl.model.headers.{Authorization, OAuth2BearerToken}
import com.here.platform.data.client.auth.HereTokenProvider
import com.here.platform.data.client.context.ClientExecutionContext

import scala.concurrent.Future

private[client] final class DefaultHttpRequestSigner(
    tokenProvider: HereTokenProvider,
    billingTag: Option[BillingTag],
    clientExecutionContext: ClientExecutionContext
) extends HttpRequestSigner {
  implicit private val ctx: ClientExecutionContext = clientExecutionContext

  override def sign(request: HttpRequest): Future[HttpRequest] = {
    addCredentials(addBillingTag(request))
  }

  private def addCredentials(request: HttpRequest): Future[HttpRequest] = {
    tokenProvider.retrieveToken().map { hereToken =>
      // Appends the header and keeps any existing headers, so a request that already has an
      // Authorization header ends up with two.
      request.mapHeaders(_ :+ Authorization(OAuth2BearerToken(hereToken.token)))
    }(ctx.executionContext)
  }

  private def addBillingTag(request: HttpRequest): HttpRequest = {
    billingTag match {
      case Some(BillingTag(tag)) => appendQueryParams(request, Map("billingTag" -> tag))
      case None => request
    }
  }

  private def appendQueryParams(request: HttpRequest, params: Map[String, String]) = {
    // An empty map fails with IllegalArgumentException; addBillingTag always passes exactly one
    // entry.
    require(params.nonEmpty, params)

    // merge all params
    val mergedParams = params
      .map {
        case (key, value) => s"${urlEncode(key)}=${urlEncode(value)}"
      }
      .mkString("&")
    val hasQuery = request.uri.rawQueryString.isDefined
    // For example, "/x" becomes "/x?billingTag=abc", while "/x?a=1" becomes
    // "/x?a=1&billingTag=abc".
    val concatSymbol = if (hasQuery) "&" else "?"
    request.withUri(request.uri + s"$concatSymbol$mergedParams")
  }

  /**
   * URLEncoder uses form encoding, so "a b&c" becomes "a+b%26c".
   */
  private def urlEncode(value: String): String = URLEncoder.encode(value, UTF_8.name)
}
