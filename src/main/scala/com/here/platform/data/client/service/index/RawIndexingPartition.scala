/*
 * Flattens an IndexingPartition into a plain record holding its handle, fields, metadata,
 * checksums and one size.
 */
package com.here.platform.data.client.service.index

import com.here.platform.data.client.impl.IndexingPartition
import com.here.platform.data.client.model.{IndexFields, IndexMetadata}

private[client] case class RawIndexingPartition(
    id: String,
    fields: Option[IndexFields],
    metadata: Option[IndexMetadata],
    checksum: Option[String],
    crc: Option[String],
    size: Option[Long]
)

private[client] object RawIndexingPartition {
  /**
   * The data handle becomes the id, and size takes compressedDataSize, falling back to dataSize,
   * so it is None only when both are absent.
   */
  def apply(partition: IndexingPartition): RawIndexingPartition =
    RawIndexingPartition(
      id = partition.dataHandle,
      partition.fields,
      partition.metadata,
      partition.checksum,
      partition.crc,
      partition.compressedDataSize.orElse(partition.dataSize)
    )
}
