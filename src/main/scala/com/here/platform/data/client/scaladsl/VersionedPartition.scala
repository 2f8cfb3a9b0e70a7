package com.here.platform.data.client
package scaladsl

/**
  * Represents a partition and a version passed by the user that updates this partition.
  */
final case class VersionedPartition(
  /** Unique identifier of the partition.
    */
  partitionId: String,
  /** Version of the partition. The version has to be greater or equal (backfilling use case) than
    * the one that the catalog has for the given `partitionId`.
    * If the version is greater to the existing one, a new version of the given partition will be
    * created and presented to the user whenever the partition will be published using `commitVersion`
    * of `WriteEngine` otherwise no new version will be created.
    */
  version: Long
)
