/*
 * Pairs an optional ttl string with an optional list of IndexDefinition entries.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class IndexProperties(
    ttl: Option[String],
    indexDefinitions: Option[List[IndexDefinition]]
)
