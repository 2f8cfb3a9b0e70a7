/*
 * Builds FeatureModificationList values in one of two ways, from Java lists or by parsing JSON,
 * and exposes them back to Java callers. The Builder keeps a mutable modifications field, and
 * build copies it into the immutable case class with a fixed type name. The JsonBuilder reads the
 * JSON with default formats plus a custom serializer and rewraps mapping failures as parse
 * exceptions.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.json.FeatureModificationListSerializer
import com.here.platform.data.client.impl.JavaMapping._
import org.json4s.{Formats, MappingException, ParserUtil}
import org.json4s.jackson.Serialization

import scala.collection.immutable.Seq

object FeatureModificationList {

  final class Builder {

    private val `type` = "FeatureModificationList"
    /**
     * Stays null until withModifications is called, so calling build first yields a case class
     * whose modifications is null.
     */
    private var modifications: Seq[FeatureModification] = _

    /**
      * Adds the `modifications` property.
      */
    def withModifications(modifications: java.util.List[FeatureModification]): Builder = {
      this.modifications = modifications.convertToScala
      this
    }

    /**
      * Creates a `FeatureModificationList` and initializes it with the properties
      * that have been set on this `FeatureModificationList.Builder`.
      */
    def build: FeatureModificationList =
      FeatureModificationList(`type`, modifications)
  }

  final class JsonBuilder(json: String) {

    implicit val format: Formats = org.json4s.DefaultFormats + FeatureModificationListSerializer

    /**
      * Creates a `FeatureModificationList` with properties initialized from
      * the json passed to this builder.
      */
    def build: FeatureModificationList =
      try {
        Serialization.read[FeatureModificationList](json)
      } catch {
        // Errors from JSON whose shape does not fit the case class reach callers as a
        // ParseException, with the original error kept as its cause.
        case ex: MappingException => throw new ParserUtil.ParseException(ex.getMessage, ex)
      }
  }
}

final case class FeatureModificationList(
    `type`: String = "FeatureModificationList",
    modifications: Seq[FeatureModification]
) extends GeoJson {

  def getType: String = `type`

  def getModifications: java.util.List[FeatureModification] = modifications.convertToJava
}
