/*
 * Base for Java partition builders; it holds the common optional values as protected Scala Options
 * that subclasses read in build. Each setter stores its argument and returns this. A null argument
 * to a checked setter makes require throw IllegalArgumentException, and an empty Optional clears
 * the field back to None.
 */
package com.here.platform.data.client.javadsl

import java.util.Optional

import scala.compat.java8.OptionConverters._

abstract class PartitionBuilder {

  protected var partition: Option[String] = None
  protected var layer: Option[String] = None
  protected var checksum: Option[String] = None
  protected var crc: Option[String] = None
  protected var dataSize: Option[Long] = None
  protected var compressedDataSize: Option[Long] = None
  protected var timestamp: Option[Long] = None

  def withPartition(partition: String): PartitionBuilder = {
    require(partition != null, "partition cannot be null")
    this.partition = Some(partition)
    this
  }

  def withLayer(layer: String): PartitionBuilder = {
    require(layer != null, "layer cannot be null")
    this.layer = Some(layer)
    this
  }

  def withChecksum(checksum: Optional[String]): PartitionBuilder = {
    require(checksum != null, "checksum cannot be null")
    this.checksum = checksum.asScala
    this
  }

  def withCrc(crc: Optional[String]): PartitionBuilder = {
    require(crc != null, "crc cannot be null")
    this.crc = crc.asScala
    this
  }

  def withDataSize(dataSize: java.util.OptionalLong): PartitionBuilder = {
    require(dataSize != null, "dataSize cannot be null")
    this.dataSize = dataSize.asScala
    this
  }

  def withCompressedDataSize(compressedDataSize: java.util.OptionalLong): PartitionBuilder = {
    require(compressedDataSize != null, "compressedDataSize cannot be null")
    this.compressedDataSize = compressedDataSize.asScala
    this
  }

  /**
   * Takes a primitive long, so there is no null check, and each call replaces the earlier
   * timestamp.
   */
  def withTimestamp(timestamp: Long): PartitionBuilder = {
    this.timestamp = Some(timestamp)
    this
  }

  /**
   * Subclasses decide which of the protected values are required.
   */
  def build(): Partition

}
