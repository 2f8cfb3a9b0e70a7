/*
 * Converts between the client's GeoJSON Geometry model and JTS geometries by passing GeoJSON text
 * between them, and turns bounding boxes into JTS shapes. Implicit classes add toJts, toGeoJson
 * and toJtsGeometry to these types, and the conversions share one reader, one writer and one
 * factory.
 */
package com.here.platform.data.client.service.interactiveMap

import com.here.platform.data.client.model.geojson.BoundingBox
import com.here.platform.data.client.model.geojson.Geometry
import com.here.platform.data.client.json.DataClientJsonFormats.JsonFormats
import org.json4s.jackson.Serialization.read
import org.locationtech.jts.geom.{ Envelope, GeometryFactory, Geometry => JtsGeometry }
import org.locationtech.jts.io.geojson.{ GeoJsonReader, GeoJsonWriter }

private[interactiveMap] object GeometryConverter {

  private val JtsReader = new GeoJsonReader

  private val JtsWriter = new GeoJsonWriter

  private val JtsFactory = new GeometryFactory

  private def convertToJts(geoJsonGeometry: Geometry): JtsGeometry =
    JtsReader.read(geoJsonGeometry.toJson)

  private def convertFromJts(jtsGeometry: JtsGeometry): Geometry =
    // Reads the JTS writer's GeoJSON output into the model Geometry using the imported json4s
    // formats.
    read[Geometry](JtsWriter.write(jtsGeometry))

  final implicit class JtsGeometryAsGeoJson(jtsGeometry: JtsGeometry) {
    def toGeoJson: Geometry = convertFromJts(jtsGeometry)
  }

  final implicit class GeoJsonGeometryAsJts(geoJsonGeometry: Geometry) {
    def toJts: JtsGeometry = convertToJts(geoJsonGeometry)
  }

  final implicit class BoundingBoxAsJtsGeometry(boundingBox: BoundingBox) {
    def toJtsGeometry: JtsGeometry =
      // Envelope takes x1, x2, y1, y2, so the longitudes come first. West 10, east 20, south 40
      // and north 50 give a rectangular polygon, while a zero-size box gives a point.
      JtsFactory.toGeometry(
        new Envelope(
          boundingBox.westLongitude,
          boundingBox.eastLongitude,
          boundingBox.southLatitude,
          boundingBox.northLatitude
        )
      )
  }
}
