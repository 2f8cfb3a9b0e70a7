/*
 * Describes one partition to publish with its payload held inline as bytes, and all optional
 * metadata defaults to None.
 */
package com.here.platform.data.client.impl

/**
 * As a case class holding an Array, equality and hashCode compare data by reference, not by
 * content.
 */
private[client] final case class StreamPublishPartition(partition: String,
                                                        layer: String,
                                                        data: Array[Byte],
                                                        checksum: Option[String] = None,
                                                        crc: Option[String] = None,
                                                        dataSize: Option[Long] = None,
                                                        compressedDataSize: Option[Long] = None,
                                                        timestamp: Option[Long] = None)
    extends PublishPartition
