package com.here.platform.data.client.scaladsl

import com.here.platform.data.client.model.{IndexFields, IndexMetadata}
import java.util.{Optional, OptionalLong}

import com.here.platform.data.client.javadsl
import com.here.platform.data.client.scaladsl
import com.here.platform.data.client.service.stream.CheckpointMark
import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

object IndexPartition extends Serializable {

  def apply(
      layer: String,
      dataHandle: String,
      fields: Option[IndexFields],
      metadata: Option[IndexMetadata],
      timestamp: Option[Long],
      checksum: Option[String] = None,
      crc: Option[String] = None,
      dataSize: Option[Long] = None,
      compressedDataSize: Option[Long] = None
  ): IndexPartition =
    // Callers only see the IndexPartition trait; the four size and checksum fields default to None
    // when omitted.
    IndexPartitionImpl(
      layer,
      dataHandle,
      fields,
      metadata,
      timestamp,
      checksum,
      crc,
      dataSize,
      compressedDataSize
    )
}

trait IndexPartition extends javadsl.IndexPartition with Partition {

  /** @return The name of index layer.
    */
  def layer: String

  /** @return The data handle.
    */
  def dataHandle: String

  /** @return The index fields type.
    */
  def fields: Option[IndexFields]

  /** @return The index metadata type.
    */
  def metadata: Option[IndexMetadata]

  /** @return Timestamp of the index partition.
    */
  def timestamp: Option[Long]

  /** @return The checksum of data of this partition.
    */
  def checksum: Option[String]

  /** @return the CRC for this partition
    */
  def crc: Option[String]

  /** @return The uncompressed data size of this partition, exclusive of metadata.
    */
  def dataSize: Option[Long]

  /** @return The compressed data size of this partition, exclusive of metadata.
    */
  def compressedDataSize: Option[Long]

}

/** Representation of an index partition.
  */
private[client] final case class IndexPartitionImpl(
    layer: String,
    dataHandle: String,
    fields: Option[IndexFields],
    metadata: Option[IndexMetadata],
    timestamp: Option[Long],
    checksum: Option[String] = None,
    crc: Option[String] = None,
    dataSize: Option[Long] = None,
    compressedDataSize: Option[Long] = None
) extends javadsl.IndexPartition
    with scaladsl.IndexPartition
    with ReferenceData {

  /**
   * Index partitions carry no partition name, so this is always the empty string, and getPartition
   * returns the same value.
   */
  override def partition: String = ""

  /**
   * Index partitions are never marked deleted here; there is no constructor field to set this.
   */
  override def isDeleted: Boolean = false

  /**
   * No additional metadata is ever carried, so the Java getter always returns Optional.empty.
   */
  override def additionalMetadata: Option[String] = None

  @Override
  override def getPartition: String = partition

  @Override
  override def getLayer: String = layer

  @Override
  override def getDataHandle: String = dataHandle

  @Override
  override def getFields: Optional[com.here.platform.data.client.model.JIndexFields] =
    // Each present Scala field map is converted to its Java model type; None becomes
    // Optional.empty.
    fields.map(f => f.asJava).asJava

  @Override
  override def getMetadata: Optional[com.here.platform.data.client.model.JIndexMetadata] =
    metadata.map(m => m.asJava).asJava

  @Override
  override def getChecksum: Optional[String] = checksum.asJava

  @Override
  override def getCrc: Optional[String] = crc.asJava

  /**
   * asPrimitive gives an unboxed OptionalLong; None maps to OptionalLong.empty rather than a zero
   * size.
   */
  @Override
  override def getDataSize: OptionalLong = dataSize.asPrimitive

  @Override
  override def getCompressedDataSize: OptionalLong = compressedDataSize.asPrimitive

  @Override
  override def getAdditionalMetadata: Optional[String] = additionalMetadata.asJava

  @Override
  override def getTimestamp: OptionalLong = timestamp.asPrimitive

  /** @return The Kafka offset.
    */
  override def checkpoint: Option[CheckpointMark] = None

  /** @return The Kafka offset.
    */
  override def getCheckpoints: Optional[CheckpointMark] = Optional.empty()
}
