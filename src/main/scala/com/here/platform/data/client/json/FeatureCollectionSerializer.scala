/*
 * Converts FeatureCollection values to and from json4s JSON, checking the type tag on read and
 * handing nested features and geometries to FeatureSerializer and GeometrySerializer.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.geojson.FeatureCollection
import org.json4s.Extraction.decompose
import org.json4s._

private[client] object FeatureCollectionSerializer
    extends CustomSerializer[FeatureCollection](
      _ =>
        (
          {
            case json: JObject =>
              (json \ "type") match {
                case JString("FeatureCollection") =>
                  // Strict option parsing makes a present but malformed optional field fail
                  // extraction instead of becoming None.
                  implicit val formats: Formats = new DefaultFormats {
                    override val strictOptionParsing: Boolean = true
                  } + FeatureSerializer + GeometrySerializer
                  json.extract[FeatureCollection]
                // A missing type, or another one such as "Feature", is rejected here.
                case _ =>
                  throw new MappingException("Invalid type for FeatureCollection")
              }
          },
          {
            case featureCollection: FeatureCollection =>
              // Writing uses the same formats as reading.
              implicit val formats: Formats = new DefaultFormats {
                override val strictOptionParsing: Boolean = true
              } + FeatureSerializer + GeometrySerializer
              decompose(featureCollection)
          }
      )
    )
