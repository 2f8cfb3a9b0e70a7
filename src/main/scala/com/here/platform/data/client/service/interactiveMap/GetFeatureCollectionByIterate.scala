/*
 * Describes a GET request for one page of features from a layer's iterate endpoint, resuming from
 * a page token, with the selection, limit, optional context and optional version passed as query
 * parameters.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Accept

final private[client] case class GetFeatureCollectionByIterate(layerId: String,
                                                               pageToken: String,
                                                               selection: Set[String],
                                                               limit: Option[Int],
                                                               context: Option[InteractiveMapContext] = None,
                                                               version: Option[Long] = None)
    extends InteractiveMapApi
    with RestEndpoint {

  override def path = s"/layers/$layerId/iterate"

  /**
   * Map ++ keeps the right-hand value when a key repeats, so any key from the context or version
   * helpers would replace pageToken, selection or limit.
   */
  override def query =
    Map(
      "pageToken" -> List(pageToken),
      "selection" -> getSelection(selection),
      "limit" -> getLimit(limit)
    ) ++ contextQueryParameters(context) ++ versionQueryParam(version)

  override def method = HttpMethods.GET
  /**
   * Adds the JSON Accept header after the inherited headers instead of replacing them.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++ List(Accept(MediaRange(MediaTypes.`application/json`)))

  override def forceStrict = true

}
