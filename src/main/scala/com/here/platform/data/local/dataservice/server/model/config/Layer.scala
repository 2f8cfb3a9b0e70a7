/*
 * Immutable record of one layer's configuration: required identity and partitioning data plus
 * optional owner, schema, encoding, tag and index or stream settings.
 */
package com.here.platform.data.local.dataservice.server.model.config

/**
 * Only the plain String fields, partitioning and volume are required; ttl and ttlHours are
 * separate optional integers.
 */
case class Layer(
    id: String,
    hrn: String,
    name: String,
    summary: String,
    description: String,
    created: String,
    owner: Option[Owner],
    coverage: Option[Coverage],
    schema: Option[Schema],
    contentType: Option[String],
    contentEncoding: Option[String],
    partitioningScheme: Option[String],
    partitioning: Partitioning,
    layerType: String,
    digest: Option[String],
    crc: Option[String],
    tags: Option[List[String]],
    billingTags: Option[List[String]],
    ttlHours: Option[Int],
    ttl: Option[Int],
    indexProperties: Option[IndexProperties],
    streamProperties: Option[StreamProperties],
    volume: Volume
)
