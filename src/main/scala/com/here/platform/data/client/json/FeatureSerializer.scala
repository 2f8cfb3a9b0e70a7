/*
 * Reads and writes GeoJSON Feature objects with json4s, based on the type member. Reading requires
 * type "Feature", extracts id, bbox, geometry and properties (with GeometrySerializer for the
 * geometry), and collects every other member as a custom member. Writing emits type first, then
 * the optional members that are set, then the custom members at the top level.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.geojson.{Feature, Geometry}
import org.json4s.Extraction.decompose
import org.json4s._

/**
 * A GeoJSON Feature. Members other than type, id, bbox, geometry and properties are the
 * Feature's custom members, kept at the top level of the object.
 */
private[client] object FeatureSerializer
    extends CustomSerializer[Feature](
      _ =>
        (
          {
            // JSON that is not an object does not match, so this serializer does not read it.
            case json: JObject =>
              json \ "type" match {
                case JString("Feature") =>
                  implicit val formats: Formats = new DefaultFormats {
                    // With strict option parsing, a bbox or properties member that is present but
                    // malformed fails instead of being read as None.
                    override val strictOptionParsing: Boolean = true
                  } + GeometrySerializer
                  val reserved = Set("type", "id", "bbox", "geometry", "properties")
                  val custom = json.obj.filterNot { case (k, _) => reserved(k) }
                  Feature(
                    id = (json \ "id").toOption.map(_.extract[String]),
                    bbox = (json \ "bbox").extractOpt[Seq[Double]],
                    geometry = (json \ "geometry").toOption.map(_.extract[Geometry]),
                    properties = (json \ "properties").extractOpt[Map[String, Any]],
                    customMembers =
                      if (custom.isEmpty) None else Some(custom.map { case (k, v) => (k, v.values) }.toMap)
                  )
                case _ =>
                  throw new MappingException("Invalid type for Feature")
              }
          },
          {
            case feature: Feature =>
              implicit val formats: Formats = DefaultFormats + GeometrySerializer
              val members = List(
                Some("type" -> JString(feature.`type`)),
                feature.id.map(id => "id" -> JString(id)),
                feature.bbox.map(b => "bbox" -> decompose(b)),
                feature.geometry.map(g => "geometry" -> decompose(g)),
                feature.properties.map(p => "properties" -> decompose(p))
              ).flatten
              // Custom members follow the known members, so a custom member with a reserved name
              // would be written twice.
              JObject(members ++ feature.customMembers.toList.flatMap(_.map {
                case (k, v) => k -> decompose(v)
              }))
          }
        )
    )
