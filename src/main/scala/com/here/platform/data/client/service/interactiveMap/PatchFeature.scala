/*
 * Builds a PATCH request against a single feature of a layer, with the path taken from the layer
 * and feature id and the feature string sent unchanged as the body.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model._

final private[client] case class PatchFeature(
  layer: String,
  feature: String,
  featureId: String
) extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layer/features/$featureId"
  override def method: HttpMethod = HttpMethods.PATCH

  /**
   * The fixed UTF-8 charset makes the feature string go out as UTF-8 bytes labelled
   * application/geo+json.
   */
  val customContentType: ContentType.WithFixedCharset = ContentType(
    MediaType.customWithFixedCharset(
      "application",
      "geo+json",
      HttpCharsets.`UTF-8`
    )
  )

  override def httpEntity =
    Some(HttpEntity(customContentType, feature))
}
