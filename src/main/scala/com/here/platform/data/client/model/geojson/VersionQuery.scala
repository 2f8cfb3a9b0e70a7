/*
 * Expresses version filters as a sealed type, and lessThan builds a LessThanVersion holding the
 * given bound.
 */
package com.here.platform.data.client.model.geojson

sealed trait VersionQuery

object VersionQuery {

  def lessThan(version: Long): VersionQuery = LessThanVersion(version)

}

case class LessThanVersion(version: Long) extends VersionQuery
