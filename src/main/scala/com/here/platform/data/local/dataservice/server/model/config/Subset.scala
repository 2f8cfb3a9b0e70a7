/*
 * Immutable record of one subset, with its areas and creation value kept as plain strings.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Subset(id: String, hrn: String, name: String, areas: List[String], created: String)
