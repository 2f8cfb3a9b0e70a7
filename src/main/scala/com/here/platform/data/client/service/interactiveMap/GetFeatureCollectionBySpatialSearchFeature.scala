/*
 * Describes a GET request to a layer's spatial endpoint that finds features within a radius of a
 * referenced feature in another catalog layer. Path, query, method and headers together give the
 * RestEndpoint machinery the full request, and responses are read strictly.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import com.here.platform.data.client.model.geojson._
import org.apache.pekko.http.scaladsl.model.HttpMethods._
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept
import org.apache.pekko.http.scaladsl.model.{HttpHeader, HttpMethod, MediaRange}

private[client] final case class GetFeatureCollectionBySpatialSearchFeature(
    layerId: String,
    refCatalogHrn: String,
    refLayerId: String,
    refFeatureId: String,
    radius: Int,
    searchParam: Set[SearchParam],
    selection: Set[String],
    limit: Option[Int],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None
) extends InteractiveMapApi
    with RestEndpoint {

  /**
   * Built once when the instance is created, so the search parameters stay fixed for its lifetime.
   */
  val searchString: Map[String, Seq[String]] = getSearchParams(searchParam)

  override def path = s"/layers/$layerId/spatial"

  /**
   * Map `++` lets later maps win on duplicate keys, so search, context or version entries override
   * the fixed ones; radius 500 becomes "radius" -> List("500").
   */
  override def query = Map(
    "refCatalogHrn" -> List(refCatalogHrn),
    "refLayerId" -> List(refLayerId),
    "refFeatureId" -> List(refFeatureId),
    "radius" -> List(radius.toString),
    "selection" -> getSelection(selection),
    "limit" -> getLimit(limit)
  ) ++ searchString ++
    contextQueryParameters(context) ++
    versionQueryParam(version)

  override def method: HttpMethod = GET

  /**
   * Appends to the inherited headers instead of replacing them.
   */
  override def headers: Seq[HttpHeader] = super.headers ++ List(
    Accept(MediaRange(`application/json`))
  )

  /* Responses of this endpoint are read strictly */
  override def forceStrict: Boolean = true
}
