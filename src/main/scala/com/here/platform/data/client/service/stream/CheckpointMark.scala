package com.here.platform.data.client.service.stream

import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.scaladsl.Partition

/** Checkpoint marker: which Kafka partition, which offset within that partition.
  *
  * @param kafkaPartitionId kafka partition id
  * @param offset kafka offset to acknowledged from stream
  */
case class CheckpointMark(kafkaPartitionId: String, offset: Long) {

  /** Computes next offset
    * @return offset value incremented by 1
    */
  def nextOffset: Long = {
    // Marks the offset to resume from once this one is acknowledged, e.g. offset 41 gives 42.
    offset + 1L
  }
}

private[client] trait HasCheckpointing {
  def checkpoint: Option[CheckpointMark]
  def withCheckpoint(checkpoint: CheckpointMark): HasCheckpointing
}

private[client] object HasCheckpointing {

  def getCheckpointing(partition: Partition): CheckpointMark = partition match {
    case hasCheckpointing: HasCheckpointing =>
      // A stream partition without a checkpoint is rejected with IllegalArgumentException rather
      // than silently skipped.
      hasCheckpointing.checkpoint |
        (throw new IllegalArgumentException(
          s"Cannot checkpoint a stream partition $partition without checkpoint information."))
    // Non-stream partitions carry no offsets, so acknowledging them always fails.
    case other =>
      throw new IllegalArgumentException(
        s"Invalid partition $other of type ${other.getClass.getName}. Only partitions " +
          "provided by stream layers can be acknowledged."
      )
  }
}
