/*
 * Models a GeoJSON LineString geometry as an immutable case class with an optional bbox and an
 * optional list of positions, both checked when an instance is constructed. Getters expose these
 * values to Java callers as java.util lists. The companion Builder takes Java lists, converts them
 * to Scala sequences and passes them to the constructor, so built instances go through the same
 * checks.
 */
package com.here.platform.data.client.model.geojson

import scala.collection.immutable.Seq

final case class LineString(
    `type`: String = "LineString",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Seq[Double]]] = None
) extends GeometryItem {
  checkBbox(bbox)
  checkCoordinates(coordinates)

  private def checkCoordinates(coordinates: Option[Seq[Seq[Double]]]): Unit =
    // Each position in the line is checked on its own; a None or an empty sequence skips the check
    // entirely.
    coordinates.foreach(_.foreach(checkCoordinate))

  override type Coordinates = java.util.List[java.util.List[Double]]

  import com.here.platform.data.client.impl.JavaMapping.Implicits._

  def getType: String = `type`

  def getBbox: java.util.List[Double] =
    bbox.convertToJava.orElse(null)

  def getCoordinates: Coordinates =
    coordinates.convertToJava.orElse(null)
}

object LineString {

  final class Builder() {
    /**
     * The type is fixed, so a Builder can only ever produce a LineString.
     */
    private val `type` = "LineString"
    private var bbox: Option[Seq[Double]] = None
    private var coordinates: Option[Seq[Seq[Double]]] = None

    def withBbox(bbox: java.util.List[Double]): Builder = {
      import com.here.platform.data.client.impl.JavaMapping.Implicits._
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(coordinates: java.util.List[java.util.List[Double]]): Builder = {
      import com.here.platform.data.client.impl.JavaMapping.Implicits._
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    def build: LineString =
      new LineString(`type`, bbox, coordinates)
  }
}
