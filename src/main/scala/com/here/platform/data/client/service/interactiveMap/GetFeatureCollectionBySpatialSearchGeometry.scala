/*
 * Builds a POST request to a layer's spatial endpoint that sends the geometry as a GeoJSON body
 * and carries radius, selection, limit, search filters, context and version as query parameters.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.geojson.{Geometry, SearchParam}
import org.apache.pekko.http.scaladsl.model._

private[client] final case class GetFeatureCollectionBySpatialSearchGeometry(
    layerId: String,
    geometry: Geometry,
    radius: Int,
    searchParam: Set[SearchParam],
    selection: Set[String],
    limit: Option[Int],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None
) extends InteractiveMapApi
    with RestEndpoint {
  override def path: String = s"/layers/${layerId}/spatial"
  /**
   * Worked out once, when the case class is built, and reused by every call to query.
   */
  val searchString = getSearchParams(searchParam)

  /**
   * With Map ++, a key repeated in a later map replaces the earlier value, so the appended
   * parameters win over radius, selection or limit.
   */
  override def query: Map[String, Seq[String]] = Map(
    "radius" -> Seq(radius.toString),
    "selection" -> getSelection(selection),
    "limit" -> getLimit(limit)
  ) ++ searchString ++ contextQueryParameters(context) ++ versionQueryParam(version)

  override def method: HttpMethod = HttpMethods.POST

  val customContentType: ContentType.WithFixedCharset = ContentType(
    MediaType.customWithFixedCharset(
      "application",
      "geo+json",
      HttpCharsets.`UTF-8`
    )
  )

  /**
   * The geometry is written to JSON by json4s using the imported implicit JsonFormats.
   */
  override def httpEntity: Option[HttpEntity.Strict] = Some(
    HttpEntity(customContentType, org.json4s.jackson.Serialization.write(geometry))
  )

  override def forceStrict: Boolean = true
}
