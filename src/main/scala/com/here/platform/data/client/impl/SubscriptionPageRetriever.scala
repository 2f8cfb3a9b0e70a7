/*
 * Adds paging helpers to any HttpHandler through an implicit value class. getSubscriptionPage
 * sends one request and parses a 200 body as a SubscriptionListResponse. It turns 404 and every
 * other status into failed futures. getSubscriptionPages chains these calls, building each next
 * endpoint from the previous page's nextPageToken. It flattens the pages' items into one stream,
 * in page order, and fetches a page only when the stream pulls for it.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.http.{Endpoint, HttpHandler, RequestTemplate, RestEndpoint}
import com.here.platform.data.client.json.JsonMarshalling._
import com.here.platform.data.client.model.SubscriptionConfiguration
import com.here.platform.data.client.model.internal.SubscriptionListResponse
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.NotUsed

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NonFatal

private[client] object SubscriptionPageRetriever {

  /**
   * Extending AnyVal means wrapping the handler normally costs no allocation, and importing the
   * object's members is enough to call these methods on an HttpHandler.
   */
  final implicit class RetrieveSubscriptionPageOps(val httpHandler: HttpHandler) extends AnyVal {

    def getSubscriptionPage(settings: InternalSettings, request: Endpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[SubscriptionListResponse] = {
      httpHandler.executeRequest(RequestTemplate(request), settings).flatMap { response =>
        val code = response.status
        code match {
          case OK =>
            response.entity
              .as[String]
              .map(json => SubscriptionListResponse.unmarshalSubscriptionListResponse(json))
              .recover {
                // A failure reading or parsing the body is rethrown as a DataClientException
                // naming the request class and keeping the cause.
                case NonFatal(e) =>
                  throw new DataClientException(s"Request ${request.getClass.toString} failed", Some(e))
              }
          case NotFound => response.asNotFoundException[SubscriptionListResponse]()
          case _ =>
            response.asDataClientException[SubscriptionListResponse](
              s"Request ${request.getClass.toString} failed with unexpected status code ${response.status}"
            )
        }
      }
    }

    def getSubscriptionPages(
        settings: InternalSettings,
        firstRequest: RestEndpoint,
        nextRequest: String => RestEndpoint
    )(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Source[SubscriptionConfiguration, NotUsed] =
      Source
        .unfoldAsync[Option[Endpoint], Source[SubscriptionConfiguration, NotUsed]](Some(
          firstRequest
        )) {
          // The unfold state is the endpoint of the page still to fetch, so no request is sent
          // until the stream pulls this step.
          case Some(request) =>
            getSubscriptionPage(settings, request).map { response =>
              // A page carrying token "t" makes Some(nextRequest("t")) the next state, and a page
              // without a token makes it None.
              Some((response.nextPageToken.map(nextRequest(_)), Source.fromIterator { () =>
                response.items.iterator
              }))
            }
          // A None state completes the unfold, and flatMapConcat then emits all of one page's
          // items before any of the next page's.
          case None => Future.successful(None)
        }
        .flatMapConcat(identity)
  }
}
