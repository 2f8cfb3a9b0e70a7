/*
 * Describes a GET request for the features of one tile in an interactive map layer. The case class
 * fields build the URL path and the query string, and the overrides give the REST client the
 * method, a JSON Accept header and strict handling.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.InteractiveMapOptions._
import com.here.platform.data.client.model.geojson.SearchParam
import org.apache.pekko.http.scaladsl.model.MediaTypes._
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Accept

private[client] final case class GetFeatureCollectionByTile(
    layerId: String,
    tileId: String,
    tileType: TileType,
    searchParam: Set[SearchParam],
    selection: Set[String],
    limit: Option[Int],
    clustering: Option[ClusteringType],
    relativeResolution: Option[Int],
    noBuffer: Option[Boolean],
    countMode: Option[CountMode],
    absoluteResolution: Option[Int],
    property: Option[String],
    pointMode: Option[Boolean],
    singleCoord: Option[Boolean],
    sampling: Option[SamplingRatio],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None
) extends InteractiveMapApi
    with RestEndpoint {
  /**
   * For layer "roads" and tile "377", the path becomes /layers/roads/tile/<tileType text>/377;
   * neither id is escaped here.
   */
  override def path: String = s"/layers/$layerId/tile/${tileType.getText}/$tileId"

  /**
   * Computed once when the object is built, like clusteringParameters below, so each call to query
   * reuses both maps.
   */
  val searchString: Map[String, Seq[String]] = getSearchParams(searchParam)

  val clusteringParameters: Map[String, Seq[String]] = getClusteringParameters(
    clustering,
    relativeResolution,
    noBuffer,
    countMode,
    absoluteResolution,
    property,
    pointMode,
    singleCoord,
    sampling
  )

  /**
   * Maps are merged left to right, so a key that a later map also produces replaces selection or
   * limit.
   */
  override def query: Map[String, Seq[String]] = Map(
    "selection" -> getSelection(selection),
    "limit" -> getLimit(limit)
  ) ++ searchString ++ clusteringParameters ++ contextQueryParameters(context) ++ versionQueryParam(version)

  override def method: HttpMethod = HttpMethods.GET

  /**
   * Adds the JSON Accept header after the inherited headers instead of replacing them.
   */
  override def headers: Seq[HttpHeader] = super.headers ++ Seq(Accept(MediaRange(`application/json`)))

  override def forceStrict: Boolean = true
}
