/*
 * Maps stored stream partition records to API stream messages, pairing each record's metadata with
 * its offset in the given topic partition.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.util.Base64
import java.util.Base64.Encoder

import com.here.platform.data.local.dataservice.db.model.Stream.Partition
import com.here.platform.data.local.dataservice.server.model.stream.{Message, Metadata, StreamOffset}

/**
  * Implicit mappers which bridge [[com.here.platform.data.local.dataservice.db.model.Stream]]
  * and [[com.here.platform.data.local.dataservice.server.model.stream]] data models.
  */
object StreamMappers {

  /**
   * Takes the topic partition first and returns the mapping function. Data bytes are
   * Base64-encoded only when present, and the timestamp is sent as epoch milliseconds.
   */
  implicit def partitionToMessageMapper(topicPartition: Int): Partition => Message = { p =>
    val encoder: Encoder = Base64.getEncoder
    val encodedData = p.data.map(encoder.encodeToString)

    Message(
      Metadata(p.partition, p.checksum, p.compressedSize, p.size, encodedData, p.handle, Some(p.timestamp.getTime)),
      StreamOffset(topicPartition, p.offset)
    )
  }
}
