/*
 * Runs index-layer operations for a catalog over HTTP: querying partitions, fetching parts,
 * indexing, updating and deleting indexes, and polling delete status. Each public method first
 * resolves the layer through layerBy, which throws IllegalArgumentException before any request if
 * the id is unknown. It then wraps a request object in a RequestTemplate, sends it through the
 * HttpHandler and maps the response status to a result or to a failed Future from
 * asDataClientException. Writes check field names against the layer's index definitions, group
 * partitions by count or a one-second window, and send up to four batch requests at once, in no
 * fixed order.
 */
package com.here.platform.data.client.service.index

import scala.concurrent.duration._
import scala.concurrent.Future

import org.apache.pekko.{Done, NotUsed}
import org.apache.pekko.http.scaladsl.model.StatusCodes
import org.apache.pekko.http.scaladsl.model.StatusCodes._
import org.apache.pekko.stream.scaladsl.{Merge, Sink, Source}
import com.here.hrn.HRN
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.{HttpHandler, RequestTemplate}
import com.here.platform.data.client.impl.IndexParser.{IndexParser, IndexPartsParser}
import com.here.platform.data.client.impl.IndexingPartition
import com.here.platform.data.client.impl.json.{IndexPartitionDeserializer, IndexPartsDeserializer}
import com.here.platform.data.client.json.JsonMarshalling.unmarshaller
import com.here.platform.data.client.model.{
  CatalogConfiguration,
  DeleteIndexesRequestId,
  DeleteIndexesStatusResponse
}
import com.here.platform.data.client.scaladsl.{IndexPartition, IndexParts}
import com.here.platform.data.client.settings.InternalSettings
import com.here.platform.data.client.utils.HttpUtils.{HttpResponseOps, _}
import com.here.platform.data.client.json.DataClientJsonFormats._
import com.here.platform.data.client.model.Layer

private[client] class DefaultIndexService(
    httpHandler: HttpHandler,
    catalogConfiguration: CatalogConfiguration
)(
    implicit clientExecutionContext: ClientExecutionContext
) extends IndexService {
  import clientExecutionContext.{executionContext, materializer}

  override def query(
      hrn: HRN,
      layerId: String,
      queryString: Option[String],
      settings: InternalSettings,
      partId: Option[String] = None
  ): Future[Source[IndexPartition, NotUsed]] = {
    val layer = layerBy(layerId)
    // Compression is switched on whenever the layer declares any content encoding, whatever its
    // value.
    val useCompression = layer.contentEncoding.isDefined
    val indexDefinitions = layer.layerType.asIndex.indexDefinitions

    // without a query string all partitions are selected
    val query = queryString match {
      // Some("") and Some(null) fall back to the default query, just as None does.
      case Some(s) if s != null && !s.isEmpty => s
      case _ => "timestamp=ge=0"
    }

    val indexPartitionDeserializer =
      new IndexPartitionDeserializer(layerId, useCompression, indexDefinitions)

    val request = {
      val queryRequest = Query(layerId, query, partId)
      RequestTemplate(hrn, queryRequest)
    }

    getPartitions(request, settings, indexPartitionDeserializer)
  }

  override def getParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): Future[IndexParts] = {
    // The result is discarded; the call is kept only so an unknown layer throws before any request
    // is sent.
    layerBy(layerId)

    val partIdsRequest = {
      val getPartsRequest = Parts(layerId, parts)
      RequestTemplate(hrn, getPartsRequest)
    }
    getParts(partIdsRequest, settings)
  }

  /**
   * Only 200 OK counts as success here, while getPartitions accepts any 2xx. The whole body is
   * parsed into a Seq before the Future completes.
   */
  private def getParts(request: RequestTemplate, settings: InternalSettings): Future[IndexParts] =
    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {
        case OK =>
          IndexPartsParser(response.entity.dataBytes)
            .parse(Some(request.toString), new IndexPartsDeserializer())
            .runWith(Sink.seq)
            .map(IndexParts.apply)
        case code =>
          response.asDataClientException(
            s"Get parts for indexes request failed with unexpected status $code"
          )
      }
    }

  private def getPartitions(
      request: RequestTemplate,
      settings: InternalSettings,
      indexPartitionDeserializer: IndexPartitionDeserializer
  ): Future[Source[IndexPartition, NotUsed]] =
    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {
        // The Source is returned unrun, so the response bytes are read and deserialized only when
        // the caller materializes it.
        case s: StatusCodes.Success =>
          val data = IndexParser(response.entity.dataBytes)
            .parse(Some(request.toString), indexPartitionDeserializer)
          Future.successful(data)
        // A 404 from the query endpoint is reported as an invalid query.
        case StatusCodes.NotFound =>
          response.asDataClientException("Criteria set in the query is not valid")
        case code =>
          response.asDataClientException(
            s"Query index layer request failed with unexpected status code $code"
          )
      }
    }

  /**
   * Each partition is tagged with its operation so that additions and removals can share one
   * merged stream and be split apart again per batch.
   */
  private[client] sealed trait UpdatePartition {
    def partition: IndexingPartition
  }
  sealed case class AdditionPartition(partition: IndexingPartition) extends UpdatePartition
  sealed case class RemovalPartition(partition: IndexingPartition) extends UpdatePartition

  override def updateIndex(
      hrn: HRN,
      layerId: String,
      additions: Source[IndexingPartition, NotUsed],
      removals: Source[IndexingPartition, NotUsed],
      settings: InternalSettings
  ): Future[Done] = {
    // A batch is emitted at 2000 items or after one second, whichever comes first. For example,
    // 4500 additions that arrive quickly yield batches of 2000, 2000 and 500.
    val batchSize = 2000
    val timeWindow = 1.second
    val parallelism = 4

    val fieldNames = layerBy(layerId).layerType.asIndex.indexDefinitions.map(_.name).toSet

    // Merge interleaves the two sources as elements arrive, so a single batch can hold both kinds.
    // Only additions are checked against the field names.
    Source
      .combine(
        additions.map(checkFieldNames(layerId, fieldNames)(_)).map(AdditionPartition),
        removals.map(RemovalPartition)
      )(Merge[UpdatePartition](_))
      .groupedWithin(batchSize, timeWindow)
      .mapAsyncUnordered(parallelism) { updates =>
        // Any failed request or field-name check fails the stream, and with it the returned
        // Future. The Future completes with Done only after every batch has succeeded.
        executeUpdateIndexRequest(hrn, layerId, settings)(updates)
      }
      .runWith(Sink.ignore)
  }

  override def index(
      hrn: HRN,
      layerId: String,
      partitions: Source[IndexingPartition, NotUsed],
      settings: InternalSettings
  ): Future[Done] = {
    // Batches here hold at most 1000 partitions, half the size used by updateIndex.
    val batchSize = 1000
    val timeWindow = 1.second
    val parallelism = 4

    val fieldNames = layerBy(layerId).layerType.asIndex.indexDefinitions.map(_.name).toSet

    partitions
      .map(p => checkFieldNames(layerId, fieldNames)(p))
      .groupedWithin(batchSize, timeWindow)
      .mapAsyncUnordered(parallelism) { indexingPartitions =>
        executeIndexRequest(hrn, layerId, settings)(indexingPartitions)
      }
      .runWith(Sink.ignore)
  }

  /**
   * Returns the first configured layer whose id matches.
   */
  private def layerBy(layerId: String): Layer =
    catalogConfiguration.layers
      .find(_.id == layerId)
      .getOrElse(throw new IllegalArgumentException(s"Layer $layerId not found."))

  private def executeUpdateIndexRequest(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings
  )(updates: Seq[UpdatePartition]): Future[Done] = {
    // Collecting each kind separately keeps the arrival order within additions and within
    // removals.
    val additions = updates.collect {
      case AdditionPartition(partition) => partition
    }
    val removals = updates.collect {
      case RemovalPartition(partition) => partition
    }
    val request = {
      val indexesRequest = UpdateIndexes(layerId, additions, removals)
      RequestTemplate(hrn, indexesRequest)
    }
    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {
        case s: StatusCodes.Success =>
          // The body is not used, so it is drained to release the response.
          response.discardEntityBytes()
          Future.successful(Done)
        case code =>
          response.asDataClientException(
            s"Update indexes request failed with unexpected status $code"
          )
      }
    }
  }

  private def checkFieldNames(layerId: String, fieldNames: Set[String])(
      indexingPartition: IndexingPartition
  ): IndexingPartition = {
    // A partition with no fields always passes. For example, fields with keys {a, z} against
    // allowed names {a, b} leave {z}, and that raises the exception.
    val incorrectNames = indexingPartition.fields.map(_.keySet.--(fieldNames)).getOrElse(Set.empty)

    if (incorrectNames.nonEmpty) {
      // The exception is thrown inside the stream's map stage, so it fails the whole stream rather
      // than just skipping this partition.
      throw new IllegalArgumentException(
        s"""Incorrect field names ${incorrectNames.mkString(
             ", "
           )}""" +
          s" in partition ${indexingPartition.dataHandle} for layer $layerId." +
          s" Correct field names: ${fieldNames.mkString(", ")}."
      )
    }
    indexingPartition
  }

  private def executeIndexRequest(
      hrn: HRN,
      layerId: String,
      settings: InternalSettings
  )(indexingPartitions: Seq[IndexingPartition]): Future[Done] = {
    val request = {
      val indexesRequest = Indexes(layerId, indexingPartitions)
      RequestTemplate(hrn, indexesRequest)
    }

    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {
        // already indexed partitions are removed first, then the batch is indexed again
        case Conflict =>
          response.discardEntityBytes()
          for {
            _ <- executeUpdateIndexRequest(hrn, layerId, settings)(
              indexingPartitions.map(RemovalPartition)
            )

            // Because the for-comprehension chains the Futures, re-indexing starts only after the
            // removal request has succeeded. If it hits another 409, the same remove-then-retry
            // path runs again.
            result <- executeIndexRequest(hrn, layerId, settings)(indexingPartitions)
          } yield result

        // Any 2xx other than 409 ends up here, and the body is drained without being read.
        case s: StatusCodes.Success =>
          response.discardEntityBytes()
          Future.successful(Done)

        case code =>
          response.asDataClientException(s"Indexes request failed with unexpected status $code")
      }
    }
  }

  override def deleteIndexes(
      hrn: HRN,
      layerId: String,
      queryString: String,
      settings: InternalSettings
  ): Future[String] = {
    // The result is discarded; the call only checks that the layer exists.
    layerBy(layerId)
    val request = {
      val deleteRequest = DeleteIndexes(layerId, queryString)
      RequestTemplate(hrn, deleteRequest)
    }

    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {
        case s: StatusCodes.Success =>
          // The returned deleteId is the value that deleteIndexesStatus expects in order to look
          // up the progress of this deletion.
          response.entity.as[DeleteIndexesRequestId].map(_.deleteId)
        case StatusCodes.NotFound =>
          response.asDataClientException("Criteria set in the query is not valid")
        case code =>
          response.asDataClientException(
            s"Delete index layer request failed with unexpected status code $code"
          )
      }
    }
  }

  override def deleteIndexesStatus(
      hrn: HRN,
      layerId: String,
      deleteId: String,
      settings: InternalSettings
  ): Future[DeleteIndexesStatusResponse] = {
    layerBy(layerId)

    val request = {
      val deleteRequest = DeleteIndexesStatus(layerId, deleteId)
      RequestTemplate(hrn, deleteRequest)
    }

    httpHandler.executeRequest(request, settings).flatMap { response =>
      response.status match {

        // Only 200 OK is decoded as a status; other 2xx codes fall through to the last case and
        // are reported as unexpected.
        case OK => response.entity.as[DeleteIndexesStatusResponse]
        case StatusCodes.NotFound =>
          // A 404 here is taken to mean the deleteId is unknown to the service.
          response.asDataClientException(s"Invalid delete request id $deleteId")
        case code =>
          response.asDataClientException(
            s"Delete index layer request failed with unexpected status code $code"
          )
      }

    }
  }
}
