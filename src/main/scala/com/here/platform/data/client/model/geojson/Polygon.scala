/*
 * Models a GeoJSON polygon as a list of rings, each ring a list of positions and each position a
 * list of doubles. Its bounding box and every position are checked when an instance is
 * constructed. Java-facing getters convert the nested sequences to nested java.util lists. A
 * mutable Builder gathers Java input for build.
 */
package com.here.platform.data.client.model.geojson

import java.util.{List => JavaList}

import com.here.platform.data.client.impl.JavaMapping.Implicits._

import scala.collection.immutable.Seq

final case class Polygon(
    `type`: String = "Polygon",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Seq[Seq[Double]]]] = None
) extends GeometryItem {

  checkBbox(bbox)
  checkCoordinates(coordinates)

  override type Coordinates = JavaList[JavaList[JavaList[Double]]]

  override def getType: String = `type`

  override def getBbox: JavaList[Double] =
    bbox.convertToJava.orElse(null)

  override def getCoordinates: JavaList[JavaList[JavaList[Double]]] =
    coordinates.convertToJava.orElse(null)

  /**
   * Walks all three levels so that checkCoordinate sees each single position: one ring of four
   * positions gives four calls. An empty ring list, or an empty ring, gives none.
   */
  private def checkCoordinates(polygon_coordinates: Option[Seq[Seq[Seq[Double]]]]): Unit =
    polygon_coordinates.foreach { rings =>
      rings.foreach { ring =>
        ring.foreach { coord =>
          checkCoordinate(coord)
        }
      }
    }
}

object Polygon {
  final class Builder {

    private val `type`: String = "Polygon"
    private var bbox: Option[Seq[Double]] = None
    private var coordinates: Option[Seq[Seq[Seq[Double]]]] = None

    def withBbox(bbox: java.util.List[Double]): Polygon.Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(
        coordinates: java.util.List[JavaList[JavaList[Double]]]
    ): Polygon.Builder = {
      // Each call replaces any earlier value, so the last call wins; nothing is checked until
      // build constructs the Polygon.
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    def build: Polygon = new Polygon(`type`, bbox, coordinates)

  }
}
