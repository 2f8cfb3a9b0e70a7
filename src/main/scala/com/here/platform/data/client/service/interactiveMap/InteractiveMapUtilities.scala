/*
 * Breaks an interactive-map feature request that is too big into smaller requests, and merges the
 * results. Bounding boxes split into four quadrants, with special handling for boxes that cross
 * the antimeridian. Tiles split into their children at the next zoom level. Id lists split into
 * chunks that keep each request URI under a length budget. The canBeSplit overloads decide whether
 * a request can still be divided, and FeatureCounter tracks the distinct feature ids seen against
 * a clamped limit.
 */
package com.here.platform.data.client.service.interactiveMap

import java.util.concurrent.atomic.AtomicInteger

import com.here.olp.util.quad.factory.{HereQuadFactory, MercatorQuadFactory}
import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapOptions.TileType
import com.here.platform.data.client.model.geojson.{BoundingBox, FeatureCollection}
import com.here.platform.data.client.model.{InteractiveMapContext, InteractiveMapOptions}
import org.apache.pekko.http.scaladsl.model.StatusCodes

import scala.jdk.CollectionConverters._
import scala.collection.mutable
import scala.util.{Failure, Success, Try}

private[data] object InteractiveMapUtilities {

  private[data] val PAYLOAD_TOO_LARGE = StatusCodes.custom(
    513,
    "Response payload too large",
    "The response payload was too large"
  )

  /**
   * Overall URI budget that splitByLength divides id chunks against.
   */
  private[data] val MAX_URI_LENGTH = 4000

  /**
   * Side length in degrees a box must exceed on at least one axis to be split further.
   */
  private[data] val MIN_BBOX_SIZE = 0.01

  /**
   * Tiles at this zoom level or deeper are not split; it is also the fallback level for unparsable
   * ids, which makes those tiles unsplittable.
   */
  private val MAX_TILE_ZOOM_LEVEL = 20

  /**
   * Reserved for the host, because the empty request below is rendered against an empty base URL.
   */
  private val MAX_DOMAIN_NAME_LENGTH = 253

  /**
   * Each id adds its own length plus this separator to the URI.
   */
  private val ID_CHUNK_ADDITIONAL_LENGTH = "&id=".length

  def mergeFeatureCollection(seq: Seq[FeatureCollection]): FeatureCollection =
    // distinct keeps the first occurrence of equal features, so features returned by overlapping
    // sub-requests appear once.
    FeatureCollection(features = seq.flatMap(fc => fc.features).distinct.toList)

  def mergeFeatureCollectionWithLimit(
      seq: Seq[FeatureCollection],
      featureCounter: Option[FeatureCounter] = None
  ): FeatureCollection = {
    FeatureCollection(features = featureCounter match {
      case None =>
        seq.flatMap(fc => fc.features).distinct.toList
      // Only the counter's limit is used here; its collected ids are not consulted, and the cap is
      // applied after duplicates are removed.
      case Some(counter) => {
        seq
          .flatMap(fc => fc.features)
          .distinct
          .take(counter.featureLimit)
          .toList
      }
    })
  }

  def canBeSplit[T <: RestEndpoint](request: T): Boolean = {
    request match {
      case getFeatureCollectionByBbox: GetFeatureCollectionByBbox =>
        canBeSplit(getFeatureCollectionByBbox.bbox)
      case getFeatureCollectionByTile: GetFeatureCollectionByTile =>
        canTileBeSplit(Tile(getFeatureCollectionByTile.tileId, getFeatureCollectionByTile.tileType))
      // Only bbox and tile requests are divisible; every other endpoint type returns false.
      case _ => false
    }
  }

  def canBeSplit(bbox: BoundingBox): Boolean = {
    val eastWestSize = Math.abs(bbox.eastLongitude - bbox.westLongitude)
    val northSouthSize = Math.abs(bbox.northLatitude - bbox.southLatitude)
    // Either axis suffices, so a 0.005 by 0.02 degree box can still be split.
    eastWestSize > MIN_BBOX_SIZE || northSouthSize > MIN_BBOX_SIZE
  }

  def canBeSplit(sequence: Seq[_]): Boolean = {
    sequence.size > 1
  }

  // input must contain at least two elements
  def splitSequence[T](input: Seq[T]): Seq[Seq[T]] = {
    // With an odd size the first half takes the extra element: 5 elements become 3 and 2. One
    // element would yield itself plus an empty sequence.
    val halfSize = input.size / 2
    Seq(input.take(input.size - halfSize), input.takeRight(halfSize))
  }

  def canTileBeSplit(tile: Tile): Boolean = {
    tryGetTileLevel(tile) match {
      // An id that fails to parse counts as unsplittable rather than propagating the error.
      case Success(level) => level < MAX_TILE_ZOOM_LEVEL
      case Failure(_) => false
    }
  }

  private def tryGetTileLevel(tile: Tile): Try[Int] = {
    Try(tile.tileType match {
      case TileType.HERE =>
        val hquad = HereQuadFactory.INSTANCE.getMapQuadByLongKey(tile.tileId.toLong)
        hquad.getZoomLevel
      case TileType.QUADKEY =>
        val mapQuad = MercatorQuadFactory.INSTANCE.getMapQuadByQuadKey(tile.tileId)
        mapQuad.getZoomLevel
      // WEB and TMS ids have the form level_x_y, so parts(0) is the level.
      case TileType.WEB | TileType.TMS =>
        val parts = tile.tileId.split('_')
        if (parts.length == 3) {
          val mapQuad =
            MercatorQuadFactory.INSTANCE.getMapQuadByXYLevel(parts(1).toInt, parts(2).toInt, parts(0).toInt)
          mapQuad.getZoomLevel
        } else {
          MAX_TILE_ZOOM_LEVEL
        }
      case _ => MAX_TILE_ZOOM_LEVEL
    })
  }

  def splitByLength(
      layerId: String,
      ids: Seq[String],
      selection: Set[String],
      context: Option[InteractiveMapContext] = None,
      version: Option[Long] = None,
      author: Option[String] = None
  ): Seq[GetFeatureCollectionByIds] = {
    // we need to know the length of the request without ids
    val emptyEndpoint = GetFeatureCollectionByIds(layerId, Seq(), selection, context, version, author)
    // For example, if the empty request renders to 100 characters, maxLen is 4000 - 253 - 100 =
    // 3647.
    val maxLen = MAX_URI_LENGTH - MAX_DOMAIN_NAME_LENGTH - emptyEndpoint.asHttpRequest("").uri.toString.length

    val idx = new AtomicInteger()
    val len = new AtomicInteger()

    ids
      .map(id => {
        // Running total per chunk. With maxLen 20 and ids of length 4 (8 each), the totals go 8
        // and 16 into chunk 0; the third reaches 24, so the total resets to 8 and chunk 1 starts.
        if (len.addAndGet(id.length + ID_CHUNK_ADDITIONAL_LENGTH) < maxLen) {
          idx.get() -> id
        } else {
          len.set(id.length + ID_CHUNK_ADDITIONAL_LENGTH)
          idx.incrementAndGet() -> id
        }
      })
      .groupBy(_._1)
      .map(t => t._1 -> t._2.map(_._2))
      .toList
      .sortBy(_._1)
      .map(t => GetFeatureCollectionByIds(layerId, t._2, selection, context, version, author))
  }

  private def splitBBoxByCenter(bbox: BoundingBox) = {
    // Midpoints give the south-west, north-west, south-east and north-east quadrants in that
    // order.
    val eastWestHalf = (bbox.westLongitude + bbox.eastLongitude) / 2
    val northSouthHalf = (bbox.southLatitude + bbox.northLatitude) / 2
    Seq(
      BoundingBox(bbox.westLongitude, bbox.southLatitude, eastWestHalf, northSouthHalf),
      BoundingBox(bbox.westLongitude, northSouthHalf, eastWestHalf, bbox.northLatitude),
      BoundingBox(eastWestHalf, bbox.southLatitude, bbox.eastLongitude, northSouthHalf),
      BoundingBox(eastWestHalf, northSouthHalf, bbox.eastLongitude, bbox.northLatitude)
    )
  }

  /**
   * Averaging longitudes of a wrapping box such as west 170, east -170 would give 0, on the wrong
   * side of the globe. Instead the cut is made at ±180 and each side is halved by latitude.
   */
  private def splitByAntimeridian(bbox: BoundingBox) = {
    val northSouthHalf = (bbox.southLatitude + bbox.northLatitude) / 2
    Seq(
      BoundingBox(bbox.westLongitude, bbox.southLatitude, 180, northSouthHalf),
      BoundingBox(bbox.westLongitude, northSouthHalf, 180, bbox.northLatitude),
      BoundingBox(-180, bbox.southLatitude, bbox.eastLongitude, northSouthHalf),
      BoundingBox(-180, northSouthHalf, bbox.eastLongitude, bbox.northLatitude)
    )
  }

  def splitBBox(bbox: BoundingBox): Seq[BoundingBox] = {
    if (bbox.getEastLongitude < bbox.getWestLongitude) {
      splitByAntimeridian(bbox)
    } else {
      splitBBoxByCenter(bbox)
    }
  }

  def splitTile(tile: Tile): Seq[Tile] = {
    tile.tileType match {
      case TileType.HERE =>
        val hquad = HereQuadFactory.INSTANCE.getMapQuadByLongKey(tile.tileId.toLong)
        // getDescendants at the next level returns the direct children, re-encoded in the parent's
        // id format.
        hquad.getDescendants(hquad.getZoomLevel + 1).asScala.map(hq => Tile(hq.getLongKey.toString, tile.tileType))
      case TileType.QUADKEY =>
        val mapQuad = MercatorQuadFactory.INSTANCE.getMapQuadByQuadKey(tile.tileId)
        mapQuad.getDescendants(mapQuad.getZoomLevel + 1).asScala.map(mq => Tile(mq.getQuadKey, tile.tileType))
      case TileType.WEB | TileType.TMS =>
        val parts = tile.tileId.split('_')
        if (parts.length == 3) {
          val mapQuad =
            MercatorQuadFactory.INSTANCE.getMapQuadByXYLevel(parts(1).toInt, parts(2).toInt, parts(0).toInt)
          mapQuad
            .getDescendants(mapQuad.getZoomLevel + 1)
            .asScala
            .map(mq => Tile(s"${mq.getZoomLevel}_${mq.getX}_${mq.getY}", tile.tileType))
        } else {
          // Malformed WEB/TMS ids and unknown tile types yield no children.
          Seq()
        }
      case _ => Seq()
    }
  }

}

case class Tile(tileId: String, tileType: InteractiveMapOptions.TileType)

/**
 * The constructor is private, so every counter goes through apply and its clamped limit.
 */
private[interactiveMap] class FeatureCounter private (limit: Int) {
  def featureLimit: Int = limit

  /**
   * Counts distinct ids, so a feature reported by several sub-requests is counted once.
   */
  def limitReached: Boolean = idSet.size >= limit

  private val idSet: mutable.Set[String] = mutable.HashSet.empty

  def addFeatures(featureCollection: FeatureCollection): Unit = {
    featureCollection.features.map(fc => fc.id.getOrElse("")).foreach(idSet.add)
  }
}

private[interactiveMap] object FeatureCounter {
  def apply(limitArg: Option[Int]): FeatureCounter = {
    // The limit is clamped to the range 1 to 100000: None gives 30000, Some(0) gives 1 and
    // Some(500000) gives 100000.
    val limit = Math.max(1, Math.min(limitArg.getOrElse(DefaultLimit), MaxLimit))
    new FeatureCounter(limit)
  }

  private val DefaultLimit = 30000

  private val MaxLimit = 100000
}
