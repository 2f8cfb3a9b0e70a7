/*
 * Immutable record of one index definition; every field is optional and may be None.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class IndexDefinition(
    name: Option[String],
    `type`: Option[String],
    duration: Option[Int],
    zoomLevel: Option[Int]
)
