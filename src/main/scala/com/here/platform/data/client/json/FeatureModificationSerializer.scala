/*
 * A json4s custom serializer for FeatureModification. Reading accepts only a JSON object whose
 * "type" field is the string "FeatureModification", then extracts it with formats that add the
 * nested GeoJSON serializers; writing decomposes the value with the same formats.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.geojson.FeatureModification
import org.json4s.JsonAST.{JObject, JString}
import org.json4s.{CustomSerializer, DefaultFormats, MappingException, jvalue2extractable, jvalue2monadic}

private[client] object FeatureModificationSerializer
    extends CustomSerializer[FeatureModification](
      _ =>
        (
          {
            case jsonObj: JObject =>
              // Any other "type" value, or a missing one, raises MappingException; input that is
              // not a JSON object matches no case here.
              jsonObj \ "type" match {
                case JString("FeatureModification") =>
                  // Strict option parsing, plus the nested GeoJSON serializers
                  implicit val formats = new DefaultFormats {
                    override val strictOptionParsing: Boolean = true
                  }.+(FeatureCollectionSerializer)
                    .+(FeatureSerializer)
                    .+(GeometrySerializer)
                  jsonObj.extract[FeatureModification]
                case _ => throw new MappingException("Invalid type for FeatureModification")
              }
          },
          {
            case x: FeatureModification =>
              // These formats are rebuilt on each call and match the reading side, so nested
              // GeoJSON values are written by the same serializers that read them.
              implicit val formats = new DefaultFormats {
                override val strictOptionParsing: Boolean = true
              }.+(FeatureCollectionSerializer)
                .+(FeatureSerializer)
                .+(GeometrySerializer)
              org.json4s.Extraction.decompose(x)
          }
        )
    )
