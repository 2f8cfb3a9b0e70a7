/*
 * Models a GeoJson value carrying a type string and optional minimum and maximum versions, with
 * getters that hand those fields to Java callers.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping._
import com.here.platform.data.client.impl.JavaMapping.Implicits._

/**
 * Both version bounds default to None, so an instance built with no arguments carries only the
 * default type string.
 */
final case class ChangesetStatistics(`type`: String = "ChangesetStatisticsResponse",
                                     minVersion: Option[Long] = None,
                                     maxVersion: Option[Long] = None)
    extends GeoJson {

  def getType: String = `type`

  // Java-friendly accessors: an absent version is returned as null
  def getMinVersion: java.lang.Long = minVersion.convertToJava.orElse(null)

  def getMaxVersion: java.lang.Long = maxVersion.convertToJava.orElse(null)
}
