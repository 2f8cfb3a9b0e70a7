/*
 * Keeps a new partition with an optional data handle as a PendingPartition; toPublic rebuilds the
 * public NewPartition from the same values, leaving out the data handle.
 */
package com.here.platform.data.client.scaladsl

import com.here.platform.data.client.model._

private[client] final case class NewPartitionInternal(
    partition: String,
    layer: String,
    data: NewPartition.Blob,
    dataHandle: Option[String] = None,
    fields: Option[IndexFields] = None,
    metadata: Option[IndexMetadata] = None,
    checksum: Option[String] = None,
    crc: Option[String] = None,
    dataSize: Option[Long] = None,
    compressedDataSize: Option[Long] = None,
    additionalMetadata: Option[String] = None,
    timestamp: Option[Long] = None)
    extends PendingPartition {

  /**
   * Arguments pass by position, so reordering NewPartition's parameters needs the same change
   * here, or same-typed Options would swap unnoticed.
   */
  def toPublic: NewPartition =
    new NewPartition(partition,
                     layer,
                     data,
                     fields,
                     metadata,
                     checksum,
                     crc,
                     dataSize,
                     compressedDataSize,
                     additionalMetadata,
                     timestamp)

  override def getPartition: String = partition
  override def getLayer: String = layer

}
