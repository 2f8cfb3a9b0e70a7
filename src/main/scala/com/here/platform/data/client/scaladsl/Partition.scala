/*
 * Models data-catalog partitions as immutable case classes that serve two views from the same
 * fields: a Scala view with Option values, and a Java view whose getters convert those values to
 * java.util.Optional or OptionalLong. The two stream variants share a sealed trait that adds
 * checkpoint handling. One stream variant holds a data handle and the other holds the payload
 * bytes. ReferencePartition adds a version and keeps additional metadata. An empty data handle
 * marks a deleted partition.
 */
package com.here.platform.data.client.scaladsl

import java.{util => ju}

import com.here.platform.data.client.service.stream.{CheckpointMark, HasCheckpointing}

import scala.compat.java8.OptionConverters._

/**
 * Extends the Java interface, so every implementation must supply both these Option members and
 * the matching Java getters.
 */
trait Partition extends com.here.platform.data.client.javadsl.Partition {
  def partition: String
  def layer: String
  def checksum: Option[String]
  def crc: Option[String]
  def dataSize: Option[Long]
  def compressedDataSize: Option[Long]

  /**
    * Returns true if represents a deleted partition, false otherwise.
    */
  def isDeleted: Boolean

  def additionalMetadata: Option[String]
  def timestamp: Option[Long]
  def checkpoint: Option[CheckpointMark]
}

/**
 * Payload is stored elsewhere and reached through dataHandle.
 */
private[client] trait ReferenceData {
  def dataHandle: String
  def layer: String
}

private[client] trait EmbeddedData {
  def data: Array[Byte]
}

/**
 * Sealed, so the two stream case classes below are its only implementations and a match over it
 * can be checked for completeness.
 */
sealed private[client] trait StreamPartition extends Partition with HasCheckpointing {
  def checkpoint: Option[CheckpointMark]
  def getCheckpoint: ju.Optional[CheckpointMark]
  def withCheckpoint(checkpoint: CheckpointMark): StreamPartition
}

private[client] final case class StreamReferencePartition(
    partition: String,
    layer: String,
    dataHandle: String,
    checksum: Option[String] = None,
    crc: Option[String] = None,
    dataSize: Option[Long] = None,
    compressedDataSize: Option[Long] = None,
    timestamp: Option[Long] = None,
    checkpoint: Option[CheckpointMark] = None
) extends StreamPartition
    with ReferenceData
    with HasCheckpointing {

  /**
   * Example: StreamReferencePartition("p1", "l1", "") reports deleted, and any non-empty handle
   * reports live.
   */
  override def isDeleted: Boolean = dataHandle.isEmpty

  override def getPartition: String = partition

  override def getLayer: String = layer

  override def getChecksum: ju.Optional[String] = checksum.asJava

  override def getCrc: ju.Optional[String] = crc.asJava

  /**
   * asPrimitive turns Some(1024L) into OptionalLong.of(1024) and None into OptionalLong.empty().
   */
  override def getDataSize: ju.OptionalLong = dataSize.asPrimitive

  override def getCheckpoint: ju.Optional[CheckpointMark] = checkpoint.asJava

  override def getCompressedDataSize: ju.OptionalLong = compressedDataSize.asPrimitive

  override def getAdditionalMetadata: ju.Optional[String] = ju.Optional.empty()

  override def getTimestamp: ju.OptionalLong = timestamp.asPrimitive

  /**
   * Returns a new copy that holds the given mark and replaces any earlier one; this instance stays
   * unchanged.
   */
  override def withCheckpoint(checkpoint: CheckpointMark): StreamPartition =
    this.copy(checkpoint = Some(checkpoint))

  // Stream partitions carry no additional metadata
  override def additionalMetadata: Option[String] = None

  /**
   * Returns the same value as getCheckpoint, so both Java getters agree.
   */
  override def getCheckpoints: ju.Optional[CheckpointMark] = getCheckpoint
}

private[client] final case class StreamEmbeddedPartition(
    partition: String,
    layer: String,
    data: Array[Byte],
    checksum: Option[String] = None,
    crc: Option[String] = None,
    dataSize: Option[Long] = None,
    compressedDataSize: Option[Long] = None,
    timestamp: Option[Long] = None,
    checkpoint: Option[CheckpointMark] = None
) extends StreamPartition
    with EmbeddedData
    with HasCheckpointing {

  /**
   * Bytes are carried inline with no handle that could be empty, so this variant always reports
   * live.
   */
  override def isDeleted: Boolean = false

  override def getPartition: String = partition

  override def getLayer: String = layer

  def getData: Array[Byte] = data

  override def getCheckpoint: ju.Optional[CheckpointMark] = checkpoint.asJava

  override def getChecksum: ju.Optional[String] = checksum.asJava

  override def getCrc: ju.Optional[String] = crc.asJava

  override def getDataSize: ju.OptionalLong = dataSize.asPrimitive

  override def getCompressedDataSize: ju.OptionalLong = compressedDataSize.asPrimitive

  override def getAdditionalMetadata: ju.Optional[String] = ju.Optional.empty()

  override def getTimestamp: ju.OptionalLong = timestamp.asPrimitive

  override def withCheckpoint(checkpoint: CheckpointMark): StreamPartition =
    this.copy(checkpoint = Some(checkpoint))

  // Stream partitions carry no additional metadata
  override def additionalMetadata: Option[String] = None

  override def getCheckpoints: ju.Optional[CheckpointMark] = getCheckpoint
}

/**
 * Unlike the stream variants, it keeps additionalMetadata as given instead of forcing None, and it
 * has no withCheckpoint.
 */
final case class ReferencePartition(
    version: Long,
    partition: String,
    layer: String,
    dataHandle: String,
    checksum: Option[String] = None,
    crc: Option[String] = None,
    dataSize: Option[Long] = None,
    compressedDataSize: Option[Long] = None,
    additionalMetadata: Option[String] = None,
    timestamp: Option[Long] = None,
    checkpoint: Option[CheckpointMark] = None
) extends Partition
    with com.here.platform.data.client.javadsl.ReferencePartition
    with ReferenceData {

  /**
   * Scala's implicit conversion boxes the primitive version into java.lang.Long.
   */
  def getVersion: java.lang.Long = version

  override def isDeleted: Boolean = dataHandle.isEmpty

  override def getPartition: String = partition

  override def getLayer: String = layer

  def getDataHandle: String = dataHandle

  override def getChecksum: ju.Optional[String] = checksum.asJava

  override def getCrc: ju.Optional[String] = crc.asJava

  override def getDataSize: ju.OptionalLong = dataSize.asPrimitive

  override def getCompressedDataSize: ju.OptionalLong = compressedDataSize.asPrimitive

  override def getAdditionalMetadata: ju.Optional[String] = additionalMetadata.asJava

  override def getTimestamp: ju.OptionalLong = timestamp.asPrimitive

  /**
   * The checkpoint field reaches Java callers only through this getter.
   */
  override def getCheckpoints: ju.Optional[CheckpointMark] = checkpoint.asJava
}
