package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._

/**
  * A bounding box given by its west, south, east and north bounds.
  */
final case class BoundingBox(westLongitude: Double,
                             southLatitude: Double,
                             eastLongitude: Double,
                             northLatitude: Double) {

  /**
    * The bound of this bounding box towards north.
    *
    * @return The bound of this bounding box towards north.
    */
  def getNorthLatitude = northLatitude.asJava

  /**
    * The bound of this bounding box towards south.
    *
    * @return The bound of this bounding box towards south.
    */
  def getSouthLatitude = southLatitude.asJava

  /**
    * The bound of this bounding box towards east.
    *
    * @return The bound of this bounding box towards east.
    */
  def getEastLongitude = eastLongitude.asJava

  /**
    * The bound of this bounding box towards west.
    *
    * @return The bound of this bounding box towards west.
    */
  def getWestLongitude = westLongitude.asJava
}

object BoundingBox {

  /**
    * A builder for [[BoundingBox]].
    */
  final class Builder() {

    /**
     * The underscore initialiser gives 0.0, so any bound never set builds as 0.0 rather than
     * failing.
     */
    private var westLongitude: Double = _

    private var southLatitude: Double = _

    private var eastLongitude: Double = _

    private var northLatitude: Double = _

    /**
     * Takes boxed Java doubles so Java callers can pass all four bounds at once.
     */
    def this(westLongitude: java.lang.Double,
             southLatitude: java.lang.Double,
             eastLongitude: java.lang.Double,
             northLatitude: java.lang.Double) {
      // Scala requires an auxiliary constructor to call the primary one first.
      this()
      this.westLongitude = westLongitude.asScala
      this.southLatitude = southLatitude.asScala
      this.eastLongitude = eastLongitude.asScala
      this.northLatitude = northLatitude.asScala
    }

    /**
      * Sets the North latitude value for this bounding box.
      *
      * @param northLatitude
      *   The North latitude value.
      * @return This Builder object for chaining invocations.
      */
    def withNorthLatitude(northLatitude: java.lang.Double): Builder = {
      // A later setter call overwrites a bound given to the four-argument constructor.
      this.northLatitude = northLatitude.asScala
      // Returning the same builder lets Java callers chain setters.
      return this
    }

    /**
      * Sets the South latitude value for this bbox.
      *
      * @param southLatitude
      *   The South latitude value.
      * @return This Builder object for chaining invocations.
      */
    def withSouthLatitude(southLatitude: java.lang.Double): Builder = {
      this.southLatitude = southLatitude.asScala
      return this
    }

    /**
      * Sets the East longitude value for this bbox.
      *
      * @param eastLongitude
      *   The East longitude value.
      * @return This Builder object for chaining invocations.
      */
    def withEastLongitude(eastLongitude: java.lang.Double): Builder = {
      this.eastLongitude = eastLongitude.asScala
      return this
    }

    /**
      * Sets the West longitude value for this bbox.
      *
      * @param westLongitude
      *   The West longitude value.
      * @return This Builder object for chaining invocations.
      */
    def withWestLongitude(westLongitude: java.lang.Double): Builder = {
      this.westLongitude = westLongitude.asScala
      return this
    }

    /**
      * Builds a BoundingBox object.
      *
      * @return A new BoundingBox instance
      */
    def build =
      // Bounds are copied as they stand, with no range or west-east ordering check. Each call
      // returns a new immutable box, so the builder can be reused.
      BoundingBox(westLongitude = westLongitude,
                  southLatitude = southLatitude,
                  eastLongitude = eastLongitude,
                  northLatitude = northLatitude)
  }
}
