/*
 * Declares the Java-facing accessors a geometry provides and gives implementations two
 * require-based checks. A bounding box, if present, must have exactly four values, and a
 * coordinate must have two or three.
 */
package com.here.platform.data.client.model.geojson

trait Geometry extends GeoJson {

  /**
    * Returns the `type` property.
    */
  def getType: String

  /**
    * Returns the `bbox` property.
    */
  def getBbox: java.util.List[Double]

  protected def checkBbox(bbox: Option[Seq[Double]]): Unit =
    bbox.foreach { bb =>
      require(bb.size == 4, s"a bounding box needs to have exactly 4 parameters; actual ${bb.size}")
    }

  protected def checkCoordinate(coord: Seq[Double]): Unit =
    require(
      coord.size >= 2 && coord.size <= 3,
      "a coordinate needs to have at least 2 and maximum 3 parameters; " +
        s"actual ${coord.size}"
    )

}
