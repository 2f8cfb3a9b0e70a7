/*
 * Adds catalog-subset paging to any HttpHandler through an implicit value class.
 * getCatalogSubsetsPage sends one config request, parses a 200 body as a CatalogSubsetsResponse
 * and turns other statuses into failed futures. getCatalogSubsetPages turns the chain of pages
 * into one stream of CatalogSubset items in page order. Unlike a fetch on demand, it starts each
 * next page's request while the current page's items are still being emitted.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.model.internal.CatalogSubsetsResponse
import com.here.platform.data.client.model.CatalogSubset
import com.here.platform.data.client.service.config.ConfigResourceEndpoint
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NonFatal

private[client] object SubsetPageRetriever {

  final implicit class RetrieveSubsetsPageOps(val httpHandler: HttpHandler) extends AnyVal {
    def getCatalogSubsetsPage(settings: InternalSettings, request: ConfigResourceEndpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[CatalogSubsetsResponse] = {

      import com.here.platform.data.client.json.JsonMarshalling._
      import com.here.platform.data.client.utils.HttpUtils._

      // The template is built from both the endpoint's hrn and the endpoint itself.
      httpHandler
        .executeRequest(
          RequestTemplate(request.hrn, request),
          settings
        )
        .flatMap { response =>
          val code = response.status
          code match {
            case OK =>
              response.entity
                .as[String]
                .map(json => CatalogSubsetsResponse.unmarshalCatalogSubsetsResponse(json))
                .recover {
                  // A failure reading or parsing the body becomes a DataClientException with the
                  // request class name and the original cause.
                  case NonFatal(e) =>
                    throw new DataClientException(s"Request ${request.getClass.toString} failed", Some(e))
                }
            // A 404 gets its own not-found failure, while any other non-200 status is reported
            // with the status in the message.
            case NotFound => response.asNotFoundException[CatalogSubsetsResponse]()
            case _ =>
              response.asDataClientException[CatalogSubsetsResponse](
                s"Request ${request.getClass.toString} failed with unexpected status code ${response.status}"
              )
          }
        }

    }

    def getCatalogSubsetPages(
        settings: InternalSettings,
        firstRequest: ConfigResourceEndpoint,
        nextRequest: String => ConfigResourceEndpoint
    )(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Source[CatalogSubset, NotUsed] = {

      // With no token this builds firstRequest, and with Some(t) it builds nextRequest(t). Because
      // a Future runs eagerly, each call sends its request at once.
      def fetchPage(token: Option[String] = None): Future[CatalogSubsetsResponse] = {

        val request = token match {
          case Some(token) => nextRequest(token)
          case _           => firstRequest
        }

        getCatalogSubsetsPage(settings, request)
      }

      // The next page is requested as soon as the current one arrives.
      Source
        .unfoldAsync[Option[Future[CatalogSubsetsResponse]], Source[CatalogSubset, NotUsed]](
          Some(fetchPage())
        ) {
          // The state is an already running Future rather than an endpoint, so this step only
          // waits for a page whose request was sent earlier.
          case Some(response) =>
            response.map { catalogSubsetResponse =>
              val items         = catalogSubsetResponse.items
              val nextPageToken = catalogSubsetResponse.nextPageToken
              // Suppose the first page has token "a" and the second has none. The calls are then
              // fetchPage() and fetchPage(Some("a")), after which the None state stops the stream.
              if (nextPageToken == None)
                Some(
                  (
                    None,
                    Source.fromIterator { () =>
                      items.toIterator
                    }
                  )
                )
              else {
                // Because fetchPage(nextPageToken) is called here, the following page is in flight
                // while flatMapConcat emits this page's items. If that request fails, the stream
                // fails when it pulls that state.
                Some(
                  (
                    Some(fetchPage(nextPageToken)),
                    Source.fromIterator { () =>
                      items.toIterator
                    }
                  )
                )
              }
            }
          // A None state completes the unfold, and the inner sources are then flattened one page
          // at a time.
          case None => Future.successful(None)
        }
        .flatMapConcat(identity)
    }
  }
}
