/*
 * Describes a POST of a GeoJSON feature collection, passed as a string, to one layer's features
 * resource, supplying path, query, method and body as RestEndpoint members. The e, ne and
 * transactional query values are fixed when the instance is built.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.InteractiveMapOptions.{IfExistType, IfNotExistType}
import org.apache.pekko.http.scaladsl.model.HttpMethods.POST
import org.apache.pekko.http.scaladsl.model._

private[client] final case class PostFeatureCollection(layer: String,
                                                       featureCollection: String,
                                                       ifExist: Option[IfExistType] = Some(IfExistType.PATCH),
                                                       ifNotExist: Option[IfNotExistType] =
                                                       Some(IfNotExistType.CREATE),
                                                       transactional: Boolean = true)
    extends InteractiveMapApi
    with RestEndpoint {

  /**
   * None falls back to PATCH, the same as the default, so the e parameter is always sent.
   */
  val ifExistString: String = ifExist.getOrElse(IfExistType.PATCH).getText

  /**
   * None falls back to CREATE, so ne is likewise never omitted.
   */
  val ifNotExistString: String = ifNotExist.getOrElse(IfNotExistType.CREATE).getText

  /**
   * Yields "true" or "false".
   */
  val transactionalString: String = transactional.toString

  override def path: String = s"/layers/$layer/features"

  override def query: Map[String, Seq[String]] = Map(
    "e" -> List(ifExistString),
    "ne" -> List(ifNotExistString),
    "transactional" -> List(transactionalString)
  )

  /**
   * The body is labelled application/geo+json with a fixed UTF-8 charset.
   */
  val customContentType: ContentType.WithFixedCharset = ContentType(
    MediaType.customWithFixedCharset(
      "application",
      "geo+json",
      HttpCharsets.`UTF-8`
    )
  )

  override def method: HttpMethod = POST

  /**
   * The string is sent without parsing; an empty string gives an empty body.
   */
  override def httpEntity: Some[HttpEntity.Strict] = Some(HttpEntity(customContentType, featureCollection))
}
