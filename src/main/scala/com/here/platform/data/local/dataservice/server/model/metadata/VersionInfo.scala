/*
 * Immutable record of one version: its number, timestamp, list of dependencies, and optional
 * string-keyed partition counts, which may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class VersionInfo(dependencies: List[VersionDependency],
                       partitionCounts: Option[Map[String, Long]],
                       timestamp: Long,
                       version: Long)
