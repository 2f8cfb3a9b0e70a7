package com.here.platform.data.local.dataservice.server.impl

import com.here.olp.util.quad.HereQuad
import com.here.platform.data.local.dataservice.db.CatalogDatabase
import com.here.platform.data.local.dataservice.db.model.Config.{LayerType, _}
import com.here.platform.data.local.dataservice.server.api.query.QueryApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.impl.QueryMappers._
import com.here.platform.data.local.dataservice.server.model.query.{Index, Partitions}

import scala.collection.JavaConverters._
import scala.math.pow

/**
 * Implementation of Query API trait.
 */
trait QueryApiImpl extends QueryApi {
  // Any class mixing in this trait must also provide MountProvider, which supplies
  // mount(catalogId).
  this: MountProvider =>

  /**
   * Retrieves Catalog Layer Changes for given version range.
   * @param catalogId Catalog identifier
   * @param layerId Layer identifier
   * @param startVersion [Optional] Lower bound of layer version. If not defined the lowest possible value is
   *                   used.
   * @param endVersion [Optional] Higher bound of layer version. If not defined the highest possible value is
   *                   used.
   * @param sinceTime [Optional] Start time from which to collect the changes.
   * @param partition [Optional] Partition id(s) of which to retrieve the changes.
   * @param additionalFields [Optional] List of extra fields to return as a part of response.
   * @param billingTag [Optional] Billing tag for this request.
   * @return Partitions Set of changed partitions.
   */
  override def getChanges(
      catalogId: String,
      layerId: String,
      startVersion: Option[Long],
      endVersion: Option[Long],
      sinceTime: Option[Long],
      partition: collection.Seq[String],
      additionalFields: Set[String],
      billingTag: Option[String]
  ): Partitions = {

    val db: CatalogDatabase = mount(catalogId)
    // sinceTime is read as epoch milliseconds by the java.sql.Timestamp constructor.
    val changes = db.metadata.getChanges(
      layerId,
      startVersion,
      endVersion,
      sinceTime.map(new java.sql.Timestamp(_)),
      Some(partition),
      None
    )

    Partitions(changes.map(_.as[com.here.platform.data.local.dataservice.server.model.query.Partition](
      partitionMapper(additionalFields))).toList)
  }

  /**
   * Find partitions from a layer
   * @param catalogId Catalog identifier
   * @param layerId Layer identifier
   * @param version [Optional] version for which to retrieve the changes.
   * @param partition [Optional] Partition id(s) or empty.
   * @param additionalFields [Optional] List of extra fields to return as a part of response.
   * @param billingTag [Optional] Billing tag for this request.
   * @return Partitions Set of partitions.
   */
  override def getPartitions(
      catalogId: String,
      layerId: String,
      version: Option[Long],
      partition: collection.Seq[String],
      additionalFields: Set[String],
      billingTag: Option[String]
  ): Partitions = {

    val db: CatalogDatabase = mount(catalogId)
    val partitions = db.metadata.getPartitions(layerId, version, Some(partition))

    Partitions(partitions.map(_.as[com.here.platform.data.local.dataservice.server.model.query.Partition](
      partitionMapper(additionalFields))).toList)
  }

  /**
   * Find partition identifiers according to quad tree index for a Versioned layer
   * @param catalogId Catalog identifier
   * @param layerId Layer identifier
   * @param version required version.
   * @param quadKey quad identifier
   * @param depth hierarchy level
   * @param additionalFields [Optional] List of extra fields to return as a part of response.
   * @param billingTag [Optional] Billing tag for this request.
   * @return Index of partitions.
   */
  override def quadTreeIndex(
      catalogId: String,
      layerId: String,
      version: Long,
      quadKey: Long,
      depth: Long,
      additionalFields: Set[String],
      billingTag: Option[String]
  ): Index = getQuadTreeIndex(catalogId,
                              layerId,
                              Some(version),
                              quadKey,
                              depth,
                              LayerType.Versioned,
                              additionalFields,
                              billingTag)

  /**
   * Find partition identifiers according to quad tree index for a Volatile layer
   * @param catalogId Catalog identifier
   * @param layerId Layer identifier
   * @param quadKey quad identifier
   * @param depth hierarchy level
   * @param additionalFields [Optional] List of extra fields to return as a part of response.
   * @param billingTag [Optional] Billing tag for this request.
   * @return Index of partitions.
   */
  override def quadTreeIndexVolatile(catalogId: String,
                                     layerId: String,
                                     quadKey: Long,
                                     depth: Long,
                                     additionalFields: Set[String],
                                     billingTag: Option[String]): Index =
    getQuadTreeIndex(catalogId,
                     layerId,
                     None,
                     quadKey,
                     depth,
                     LayerType.Volatile,
                     additionalFields,
                     billingTag)

  /**
   * retrieve data partition ids according to quad tree index
   */
  private def getQuadTreeIndex(
      catalogId: String,
      layerId: String,
      version: Option[Long],
      quadKey: Long,
      depth: Long,
      requiredLayerType: LayerType.Value,
      additionalFields: Set[String],
      billingTag: Option[String]
  ): Index = {
    val db: CatalogDatabase = mount(catalogId)
    val hereQuad = new HereQuad(quadKey)
    // get layer and verify that this operation is allowed to operate with it
    val layer = db.config.getLayer(layerId)
    // A Versioned layer comes with Some(version) and a Volatile layer with None, so a mismatch
    // means the wrong endpoint was called for this layer.
    require(layer.layerType == requiredLayerType,
            s"Not a valid combination of layer type and query parameters")
    require(layer.partitioning.contains(Partitioning.HereTile),
            s"Unsupported partitioning scheme: ${layer.partitioning.getOrElse("<none>")}")
    // The depth cap bounds the query. At depth 4, the keys are 1 + 4 + 16 + 64 + 256 = 341 quad
    // keys plus the ancestors.
    require(depth >= 0 && depth <= 4,
            s"Invalid depth parameter [$depth] cannot be less than 0 nor greater than 4")

    val requestZoomLevel = hereQuad.getZoomLevel

    // map partition ids to parent quad ids response field
    val parentKeys = for { i <- 0 until requestZoomLevel } yield {
      // Ancestors are taken for i from 0 up to, but not including, the request's zoom level. The
      // requested quad itself is keyed in the subquad map instead.
      java.lang.Long.toString(hereQuad.getAncestor(i).getLongKey)
    }

    // `4^depth` specifies maximum number of children or descendants a `Quad` has at a specified `depth`.
    // We shift the subquad identifier by the base number, which is unique for the requested depth,
    // to avoid collisions between subquad identifiers that could be present in the response.
    def subQuadIdBase(depth: Int) = pow(4, depth.toDouble).toInt

    // map partition ids to subquad ids response field
    val partitionToSubQuad = (for { d <- 1 to depth.toInt } yield {
      val baseSubQuad = subQuadIdBase(d)
      // Keys are sorted before indexing, so a subquad's id follows ascending key order and does
      // not depend on the order getDescendants returns them in.
      hereQuad
        .getDescendants(requestZoomLevel + d)
        .asScala
        .map(_.getLongKey)
        .sorted
        .zipWithIndex
        .map {
          case (subQuadKey, idx) =>
            java.lang.Long.toString(subQuadKey) -> (baseSubQuad + idx).toString
        }
        .toMap
    }).foldLeft(Map(java.lang.Long.toString(quadKey) -> s"${subQuadIdBase(0)}")) {
      // Ids never collide: the requested quad gets "1" (4^0), and level d gets 4^d + index, so it
      // spans [4^d, 2·4^d). For example, depth 1 gives 4..7 and depth 2 gives 16..31.
      _ ++ _
    }

    // all partition ids we are going to return
    val keys = parentKeys ++ partitionToSubQuad.keys

    //----- select partitions from DB --------------------------------------------------------------

    val (parentQuads, subQuads) = db.metadata
      .getPartitions(layerId, version, Some(keys))
      .partition(p => parentKeys.contains(p.partition))

    //----- convert to model partitions ------------------------------------------------------------

    Index(
      parentQuads = parentQuads.map(_.as[com.here.platform.data.local.dataservice.server.model.query.ParentQuad](
        partitionToParentQuadMapper(additionalFields))).toList,
      subQuads = subQuads
        .map(_.as[com.here.platform.data.local.dataservice.server.model.query.SubQuad](
          partitionToSubQuadMapper((partitionToSubQuad, additionalFields))))
        .toList
    )
  }

}
