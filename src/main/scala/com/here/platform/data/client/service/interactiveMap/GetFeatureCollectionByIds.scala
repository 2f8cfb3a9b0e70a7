/*
 * Describes a GET request that fetches the features with the given ids from one interactive map
 * layer, as a JSON response with strict handling forced. The id list, selection and any optional
 * context, version or author filters travel together as query parameters.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import org.apache.pekko.http.scaladsl.model._
import org.apache.pekko.http.scaladsl.model.headers.Accept

private[client] final case class GetFeatureCollectionByIds(
    layerId: String,
    ids: Seq[String],
    selection: Set[String],
    context: Option[InteractiveMapContext] = None,
    version: Option[Long] = None,
    author: Option[String] = None
) extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layerId/features"

  override def query =
    // Keys from the optional parameter maps are merged in after id and selection, so any repeated
    // key takes its value from the later map.
    Map("id" -> ids, "selection" -> getSelection(selection)) ++
      contextQueryParameters(context) ++
      versionQueryParam(version) ++
      authorQueryParam(author)

  override def method: HttpMethod = HttpMethods.GET

  override def headers: Seq[HttpHeader] =
    // Inherited headers are kept, and the JSON Accept header is appended after them.
    super.headers ++ Seq(Accept.apply(MediaRange(MediaTypes.`application/json`)))

  override def forceStrict: Boolean = true
}
