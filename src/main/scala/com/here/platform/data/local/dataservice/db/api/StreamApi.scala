/*
 * Reads and writes a layer's stream partitions by offset: the highest stored offset, a page from a
 * starting offset, and bulk inserts, each run as one database action.
 */
package com.here.platform.data.local.dataservice.db.api

import com.here.platform.data.local.common.db.{Profile, ProfileRunner}
import com.here.platform.data.local.dataservice.db.model.Stream.Partition
import com.here.platform.data.local.dataservice.db.module.{ConfigModule, StreamModule}

class StreamApi(protected val db: StreamModule with ConfigModule with Profile with ProfileRunner) {

  import db._
  import profile.api._

  /**
   * None when the layer has no partitions.
   */
  def getLatestOffset(layer: String): Option[Long] =
    db.run {
      StreamPartitionTable
        .filter(_.layer === layer)
        .map(_.offset)
        .max
        .result
    }

  /**
   * from is inclusive: from 10 with limit 3 gives up to three partitions at offsets of 10 or more,
   * in ascending order.
   */
  def getPartitions(layer: String, from: Long, limit: Long): Seq[Partition] =
    db.run {
      StreamPartitionTable
        .filter(p => p.layer === layer && p.offset >= from)
        .sortBy(_.offset)
        .take(limit)
        .result
    }

  def putPartitions(layer: String, partitions: Seq[Partition]): Unit =
    db.run {
      (StreamPartitionTable ++= partitions).transactionally
    }
}
