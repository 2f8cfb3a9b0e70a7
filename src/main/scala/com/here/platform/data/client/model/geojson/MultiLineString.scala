/*
 * Models a GeoJSON MultiLineString, a sequence of lines that each hold a sequence of positions,
 * following the LineString pattern. Bbox and every position are checked in the constructor, and
 * getters return Java lists or null when the value is absent. A Builder converts Java input to
 * Scala sequences before constructing.
 */
package com.here.platform.data.client.model.geojson

import scala.collection.immutable.Seq

final case class MultiLineString(
    `type`: String = "MultiLineString",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Seq[Seq[Double]]]] = None
) extends GeometryItem {
  checkBbox(bbox)
  checkCoordinates(coordinates)

  private def checkCoordinates(multiple_coordinates: Option[Seq[Seq[Seq[Double]]]]): Unit =
    // Walks three levels (lines, then positions) and passes each position to checkCoordinate; a
    // None or empty sequence at any level means nothing is checked.
    multiple_coordinates.foreach(_.foreach(_.foreach(checkCoordinate)))

  override type Coordinates = java.util.List[java.util.List[java.util.List[Double]]]

  import com.here.platform.data.client.impl.JavaMapping.Implicits._

  def getType: String = `type`

  def getBbox: java.util.List[Double] =
    bbox.convertToJava.orElse(null)

  def getCoordinates: Coordinates =
    coordinates.convertToJava.orElse(null)
}

object MultiLineString {

  final class Builder() {
    private val `type` = "MultiLineString"
    private var bbox: Option[Seq[Double]] = None
    private var coordinates: Option[Seq[Seq[Seq[Double]]]] = None

    def withBbox(bbox: java.util.List[Double]): Builder = {
      import com.here.platform.data.client.impl.JavaMapping.Implicits._
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(coordinates: java.util.List[java.util.List[java.util.List[Double]]]): Builder = {
      import com.here.platform.data.client.impl.JavaMapping.Implicits._
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    def build: MultiLineString =
      new MultiLineString(`type`, bbox, coordinates)
  }
}
