/*
 * Immutable record of settings for creating a layer, nesting coverage, schema, partitioning,
 * stream, index and volume records.
 */
package com.here.platform.data.local.dataservice.server.model.config

/**
 * Only id, name, summary, description and layerType are not wrapped in Option.
 */
case class CreateLayer(
  id: String,
  name: String,
  summary: String,
  description: String,
  coverage: Option[Coverage],
  schema: Option[Schema],
  contentType: Option[String],
  contentEncoding: Option[String],
  partitioning: Option[Partitioning],
  layerType: String,
  digest: Option[String],
  crc: Option[String],
  tags: Option[List[String]],
  billingTags: Option[List[String]],
  ttl: Option[Int],
  streamProperties: Option[StreamProperties],
  indexProperties: Option[IndexProperties],
  volume: Option[Volume]
)
