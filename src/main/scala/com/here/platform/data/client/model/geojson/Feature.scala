package com.here.platform.data.client.model.geojson

import java.util.{List => JList, Map => JMap}

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.J2SMapping.{fromJavaMapping => fromJM}
import com.here.platform.data.client.json._
import org.json4s.jackson.Serialization.read
import org.json4s.DefaultFormats
import org.json4s.MappingException
import org.json4s.ParserUtil.ParseException

import scala.collection.JavaConverters._
import scala.collection.mutable

/**
  * GeoJson Feature object.
  *
  * Usage:
  * Building from java: (geometry must be valid as well)
  *
  * {{{
  *   import com.here.platform.data.client.model.geojson.Feature
  *   import com.here.platform.data.client.model.geojson.Point
  *   import com.here.platform.data.client.model.geojson.LngLatAlt
  *   import com.google.common.collect.ImmutableMap
  *   import scala.collection.JavaConverters._
  *
  *   val b: java.util.List[Double] = List(0.3, 5.6).map(Double box).asJava
  *   val f = new Feature.Builder()
  *     .withId("someId")
  *     .withBbox(b)
  *     .withGeometry(new Point(new LngLatAlt(88, 22)))
  *     .withProperties(ImmutableMap.of("name", "alice", "age", Int box 36))
  *     .build;
  * }}}
  *
  * Building from json:
  *
  * {{{
  *   import com.here.platform.data.client.model.geojson.Feature
  *
  *   val json = scala.io.Source.fromFile("feature.json").mkString
  *   val f = new Feature.JsonBuilder(json).build
  * }}}
  *
  * Building from scala:
  *
  * {{{
  *   import com.here.platform.data.client.model.geojson._
  *
  *   val f = Feature(
  *     bbox = Some(Seq(0.3, 5.6)),
  *     geometry = Some(Point(LngLatAlt(88, 22))),
  *     id = Some("someId"),
  *     properties = Some(Map[String, Any]("name" -> "alice", "age" -> 36)))
  *
  *   // or with custom extra members
  *   val g = Feature(
  *     bbox = Some(Seq(0.3, 5.6)),
  *     geometry = Some(Point(LngLatAlt(88, 22))),
  *     id = Some("someId"),
  *     properties = Some(Map[String, Any]("name" -> "alice", "age" -> 36)),
  *     customMembers = Some(Map[String, Any]("customInt" -> 1234, "something" -> "else")))
  * }}}
  *
  * NOTE: The geometry is any valid geometryType or None.
  * See [[GeoJson]] for get'ting members of this class when used as an object
  * of untyped [[GeoJson]] type.
  *
  * @constructor  Use the builder or scala's type checked signature to construct.
  */
final case class Feature(`type`: String = "Feature",
                          id: Option[String] = None,
                          bbox: Option[Seq[Double]] = None,
                          geometry: Option[Geometry] = None,
                          properties: Option[Map[String, Any]] = None,
                          customMembers: Option[Map[String, Any]] = None)
    extends GeoJson {

  /**
    * @return The GeoJson type "Feature"
    *         Same as calling get("type").asInstanceOf[String]
    **/
  def getType: String = `type`

  /**
    * @return The Feature id.
    *         Same as calling get("id").asInstanceOf[String]
    **/
  def getId: String = id.orNull

  /**
    * @return The Feature bbox.
    *         Same as calling get("bbox").asInstanceOf[java.util.List[Double]]
    **/
  def getBbox: JList[Double] = bbox.convertToJava.orElse(null)

  /**
    * @return The Feature Geometry.
    *         Same as calling get("geometry").asInstanceOf[Geometry]
    **/
  def getGeometry: Geometry = geometry.orNull

  /**
    * @return The Feature properties map value.
    *         Same as calling get("properties").asInstanceOf[java.util.Map[String, Object]]
    **/
  def getProperties: JMap[String, Any] = if (properties.isEmpty) null else convertMap(properties.get)

  /**
    * @return Feature's custom value of the argument key
    **/
  def get(key: String): Any =
    // Reserved keys resolve to the typed fields, so a custom member stored under one of these
    // names can never be read back through get.
    key match {
      case "type"       => `type`
      case "id"         => id.orNull
      case "bbox"       => bbox.convertToJava.orElse(null)
      case "geometry"   => geometry.orNull
      case "properties" => if (properties.isEmpty) null else convertMap(properties.get)
      case others =>
        // Any other key is looked up in the converted custom members; it yields null both when
        // there are no custom members and when the key is absent.
        if (customMembers.isEmpty) null else convertMap(customMembers.get).get(others)
    }

  /**
    * @return The custom members of this Feature if available or null.
    */
  def getCustomMembers: JMap[String, Any] =
    if (customMembers.isEmpty) null else convertMap(customMembers.get)

  /**
   * Returns a fresh Java view on every call. Nested Scala maps are converted recursively, but a
   * List is only wrapped and its elements stay as they are.
   */
  private def convertMap[K](scalaMap: Map[K, Any]): JMap[K, Any] = {
    scalaMap.map {
      // Because of erasure, @unchecked lets any Scala Map match here whatever its key type.
      case (k, v: Map[K, Any] @unchecked) => (k, convertMap(v))
      case (k, v: List[Any])              => (k, v.asJava)
      case (k, v)                         => (k, v)
    }.asJava
  }
}

object Feature {

  /**
   * Converts Java maps to Scala maps and Java lists to immutable Lists at every depth; any other
   * value is returned unchanged. Null matches neither type test, so it comes back as null.
   */
  private def convertToScalaRecr(javaObj: Any): Any = javaObj match {
    case j if j.isInstanceOf[JMap[_, _]] =>
      j.asInstanceOf[JMap[String, Any]]
        .convertToScala
        .map {
          case (k, v) => (k, convertToScalaRecr(v))
        }
    case j if j.isInstanceOf[JList[_]] =>
      // Producing a List, not a Buffer, lets convertMap turn the value back into a java.util.List.
      j.asInstanceOf[JList[Any]].asScala.map(convertToScalaRecr).toList
    case _ => (javaObj)
  }

  /** Feature Builder for supporting Java users. */
  final class Builder {
    private val `type` = "Feature"
    private var id: Option[String] = None
    private var geometry: Option[Geometry] = None
    private var bbox: Option[Seq[Double]] = None
    private var properties: Option[Map[String, Any]] = None
    private val customMembers: mutable.Map[String, Any] = mutable.Map.empty

    /**
      * Adds the given bbox to the Feature.
      * @param bbox The bbox to add.
      * @return this builder after adding the bbox.
      */
    def withBbox(bbox: JList[Double]): Builder = {
      this.bbox = Option(bbox.convertToScala)
      this
    }

    /**
      * Adds the given id to the Feature.
      * @param id The id to add.
      * @return this builder after adding the id.
      */
    def withId(id: String): Builder = {
      this.id = Option(id)
      this
    }

    /**
      * Adds the given geometry to the Feature
      * @param geometry The geometry to add.
      * @return this builder after adding the geometry.
      */
    def withGeometry(geometry: Geometry): Builder = {
      this.geometry = Option(geometry)
      this
    }

    /**
      * Adds the given properties to the Feature
      * @param properties The map of properties to add.
      * @return this builder after adding the properties.
      */
    def withProperties(properties: JMap[String, Any]): Builder = {
      // A null map falls through convertToScalaRecr as null, so Option gives None and clears any
      // earlier properties.
      this.properties = Option(convertToScalaRecr(properties).asInstanceOf[Map[String, Any]])
      this
    }

    /**
      * Adds the given custom key/value pair to the Feature
      * @param key The key to add.
      * @param value the value to add.
      * @return this builder after adding the custom key/value pair.
      */
    def withCustomMember(key: String, value: Any): Builder = key match {
      // Only the exact value "Feature" is accepted; any other type value is rejected instead of
      // being stored.
      case "type" =>
        if (value == "Feature") this
        else throw new IllegalArgumentException("Invalid type " + value)
      // Reserved keys go to the typed setters, so a value of the wrong class fails with
      // ClassCastException here. The list and map casts check only the outer class.
      case "id"         => withId(value.asInstanceOf[String])
      case "bbox"       => withBbox(value.asInstanceOf[JList[Double]])
      case "geometry"   => withGeometry(value.asInstanceOf[Geometry])
      case "properties" => withProperties(value.asInstanceOf[JMap[String, Any]])
      case _ =>
        // A repeated key overwrites the earlier value. Java collections are stored in Scala form,
        // so a built Feature holds the same shapes as one built from Scala.
        customMembers.update(key, convertToScalaRecr(value))
        this
    }

    /**
      * @return a new Feature built by this builder.
      */
    def build: Feature = {
      // An empty builder map becomes None, so getCustomMembers returns null rather than an empty
      // map. toMap takes a copy, so later builder calls do not change a built Feature.
      Feature(`type`,
              id,
              bbox,
              geometry,
              properties,
              if (customMembers.isEmpty) None else Some(customMembers.toMap))
    }
  }

  /**
    * JsonBuilder for geo json feature.
    *
    * @param json The geo json feature.
    */
  final class JsonBuilder(json: String) {

    implicit val format = DefaultFormats + FeatureSerializer

    def build: Feature = {
      try {
        read[Feature](json)
      } catch {
        // Mapping failures surface as ParseException with the original exception kept as the
        // cause; other exceptions propagate unchanged.
        case ex: MappingException =>
          throw new ParseException(ex.getMessage, ex)
      }
    }
  }
}
