/*
 * Describes a GET request for the changes of one layer at a given version, with an optional limit;
 * the version goes both into the path and into the query.
 */
package com.here.platform.data.client.service.interactiveMap

import org.apache.pekko.http.scaladsl.model.HttpHeader
import org.apache.pekko.http.scaladsl.model.HttpMethod
import org.apache.pekko.http.scaladsl.model.HttpMethods.GET
import org.apache.pekko.http.scaladsl.model.MediaRange
import org.apache.pekko.http.scaladsl.model.MediaTypes.`application/json`
import org.apache.pekko.http.scaladsl.model.headers.Accept
import com.here.platform.data.client.http.RestEndpoint

final private[client] case class GetSpecificVersionChanges(layerId: String, version: Long, limit: Option[Int])
    extends InteractiveMapApi
    with RestEndpoint {

  override val query: Map[String, Seq[String]] =
    // The version is rendered as a decimal string, so version 5 gives the entry "version" ->
    // Seq("5"); the limit's values come from getLimit applied to the optional limit.
    Map("version" -> Seq(s"$version"), "limit" -> getLimit(limit))

  override def path: String = s"/layers/$layerId/changesets/$version"

  override def method: HttpMethod = GET

  override def headers: Seq[HttpHeader] =
    super.headers ++
      List(Accept(MediaRange(`application/json`)))

  override def forceStrict: Boolean = true
}
