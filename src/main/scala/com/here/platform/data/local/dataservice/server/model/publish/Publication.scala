/*
 * Groups a publication's id, Details, layer ids, catalog version and VersionDependency list.
 */
package com.here.platform.data.local.dataservice.server.model.publish

/**
 * Every field is an Option, so any of them may be absent.
 */
case class Publication(id: Option[String],
                       details: Option[Details],
                       layerIds: Option[List[String]],
                       catalogId: Option[String],
                       catalogVersion: Option[Long],
                       versionDependencies: Option[List[VersionDependency]])
