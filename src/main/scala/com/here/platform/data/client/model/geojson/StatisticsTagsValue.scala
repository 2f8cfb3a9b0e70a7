/*
 * Holds an optional statistics tag key and count, with Java-friendly getters that return null when
 * a value is absent.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._

case class StatisticsTagsValue(key: Option[String] = None, count: Option[Long] = None)
    extends GeoJson {
  def getKey: String = key.orNull

  def getCount: java.lang.Long = count.convertToJava.orElse(null)
}
