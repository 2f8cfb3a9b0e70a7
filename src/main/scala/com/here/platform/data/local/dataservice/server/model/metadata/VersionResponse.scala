/*
 * Carries a single version number as a Long, with no other fields.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class VersionResponse(version: Long)
