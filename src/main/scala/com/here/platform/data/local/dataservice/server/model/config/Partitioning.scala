/*
 * Describes partitioning by an optional scheme name and an optional list of Long tile levels.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Partitioning(
    scheme: Option[String],
    tileLevels: Option[List[Long]]
)
