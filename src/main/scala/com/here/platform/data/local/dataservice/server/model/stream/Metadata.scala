/*
 * Immutable metadata record for one stream message, identified by a required partition string.
 */
package com.here.platform.data.local.dataservice.server.model.stream

/**
 * Every field but partition is optional.
 */
case class Metadata(partition: String,
                    checksum: Option[String],
                    compressedDataSize: Option[Long],
                    dataSize: Option[Long],
                    data: Option[String],
                    dataHandle: Option[String],
                    timestamp: Option[Long])
