/*
 * Describes a GET request for the changeset statistics of one layer, built from the layer id
 * alone, with no query parameters and a JSON Accept header.
 */
package com.here.platform.data.client.service.interactiveMap

import org.apache.pekko.http.scaladsl.model.HttpHeader
import org.apache.pekko.http.scaladsl.model.HttpMethod
import org.apache.pekko.http.scaladsl.model.HttpMethods.GET
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept
import com.here.platform.data.client.http.RestEndpoint

final private[client] case class GetChangesStatistics(layerId: String) extends InteractiveMapApi with RestEndpoint {

  override val query: Map[String, Seq[String]] = Map.empty

  override def path: String = s"/layers/$layerId/changesets/statistics"

  override def method: HttpMethod = GET

  /**
   * Appends to the inherited headers instead of replacing them, so any headers the parent traits
   * supply are still sent.
   */
  override def headers: Seq[HttpHeader] =
    super.headers ++
      List(Accept(MediaRange(`application/json`)))

  override def forceStrict: Boolean = true
}
