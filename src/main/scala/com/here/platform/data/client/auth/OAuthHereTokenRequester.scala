/*
 * Requests an OAuth access token with the client-credentials grant from the configured token URL
 * or the default endpoint. Each attempt signs the form parameters with SignatureCalculator, posts
 * them as a form body through RequestExecutor with an OAuth Authorization header, and parses a 2xx
 * body as AccessTokenResponse. Statuses in RetriableHttpStatusCodes become
 * RetriableErrorResponseException for the retrier. Other non-success statuses become
 * HttpStatusException.
 */
package com.here.platform.data.client.auth

import com.here.platform.data.client.HttpStatusException
import com.here.platform.data.client.Implicits.OptionOps
import com.here.platform.data.client.auth.hereaccount.{AccessTokenResponse, SignatureCalculator}
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{ProxySettings, RequestExecutor}
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.json.JsonMarshalling.unmarshaller
import com.here.platform.data.client.settings.HereAccountRequestSignerSettings
import com.here.platform.data.client.utils.HttpUtils.{
  HttpResponseOps,
  ResponseEntityOps,
  RetriableErrorResponseException,
  RetriableHttpStatusCodes
}
import com.here.platform.data.client.utils.Retrier.{
  failedWithRetriableHttpException,
  withExplicitRetryCondition
}
import com.here.platform.data.client.utils.RetryStrategy.{AdaptiveExponential, StickyCeiling}
import com.here.platform.data.client.utils.RetryContext
import org.apache.pekko.event.{Logging, LoggingAdapter}
import org.apache.pekko.actor.Scheduler
import org.apache.pekko.http.scaladsl.model.headers.{Authorization, GenericHttpCredentials}
import org.apache.pekko.http.scaladsl.model.{
  FormData,
  HttpMethod,
  HttpMethods,
  HttpRequest,
  Uri
}

import scala.concurrent.Future
import scala.concurrent.duration.DurationInt

private[client] object OAuthHereTokenRequester {
  private val method: HttpMethod = HttpMethods.POST
  private val DefaultEndpoint = "https://account.api.here.com/oauth2/token"
}

private[client] class OAuthHereTokenRequester(requestExecutor: RequestExecutor,
                                              proxySettings: Option[ProxySettings],
                                              credentials: HereAccountRequestSignerSettings,
                                              requestExpirationInSecond: Option[String])(
    implicit clientExecutionContext: ClientExecutionContext) {

  import clientExecutionContext._

  implicit private val log: LoggingAdapter = Logging.getLogger(actorSystem, this.getClass)
  implicit private val scheduler: Scheduler = actorSystem.scheduler
  implicit private val retryContext: RetryContext =
    new RetryContext("refresh HERE Token")

  private val signatureCalculator: SignatureCalculator =
    new SignatureCalculator(credentials.hereAccessKeyId, credentials.hereAccessKeySecret)

  private val endpoint: String =
    credentials.hereTokenEndpointUrl | OAuthHereTokenRequester.DefaultEndpoint

  /**
   * 24 hours, that is "86400", sent as expires_in when no requestExpirationInSecond is given.
   */
  private val DefaultExpirationInSeconds: String =
    24.hours.toSeconds.toString

  /**
   * The signature is computed over exactly the parameters sent as the body. With no override and
   * no scope, the map holds grant_type=client_credentials and expires_in=86400; scope is added
   * only when hereTokenScope is set.
   */
  private val formParams = Map(
    "grant_type" -> "client_credentials",
    "expires_in" -> (requestExpirationInSecond | DefaultExpirationInSeconds)
  ) ++ credentials.hereTokenScope.map("scope" -> _).toSeq

  def requestAuthToken(): Future[AccessTokenResponse] = {
    withExplicitRetryCondition(
      StickyCeiling(30.seconds, AdaptiveExponential(5.millis))) { _ =>
      // Signing sits inside the function handed to the retrier, so each call of it signs the
      // request anew instead of reusing one header.
      val token =
        signatureCalculator.getSignature(OAuthHereTokenRequester.method.value,
                                         endpoint,
                                         formParams)
      val request = HttpRequest(OAuthHereTokenRequester.method, uri = Uri(endpoint))
        .withHeaders(
          Authorization(GenericHttpCredentials(scheme = "OAuth", token = token))
        )
        .withEntity(FormData(formParams).toEntity)
      requestExecutor.execute(request, proxySettings).flatMap { response =>
        val status = response.status
        // Pekko HTTP counts 3xx redirections as success, so they are excluded here and fall
        // through to the error branches; only a 2xx body is parsed.
        if (status.isSuccess && !status.isRedirection()) {
          response.entity.as[AccessTokenResponse]
        } else if (RetriableHttpStatusCodes.contains(status)) {
          response.asException(
            body =>
              new RetriableErrorResponseException(
                s"Retriable response status $status for request to ${request.uri.toString()} ${request.uri.path}\n" +
                  s"\tServer response: $body"))
        } else {
          response.asException(
            body =>
              HttpStatusException(
                response.status.intValue(),
                s"Unexpected response status $status for request to ${request.uri
                  .toString()} ${request.uri.path}\n" + s"\tServer response: $body"))
        }
      }

    }(failedWithRetriableHttpException)
  }
}
