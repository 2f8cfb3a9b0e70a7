/*
 * Describes a PUT request that sends a feature collection string, unchanged, as the body to a
 * layer's features path with a UTF-8 geo+json content type.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model._

private[client] final case class PutFeatureCollection(layer: String, featureCollection: String)
    extends InteractiveMapApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer/features"

  override def method: HttpMethod = HttpMethods.PUT

  /**
   * With the charset fixed at UTF-8, the string body is encoded as UTF-8 bytes.
   */
  val customContentType: ContentType.WithFixedCharset =
    ContentType(MediaType.customWithFixedCharset("application", "geo+json", HttpCharsets.`UTF-8`))

  override def httpEntity = Some(HttpEntity(customContentType, featureCollection))
}
