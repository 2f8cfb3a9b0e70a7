/*
 * Holds per-property statistics plus an estimated flag as a GeoJson model, with getters that turn
 * Scala options into Java types.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._
import scala.collection.immutable.Seq

case class StatisticsProperties(value: Option[Seq[StatisticsPropertiesValue]] = None,
                                estimated: Option[Boolean] = None)
    extends GeoJson {
  /**
   * An absent list comes back as null, not as an empty Java list.
   */
  def getValue: java.util.List[StatisticsPropertiesValue] = value.convertToJava.orElse(null)
  def getEstimated: java.lang.Boolean = estimated.convertToJava.orElse(null)
}
