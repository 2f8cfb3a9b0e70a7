/*
 * Adds optional id filtering and row limits to Slick queries over partition tables through an
 * implicit wrapper class. Each method returns the query unchanged when its argument is None, so
 * callers can chain both without branching; a limit applied after the id filter caps the filtered
 * rows.
 */
package com.here.platform.data.local.dataservice.db.utils

import com.here.platform.data.local.common.db.Profile
import com.here.platform.data.local.dataservice.db.model.Metadata.Partition
import com.here.platform.data.local.dataservice.db.module.MetadataModule

class PartitionQueryExtensions[P <: Profile with MetadataModule](val db: P) {
  import db.profile.api._

  implicit class RichPartitionQuery[T <: Table[Partition] with db.PartitionColumn](
      query: Query[T, Partition, Seq]
  ) {

    def filterByIdMaybe(partitions: Option[Seq[String]]): Query[T, Partition, Seq] =
      partitions match {
        case None      => query
        // An empty id list matches no rows; only None leaves the query unfiltered.
        case Some(ids) => query.filter(_.partition.inSet(ids))
      }

    def limitMaybe(limit: Option[Int]): Query[T, Partition, Seq] =
      limit match {
        case None    => query
        case Some(n) => query.take(n)
      }
  }
}
