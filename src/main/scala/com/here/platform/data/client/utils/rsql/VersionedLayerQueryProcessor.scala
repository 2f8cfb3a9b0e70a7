/*
 * Turns RSQL query strings into partition listings for a versioned layer. A query is parsed with a
 * parser that also accepts custom operators. The visitor's result is then normalized: a missing
 * version becomes the latest version, and a bounding-box area becomes a list of tile ids. The
 * normalized form is dispatched to QueryApi calls that block until they finish. find returns the
 * partitions directly, while getParallelizableResult returns work units with a transformer that
 * fetches one unit through a supplied QueryApi. Versions above the latest version given at
 * construction are rejected with FileNotFoundException.
 */
package com.here.platform.data.client.utils.rsql

import java.io.FileNotFoundException

import com.here.platform.data.client.model.PartitioningScheme.HereTile
import com.here.platform.data.client.model.{AdditionalField, Layer, VersionedLayerContext}
import com.here.platform.data.client.scaladsl.{Partition, QueryApi}
import com.here.platform.data.client.utils.geo.GeoTileResolver
import cz.jirutka.rsql.parser.RSQLParser
import cz.jirutka.rsql.parser.ast.{ComparisonOperator, RSQLOperators}

import scala.concurrent.Await
import scala.concurrent.duration.Duration

/**
 * Result of getParallelizableResult: the units of work plus the function that turns a unit into
 * partitions through the QueryApi passed to it.
 */
sealed class ParallelizableResult
/**
 * The transformer takes a Seq of ids, so a caller can hand it any batch taken from ids.
 */
case class ParallelizableResultByPartitionIds(
    ids: Seq[String],
    transformer: (QueryApi, Seq[String]) => TraversableOnce[Partition]
) extends ParallelizableResult
/**
 * Each part is a token from getPartitionsParts or getChangesParts and is fetched on its own by
 * transformer.
 */
case class ParallelizableResultByParts(
    parts: Seq[String],
    transformer: (QueryApi, String) => TraversableOnce[Partition]
) extends ParallelizableResult

/**
 * latestVersion is both the default version for queries that name none and the upper bound
 * enforced by checkVersion.
 */
private[client] class VersionedLayerQueryProcessor(
    queryApi: QueryApi,
    layer: Layer,
    latestVersion: Long
) extends QueryProcessor {
  import VersionedLayerQueryProcessor._

  /**
   * Tile levels used to turn a bounding box into tile ids; for layers not partitioned by HereTile
   * it is empty, so GeoTileResolver gets no levels.
   */
  private lazy val zoomLevels: Seq[Int] = {
    if (layer.partitioning.scheme == HereTile) {
      layer.partitioning.asHereTilePartitioning.tileLevels
    } else {
      Seq.empty
    }
  }

  /**
   * An empty query is rejected before it reaches the parser.
   */
  override def find(query: String): TraversableOnce[Partition] = {
    require(query.nonEmpty, "Query should not be empty.")
    val parsedQuery = toParsedQuery(query)
    fetchPartitions(parsedQuery)
  }

  /**
   * Two passes. The first fills in a missing version, so a query with only a partition condition
   * becomes PartitionWithVersion(condition, OneVersion(latestVersion)). The second replaces a
   * bounding-box area with the ids of the tiles that cover it.
   */
  def toParsedQuery(query: String): ParsedQuery = {
    val parsedQuery = parse(query)

    val rsqlQuery = parsedQuery match {
      case LatestVersion =>
        OneVersion(latestVersion)
      case PartitionWithVersion(p, LatestVersion) =>
        PartitionWithVersion(p, OneVersion(latestVersion))
      // if the request do not specify versions it means that it just interested in the latestVersion
      case query: PartitionCondition =>
        PartitionWithVersion(query, OneVersion(latestVersion))

      // Version ranges and partitions already paired with an explicit version pass through
      // unchanged.
      case query =>
        query
    }

    val adjustedVersionForPartition = rsqlQuery match {
      // The spatial search is done client-side: the tiles covering the area are calculated and then
      // searched by id. Only bounding box areas are supported.
      case PartitionWithVersion(PartitionInArea(area), versionCondition) =>
        val partitionsIds = area match {
          case BoundingBox(northLatitude, southLatitude, eastLongitude, westLongitude) =>
            GeoTileResolver.fromBoundingBox(
              northLatitude,
              southLatitude,
              eastLongitude,
              westLongitude,
              zoomLevels
            )
          // Any area other than a bounding box is rejected here, even though the parser accepts
          // the extra area operators.
          case _ =>
            throw new UnsupportedOperationException("Only bounding box areas are supported")
        }
        PartitionWithVersion(PartitionFromIds(partitionsIds), versionCondition)
      case q => q
    }
    adjustedVersionForPartition
  }

  /**
   * parallelization is passed to the service to size the part list and is ignored for partition-id
   * queries. Every transformer blocks with no timeout.
   */
  def getParallelizableResult(query: String, parallelization: Int): ParallelizableResult = {
    require(query.nonEmpty, "Query should not be empty.")
    val additionalFields = Set(AdditionalField.DataSize, AdditionalField.CompressedDataSize)

    toParsedQuery(query) match {
      case OneVersion(version) =>
        checkVersion(version)
        // Blocks without a timeout until the service returns the part tokens for the whole layer.
        val queryParts: Seq[String] = Await
          .result(queryApi.getPartitionsParts(layerId, parallelization), Duration.Inf)
          .parts
        // the transformer captures the layer id only, not this processor
        val id = layerId

        ParallelizableResultByParts(
          queryParts,
          (queryApi, partId) =>
            Await.result(
              queryApi.getPartitionsAsIterator(
                version,
                id,
                additionalFields,
                Option(partId),
                VersionedLayerContext.DEFAULT
              ),
              Duration.Inf
            )
        )

      // Ranges are not checked against latestVersion here or in fetchPartitions; start and end go
      // to the service as given.
      case RangeVersion(start, end) =>
        val queryParts = Await
          .result(queryApi.getChangesParts(layerId, parallelization), Duration.Inf)
          .parts
        val id = layerId

        ParallelizableResultByParts(
          queryParts,
          (queryApi, partId) =>
            Await.result(
              queryApi.getChangesAsIterator(
                start,
                end,
                id,
                additionalFields,
                Option(partId),
                VersionedLayerContext.DEFAULT
              ),
              Duration.Inf
            )
        )

      // The whole id list is returned in one piece, and splitting it into batches is left to the
      // caller.
      case PartitionWithVersion(PartitionFromIds(ids), OneVersion(version)) =>
        checkVersion(version)
        val id = layerId
        ParallelizableResultByPartitionIds(
          ids,
          (queryApi, partitions) =>
            Await.result(
              queryApi.getPartitionsById(
                version,
                id,
                partitions,
                additionalFields,
                VersionedLayerContext.DEFAULT
              ),
              Duration.Inf
            )
        )

      case PartitionWithVersion(PartitionFromIds(ids), RangeVersion(start, end)) =>
        val id = layerId
        ParallelizableResultByPartitionIds(
          ids,
          (queryApi, partitions) =>
            Await.result(
              queryApi.getChangesById(
                start,
                end,
                id,
                partitions,
                additionalFields,
                VersionedLayerContext.DEFAULT
              ),
              Duration.Inf
            )
        )

      // Any other combination, such as an id query with a LatestVersion that was not normalized,
      // fails with the raw query as the message.
      case _ =>
        throw new UnsupportedOperationException(query)
    }
  }

  /**
   * Sequential counterpart of getParallelizableResult: passing None as the part fetches the whole
   * layer in one iterator. An unsupported shape raises IllegalArgumentException here, not
   * UnsupportedOperationException.
   */
  private def fetchPartitions(parsedQuery: ParsedQuery): TraversableOnce[Partition] = {
    val additionalFields = Set(AdditionalField.DataSize, AdditionalField.CompressedDataSize)

    parsedQuery match {
      case OneVersion(version) =>
        checkVersion(version)
        Await.result(
          queryApi.getPartitionsAsIterator(
            version,
            layerId,
            additionalFields,
            None,
            VersionedLayerContext.DEFAULT
          ),
          Duration.Inf
        )
      case PartitionWithVersion(PartitionFromIds(ids), OneVersion(version)) =>
        checkVersion(version)
        Await.result(
          queryApi.getPartitionsById(
            version,
            layerId,
            ids,
            additionalFields,
            VersionedLayerContext.DEFAULT
          ),
          Duration.Inf
        )
      case PartitionWithVersion(PartitionFromIds(ids), RangeVersion(start, end)) =>
        Await.result(
          queryApi.getChangesById(
            start,
            end,
            layerId,
            ids,
            additionalFields,
            VersionedLayerContext.DEFAULT
          ),
          Duration.Inf
        )
      case RangeVersion(start, end) =>
        Await.result(
          queryApi.getChangesAsIterator(
            start,
            end,
            layerId,
            additionalFields,
            None,
            VersionedLayerContext.DEFAULT
          ),
          Duration.Inf
        )

      case _ =>
        throw new IllegalArgumentException(s"Unsupported query $parsedQuery")
    }
  }

  /**
   * With latestVersion 5, version 5 passes and version 6 throws.
   */
  def checkVersion(version: Long): Unit =
    if (version > latestVersion) {
      throw new FileNotFoundException(s"expected version <= $latestVersion, Got $version")
    }

  private lazy val layerId = layer.id
}

private[client] object VersionedLayerQueryProcessor {

  // Parser accepting the custom operators in lower and upper case
  private val parser = {
    // Starts from the library's default operators and adds the custom ones to that set.
    val operators = RSQLOperators.defaultOperators()
    import RSqlQueryVisitor._
    val customOperators = Seq(
      changesSymbol,
      inBoundingBoxSymbol,
      inCircleSymbol,
      inPolygonSymbol,
      inCountrySymbol
    )

    // Each custom symbol is registered twice, as written and upper-cased, so "=abc=" also matches
    // "=ABC="; the flag true allows multiple argument values.
    customOperators flatMap { s =>
      Seq(s, s.toUpperCase)
    } foreach { s =>
      operators.add(new ComparisonOperator(s, true))
    }

    new RSQLParser(operators)
  }

  /**
   * One visitor instance is shared by every parse.
   */
  private val visitor = new RSqlQueryVisitor()

  def apply(
      queryApi: QueryApi,
      layer: Layer,
      version: Long
  ): VersionedLayerQueryProcessor =
    new VersionedLayerQueryProcessor(
      queryApi,
      layer,
      version
    )

  /**
   * Returns the visitor's tree as it is, before any latest-version defaulting.
   */
  private def parse(query: String): ParsedQuery = {
    val rootNode = parser.parse(query)
    rootNode.accept(visitor)
  }

  /**
   * Follows the version side of nested PartitionWithVersion nodes. The result is true only if an
   * explicit OneVersion or RangeVersion is reached, and false for LatestVersion or a bare
   * partition condition.
   */
  def hasVersionInQuery(query: String): Boolean = {
    var q = parse(query)

    while (q.isInstanceOf[PartitionWithVersion]) {
      q = q.asInstanceOf[PartitionWithVersion].versionCondition
    }
    q.isInstanceOf[OneVersion] || q.isInstanceOf[RangeVersion]
  }

  /**
   * Follows the partition side of nested PartitionWithVersion nodes. The result is true for an id
   * list or an area, and false for a version-only query.
   */
  def hasPartitionIdInQuery(query: String): Boolean = {
    var q = parse(query)

    while (q.isInstanceOf[PartitionWithVersion]) {
      q = q.asInstanceOf[PartitionWithVersion].partitionCondition
    }

    q.isInstanceOf[PartitionFromIds] || q.isInstanceOf[PartitionInArea]
  }
}
