/*
 * Describes the REST call that deletes a layer's changesets by sending HTTP DELETE to
 * /layers/{layerId}/changesets, with the version filter carried as a query parameter.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.http.RestEndpoint
import com.here.platform.data.client.model.geojson.{ LessThanVersion, VersionQuery }
import org.apache.pekko.http.scaladsl.model.{ HttpMethod, HttpMethods }

private[client] final case class DeleteChanges(layerId: String, versionQuery: VersionQuery)
    extends InteractiveMapApi
    with RestEndpoint {

  override def path: String = s"/layers/$layerId/changesets"

  override def method: HttpMethod = HttpMethods.DELETE

  override val query: Map[String, Seq[String]] = versionQuery match {
    // For example, LessThanVersion(5) produces the parameter version=lt=5.
    case LessThanVersion(version) => Map("version" -> Seq(s"lt=$version"))
  }
}
