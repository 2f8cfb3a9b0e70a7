/*
 * Describes a GET request for one layer's statistics, which keeps the headers inherited from its
 * parents and adds an Accept header for JSON.
 */
package com.here.platform.data.client.service.interactiveMap
import com.here.platform.data.client.http.RestEndpoint
import org.apache.pekko.http.scaladsl.model.HttpHeader
import org.apache.pekko.http.scaladsl.model.HttpMethod
import org.apache.pekko.http.scaladsl.model.HttpMethods.GET
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept

/**
  * Get Interactive Map Layer Statistics.
  *
  * @param layerId iml layer identifier
  */
final private[client] case class GetIMLStatistics(layerId: String)
    extends InteractiveMapApi
    with RestEndpoint {

  /**
   * The layerId is placed into the path as given, so layer "roads" gives /layers/roads/statistics.
   */
  override def path: String = s"/layers/$layerId/statistics"

  override def method: HttpMethod = GET

  override def headers: Seq[HttpHeader] =
    // Appends to the inherited headers rather than replacing them.
    super.headers ++ List(Accept(MediaRange(`application/json`)))
  override def forceStrict: Boolean = true
}
