/*
 * Immutable record for one partition entry, with its data handle, version, checksum, crc, sizes
 * and extra metadata.
 */
package com.here.platform.data.local.dataservice.server.model.query

/**
 * Only dataHandle, partition and version must be present; the other five fields may be None, and
 * both sizes are Long.
 */
case class ParentQuad(additionalMetadata: Option[String],
                      checksum: Option[String],
                      crc: Option[String],
                      compressedDataSize: Option[Long],
                      dataHandle: String,
                      dataSize: Option[Long],
                      partition: String,
                      version: Long)
