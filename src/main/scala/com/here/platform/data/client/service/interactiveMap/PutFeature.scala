/*
 * Builds a PUT request for a single feature of a layer: the layer and feature id form the path,
 * and the feature string becomes the body.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model._

final private[client] case class PutFeature(
  layer: String,
  feature: String,
  featureId: String
) extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layer/features/$featureId"
  override def method: HttpMethod = HttpMethods.PUT

  /**
   * Declared with a fixed UTF-8 charset, so the string body is sent as UTF-8 bytes under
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
