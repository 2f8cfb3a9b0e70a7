/*
 * Records one dependency: its hrn, its version, and whether it is direct.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class VersionDependency(direct: Boolean, hrn: String, version: Long)
