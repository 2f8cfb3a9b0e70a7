package com.here.platform.data.client.scaladsl

import java.util.{Optional, OptionalLong}

import com.here.platform.data.client.javadsl
import com.here.platform.data.client.impl.{IndexingPartition, PublishPartition}
import com.here.platform.data.client.model.{
  IndexFields,
  IndexMetadata,
  JIndexFields,
  JIndexMetadata
}

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
  * Represents mutation on the partitioned layer version. Can represent new partitions or removals.
  */
trait CommitPartition
    extends javadsl.CommitPartition
    with PublishPartition
    with IndexingPartition {

  /**
    * PartitionId of the partition where data mutation occurred, used for partitioned layer
    */
  def partition: String

  /**
    * Layer id where given partition would be changed
    */
  def layer: String

  /**
    * Handle pointing to location with data
    */
  def dataHandle: String

  /**
    * Checksum of the partition block
    */
  def checksum: Option[String]

  /**
    * CRC of the partition block
    */
  def crc: Option[String]

  /**
    * Size of data associated with partition
    */
  def dataSize: Option[Long]

  /**
    * Compressed size of data associated with partition
    */
  def compressedDataSize: Option[Long]

  /**
    * Timestamp of the partition
    */
  def timestamp: Option[Long]

  /**
    * List of index fields. Only for index layer.
    */
  def fields: Option[IndexFields]

  /**
    * Custom index metadata. Only for index layer.
    */
  def metadata: Option[IndexMetadata]
}

/**
  * Factory object that allows for instantiation of a [[CommitPartition]].
  */
object CommitPartition extends Serializable {

  /**
    * Creates new instance of deleted [[CommitPartition]].
    */
  private def deletedPartition(
      partition: String,
      layer: String,
      dataHandle: String
  ): CommitPartition = {
    CommitPartitionImpl(
      partition,
      layer,
      dataHandle,
      None,
      None,
      None,
      None
    )
  }

  /**
   * The empty data handle is what marks this partition as deleted through isDeleted.
   */
  def deletedPartition(partition: String, layer: String): CommitPartition =
    deletedPartition(
      partition,
      layer,
      ""
    )

  /**
   * Index partitions have no partition id, so the entry is identified by its data handle and
   * layer. Because the handle is non-empty, isDeleted returns false for it.
   */
  def deletedIndexPartition(dataHandle: String, layer: String): CommitPartition =
    deletedPartition(
      "",
      layer,
      dataHandle
    )

  /**
    * Creates new instance of [[CommitPartition]] for non index layer.
    */
  def newCommitPartition(
      partition: String,
      layer: String,
      dataHandle: String = "",
      checksum: Option[String] = None,
      crc: Option[String] = None,
      dataSize: Option[Long] = None,
      compressedDataSize: Option[Long] = None
  ): CommitPartition = CommitPartitionImpl(
    partition,
    layer,
    dataHandle,
    checksum,
    crc,
    dataSize,
    compressedDataSize
  )

  /**
    * Creates new instance of [[CommitPartition]] for index layer.
    */
  def newIndexCommitPartition(
      layer: String,
      dataHandle: String,
      fields: Option[IndexFields] = None,
      metadata: Option[IndexMetadata] = None,
      checksum: Option[String] = None,
      crc: Option[String] = None,
      dataSize: Option[Long] = None,
      compressedDataSize: Option[Long] = None
  ): CommitPartition =
    // Index partitions always carry an empty partition id and no timestamp. Only fields and
    // metadata set them apart from a plain commit partition.
    CommitPartitionImpl(
      "",
      layer,
      dataHandle,
      checksum,
      crc,
      dataSize,
      compressedDataSize,
      None,
      fields,
      metadata
    )
}

/**
 * Implements both the Scala and Java views over the same fields, so the getters only wrap values
 * into Optional or OptionalLong.
 */
private[client] final case class CommitPartitionImpl(
    partition: String,
    layer: String,
    dataHandle: String,
    checksum: Option[String],
    crc: Option[String],
    dataSize: Option[Long],
    compressedDataSize: Option[Long],
    timestamp: Option[Long] = None,
    fields: Option[IndexFields] = None,
    metadata: Option[IndexMetadata] = None
) extends javadsl.CommitPartition
    with CommitPartition {

  /**
   * Makes toString print "CommitPartition(...)" instead of the implementation class name.
   */
  override def productPrefix: String = "CommitPartition"

  override def getPartition: String = partition

  override def getLayer: String = layer

  override def getDataHandle: String = dataHandle

  override def getChecksum: Optional[String] = checksum.asJava

  override def getCrc: Optional[String] = crc.asJava

  override def getDataSize: OptionalLong = dataSize.asPrimitive

  override def getCompressedDataSize: OptionalLong = compressedDataSize.asPrimitive

  /**
   * A partition counts as deleted exactly when its data handle is empty, so newCommitPartition
   * with the default dataHandle of "" also reads as a deletion.
   */
  override def isDeleted: Boolean = dataHandle.isEmpty

  override def getTimestamp: OptionalLong = timestamp.asPrimitive

  /**
   * Each Scala index type is converted to its Java counterpart before being wrapped, and None
   * becomes Optional.empty.
   */
  override def getFields: Optional[JIndexFields] = fields.map(_.asJava).asJava

  override def getMetadata: Optional[JIndexMetadata] = metadata.map(_.asJava).asJava
}
