/*
 * Immutable record of a partition name with an optional checksum, CRC, sizes, inline data, data
 * handle and timestamp.
 */
package com.here.platform.data.client.model

private[client] final case class PublicationPartition(
    partition: String,
    checksum: Option[String],
    crc: Option[String],
    compressedDataSize: Option[Long],
    dataSize: Option[Long],
    data: Option[String],
    dataHandle: Option[String],
    timestamp: Option[Long]
)
