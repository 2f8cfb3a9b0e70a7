/*
 * Fetches paginated changeset collections over HTTP and turns them into a stream of (Long,
 * Changeset) pairs. getFeatureChangesetPage runs one request and decodes one page.
 * getFeatureChangesetPages calls it repeatedly, building each next request from the page's
 * nextPageToken through the supplied function, until a page has no token.
 */
package com.here.platform.data.client.impl

import com.here.hrn.HRN
import com.here.platform.data.client.DataClientException
import com.here.platform.data.client.http.{Endpoint, HttpHandler, RequestTemplate, RestEndpoint}
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.model.geojson.{Changeset, ChangesetCollection}
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils.{HttpResponseOps, ResponseEntityOps}
import org.apache.pekko.NotUsed
import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.stream.Materializer
import org.apache.pekko.stream.scaladsl.Source
import org.json4s.jackson.Serialization.read

import scala.concurrent.{ExecutionContext, Future}
import scala.util.control.NonFatal

private[client] object FeatureChangesetRetriever {

  implicit class RetrieveFeatureChangesetOps(val httpHandler: HttpHandler) extends AnyVal {

    def getFeatureChangesetPage(hrn: HRN, settings: InternalSettings, request: Endpoint)(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Future[ChangesetCollection] = {
      httpHandler
        .executeRequest(RequestTemplate(hrn, request), settings)
        .flatMap[ChangesetCollection] { response =>
          // Only an OK response has its body decoded. NotFound goes to asNotFoundException, and
          // every other status goes to asDataClientException with the request class and the status
          // in the message.
          response.status match {
            case OK =>
              response.entity
                .as[String]
                .map { json =>
                  read[ChangesetCollection](json)
                }
                .recover {
                  // A body that cannot be read as text or parsed as ChangesetCollection fails as a
                  // DataClientException naming the request class, with the original error as
                  // cause.
                  case NonFatal(e: Throwable) =>
                    throw new DataClientException(
                      s"Request ${request.getClass.toString} failed",
                      cause = Some(e)
                    )
                }
            case NotFound =>
              response.asNotFoundException()
            case _ =>
              response.asDataClientException(
                s"Request ${request.getClass.toString} failed " +
                  s"with unexpected status code ${response.status}"
              )
          }
        }
    }

    def getFeatureChangesetPages(
        hrn: HRN,
        settings: InternalSettings,
        firstRequest: RestEndpoint,
        nextRequest: String => RestEndpoint
    )(
        implicit executionContext: ExecutionContext,
        materializer: Materializer
    ): Source[(Long, Changeset), NotUsed] = {

      Source
        .unfoldAsync(Some(firstRequest): Option[RestEndpoint]) {
          case Some(request) =>
            getFeatureChangesetPage(hrn, settings, request)
              .map { page =>
                val nextPageRequest =
                  page.nextPageToken.map(nextRequest)
                val data =
                  // A page with no versions adds no pairs, but paging still continues.
                  Source.fromIterator[(Long, Changeset)] { () =>
                    page.versions match {
                      case Some(v) => v.toList.iterator
                      case None => Iterator.empty
                    }
                  }
                Some(nextPageRequest -> data)
              }
          case None => Future.successful(None)
        }
        .flatMapConcat(identity)
    }

  }
}
