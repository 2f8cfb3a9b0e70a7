/*
 * Holds an optional sequence of strings and an optional estimated flag, and converts both for Java
 * callers in the same way as the other statistics models: a JavaMapping chain, then
 * `orElse(null)`.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.BooleanMapping
import com.here.platform.data.client.impl.JavaMapping.Implicits.AddAsJava
import com.here.platform.data.client.impl.JavaMapping.StringIdentity
import com.here.platform.data.client.impl.JavaMapping.listMapping
import com.here.platform.data.client.impl.JavaMapping.option
import java.util.{List => JList}
import scala.collection.immutable.Seq

case class StatisticsGeometryTypes(
    value: Option[Seq[String]] = None,
    estimated: Option[Boolean] = None
) extends GeoJson {

  /**
   * The nested mapping `option(listMapping(StringIdentity))` picks the conversion for an optional
   * string sequence, so an unset value reaches Java callers as null.
   */
  def getValue: JList[String] =
    AddAsJava(value)(option(listMapping(StringIdentity))).convertToJava.orElse(null)
  def getEstimated: java.lang.Boolean =
    AddAsJava(estimated)(option(BooleanMapping)).convertToJava.orElse(null)
}
