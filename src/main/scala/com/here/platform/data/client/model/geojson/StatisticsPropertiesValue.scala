/*
 * Describes one statistics entry (key, count, searchable flag) as GeoJson, with getters returning
 * Java values or null when unset.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._

case class StatisticsPropertiesValue(key: Option[String] = None,
                                     count: Option[Long] = None,
                                     searchable: Option[Boolean] = None)
    extends GeoJson {
  /**
   * String needs no conversion, so orNull alone yields null when the key is absent.
   */
  def getKey: String = key.orNull
  def getCount: java.lang.Long = count.convertToJava.orElse(null)
  def getSearchable: java.lang.Boolean = searchable.convertToJava.orElse(null)
}
