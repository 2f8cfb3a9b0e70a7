/*
 * Holds one partition's query metadata as an immutable value: layer, partition and version are
 * always present, while checksums, sizes, data handle and type may each be absent.
 */
package com.here.platform.data.local.dataservice.server.model.query

case class Partition(checksum: Option[String],
                     crc: Option[String],
                     compressedDataSize: Option[Long],
                     dataHandle: Option[String],
                     dataSize: Option[Long],
                     layer: String,
                     partition: String,
                     partitionType: Option[String],
                     version: Long)
