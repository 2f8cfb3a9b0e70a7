/*
 * Wraps the publication lifecycle of a catalog, identified by an HRN, as asynchronous HTTP calls.
 * Each method builds a RequestTemplate from the HRN and a request value, runs it through the
 * shared HttpHandler with the caller's InternalSettings, and maps the status either to a result or
 * to asDataClientException. openPublication yields the new Publication's id, the kind of string
 * the other methods take as publicationId. Opening and reading expect 200 with a Publication body;
 * closing, cancelling and uploading expect 204 and drop any body.
 */
package com.here.platform.data.client.service.publish

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.json.JsonMarshalling._
import com.here.platform.data.client.model.{Publication, VersionDependency}
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.Done
import org.apache.pekko.http.scaladsl.model.StatusCodes

import scala.concurrent.Future

private[client] trait PublishService {

  def openPublication(
      hrn: HRN,
      settings: InternalSettings,
      layerIds: Seq[String],
      versionDependencies: Seq[VersionDependency]
  ): Future[String]

  def getPublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Publication]

  def closePublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Done]

  def cancelPublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Done]

  def uploadPublicationMetadata(
      hrn: HRN,
      settings: InternalSettings,
      layerId: String,
      publicationId: String,
      partitions: Seq[PublishPartition]
  ): Future[Done]
}

/**
 * The implicit ClientExecutionContext supplies the ExecutionContext for the flatMap chains and the
 * Materializer that unmarshalling and discardEntityBytes need to consume the response entity
 * stream.
 */
private[client] class PublishServiceImpl(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends PublishService {

  import clientExecutionContext.{executionContext, materializer}

  override def openPublication(
      hrn: HRN,
      settings: InternalSettings,
      layerIds: Seq[String],
      versionDependencies: Seq[VersionDependency]
  ): Future[String] = {

    val requestTemplate =
      RequestTemplate(hrn, OpenPublication(layerIds, versionDependencies))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      val code = response.status
      // Only 200 counts as success here; any other status, including other 2xx codes such as 201,
      // goes to the error branch.
      if (code == StatusCodes.OK) {
        // Unmarshals the whole body into a Publication and keeps just its id; a body that does not
        // parse fails the returned Future.
        response.entity.as[Publication].map(_.id)
      } else {
        response.asDataClientException(
          s"Open publication request failed with unexpected status $code"
        )
      }
    }
  }

  override def getPublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Publication] = {

    val requestTemplate =
      RequestTemplate(hrn, GetPublication(publicationId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      val code = response.status
      if (code == StatusCodes.OK) {
        // Returns the full Publication, unlike openPublication, which keeps only the id.
        response.entity.as[Publication]
      } else {
        response.asDataClientException(
          s"Get publication request failed with unexpected status $code"
        )
      }
    }
  }

  override def closePublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Done] = {

    val requestTemplate =
      RequestTemplate(hrn, ClosePublication(publicationId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      val code = response.status
      // Close expects exactly 204 No Content, so a 200 reply is reported through the error branch.
      if (code == StatusCodes.NoContent) {
        // Drains the entity even though it should be empty, since an unconsumed Pekko HTTP
        // response entity can hold the connection; the drain is not awaited before Done is
        // returned.
        response.discardEntityBytes()
        Future.successful(Done)
      } else {
        response.asDataClientException(
          s"Close publication request failed with unexpected status $code"
        )
      }
    }
  }

  override def cancelPublication(
      hrn: HRN,
      settings: InternalSettings,
      publicationId: String
  ): Future[Done] = {

    val requestTemplate =
      RequestTemplate(hrn, CancelPublication(publicationId))

    httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
      val code = response.status
      if (code == StatusCodes.NoContent) {
        // Same drain as in closePublication; cancel and close differ only in the request value and
        // the error message.
        response.discardEntityBytes()
        Future.successful(Done)
      } else {
        response.asDataClientException(
          s"Cancel publication request failed with unexpected status $code"
        )
      }
    }
  }

  override def uploadPublicationMetadata(
      hrn: HRN,
      settings: InternalSettings,
      layerId: String,
      publicationId: String,
      partitions: Seq[PublishPartition]
  ): Future[Done] = {

    // An empty partition list returns Done at once without any HTTP request, so uploading nothing
    // never contacts the service or checks that the publication exists.
    if (partitions.isEmpty) {
      Future.successful(Done)
    } else {
      val requestTemplate =
        // All partitions go into one request for the given layer; the list is not split into
        // batches here.
        RequestTemplate(
          hrn,
          UploadPublicationPartitions(layerId, publicationId, partitions)
        )

      httpHandler.executeRequest(requestTemplate, settings).flatMap { response =>
        val code = response.status
        if (code == StatusCodes.NoContent) {
          response.discardEntityBytes()
          Future.successful(Done)
        } else {
          response.asDataClientException(
            s"Upload publication metadata request failed with unexpected status $code"
          )
        }
      }
    }
  }
}
