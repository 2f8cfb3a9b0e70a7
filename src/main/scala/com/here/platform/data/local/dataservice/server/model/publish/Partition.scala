/*
 * Describes one partition by its key plus optional sizes, checksums and content fields.
 */
package com.here.platform.data.local.dataservice.server.model.publish

/**
 * Only the partition key is required; each of the other seven fields may be None.
 */
case class Partition(partition: String,
                     checksum: Option[String],
                     crc: Option[String],
                     compressedDataSize: Option[Long],
                     dataSize: Option[Long],
                     data: Option[String],
                     dataHandle: Option[String],
                     timestamp: Option[Long])
