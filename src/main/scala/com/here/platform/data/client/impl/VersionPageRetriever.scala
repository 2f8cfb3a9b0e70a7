/*
 * Fetches version listings page by page over HTTP and serves them as one stream of versions.
 * getVersionsPage sends a single request and turns a 200 response into a decoded page, and any
 * other status into a failed Future. getVersionsPages starts from the first endpoint and follows
 * each page's next link through the supplied function until a page has none, then emits every
 * page's versions in page order.
 */
package com.here.platform.data.client.impl

import com.here.hrn.HRN
import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.http.{Endpoint, HttpHandler, HyperMediaEndpoint, RequestTemplate, RestEndpoint}
import com.here.platform.data.client.impl.json.MetadataClientJsonFormats._
import com.here.platform.data.client.json.JsonMarshalling
import com.here.platform.data.client.model.CompatibleVersion
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NonFatal
import com.here.platform.data.client.utils.HttpUtils._

object VersionPageRetriever {

  final implicit class RetrieveVersionPageOps(val httpHandler: HttpHandler) extends AnyVal {

    import JsonMarshalling._
    import com.here.platform.data.client.model.internal._
    import httpHandler._

    def getVersionsPage(hrn: HRN, settings: InternalSettings, request: Endpoint)(
        implicit
        executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[VersionsResponse] = {
      val requestTemplate = RequestTemplate(hrn, request)
      // executeRequest and the response helpers come from the imported httpHandler members; a body
      // that fails to decode is rethrown as a DataClientException carrying the original cause.
      executeRequest(requestTemplate, settings) flatMap { response =>
        response.status match {
          case StatusCodes.OK =>
            response.entity
              .as[VersionsResponse]
              .recover { case NonFatal(e) =>
                throw new DataClientException(
                  s"Request GetCompatibleVersions failed",
                  Some(e)
                )
              }
          // A 404 becomes a not-found failure, and any other status fails with a message that
          // includes the status.
          case StatusCodes.NotFound => response.asNotFoundException()
          case statusCode =>
            response.asDataClientException(
              s"Request GetCompatibleVersions failed" +
                s" with unexpected status code ${response.status}"
            )
        }
      }
    }

    def getVersionsPages(hrn: HRN,
                         settings: InternalSettings,
                         firstRequest: RestEndpoint)(
                         nextRequest: String => HyperMediaEndpoint)(
        implicit
        executionContext: ExecutionContext,
        materializer: Materializer
    ): Source[CompatibleVersion, NotUsed] =
      // The unfold state is the endpoint still to fetch: a page whose next is Some(link) yields
      // nextRequest(link), while next = None makes the following step end the stream. For two
      // pages: fetch one gives a link, fetch two gives None, then the source completes.
      Source
        .unfoldAsync[Option[Endpoint], Source[CompatibleVersion, NotUsed]](Some(firstRequest)) {

          // flatMapConcat drains each page's versions before the next page's, so order is kept.
          case Some(request) =>
            getVersionsPage(hrn, settings, request) map (
                page =>
                  Some(
                    (page.next.map(nextRequest),
                     Source.fromIterator[CompatibleVersion](() => page.versions.iterator))
                ))

          case None => Future.successful(None)
        }
        .flatMapConcat(identity)
  }

}
