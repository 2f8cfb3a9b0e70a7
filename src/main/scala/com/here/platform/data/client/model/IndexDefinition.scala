package com.here.platform.data.client.model

import java.util.{OptionalInt, OptionalLong}

import scala.compat.java8.OptionConverters._

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._

/**
  * Configuration required by an index.
  *
  * @param name Name of the index.
  * @param indexType Type of index.
  * @param duration Duration. Compulsory for time windowed indexes, omitted for others.
  * @param zoomLevel Zoom level. Compulsory for Here Tile indexes, omitted for others.
  */
case class IndexDefinition(
  name: String,
  indexType: IndexType,
  duration: Option[Long] = None,
  zoomLevel: Option[Int] = None
) {

  def getName: String = name

  def getIndexType: IndexType = indexType

  /**
   * None maps to an empty OptionalLong, not to zero.
   */
  def getDuration: OptionalLong = duration.asPrimitive

  def getZoomLevel: OptionalInt = zoomLevel.asPrimitive

  // This runs in the constructor, so every instance is checked, including copy and Builder.build
  // results. TimeWindow without duration, or HereTile without zoomLevel, throws
  // IllegalArgumentException. For example, IndexDefinition("ts", IndexType.TimeWindow) fails with
  // "requirement failed: duration not defined". Other types accept either field unchecked.
  indexType match {
    case IndexType.TimeWindow =>
      require(duration.isDefined, "duration not defined")
    case IndexType.HereTile =>
      require(zoomLevel.isDefined, "zoomLevel not defined")
    case _ => ()
  }

}

object IndexDefinition {

  /** A builder for [[IndexDefinition]] */
  class Builder() {
    private var name: Option[String] = None
    private var indexType: Option[IndexType] = None
    private var duration: Option[Long] = None
    private var zoomLevel: Option[Int] = None

    /** Sets the `name`.
      *
      * @param name the new value
      *
      * @return a reference to this Builder
      */
    def withName(name: String): Builder = {
      this.name = Some(name)
      this
    }

    /** Sets the `indexType`.
      *
      * @param indexType the new value
      *
      * @return a reference to this Builder
      */
    def withIndexType(indexType: IndexType): Builder = {
      this.indexType = Some(indexType)
      this
    }

    /** Sets the `duration`.
      *
      * @param duration the new value
      *
      * @return a reference to this Builder
      */
    def withDuration(duration: Long): Builder = {
      this.duration = Some(duration)
      this
    }

    /** Sets the `zoomLevel`.
      *
      * @param zoomLevel the new value
      *
      * @return a reference to this Builder
      */
    def withZoomLevel(zoomLevel: Int): Builder = {
      this.zoomLevel = Some(zoomLevel)
      this
    }

    /** Builds a new [[IndexDefinition]].
      *
      * @return the built type
      */
    def build(): IndexDefinition =
      // duration and zoomLevel pass through as set, so a missing type-specific field is reported
      // by the constructor check, not by requiredFieldError.
      new IndexDefinition(
        name | requiredFieldError("name"),
        indexType | requiredFieldError("indexType"),
        duration,
        zoomLevel
      )
  }

}
