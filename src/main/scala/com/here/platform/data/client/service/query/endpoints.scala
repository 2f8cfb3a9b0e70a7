/*
 * Defines the query-service requests for one layer. Each case class turns its parameters into a
 * URL path and a query map whose keys can carry several values. QueryEndpoint builds the path from
 * the layer and endpointPath, QueryApi marks the request with QueryApiType, and every request adds
 * optional fields through MetadataEndpoint.additionalFieldsToQuery.
 */
package com.here.platform.data.client.service.query

import com.here.platform.data.client.http.{Api, RestEndpoint}
import com.here.platform.data.client.model.{AdditionalField, VersionedLayerContext}
import com.here.platform.data.client.service.metadata.MetadataEndpoint
import com.here.platform.data.client.settings.{ApiType, QueryApiType}

sealed private[client] trait QueryApi extends Api {
  /**
   * Each request that mixes this in reports QueryApiType.
   */
  override def apiType: ApiType = QueryApiType
}

sealed protected[client] trait QueryEndpoint extends RestEndpoint with Api {
  def endpointPath: String
  def layer: String
  /**
   * The layer is inserted without change. For example, layer "roads" with endpointPath
   * "/partitions" gives "/layers/roads/partitions".
   */
  override val path: String = s"/layers/$layer$endpointPath"
}

final private[client] case class QueryPartitionsById(version: Long,
                                                     layer: String,
                                                     partitionIds: Seq[String],
                                                     context: VersionedLayerContext,
                                                     additionalFields: Set[AdditionalField])
    extends QueryEndpoint
    with QueryApi {
  override def endpointPath: String = "/partitions"

  /**
   * Partition ids become repeated values of one "partition" key, so an empty Seq leaves that key
   * with no values. The merge uses ++, so a matching key from the additional fields replaces the
   * one set here.
   */
  override val query: Map[String, Seq[String]] = Map(
    "partition" -> partitionIds,
    "version" -> Seq(version.toString),
    "context" -> Seq(context.getText)
  ) ++ MetadataEndpoint.additionalFieldsToQuery(additionalFields)

  override def forceStrict: Boolean = true
}

final private[client] case class GetChangesById(
    startVersion: Long,
    endVersion: Long,
    layer: String,
    partitionIds: Seq[String],
    context: VersionedLayerContext,
    additionalFields: Set[AdditionalField]
) extends QueryEndpoint
    with QueryApi {
  override def endpointPath: String = "/changes"

  /**
   * Unlike the partitions lookup, the layer is also sent as a query parameter, and the version
   * range is split into two keys.
   */
  override val query: Map[String, Seq[String]] = Map(
    "startVersion" -> Seq(startVersion.toString),
    "endVersion" -> Seq(endVersion.toString),
    "layer" -> Seq(layer),
    "partition" -> partitionIds,
    "context" -> Seq(context.getText)
  ) ++ MetadataEndpoint.additionalFieldsToQuery(additionalFields)

  override def forceStrict: Boolean = true
}

final private[client] case class GetVolatileChangesById(sinceTime: Long,
                                                        layer: String,
                                                        partitionIds: Seq[String],
                                                        additionalFields: Set[AdditionalField])
    extends QueryEndpoint
    with QueryApi {
  override def endpointPath: String = "/changes"

  /**
   * Volatile changes filter by a since-time and send no version range or context.
   */
  override val query =
    Map(
      "sinceTime" -> Seq(sinceTime.toString),
      "layer" -> Seq(layer),
      "partition" -> partitionIds
    ) ++ MetadataEndpoint.additionalFieldsToQuery(additionalFields)

  override def forceStrict: Boolean = true
}
