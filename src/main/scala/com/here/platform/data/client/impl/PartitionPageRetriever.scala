/*
 * Fetches partition listings over HTTP through extension methods on HttpHandler. Each call builds
 * a RequestTemplate from the HRN and endpoint and executes it with the settings. An OK body goes
 * to PartitionPageParser; any other status becomes a data-client exception naming the HTTP method
 * and status. getPartitionPages chains page requests through the caller's nextRequest function and
 * streams the partitions in page order.
 */
package com.here.platform.data.client.impl

import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source
import com.here.hrn.HRN
import com.here.platform.data.client.http.HttpHandler
import com.here.platform.data.client.http.{Endpoint, HyperMediaEndpoint, RequestTemplate, RestEndpoint}
import com.here.platform.data.client.scaladsl.Partition
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._

import scala.concurrent.{ExecutionContext, Future}

private[client] object PartitionPageRetriever {

  final implicit class RetrievePartitionPageOps(val httpHandler: HttpHandler) extends AnyVal {

    def getPartitionPage(hrn: HRN, settings: InternalSettings, request: Endpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[PartitionPage] = {

      import PartitionPageParser._

      val requestTemplate = RequestTemplate(hrn, request)

      httpHandler
        .executeRequest(requestTemplate, settings)
        .flatMap {
          case response if response.status == StatusCodes.OK =>
            // The body is parsed with parsePrematerialized inside a Future, together with its
            // content type and the template's text.
            Future {
              response.entity.dataBytes.parsePrematerialized(response.entity.contentType,
                                                             Some(requestTemplate.toString))
            }
          case response =>
            response.asDataClientException(
              s"Request ${request.method.value} failed with unexpected status code ${response.status}"
            )
        }

    }

    def getPartitionSinglePage(hrn: HRN, settings: InternalSettings, request: Endpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[PartitionSinglePage] = {

      import PartitionPageParser._

      val requestTemplate = RequestTemplate(hrn, request)

      httpHandler
        .executeRequest(requestTemplate, settings)
        .flatMap {
          case response if response.status == StatusCodes.OK =>
            // Unlike getPartitionPage, this parser already returns a Future, which flatMap uses
            // directly as the result.
            response.entity.dataBytes.parseMaterialized(response.entity.contentType,
                                                        Some(requestTemplate.toString))
          case response =>
            response.asDataClientException(
              s"Request ${request.method.value} failed with unexpected status code ${response.status}"
            )
        }

    }

    def getPartitionPages(hrn: HRN,
                          settings: InternalSettings,
                          firstRequest: RestEndpoint)(
                          nextRequest: String => HyperMediaEndpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Source[Partition, NotUsed] = {

      // Follows the next links page by page and concatenates the partitions of all pages
      Source
        .unfoldAsync(Future[Option[Endpoint]](Some(firstRequest))) { nextPageRequest =>
          // The state is a Future of the next endpoint. Some fetches one more page and None ends
          // the stream. For example, a page whose next is path p sets the state to nextRequest(p),
          // and a page without next sets it to None, so no further request is sent.
          nextPageRequest.flatMap {
            case Some(request) =>
              httpHandler
                .getPartitionPage(hrn, settings, request)
                .map(
                  page => Some(page.next.map(_.map(nextRequest)) -> page.partitions)
                )
            case None =>
              Future.successful(None)
          }
        }
        .flatMapConcat(identity)

    }
  }

}
