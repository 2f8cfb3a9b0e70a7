/*
 * Holds an optional sequence of doubles and an optional estimated flag, and exposes each to Java
 * callers through a getter that runs the Scala option through a JavaMapping conversion chain and
 * returns null where `orElse` finds nothing.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.BooleanMapping
import com.here.platform.data.client.impl.JavaMapping.DoubleMapping
import com.here.platform.data.client.impl.JavaMapping.Implicits.AddAsJava
import com.here.platform.data.client.impl.JavaMapping.listMapping
import com.here.platform.data.client.impl.JavaMapping.option
import java.util.{List => JList}
import scala.collection.immutable.Seq

case class StatisticsBbox(
    value: Option[Seq[Double]] = None,
    estimated: Option[Boolean] = None
) extends GeoJson {

  /**
   * The nested mapping `option(listMapping(DoubleMapping))` picks the conversion for an optional
   * sequence, so a `None` value reaches Java callers as null.
   */
  def getValue: JList[Double] =
    AddAsJava(value)(option(listMapping(DoubleMapping))).convertToJava.orElse(null)
  def getEstimated: java.lang.Boolean =
    AddAsJava(estimated)(option(BooleanMapping)).convertToJava.orElse(null)
}
