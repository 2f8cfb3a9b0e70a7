/*
 * Describes a GET request to a layer's search endpoint, turning the search parameters, selection,
 * limit, context, version and author into query parameters and asking for JSON back.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.geojson.SearchParam
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Accept

private[client] final case class GetFeatureCollectionBySearchParam(
    layerId: String,
    searchParam: Set[SearchParam],
    selection: Set[String],
    limit: Option[Int],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None,
    author: Option[String] = None
) extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layerId/search"

  /**
   * Computed once when the request is built, since every field is immutable.
   */
  val searchString = getSearchParams(searchParam: Set[SearchParam])

  override def query: Map[String, Seq[String]] =
    // Maps are joined left to right, so a key repeated in a later map replaces the earlier entry.
    Map("selection" -> getSelection(selection), "limit" -> getLimit(limit)) ++ searchString ++
      contextQueryParameters(context) ++ versionQueryParam(version) ++ authorQueryParam(author)

  override def method: HttpMethod = HttpMethods.GET

  /**
   * Keeps the inherited headers and adds an Accept for JSON.
   */
  override def headers: Seq[HttpHeader] = super.headers ++ List(
    Accept(MediaRange(MediaTypes.`application/json`))
  )

  override def forceStrict: Boolean = true
}
