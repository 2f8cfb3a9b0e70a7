/*
 * Data holder for a layer's settings, combining nested config types such as Coverage, Schema,
 * Partitioning and the index and stream properties with plain string, list and integer fields.
 */
package com.here.platform.data.local.dataservice.server.model.config

/**
 * All fifteen fields are Options, so an instance can carry any subset of layer settings, with each
 * missing setting held as None.
 */
case class PatchLayer(name: Option[String],
                      summary: Option[String],
                      description: Option[String],
                      coverage: Option[Coverage],
                      schema: Option[Schema],
                      partitioning: Option[Partitioning],
                      indexProperties: Option[IndexProperties],
                      streamProperties: Option[StreamProperties],
                      tags: Option[List[String]],
                      billingTags: Option[List[String]],
                      crc: Option[String],
                      digest: Option[String],
                      ttl: Option[Int],
                      contentType: Option[String],
                      contentEncoding: Option[String])
