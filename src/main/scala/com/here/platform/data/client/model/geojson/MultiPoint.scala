/*
 * Models a MultiPoint geometry for Scala and Java callers. The Builder takes java.util lists,
 * converts them to immutable Scala sequences and passes them to the case class. The case class
 * constructor validates the bounding box and every point before the object exists. The getters
 * convert the values back to Java lists and return null for absent fields.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._

import scala.collection.immutable.Seq

import java.util.{List => JList}

object MultiPoint {
  /**
   * Each with-call overwrites the earlier value and returns the same builder, so calls chain in
   * any order; unset fields stay None.
   */
  final class Builder {
    private val `type`: String = "MultiPoint"
    private var bbox: Option[Seq[Double]] = None
    private var coordinates: Option[Seq[Seq[Double]]] = None

    def withBbox(bbox: JList[Double]): Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    def withCoordinates(
        coordinates: JList[JList[Double]]
    ): Builder = {
      this.coordinates = Option(coordinates.convertToScala)
      this
    }

    /**
     * The checks in MultiPoint's body run here, so rejected input fails at build, not in a
     * with-call.
     */
    def build: MultiPoint = new MultiPoint(`type`, bbox, coordinates)
  }
}

final case class MultiPoint(
    `type`: String = "MultiPoint",
    bbox: Option[Seq[Double]] = None,
    coordinates: Option[Seq[Seq[Double]]] = None
) extends GeometryItem {
  override type Coordinates = JList[JList[Double]]

  // These run on every instantiation, copy included, so no MultiPoint with a rejected bbox or
  // point can exist.
  checkBbox(bbox)
  checkCoordinates(coordinates)

  private def checkCoordinates(coordinates: Option[Seq[Seq[Double]]]): Unit = {

    // Each inner Seq is one position, so Seq(Seq(1.0, 2.0), Seq(3.0, 4.0)) makes two
    // checkCoordinate calls; None or an empty list makes none.
    coordinates.foreach { coords =>
      coords.foreach { coord =>
        checkCoordinate(coord)
      }
    }
  }

  def getType: String = `type`
  def getBbox: JList[Double] = bbox.convertToJava.orElse(null)
  def getCoordinates: Coordinates = coordinates.convertToJava.orElse(null)
}
