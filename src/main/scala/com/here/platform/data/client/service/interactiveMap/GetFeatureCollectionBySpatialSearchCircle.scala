/*
 * Describes a GET request for the features of one layer that lie within a circle of a given radius
 * around a latitude/longitude point. The case class fields build the path and the query map.
 * Inherited helpers turn the search, selection, limit, context, version and author values into
 * extra query entries, which are merged in.
 */
package com.here.platform.data.client.service.interactiveMap

import org.apache.pekko.http.scaladsl.model.HttpMethod
import org.apache.pekko.http.scaladsl.model.HttpMethods
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes
import org.apache.pekko.http.scaladsl.model.headers.Accept
import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.geojson.SearchParam
import org.apache.pekko.http.scaladsl.model.HttpHeader

private[client] final case class GetFeatureCollectionBySpatialSearchCircle(
    layerId: String,
    latitude: Double,
    longitude: Double,
    radius: Int,
    searchParam: Set[SearchParam],
    selection: Set[String],
    limit: Option[Int],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None,
    author: Option[String] = None
) extends InteractiveMapApi
    with RestEndpoint {
  /**
   * Built once when the case class is created, so every call to query reuses the same converted
   * search parameters.
   */
  val searchString: Map[String, Seq[String]] = getSearchParams(searchParam)

  override def path: String = s"/layers/$layerId/spatial"

  /**
   * Map ++ lets later maps replace earlier keys, so a helper entry with a name such as lat would
   * override the fixed one; numbers use toString, e.g. radius 500 becomes "500".
   */
  override def query: Map[String, Seq[String]] =
    Map(
      "lat" -> Seq(latitude.toString),
      "lon" -> Seq(longitude.toString),
      "radius" -> Seq(radius.toString),
      "selection" -> getSelection(selection),
      "limit" -> getLimit(limit)
    ) ++ searchString ++
      contextQueryParameters(context) ++
      versionQueryParam(version) ++
      authorQueryParam(author)

  override def method: HttpMethod = HttpMethods.GET

  /**
   * Keeps the inherited headers and appends an Accept header asking for JSON.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++ Seq(Accept(MediaRange(MediaTypes.`application/json`)))

  override def forceStrict: Boolean = true
}
