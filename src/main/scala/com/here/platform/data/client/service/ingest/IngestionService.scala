/*
 * Sends a batch of partitions to a layer's ingest endpoint and turns the HTTP reply into a
 * Future[Done]. The implementation wraps an UploadPartitions endpoint in a RequestTemplate for the
 * given HRN and runs it through the shared HttpHandler. Status 200 completes the future, and any
 * other status becomes a failed future built by asDataClientException.
 */
package com.here.platform.data.client.service.ingest

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.HttpHandler
import com.here.platform.data.client.http.RequestTemplate
import com.here.platform.data.client.impl.PublishPartition
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils._
import org.apache.pekko.Done
import org.apache.pekko.http.scaladsl.model.{HttpMessage, StatusCodes}

import scala.concurrent.Future

private[client] trait IngestionService {

  def uploadPartitions(
      hrn: HRN,
      settings: InternalSettings,
      layerId: String,
      partitions: Seq[PublishPartition]
  ): Future[Done]

}

private[client] class IngestionServiceImpl(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends IngestionService {

  override def uploadPartitions(
      hrn: HRN,
      settings: InternalSettings,
      layerId: String,
      partitions: Seq[PublishPartition]
  ): Future[Done] = {
    import HttpMessage._
    import clientExecutionContext._
    // An empty batch succeeds at once, and no HTTP request is made.
    if (partitions.isEmpty) {
      Future.successful(Done)
    } else {
      httpHandler
        .executeRequest(RequestTemplate(hrn, UploadPartitions(layerId, partitions)), settings)
        .flatMap { response =>
          response.status match {
            case StatusCodes.OK =>
              // The unread response body is drained, because Pekko HTTP holds back a pooled
              // connection until its entity is consumed.
              response.discardEntityBytes()
              Future.successful(Done)
            case code =>
              response.asDataClientException(
                s"Upload partitions request failed with unexpected status $code"
              )
          }
        }
    }
  }

}
