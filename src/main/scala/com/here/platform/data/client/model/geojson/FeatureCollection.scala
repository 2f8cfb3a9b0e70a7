package com.here.platform.data.client.model.geojson

import java.{util => ju}

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.json.FeatureCollectionSerializer
import com.here.platform.data.client.model.geojson

import scala.collection.immutable.Seq

final case class FeatureCollection(
    `type`: String = "FeatureCollection",
    bbox: Option[Seq[Double]] = None,
    features: Seq[geojson.Feature],
    nextPageToken: Option[String] = None,
    inserted: Option[Seq[String]] = None,
    updated: Option[Seq[String]] = None,
    deleted: Option[Seq[String]] = None
) extends GeoJson {
  def getType: String = `type`
  /**
   * Absent optional lists come back as null rather than an empty list, so Java callers must
   * null-check bbox, inserted, updated and deleted.
   */
  def getBbox: ju.List[Double] = bbox.asJava.orElse(null)
  def getFeatures: ju.List[Feature] = features.asJava
  /**
   * orNull maps None to null, matching the list getters above.
   */
  def getNextPageToken: String = nextPageToken.orNull
  def getInserted: ju.List[String] = inserted.asJava.orElse(null)
  def getUpdated: ju.List[String] = updated.asJava.orElse(null)
  def getDeleted: ju.List[String] = deleted.asJava.orElse(null)
}

object FeatureCollection {

  /** A builder for `FeatureCollection` objects. */
  final class Builder {
    private val `type`: String = "FeatureCollection"
    private var bbox: Option[Seq[Double]] = None
    /**
     * Stays null until withFeatures is called, and build does not check, so a collection can be
     * built with null features.
     */
    private var features: Seq[geojson.Feature] = _
    /**
     * These are vals fixed at None, so the Builder cannot set a page token or change lists. Use
     * the case class constructor or JsonBuilder for those.
     */
    private val nextPageToken: Option[String] = None
    private val inserted: Option[Seq[String]] = None
    private val updated: Option[Seq[String]] = None
    private val deleted: Option[Seq[String]] = None

    /**
      * Sets the optional bbox of the FeatureCollection.
      *
      * @param bbox The optional bbox of the FeatureCollection.
      * @return an updated `Builder`
      */
    def withBbox(bbox: ju.List[Double]): Builder = {
      this.bbox = Option(bbox.asScala)
      this
    }

    /**
      * Sets the features of the FeatureCollection and return an updated `Builder`.
      *
      * @param features The features of the FeatureCollection.
      * @return an updated `Builder`
      */
    def withFeatures(features: ju.List[Feature]): Builder = {
      this.features = features.asScala
      this
    }

    /** Build a `FeatureCollection` from the current state of this `Builder`.
      *
      * @return a `FeatureCollection`.
      */
    def build: FeatureCollection =
      new FeatureCollection(`type`, bbox, features, nextPageToken, inserted, updated, deleted)
  }

  /**
    * Builder which reads the json
    * @param json the json string representing a FeatureCollection object
    */
  final class JsonBuilder(json: String) {
    import org.json4s.jackson.Serialization.read
    import org.json4s.{DefaultFormats, _}

    /**
     * The custom serializer is added to the json4s defaults so read decodes FeatureCollection
     * through it.
     */
    implicit val format: Formats = DefaultFormats + FeatureCollectionSerializer

    def build: FeatureCollection =
      try {
        read(json)
      } catch {
        // Only json4s mapping failures become ParseException; any other exception from read
        // propagates unchanged.
        case ex: MappingException => throw new ParserUtil.ParseException(ex.getMessage, ex)
      }
  }
}
