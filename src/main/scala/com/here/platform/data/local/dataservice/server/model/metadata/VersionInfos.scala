/*
 * Wraps a list of VersionInfo records, keeping their given order.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class VersionInfos(versions: List[VersionInfo])
