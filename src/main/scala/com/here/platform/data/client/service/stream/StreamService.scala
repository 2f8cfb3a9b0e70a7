/*
 * Models messages from a stream service and turns each raw message into a partition object that
 * carries its own checkpoint. StreamService describes a cycle where subscribe yields a
 * StreamSubscription that consume, commit and unsubscribe then take. The factory in
 * StreamPartitionMessage picks a referenced or an embedded form from the message metadata. Both
 * forms expose the same metadata to Scala and Java callers and derive a checkpoint from the
 * message's stream partition and offset.
 */
package com.here.platform.data.client.service.stream

import java.util.{Base64, Optional, OptionalLong}

import com.here.hrn.HRN
import com.here.platform.data.client.scaladsl._
import com.here.platform.data.client.settings.Offset
import com.here.platform.data.client.utils.GZip
import org.apache.pekko.Done

import scala.compat.java8.OptionConverters._
import scala.concurrent.Future

private[client] case class StreamSubscription(
    hrn: HRN,
    layer: String,
    baseUrl: String,
    subscriptionId: String
)
private[client] case class StreamMessageOffset(partition: Int, offset: Long)
private[client] case class StreamMessageMetadata(
    partition: Option[String],
    checksum: Option[String],
    crc: Option[String],
    dataSize: Option[Long],
    compressedDataSize: Option[Long],
    data: Option[String],
    dataHandle: Option[String],
    timestamp: Option[Long]
)
private[client] case class StreamMessage(
    metaData: StreamMessageMetadata,
    offset: StreamMessageOffset
)

private[client] abstract class StreamPartitionMessage(raw: StreamMessage)
    extends Partition
    with HasCheckpointing {
  def streamPartition: Int = raw.offset.partition
  def offset: Long = raw.offset.offset

  /**
   * Calls get on the metadata partition, so a message without a partition throws
   * NoSuchElementException when this is read.
   */
  override def partition: String = raw.metaData.partition.get
  override def checksum: Option[String] = raw.metaData.checksum
  override def crc: Option[String] = raw.metaData.crc
  override def dataSize: Option[Long] = raw.metaData.dataSize
  override def compressedDataSize: Option[Long] = raw.metaData.compressedDataSize
  override def additionalMetadata: Option[String] = None
  override val isDeleted: Boolean = false
  override val timestamp: Option[Long] = raw.metaData.timestamp

  override def getPartition: String = partition
  override def getLayer: String = layer
  override val getAdditionalMetadata: Optional[String] = Optional.empty[String]()
  override val getTimestamp: OptionalLong = timestamp.asPrimitive
  override def getChecksum: Optional[String] = checksum.asJava
  override def getCrc: Optional[String] = crc.asJava
  override def getDataSize: OptionalLong = dataSize.asPrimitive
  override def getCompressedDataSize: OptionalLong = compressedDataSize.asPrimitive

  /**
   * The mark is keyed by the stream partition number as text, so stream partition 3 at offset 120
   * gives CheckpointMark("3", 120).
   */
  def checkpoint: Option[CheckpointMark] =
    Some(CheckpointMark(streamPartition.toString, offset))

  def withCheckpoint(checkpoint: CheckpointMark): HasCheckpointing = this
}

private[client] object StreamPartitionMessage extends Serializable {
  def apply(
      layer: String,
      msg: StreamMessage,
      isCompressed: Boolean
  ): StreamPartitionMessage =
    // A data handle wins over embedded data, but only when it is non-empty. For example,
    // dataHandle Some("") with data defined builds the embedded form, and a message with neither
    // throws.
    if (msg.metaData.dataHandle.nonEmpty && msg.metaData.dataHandle.get.nonEmpty) {
      StreamReferencedPartitionMessage(layer, msg)
    } else if (msg.metaData.data.isDefined) {
      StreamEmbeddedPartitionMessage(layer, msg, isCompressed)
    } else {
      throw new IllegalArgumentException(
        "The stream message contains neither dataHandle nor embedded data"
      )
    }
}

private[client] case class StreamEmbeddedPartitionMessage(
    layer: String,
    raw: StreamMessage,
    isCompressed: Boolean
) extends StreamPartitionMessage(raw)
    with EmbeddedData {
  /**
   * Decoded once when the object is built, so invalid Base64 fails at construction rather than on
   * first read. It relies on the factory having checked that data is defined.
   */
  override val data: Array[Byte] = {
    val decodedData = Base64.getDecoder.decode(raw.metaData.data.get)
    if (isCompressed) {
      GZip.decompressIfNecessary(decodedData)
    } else {
      decodedData
    }
  }

  // falls back to the size of the decoded payload when the metadata has none
  override def dataSize: Option[Long] =
    // When the payload was compressed, the fallback is the length after decompression, not the
    // compressed length.
    if (raw.metaData.dataSize.isDefined) raw.metaData.dataSize
    else Some(data.length.toLong)

  override def getCheckpoints: Optional[CheckpointMark] = checkpoint.asJava
}

private[client] case class StreamReferencedPartitionMessage(layer: String, raw: StreamMessage)
    extends StreamPartitionMessage(raw)
    with ReferenceData {
  override val dataHandle: String = raw.metaData.dataHandle.get

  override def getCheckpoints: Optional[CheckpointMark] = checkpoint.asJava
}

/**
 * Maps a stream partition number to the offset to commit for it, matching streamPartition and
 * offset on the messages.
 */
private[client] case class CommitOffsets(toMap: Map[Int, Long]) {
  def isEmpty: Boolean = toMap.isEmpty
}

/**
  * An abstraction over the stream service endpoints: subscribe, consume, commit and unsubscribe.
  */
private[client] trait StreamService {

  /**
   * The returned subscription identifies the layer, base URL and subscription id that the other
   * three calls work against.
   */
  def subscribe(
      hrn: HRN,
      layer: String,
      groupName: String,
      offset: Offset,
      consumerId: String
  ): Future[StreamSubscription]

  def consume(subscription: StreamSubscription): Future[Seq[StreamMessage]]

  def commit(subscription: StreamSubscription, offsets: CommitOffsets): Future[Done]

  def unsubscribe(subscription: StreamSubscription): Future[Done]

}
