/*
 * Describes an HTTP DELETE request that removes the features with the given ids from one
 * interactive map layer, with the optional context added as query parameters.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapContext
import org.apache.pekko.http.scaladsl.model.{HttpMethod, HttpMethods}

private[client] final case class DeleteFeatures(
    layer: String,
    ids: Seq[String],
    context: Option[InteractiveMapContext] = None
) extends InteractiveMapApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer/features"

  override def query: Map[String, Seq[String]] =
    // All ids go under the one "id" key. An empty ids list still yields that key with no values.
    // The entries from contextQueryParameters are merged in after it.
    Map("id" -> ids) ++ contextQueryParameters(context)

  override def method: HttpMethod = HttpMethods.DELETE
}
