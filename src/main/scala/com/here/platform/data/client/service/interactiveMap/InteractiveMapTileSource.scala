package com.here.platform.data.client.service.interactiveMap
import com.here.hrn.HRN
import com.here.olp.util.quad.{MapQuad, MercatorQuad}
import com.here.olp.util.quad.factory.MercatorQuadFactory
import com.here.platform.data.client.model.InteractiveMapOptions.{
  ClusteringType,
  CountMode,
  TileType
}
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.settings.InternalSettings
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source

import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.Future
import scala.concurrent.duration._
import scala.language.postfixOps

private[data] object InteractiveMapTileSource {
  final val mapQuadFactory = MercatorQuadFactory.INSTANCE
  final val countMode = CountMode.BOOL
  final val interactiveMapTimeout = 30 seconds
}

/**
  * Class that creates a pekko source that will deliver tiles that have some data inside.
  *
  * It is using only Interactive Map API.
  *
  * @param interactiveMapService InteractiveMapService that is used to find tiles with data
  */
private[data] final class InteractiveMapTileSource(
    interactiveMapService: InteractiveMapService,
    catalogHrn: HRN,
    layerId: String,
    context: InteractiveMapContext,
    startingTiles: Seq[Tile],
    targetZoomLevel: Int,
    parallelization: Int,
    internalSettings: InternalSettings
) {

  import InteractiveMapTileSource._

  require(
    targetZoomLevel > 0 && targetZoomLevel < 17,
    s"tile level should be something between 1 and 16, getting $targetZoomLevel"
  )

  /**
   * These are the four single-digit quadkeys "0" to "3".
   */
  private val WholeWorld: IndexedSeq[MercatorQuad] =
    (0 to 3).map(_.toString).map(new MercatorQuad(_))

  private val quadsToProcess: Seq[MercatorQuad] = {
    if (startingTiles.nonEmpty) {
      // Starting tiles that are not QUADKEY make toMapQuad throw while this class is being
      // constructed.
      startingTiles.map(toMapQuad(_).asInstanceOf[MercatorQuad])
    } else {
      WholeWorld
    }
  }

  // max cannot fail on an empty sequence, because WholeWorld stands in when no starting tiles are
  // given.
  require(
    quadsToProcess.map(_.getZoomLevel).max <= targetZoomLevel,
    s"one of starting tiles having zoomLevel greater than targetZoomLevel ($targetZoomLevel)"
  )

  /**
   * Worked example: with targetZoomLevel 10 and lowest starting zoom 3 this gives 10→0, 9→1, 8→2,
   * 7→3, 6→4, 5→1, 4→2, 3→3. A quad whose zoom is outside this range fails the lookup in
   * mercatorTilesWithData.
   */
  private val relativeResolutions: Map[Int, Int] =
    (targetZoomLevel - 1 to quadsToProcess
      .map(_.getZoomLevel)
      .min by -1).foldLeft(List(targetZoomLevel -> 0))(
      // the target zoom level has relative resolution 0, each lower zoom level gets
      // the next higher relative resolution, wrapping from 4 back to 1
      (agg, zl) => agg ++ List(zl -> (if (agg.last._2 == 4) 1 else agg.last._2 + 1))
    ) toMap

  /**
    * Pekko source that will return tiles with data for given InteractiveMapContext containing
    * tiles from input parameters.
    *
    * @return NotUsed Pekko source
    */
  def getSource: Source[Seq[Tile], NotUsed] = {
    Source.unfoldAsync(quadsToProcess) {
      // An empty state is the only way the stream ends.
      case Seq() => Future.successful(None)
      case mapQuads =>
        processUnfoldOneStep(mapQuads)
    }
  }

  /**
    * Uses recurrently per one Pekko source "tick" - retrieves "parallelization" Tiles with data but only
    * those at "targetZoomLevel" are returned, other are used to produce next sequence of tiles for next "tick"
    *
    * @param data list of tiles to process
    * @return Pekko unfoldAsync required type marking end of the stream or new state and a sequence of tiles with data
    */
  private def processUnfoldOneStep(
      data: Seq[MercatorQuad]
  ): Future[Option[(Seq[MercatorQuad], Seq[Tile])]] = {

    // Work is taken from the end and new quads are appended to the end, so refinement runs
    // depth-first and the pending state stays small.
    val next = data.takeRight(parallelization)

    // The var is local to this call, and only the single callback below appends to it.
    var newQuadsToProcess = data.dropRight(parallelization)

    Future
      .sequence(next.map(mapQuad => mercatorTilesWithData(mapQuad)))
      .map(_.flatten.partition(_.getZoomLevel < targetZoomLevel))
      .map { pair =>
        newQuadsToProcess ++= pair._1
        val tiles = pair._2.map(toTile)
        Some((newQuadsToProcess, tiles))
      }
  }

  /**
    * Calls [[InteractiveMapService#getFeatureCollectionByTile()]] and returns list of sub-tiles
    * with data (according to CountMode).
    *
    * @param mapQuad tile in mercator format
    * @return list of sub-tiles that contain data for given context
    */
  private def mercatorTilesWithData(mapQuad: MercatorQuad): Future[Seq[MercatorQuad]] = {
    interactiveMapService
      .getFeatureCollectionByTile(
        catalogHrn,
        layerId,
        mapQuad.getQuadKey,
        TileType.QUADKEY,
        clustering = Some(ClusteringType.QUADBIN),
        countMode = Some(countMode),
        context = Some(context),
        relativeResolution = Some(relativeResolutions(mapQuad.getZoomLevel)),
        settings = internalSettings
      )
      .map(
        _.features
          .map(_.properties.get("qk").toString)
          .map(mapQuadFactory.getMapQuadByQuadKey)
      )
  }

  /**
    * Converts the InteractiveMapService tiles id to a mapquad
    */
  private def toMapQuad(tile: Tile): MapQuad[_] = tile match {
    case Tile(id, TileType.QUADKEY) => mapQuadFactory.getMapQuadByQuadKey(id)
    case _ => throw new IllegalArgumentException(s"toMapQuad not implemented for ${tile.tileType}")
  }

  /**
    * Converts the mapquad to the InteractiveMapService tile
    */
  private def toTile(mercatorQuad: MercatorQuad): Tile =
    Tile(mercatorQuad.getQuadKey, TileType.QUADKEY)

}
