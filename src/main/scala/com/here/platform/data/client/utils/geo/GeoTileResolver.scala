/*
 * Converts a latitude/longitude bounding box into quad tile keys, written as decimal strings, for
 * each requested zoom level, concatenated in the order the levels are given.
 */
package com.here.platform.data.client.utils.geo

import com.here.olp.util.geo.BoundingBox
import com.here.olp.util.quad.factory.HereQuadFactory

import scala.collection.JavaConverters._

private[client] object GeoTileResolver {

  def fromBoundingBox(
    northLatitude: Double,
    southLatitude: Double,
    eastLongitude: Double,
    westLongitude: Double,
    zoomLevels: Seq[Int]
  ): Seq[String] = {

    // An empty list would quietly yield no tiles, so it fails with IllegalArgumentException
    // instead.
    require(
      zoomLevels.nonEmpty,
      "Could not resolve a bounding box with empty zoom levels list!"
    )

    zoomLevels.flatMap { zoomLevel =>
      val boundingBox =
        new BoundingBox(northLatitude, southLatitude, eastLongitude, westLongitude)
      HereQuadFactory.INSTANCE
        .boundingBoxToMapQuad(boundingBox, zoomLevel)
        .asScala
        .map(_.getLongKey.toString)
    }

  }
}
