/*
 * Describes a page of changesets keyed by version, with the version range and a next-page token,
 * each exposed to Java as a nullable value.
 */
package com.here.platform.data.client.model.geojson

import com.here.platform.data.client.impl.JavaMapping.Implicits._
import com.here.platform.data.client.impl.JavaMapping.{LongMapping, StringIdentity, map, option}

import java.util.{Map => JMap}

final private[client] case class ChangesetCollection(
    `type`: String = "ChangesetCollection",
    startVersion: Option[Long] = None,
    endVersion: Option[Long] = None,
    versions: Option[Map[Long, Changeset]] = None,
    nextPageToken: Option[String] = None
) extends GeoJson {

  def getType: String = `type`

  def getStartVersion: java.lang.Long = startVersion.asJava.orElse(null)

  def getEndVersion: java.lang.Long = endVersion.asJava.orElse(null)

  def getVersions: JMap[java.lang.Long, Changeset] = versions match {
    case Some(m) =>
      // Each Long key is boxed before conversion, so Some(Map(3L -> c)) yields a Java map from
      // boxed 3 to c.
      m.map { case (k, v) => (k.asJava, v) }.asJava
    case None =>
      // A missing map gives null, not an empty map.
      null
  }

  /** Token to pass to query the next page of content. */
  def getNextPageToken: String = nextPageToken.asJava.orElse(null)

}
