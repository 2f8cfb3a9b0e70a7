/*
 * Implicit conversions that take context values (a version, a layer or a timestamp) and return a
 * function. That function turns a server publish model into a database row. An empty data handle
 * string is stored as None.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.sql.Timestamp
import java.util.Base64

import com.here.hrn.HRN
import com.here.platform.data.local.dataservice.db.model.Metadata.Dependency
import com.here.platform.data.local.dataservice.db.model.Metadata.Partition
import com.here.platform.data.local.dataservice.db.model.Stream
import com.here.platform.data.local.dataservice.server.model.publish.{Partition => ServerPartition}
import com.here.platform.data.local.dataservice.server.model.publish.VersionDependency

object PublishMappers {
  implicit def dependencyMapper(version: Long): VersionDependency => Dependency =
    // Each .get throws NoSuchElementException if the field is absent.
    d => Dependency(version, HRN(d.hrn.get), d.version.get, d.direct.get)

  implicit def partitionMapper(tuple: (Long, String)): ServerPartition => Partition = {
    val (version, layer) = tuple
    p =>
      Partition(
        layer = layer,
        partition = p.partition,
        version = version,
        handle = p.dataHandle.flatMap(h => if (h.isEmpty) None else Some(h)),
        checksum = p.checksum,
        crc = p.crc,
        size = p.dataSize,
        compressedSize = p.compressedDataSize,
        timestamp = None
      )
  }

  /**
   * Volatile partitions carry no version, so -1 is stored and the given timestamp is set instead.
   */
  implicit def volatilePartitionMapper(tuple: (Timestamp, String)): ServerPartition => Partition = {
    val (timestamp, layer) = tuple
    p =>
      Partition(
        layer = layer,
        partition = p.partition,
        version = -1,
        handle = p.dataHandle.flatMap(h => if (h.isEmpty) None else Some(h)),
        checksum = p.checksum,
        crc = p.crc,
        size = p.dataSize,
        compressedSize = p.compressedDataSize,
        timestamp = Some(timestamp)
      )
  }

  implicit def streamPartitionMapper(layer: String): ServerPartition => Stream.Partition =
    p => {
      val decoder = Base64.getDecoder
      // Inline data arrives Base64-encoded and is stored as decoded bytes; invalid Base64 throws
      // IllegalArgumentException.
      val data = p.data.map(decoder.decode)
      val dataHandle = p.dataHandle.flatMap(h => if (h.isEmpty) None else Some(h))
      // Without a client timestamp, the time of conversion is used.
      val timestamp = new Timestamp(p.timestamp.getOrElse(System.currentTimeMillis))
      Stream.Partition(
        layer = layer,
        partition = p.partition,
        checksum = p.checksum,
        size = p.dataSize,
        compressedSize = p.compressedDataSize,
        data = data,
        handle = dataHandle,
        timestamp = timestamp,
        offset = 0L
      )
    }
}
