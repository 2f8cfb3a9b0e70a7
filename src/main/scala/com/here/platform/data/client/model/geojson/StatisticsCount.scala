/*
 * Holds an optional count and an optional estimated flag, and gives Java callers each field as a
 * boxed `JLong` or `java.lang.Boolean`, with null where `orElse` finds no value.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.BooleanMapping
import com.here.platform.data.client.impl.JavaMapping.Implicits.AddAsJava
import com.here.platform.data.client.impl.JavaMapping.LongMapping
import com.here.platform.data.client.impl.JavaMapping.option
import java.lang.{Long => JLong}

case class StatisticsCount(
    value: Option[Long] = None,
    estimated: Option[Boolean] = None
) extends GeoJson {

  /**
   * `option(LongMapping)` converts the optional Scala Long for Java callers.
   */
  def getValue: JLong = AddAsJava(value)(option(LongMapping)).convertToJava.orElse(null)
  def getEstimated: java.lang.Boolean =
    AddAsJava(estimated)(option(BooleanMapping)).convertToJava.orElse(null)
}
