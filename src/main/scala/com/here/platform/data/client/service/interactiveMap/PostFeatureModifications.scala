/*
 * Builds a POST request that sends a feature modification list, given as an already-serialized
 * string, to one layer's features, with the transactional flag and fixed existing/missing-feature
 * options as query parameters.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model.{ContentType, HttpEntity, HttpMethod, HttpMethods}
import org.apache.pekko.http.scaladsl.model.HttpEntity.Strict
import org.apache.pekko.http.scaladsl.model.{HttpCharsets, MediaType}
import com.here.platform.data.client.model.InteractiveMapOptions.{IfExistType, IfNotExistType}

/** POST /layers/{layerId}/features?transactional={transactional} */
private[client] final case class PostFeatureModifications(
    layer: String,
    featureModificationList: String,
    transactional: Boolean = true
) extends InteractiveMapApi
    with RestEndpoint {
  override def path: String = s"/layers/$layer/features"
  /**
   * Both handling options are fixed rather than caller-supplied, so every request patches existing
   * features and creates missing ones.
   */
  val ifExistString: String = IfExistType.PATCH.getText
  val ifNotExistString: String = IfNotExistType.CREATE.getText
  /**
   * Boolean.toString gives "true" or "false", and it is "true" when the caller omits the argument.
   */
  val transactionalString: String = transactional.toString
  override def query = Map(
    "e" -> Seq(ifExistString),
    "ne" -> Seq(ifNotExistString),
    "transactional" -> Seq(transactionalString)
  )

  /**
   * The body is labelled with a custom media type whose charset is fixed to UTF-8.
   */
  val customContentType: ContentType.WithFixedCharset =
    ContentType(
      MediaType.customWithFixedCharset("application",
                                       "vnd.here.feature-modification-list",
                                       HttpCharsets.`UTF-8`)
    )

  override def method: HttpMethod = HttpMethods.POST
  override def httpEntity: Some[Strict] =
    Some(HttpEntity(customContentType, featureModificationList))
}
