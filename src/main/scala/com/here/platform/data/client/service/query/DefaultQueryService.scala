/*
 * Fetches partition metadata by partition id from an HTTP service: for one catalog version, for
 * the changes between two versions, or for volatile changes since a time. Each method wraps its
 * request value in a RequestTemplate with the HRN, executes it through the shared HttpHandler, and
 * on 200 streams the body through the partition page parser, collecting every Partition into one
 * immutable Seq; other statuses go to asDataClientException. The implicit ClientExecutionContext
 * provides the ExecutionContext and Materializer those streams run on.
 */
package com.here.platform.data.client.service.query

import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.PartitionPageParser.PartitionPageParseOps
import com.here.platform.data.client.model.{AdditionalField, VersionedLayerContext}
import com.here.platform.data.client.scaladsl.Partition
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils.HttpResponseOps
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.stream.scaladsl.Sink

import scala.collection.immutable
import scala.concurrent.Future

private[client] class DefaultQueryService(httpHandler: HttpHandler)(
    implicit clientExecutionContext: ClientExecutionContext
) extends QueryService {

  import clientExecutionContext.{executionContext, materializer}

  override def getPartitionsById(
      hrn: HRN,
      version: Long,
      layer: String,
      partitions: Seq[String],
      context: VersionedLayerContext,
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]] = {

    val requestTemplate = RequestTemplate(
      hrn,
      QueryPartitionsById(version, layer, partitions, context, additionalFields)
    )
    httpHandler
      .executeRequest(requestTemplate, internalSettings)
      .flatMap { response =>
        val code = response.status
        if (code == StatusCodes.OK) {
          // The bytes are parsed according to the response's content type, with the template's
          // text passed as an optional extra argument; Sink.seq then holds every parsed Partition
          // in memory, so the Future completes only after the whole body has been read.
          response.entity.dataBytes
            .parsePrematerialized(response.entity.contentType, Some(requestTemplate.toString))
            .partitions
            .runWith(Sink.seq)
        } else {
          response.asDataClientException(
            s"get partitions by ids version request failed with unexpected status code $code"
          )
        }
      }
  }

  override def getChangesById(
      hrn: HRN,
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: Seq[String],
      context: VersionedLayerContext,
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]] = {
    // startVersion and endVersion are forwarded unchanged; no check that start does not exceed end
    // is made here.
    val requestTemplate = RequestTemplate(
      hrn,
      GetChangesById(startVersion, endVersion, layer, partitions, context, additionalFields)
    )
    httpHandler
      .executeRequest(requestTemplate, internalSettings)
      .flatMap { response =>
        val code = response.status
        // Same parse-and-collect path as getPartitionsById, so a parse failure on any page fails
        // the whole Future instead of returning the partitions read so far.
        if (code == StatusCodes.OK) {
          response.entity.dataBytes
            .parsePrematerialized(response.entity.contentType, Some(requestTemplate.toString))
            .partitions
            .runWith(Sink.seq)
        } else {
          response.asDataClientException(
            s"get changes by ids request failed with unexpected status code $code"
          )
        }
      }
  }

  override def getVolatileChangesById(
      hrn: HRN,
      sinceTime: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]] = {
    // Volatile changes are keyed by sinceTime instead of versions and carry no
    // VersionedLayerContext.
    val requestTemplate = RequestTemplate(
      hrn,
      GetVolatileChangesById(sinceTime, layer, partitions, additionalFields)
    )
    httpHandler
      .executeRequest(requestTemplate, internalSettings)
      .flatMap { response =>
        val code = response.status
        if (code == StatusCodes.OK) {
          response.entity.dataBytes
            .parsePrematerialized(response.entity.contentType, Some(requestTemplate.toString))
            .partitions
            .runWith(Sink.seq)
        } else {
          response.asDataClientException(
            s"get changes by ids request failed with unexpected status code $code"
          )
        }
      }
  }
}
