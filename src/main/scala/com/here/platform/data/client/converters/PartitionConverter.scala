package com.here.platform.data.client.converters

import com.here.platform.data.client.scaladsl.{NewPartition, Partition}

trait PartitionConverter extends PartitionEncoder with PartitionDecoder

/**
 * The output stays raw bytes. For the protobuf converter these bytes are the message printed as
 * JSON text.
 */
trait PartitionDecoder extends Serializable {

  /**
    * Decodes a partition Blob into a form suitable for processing.
    *
    * @param partition the partition metadata properties
    * @param data      the array of bytes
    * @return the array of bytes decoded by given blob format
    */
  def decode(partition: Partition, data: Array[Byte]): Array[Byte]
}

/**
 * Returns a new NewPartition rather than changing the given one.
 */
trait PartitionEncoder extends Serializable {

  /**
    * Encodes a NewPartition into a form suitable for publishing.
    *
    * @param partition the NewPartition to encode
    * @return the NewPartition for publishing with encoded Blob
    */
  def encode(partition: NewPartition): NewPartition
}
