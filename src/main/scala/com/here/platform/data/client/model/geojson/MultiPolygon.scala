/*
 * Models a MultiPolygon geometry whose coordinates nest four levels deep, for Scala and Java
 * callers. The Builder converts Java nested lists to immutable Scala sequences and passes them to
 * the case class. The case class constructor checks the bbox and walks every position before the
 * object exists. The getters convert back to Java lists and return null when a field is absent.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._

import scala.collection.immutable.Seq

import java.util.{List => JList}

object MultiPolygon {
  final class Builder {
    private val `type`: String = "MultiPolygon"
    private var bbox: Option[Seq[Double]] = None
    /**
     * The levels are the polygon list, the lists inside each polygon, the positions and the
     * numbers of one position.
     */
    private var coordinates: Option[Seq[Seq[Seq[Seq[Double]]]]] = None

    def withBbox(bbox: JList[Double]): Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(
        coordinates: JList[JList[JList[JList[Double]]]]
    ): Builder = {
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    /**
     * The checks in MultiPolygon's body run here, so rejected input fails at build rather than in
     * a with-call.
     */
    def build: MultiPolygon = new MultiPolygon(`type`, bbox, coordinates)
  }
}

final case class MultiPolygon(
    `type`: String = "MultiPolygon",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Seq[Seq[Seq[Double]]]]] = None
) extends GeometryItem {
  override type Coordinates = JList[JList[JList[JList[Double]]]]

  // These run on every instantiation, including copy, so a MultiPolygon with a rejected bbox or
  // position cannot be obtained.
  checkBbox(bbox)
  checkCoordinates(coordinates)

  /**
   * The loops descend Option, polygons, rings and positions and check only the innermost
   * Seq[Double]. For example, one polygon with one ring of three positions gives three
   * checkCoordinate calls. An empty list at any level skips everything below it.
   */
  private def checkCoordinates(multi_polygon_coordinates: Option[Seq[Seq[Seq[Seq[Double]]]]]): Unit = {
    multi_polygon_coordinates.foreach { polygon_coordinates =>
      polygon_coordinates.foreach { coordinates =>
        coordinates.foreach { coords =>
          coords.foreach { coord =>
            checkCoordinate(coord)
          }
        }
      }
    }
  }

  def getType: String = `type`
  def getBbox: JList[Double] = bbox.convertToJava.orElse(null)
  /**
   * When coordinates is None, Java callers get null instead of an empty list.
   */
  def getCoordinates: Coordinates = coordinates.convertToJava.orElse(null)
}
