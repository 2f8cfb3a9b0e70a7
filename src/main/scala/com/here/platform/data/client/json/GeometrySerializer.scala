/*
 * Converts GeoJSON geometries between json4s JSON objects and the Geometry model types, as a
 * custom json4s serializer used in both directions. Reading picks the concrete subtype from the
 * object's "type" member, and writing decomposes the model with a separate local format.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.geojson._
import org.json4s.JsonAST.JObject
import org.json4s._

private[client] object GeometrySerializer
    extends CustomSerializer[Geometry](
      format =>
        (
          {
            case jo: JObject =>
              // A missing or non-string "type" falls to the default case, so {"type":"Point",...}
              // becomes a Point but {"coordinates":[...]} throws.
              jo \ "type" match {
                case JString("Point") => jo.extract[Point](format, manifest[Point])
                case JString("LineString") => jo.extract[LineString](format, manifest[LineString])
                case JString("Polygon") => jo.extract[Polygon](format, manifest[Polygon])
                case JString("MultiPoint") => jo.extract[MultiPoint](format, manifest[MultiPoint])
                case JString("MultiLineString") =>
                  jo.extract[MultiLineString](format, manifest[MultiLineString])
                case JString("MultiPolygon") =>
                  jo.extract[MultiPolygon](format, manifest[MultiPolygon])
                case JString("GeometryCollection") =>
                  jo.extract[GeometryCollection](format, manifest[GeometryCollection])
                // Names outside the seven listed, such as "Feature", are also rejected here.
                case _ => throw new MappingException("Invalid type for Geometry.")
              }
          },
          {
            // Nothing here adds a "type" member, so the output has one only if the model type has
            // such a field.
            case m: Geometry =>
              // plain formats with strict option parsing, without this serializer
              implicit val f = new DefaultFormats { override val strictOptionParsing = true }
              Extraction.decompose(m)
          }
        )
    )
