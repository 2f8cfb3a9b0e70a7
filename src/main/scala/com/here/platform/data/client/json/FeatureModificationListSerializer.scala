/*
 * Converts FeatureModificationList values to and from json4s JSON. Reading accepts only an object
 * whose "type" field is the string "FeatureModificationList"; writing has no such check. Both
 * directions build the same local formats, which add the modification, collection, feature and
 * geometry serializers so that nested members convert too.
 */
package com.here.platform.data.client.json

import com.here.platform.data.client.model.geojson.FeatureModificationList
import org.json4s.{
  jvalue2extractable,
  jvalue2monadic,
  CustomSerializer,
  DefaultFormats,
  Extraction,
  Formats,
  JObject,
  JString,
  MappingException
}

/**
  * Custom serializer for [[FeatureModificationList]] objects.
  */
private[client] object FeatureModificationListSerializer
    extends CustomSerializer[FeatureModificationList](
      _ =>
        (
          {
            case jsonObj: JObject =>
              // A missing "type" field or a non-string value also reaches the failing branch.
              jsonObj \ "type" match {
                case JString("FeatureModificationList") =>
                  implicit val formats
                    : Formats = new DefaultFormats {
                    // With strict option parsing, an Option field whose value is present but
                    // unconvertible raises an error instead of becoming None.
                    override val strictOptionParsing: Boolean = true
                  } + FeatureModificationSerializer + FeatureCollectionSerializer + FeatureSerializer + GeometrySerializer
                  jsonObj.extract[FeatureModificationList]
                case _ => throw new MappingException("Invalid type for FeatureModificationList")
              }
          }, {
            case featureModList: FeatureModificationList =>
              implicit val formats
                : Formats = new DefaultFormats {
                override val strictOptionParsing: Boolean = true
              } + FeatureModificationSerializer + FeatureCollectionSerializer + FeatureSerializer + GeometrySerializer
              Extraction.decompose(featureModList)
          }
      )
    )
