/*
 * Immutable record of three optional fields: a direct flag, an hrn string and a Long version.
 */
package com.here.platform.data.local.dataservice.server.model.publish

case class VersionDependency(direct: Option[Boolean], hrn: Option[String], version: Option[Long])
