/*
 * Builds the REST requests the client sends to the index service for one layer: querying, fetching
 * parts, adding, updating and deleting index entries, and checking on a delete request. Each case
 * class is both an IndexApi, which tags it with the index API type, and a RestEndpoint. The
 * RestEndpoint side supplies the path, query parameters, method and an optional JSON body for the
 * shared HTTP layer. Bodies are written with json4s using the implicit metadata client JSON
 * formats.
 */
package com.here.platform.data.client.service.index

import com.here.platform.data.client.http.{Api, RestEndpoint}
import com.here.platform.data.client.impl.IndexingPartition
import com.here.platform.data.client.impl.json.MetadataClientJsonFormats.JsonFormats
import com.here.platform.data.client.settings.{ApiType, IndexApiType}
import org.apache.pekko.http.scaladsl.model._
import org.json4s.jackson.Serialization.write

/**
 * Sealed, so every endpoint tagged with the index API type is declared in this file.
 */
sealed private[client] trait IndexApi extends Api {
  override def apiType: ApiType = IndexApiType
}

private[client] final case class Query(layer: String, queryString: String, partId: Option[String] = None)
    extends IndexApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer"

  override def query: Map[String, Seq[String]] =
    // The part parameter is added only when partId is defined, e.g. Some("p1") yields query and
    // part, None yields query alone.
    Map("query" -> Seq(queryString)) ++ optionalPartId(partId)

  private def optionalPartId(partId: Option[String]): Map[String, Seq[String]] =
    partId.map(p => Map("part" -> Seq(p))).getOrElse(Map.empty)

  override def forceStrict: Boolean = true
}

private[client] final case class Parts(layer: String, parts: Int)
    extends IndexApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer/parts"

  override def forceStrict: Boolean = true

  /**
   * The count is sent as its decimal string, so 4 becomes "4".
   */
  override def query: Map[String, Seq[String]] = Map("numRequestedParts" -> Seq(parts.toString))
}

private[client] final case class Indexes(layer: String, partitions: Seq[IndexingPartition])
    extends IndexApi
    with RestEndpoint {
  override def method: HttpMethod = HttpMethods.POST

  override def path: String = s"/layers/$layer"

  /**
   * A 409 Conflict reply is accepted along with success codes rather than treated as a failed
   * request.
   */
  override val acceptableNonSuccessStatusCodes: Set[StatusCode] =
    Set(StatusCodes.Conflict)

  override def httpEntity: Option[RequestEntity] = {
    // Each partition becomes one RawIndexingPartition element of a JSON array, so an empty Seq
    // sends "[]".
    val data = write(partitions.map { partition =>
      RawIndexingPartition(partition)
    })
    Some(HttpEntity(ContentTypes.`application/json`, data))
  }
}

private[client] final case class UpdateIndexes(
    layer: String,
    additions: Seq[IndexingPartition],
    removals: Seq[IndexingPartition])
    extends IndexApi
    with RestEndpoint {
  override def method: HttpMethod = HttpMethods.PUT

  override def path: String = s"/layers/$layer"

  override def httpEntity: Option[RequestEntity] = {
    val data = write(
      RawUpdateIndexingPartition(
        additions.map { partition =>
          RawIndexingPartition(partition)
        }, {
          // Removals are identified by data handle only, while additions carry the full raw
          // partition.
          removals.map { partition =>
            partition.dataHandle
          }
        },
        true
      )
    )
    Some(HttpEntity(ContentTypes.`application/json`, data))
  }
}

private[client] final case class DeleteIndexes(layer: String, queryString: String)
    extends IndexApi
    with RestEndpoint {
  override def method: HttpMethod = HttpMethods.DELETE

  override def path: String = s"/layers/$layer"

  /**
   * The delete query travels as the deleteQuery parameter, and no body is sent.
   */
  override def query: Map[String, Seq[String]] =
    Map("deleteQuery" -> Seq(queryString))
}

private[client] final case class DeleteIndexesStatus(layer: String, deleteId: String)
    extends IndexApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer/deleteRequest/$deleteId"
}
