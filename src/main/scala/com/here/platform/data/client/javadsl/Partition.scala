/*
 * Declares the Java read view of a partition and a reference-partition view that adds a version
 * and a data handle. A builder fills the shared PartitionBuilder state plus these two fields, then
 * produces the Scala ReferencePartition. Its setters reject null and return the builder, and build
 * requires version, partition, layer and data handle.
 */
package com.here.platform.data.client.javadsl

import java.util.Optional

import com.here.platform.data.client.scaladsl.{ReferencePartition => ScalaReferencePartition}
import com.here.platform.data.client.service.stream.CheckpointMark

trait Partition extends Serializable {

  def getPartition: String
  def getLayer: String
  def getChecksum: Optional[String]
  def getCrc: Optional[String]
  def getDataSize: java.util.OptionalLong
  def getCompressedDataSize: java.util.OptionalLong
  def isDeleted: Boolean
  def getAdditionalMetadata: Optional[String]
  def getTimestamp: java.util.OptionalLong
  def getCheckpoints: Optional[CheckpointMark]
}

trait ReferencePartition extends Partition {

  def getVersion: java.lang.Long
  def getDataHandle: String

}

object ReferencePartition {

  /**
   * withTimestamp is not overridden, so calling it returns the PartitionBuilder type:
   * withDataHandle and withVersion are then out of reach, and build yields a plain Partition.
   */
  final class Builder() extends PartitionBuilder {

    private var dataHandle: Option[String] = None
    private var version: Option[Long] = None

    // The overridden methods just return the type of this instead of PartitionBuilder.
    // This allows us to chain the invocations, i.e. call .withPartition(...).withDataHandle(...)
    override def withPartition(partition: String): Builder = {
      super.withPartition(partition)
      this
    }

    override def withLayer(layer: String): Builder = {
      super.withLayer(layer)
      this
    }

    override def withChecksum(checksum: Optional[String]): Builder = {
      super.withChecksum(checksum)
      this
    }

    override def withCrc(crc: Optional[String]): Builder = {
      super.withCrc(crc)
      this
    }

    override def withDataSize(dataSize: java.util.OptionalLong): Builder = {
      super.withDataSize(dataSize)
      this
    }

    override def withCompressedDataSize(compressedDataSize: java.util.OptionalLong): Builder = {
      super.withCompressedDataSize(compressedDataSize)
      this
    }

    def withDataHandle(dataHandle: String): Builder = {
      require(dataHandle != null, "dataHandle cannot be null")
      this.dataHandle = Some(dataHandle)
      this
    }

    def withVersion(version: java.lang.Long): Builder = {
      // The check comes before storing because putting a null java.lang.Long into Option[Long]
      // unboxes it and throws NullPointerException; require raises an IllegalArgumentException
      // that names the field instead.
      require(version != null, "version cannot be null")
      this.version = Some(version)
      this
    }

    /**
     * Only the four required values go through requiredFieldError; checksum, crc and both sizes
     * pass on as set or as None.
     */
    override def build(): ReferencePartition = {
      import com.here.platform.data.client.Implicits._
      import com.here.platform.data.client.ExceptionUtils._
      new ScalaReferencePartition(
        version = version | requiredFieldError("version"),
        partition = partition | requiredFieldError("partition"),
        layer = layer | requiredFieldError("layer"),
        dataHandle = dataHandle | requiredFieldError("dataHandle"),
        checksum = checksum,
        crc = crc,
        dataSize = dataSize,
        compressedDataSize = compressedDataSize
      )
    }
  }

}
