/*
 * Builds the functions that turn Metadata.Partition rows into query response models: plain
 * Partition, ParentQuad and SubQuad. Each builder takes the set of extra field names the caller
 * asked for. It copies size, compressed size, checksum and crc only when the matching name is in
 * that set, and leaves them None otherwise.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.dataservice.db.model.Metadata
import com.here.platform.data.local.dataservice.server.model.query.{Partition, _}

object QueryMappers {

  /**
   * A missing handle becomes Some("") rather than None, and partitionType is always "reference".
   */
  implicit def partitionMapper(fields: Set[String]): Metadata.Partition => Partition = {
    p =>
      Partition(
        layer = p.layer,
        partition = p.partition,
        version = p.version,
        dataHandle = p.handle.orElse(Some("")),
        checksum = if (fields.contains("checksum")) p.checksum else None,
        crc = if (fields.contains("crc")) p.crc else None,
        dataSize = if (fields.contains("dataSize")) p.size else None,
        compressedDataSize = if (fields.contains("compressedDataSize")) p.compressedSize else None,
        partitionType = Some("reference"),
      )
  }

  /**
   * Requires every partition to have a handle, because handle.get throws NoSuchElementException
   * when it is None.
   */
  implicit def partitionToParentQuadMapper(
      fields: Set[String]): Metadata.Partition => ParentQuad = { p =>
    ParentQuad(
      version = p.version,
      partition = p.partition,
      dataHandle = p.handle.get,
      dataSize = if (fields.contains("dataSize")) p.size else None,
      compressedDataSize = if (fields.contains("compressedDataSize")) p.compressedSize else None,
      checksum = if (fields.contains("checksum")) p.checksum else None,
      crc = if (fields.contains("crc")) p.crc else None,
      additionalMetadata = None,
    )
  }

  /**
   * The map gives partition id to subquad id, so the requested quad's own key maps to "1", which
   * is 4^0.
   */
  implicit def partitionToSubQuadMapper(
      tuple: (Map[String, String], Set[String])): Metadata.Partition => SubQuad = {
    // Looking up a partition missing from the map throws NoSuchElementException, so rows must come
    // only from keys in that map.
    val (partitionToSubQuad, fields) = tuple
    p =>
      SubQuad(
        version = p.version,
        subQuadKey = partitionToSubQuad(p.partition),
        dataHandle = p.handle.get,
        dataSize = if (fields.contains("dataSize")) p.size else None,
        compressedDataSize = if (fields.contains("compressedDataSize")) p.compressedSize else None,
        crc = if (fields.contains("crc")) p.crc else None,
        checksum = if (fields.contains("checksum")) p.checksum else None,
        additionalMetadata = None,
      )
  }

}
