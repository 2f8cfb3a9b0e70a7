/*
 * Holds metadata for one sub-quad, keyed by subQuadKey. Unlike Partition, it always has a
 * dataHandle and adds optional additionalMetadata, but it has no layer or partition type.
 */
package com.here.platform.data.local.dataservice.server.model.query

case class SubQuad(additionalMetadata: Option[String],
                   checksum: Option[String],
                   crc: Option[String],
                   compressedDataSize: Option[Long],
                   dataHandle: String,
                   dataSize: Option[Long],
                   subQuadKey: String,
                   version: Long)
