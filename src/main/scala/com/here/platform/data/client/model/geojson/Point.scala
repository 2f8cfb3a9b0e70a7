/*
 * Models a GeoJSON point whose optional bounding box and coordinate list are checked as soon as an
 * instance is constructed, and exposes both to Java callers as java.util lists. The companion
 * Builder takes Java lists, converts them to Scala sequences and passes them to the constructor in
 * build, so the same checks run there.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._

import scala.collection.immutable.Seq

final case class Point(
    `type`: String = "Point",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Double]] = None
) extends GeometryItem {

  // These calls sit in the constructor body, so every instance, whether built directly, by copy or
  // by Builder.build, passes through them.
  checkBbox(bbox)
  checkCoordinates(coordinates)

  override type Coordinates = java.util.List[Double]

  override def getType: String = `type`

  override def getBbox: java.util.List[Double] =
    // An absent bbox becomes null rather than an empty list, so Java callers must check for null.
    bbox.convertToJava.orElse(null)

  override def getCoordinates: java.util.List[Double] =
    coordinates.convertToJava.orElse(null)

  private def checkCoordinates(coordinates: Option[Seq[Double]]): Unit =
    coordinates.foreach(coord => checkCoordinate(coord))
}

object Point {
  final class Builder {

    private val `type`: String = "Point"
    private var bbox: Option[Seq[Double]] = None
    private var coordinates: Option[Seq[Double]] = None

    def withBbox(bbox: java.util.List[Double]): Point.Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(coordinates: java.util.List[Double]): Point.Builder = {
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    def build: Point = new Point(`type`, bbox, coordinates)
  }
}
