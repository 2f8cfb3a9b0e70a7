/*
 * Answers RSQL query strings against one volatile layer by parsing them into a ParsedQuery,
 * converting that into a VolatilePartitionsFilter, and blocking on the query API for the matching
 * partitions. Bounding-box conditions are first resolved to tile ids at the layer's tile levels,
 * so the service receives only id and timestamp filters. The parser and visitor live in the
 * companion and are shared by every instance.
 */
package com.here.platform.data.client.utils.rsql

import com.here.platform.data.client.common.VolatilePartitionsFilter
import com.here.platform.data.client.model.{Layer, PartitioningScheme}
import com.here.platform.data.client.scaladsl.Partition
import com.here.platform.data.client.scaladsl.QueryApi
import com.here.platform.data.client.model.AdditionalField
import com.here.platform.data.client.utils.geo.GeoTileResolver
import cz.jirutka.rsql.parser.RSQLParser
import cz.jirutka.rsql.parser.ast.{ComparisonOperator, RSQLOperators}

import scala.concurrent.{Await, Future}
import scala.concurrent.duration.Duration

private[client] class VolatileLayerQueryProcessor(
    queryApi: QueryApi,
    layer: Layer
) extends QueryProcessor {

  /**
   * The query is parsed and converted first, so syntax errors and unsupported shapes surface
   * before any remote call.
   */
  override def find(query: String): TraversableOnce[Partition] = {
    val filter = toFilter(query)
    fetchPartitions(filter)
  }

  def toFilter(query: String): VolatilePartitionsFilter = {
    // An empty string is rejected here with IllegalArgumentException rather than being passed to
    // the parser.
    require(!query.isEmpty, "Query should not be empty.")
    val parsedQuery = VolatileLayerQueryProcessor.parse(query)
    parsedQuartoFilter(parsedQuery)
  }

  /**
   * Works in two passes: area nodes are replaced by tile id lists, then only ids, a timestamp, or
   * ids combined with a timestamp are accepted.
   */
  private def parsedQuartoFilter(parsedQuery: ParsedQuery) = {
    def getPartitionIdsFromArea(area: Area): Seq[String] =
      area match {
        case area: BoundingBox =>
          GeoTileResolver.fromBoundingBox(
            area.northLatitude,
            area.southLatitude,
            area.eastLongitude,
            area.westLongitude,
            zoomLevels
          )
        // Any area other than a bounding box ends here, even when it is paired with a timestamp.
        case _ =>
          throw new UnsupportedOperationException("Only bounding box areas are supported")
      }

    // Area conditions are resolved to tile ids first
    val adjustedQuery = parsedQuery match {
      case PartitionInArea(area) =>
        PartitionFromIds(getPartitionIdsFromArea(area))
      case PartitionWithTimestamp(PartitionInArea(area), timestampCondition) =>
        PartitionWithTimestamp(PartitionFromIds(getPartitionIdsFromArea(area)), timestampCondition)
      case query =>
        query
    }
    adjustedQuery match {
      case PartitionFromIds(ids) =>
        VolatilePartitionsFilter.byIds(ids.toSet)
      case TimestampCondition(timestamp) =>
        VolatilePartitionsFilter.since(timestamp)
      // For example, PartitionWithTimestamp(PartitionInArea(box), TimestampCondition(t)) becomes
      // byIds(tiles of box) combined with since(t) through and.
      case PartitionWithTimestamp(PartitionFromIds(ids), TimestampCondition(timestamp)) =>
        VolatilePartitionsFilter
          .byIds(ids.toSet)
          .and(VolatilePartitionsFilter.since(timestamp))
      // Any other parsed shape fails here with its printed form in the message.
      case _ =>
        throw new IllegalArgumentException(s"Unsupported query $adjustedQuery")
    }
  }

  private def fetchPartitions(filter: VolatilePartitionsFilter): Seq[Partition] = {
    // Asks the service to also return each partition's data size and compressed data size.
    val additionalFields: Set[AdditionalField] = Set(AdditionalField.DataSize, AdditionalField.CompressedDataSize)
    val partitionsFuture: Future[TraversableOnce[Partition]] =
      queryApi.getVolatilePartitionsAsIterator(layer.id, filter, additionalFields)
    // Blocks the caller with no timeout until the future completes, and a failed future rethrows
    // its exception here.
    Await.result(partitionsFuture, Duration.Inf).toSeq
  }

  /**
   * Lazy, so the partitioning is read only when an area query needs it. Layers that are not
   * HereTile yield no levels, and that empty list is passed to the tile resolver unchanged.
   */
  private lazy val zoomLevels: Seq[Int] =
    if (layer.partitioning.scheme == PartitioningScheme.HereTile)
      layer.partitioning.asHereTilePartitioning.tileLevels
    else Seq()

}

private[client] object VolatileLayerQueryProcessor {
  // Default operators plus the custom ones, in lower and upper case
  private val parser: RSQLParser = {
    val operators = RSQLOperators.defaultOperators
    // Each custom symbol is registered as a multi-value comparison operator.
    Seq(
      RSqlQueryVisitor.changesSymbol,
      RSqlQueryVisitor.inBoundingBoxSymbol,
      RSqlQueryVisitor.inCircleSymbol,
      RSqlQueryVisitor.inPolygonSymbol,
      RSqlQueryVisitor.inCountrySymbol
    ).flatMap(s => Seq(s, s.toUpperCase))
      .foreach(s => operators.add(new ComparisonOperator(s, true)))
    new RSQLParser(operators)
  }

  private val visitor = new RSqlQueryVisitor()

  /**
   * Syntax errors propagate from parser.parse, and the shared visitor turns the parse tree into a
   * ParsedQuery.
   */
  private def parse(query: String): ParsedQuery = {
    val rootNode = parser.parse(query)
    rootNode.accept(visitor)
  }

  def apply(queryApi: QueryApi, layer: Layer): VolatileLayerQueryProcessor = {
    new VolatileLayerQueryProcessor(queryApi, layer)
  }
}
