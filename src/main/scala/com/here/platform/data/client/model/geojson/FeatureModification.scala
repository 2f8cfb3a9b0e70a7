package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.json.FeatureModificationSerializer
import com.here.platform.data.client.model.geojson

final case class FeatureModification(
    `type`: String = "FeatureModification",
    featureData: geojson.FeatureCollection,
    onFeatureNotExists: String,
    onFeatureExists: String
) extends GeoJson {

  def getType: String = `type`

  def getFeatureData: FeatureCollection = featureData.asJava

  def getOnFeatureNotExists: String = onFeatureNotExists

  def getOnFeatureExists: String = onFeatureExists

}

object FeatureModification {

  /** A builder for `FeatureModification` objects. */
  final class Builder {
    private val `type`: String = "FeatureModification"
    /**
     * Stays null until withFeatureData is called, and build does not check it.
     */
    private var featureData: FeatureCollection = _
    /**
     * If a setter is skipped, its initial value goes into build unchanged; build performs no
     * validation of either action.
     */
    private var onFeatureNotExists: String = ""
    private var onFeatureExists: String = ""

    /**
      * Sets the feature data of the FeatureModification and return an updated `Builder`.
      *
      * @param featureData The features collection of the FeatureModification/
      * @return an updated `Builder`
      */
    def withFeatureData(featureData: FeatureCollection): Builder = {
      this.featureData = featureData
      this
    }

    /**
      * Sets the change for not existing features of the FeatureModification and return an updated `Builder`.
      *
      * @param onFeatureNotExists The change for not existing featuresof the FeatureModification.
      * @return an updated `Builder`
      */
    def withOnFeatureNotExists(onFeatureNotExists: String): Builder = {
      this.onFeatureNotExists = onFeatureNotExists
      this
    }

    /**
      * Sets the change for existing features of the FeatureModification and return an updated `Builder`.
      *
      * @param onFeatureExists The change for existing featuresof the FeatureModification.
      * @return an updated `Builder`
      */
    def withOnFeatureExists(onFeatureExists: String): Builder = {
      this.onFeatureExists = onFeatureExists
      this
    }

    /** Build a `FeatureModification` from the current state of this `Builder`.
      *
      * @return a `FeatureModification`.
      */
    def build: FeatureModification =
      // The type tag is always the fixed builder value. Only the case class constructor accepts
      // another.
      new FeatureModification(`type`, featureData, onFeatureNotExists, onFeatureExists)
  }

  /**
    * Builder which reads the json
    * @param json the json string representing a FeatureModification object
    */
  final class JsonBuilder(json: String) {
    import org.json4s.jackson.Serialization.read
    import org.json4s.{DefaultFormats, _}

    /**
     * The custom serializer is added to the json4s defaults so read decodes FeatureModification
     * through it.
     */
    implicit val format: Formats = DefaultFormats + FeatureModificationSerializer

    def build: FeatureModification =
      try {
        read(json)
      } catch {
        // Only json4s mapping failures become ParseException; any other exception from read
        // propagates unchanged.
        case ex: MappingException => throw new ParserUtil.ParseException(ex.getMessage, ex)
      }
  }
}
