/*
 * Holds tag statistics and an estimated flag as GeoJson, mirroring the properties statistics model
 * in shape.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._
import scala.collection.immutable.Seq

case class StatisticsTags(value: Option[Seq[StatisticsTagsValue]] = None,
                          estimated: Option[Boolean] = None)
    extends GeoJson {
  /**
   * Gives Java callers a java.util.List, or null when no values are set.
   */
  def getValue: java.util.List[StatisticsTagsValue] = value.convertToJava.orElse(null)
  def getEstimated: java.lang.Boolean = estimated.convertToJava.orElse(null)
}
