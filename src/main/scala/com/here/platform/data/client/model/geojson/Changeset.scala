/*
 * Holds one version's inserted, updated and deleted features as a GeoJSON value, and its getters
 * expose each optional Scala field to Java callers as a nullable value, with null standing for
 * None.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping.{LongMapping, identityGeoJsonModel, option}

/**
 * Every field has a default, so Changeset() has type "Changeset" and all its other getters return
 * null.
 */
final case class Changeset(
    `type`: String = "Changeset",
    author: Option[String] = None,
    inserted: Option[FeatureCollection] = None,
    updated: Option[FeatureCollection] = None,
    deleted: Option[FeatureCollection] = None,
    createdAt: Option[Long] = None
) extends GeoJson {

  /** GeoJSON type */
  def getType: String = `type`

  /** Author */
  def getAuthor: String = author.orNull

  /** Added features information */
  def getInserted: FeatureCollection = inserted.asJava.orElse(null)

  /** Updated features information */
  def getUpdated: FeatureCollection = updated.asJava.orElse(null)

  /** Deleted features information */
  def getDeleted: FeatureCollection = deleted.asJava.orElse(null)

  /** This version's timestamp in milliseconds. */
  def getCreatedAt: java.lang.Long = createdAt.asJava.orElse(null)

}
