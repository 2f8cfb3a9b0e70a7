/*
 * Models a geometry collection whose Java builder gathers an optional bounding box and a list of
 * geometry items, then copies them into the immutable case class with a fixed type name. The
 * getters convert back to Java lists, and getBbox returns null when no bounding box was set.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._

import scala.collection.immutable.Seq

object GeometryCollection {
  final class Builder {

    private val `type` = "GeometryCollection"
    private var bbox: Option[Seq[Double]] = None
    /**
     * Stays null until withGeometries runs, unlike the case class default of Nil, so calling build
     * before it passes null.
     */
    private var geometries: Seq[Geometry] = _

    /**
      * Adds the `bbox` property.
      */
    def withBbox(bbox: java.util.List[Double]): Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    /**
      * Adds the `geometries` property.
      */
    def withGeometries(geometries: java.util.List[GeometryItem]): Builder = {

      this.geometries = geometries.convertToScala

      this
    }

    /**
      * Creates a `GeometryCollection` and initializes it with the properties
      * that have been set on this `GeometryCollection.Builder`.
      */
    def build: GeometryCollection =
      GeometryCollection(`type`, bbox, geometries)
  }
}

final case class GeometryCollection(
    `type`: String = "GeometryCollection",
    bbox: Option[Seq[Double]] = None,
    geometries: Seq[Geometry] = Nil
) extends Geometry {

  def getType: String = `type`

  def getBbox: java.util.List[Double] = bbox.convertToJava.orElse(null)

  def getGeometries: java.util.List[Geometry] = geometries.convertToJava
}
