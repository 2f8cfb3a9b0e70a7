/*
 * Describes one GET request that fetches the features of a layer lying inside a bounding box. The
 * case class fields become the query string: the four box edges, selection and limit come first,
 * then search, clustering, context and version parameters are merged on top. The headers add a
 * JSON Accept header to whatever the parent endpoint already sends.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.InteractiveMapOptions.{
  ClusteringType,
  CountMode,
  SamplingRatio
}
import com.here.platform.data.client.model.geojson.{BoundingBox, SearchParam}
import org.apache.pekko.http.scaladsl.model.{HttpHeader, HttpMethod, HttpMethods}
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept

private[client] final case class GetFeatureCollectionByBbox(
    layerId: String,
    bbox: BoundingBox,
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
   * Both maps are vals, so they are computed once when the instance is built and every call to
   * query reuses them.
   */
  val searchString: Map[String, Seq[String]] = getSearchParams(searchParam)
  val clusteringParameters: Map[String, Seq[String]] =
    getClusteringParameters(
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

  override def path = s"/layers/$layerId/bbox"

  /**
   * The maps are joined left to right with ++, so a later map that repeats a key, such as limit,
   * replaces the earlier value.
   */
  override def query: Map[String, Seq[String]] = Map(
    "west" -> List(bbox.westLongitude.toString),
    "north" -> List(bbox.northLatitude.toString),
    "east" -> List(bbox.eastLongitude.toString),
    "south" -> List(bbox.southLatitude.toString),
    "selection" -> getSelection(selection),
    "limit" -> getLimit(limit)
  ) ++ searchString ++ clusteringParameters ++ contextQueryParameters(context) ++ versionQueryParam(
    version
  )

  override def method: HttpMethod = HttpMethods.GET

  override def headers: Seq[HttpHeader] = super.headers ++ List(Accept(MediaRange(`application/json`)))

  override def forceStrict: Boolean = true
}
