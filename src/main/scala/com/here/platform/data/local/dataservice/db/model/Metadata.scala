package com.here.platform.data.local.dataservice.db.model

import java.sql.Timestamp

import com.here.hrn.HRN

object Metadata {
  import Validators._

  /**
    * Partition model
    *
    * @param layer          layer id
    * @param partition      partition id
    * @param version        catalog version
    * @param handle         data handle
    * @param checksum       checksum value as a hex string
    * @param crc            crc value
    * @param size           partition data size
    * @param compressedSize partition data compressed size
    * @param timestamp      partition timestamp
    */
  case class Partition(
      layer: String,
      partition: String,
      version: Long,
      handle: Option[String],
      checksum: Option[String],
      crc: Option[String],
      size: Option[Long],
      compressedSize: Option[Long],
      timestamp: Option[Timestamp]
  ) {
    // These checks run in the constructor, so every Partition, including one made by copy, passes
    // them; layer, crc and the sizes are never checked here.
    validateGenericPartitionId(partition)
    // Optional fields are checked only when present, so None skips validation entirely.
    handle foreach validateDataHandle
    // Only checksum is held to the hex-string check; crc is stored as given.
    checksum foreach validateHexString
  }

  case class NewVersion(version: Long,
                        commitStartedAt: Timestamp,
                        commitStartedBy: Option[String],
                        token: String,
                        layers: Seq[String])

  case class Version(version: Long,
                     timestamp: Timestamp,
                     commitStartedAt: Timestamp,
                     commitStartedBy: Option[String])

  /**
    * Dependency model
    *
    * @param baseVersion base catalog version
    * @param hrn         catalog HRN
    * @param version     dependency catalog version
    * @param direct      whether dependency is direct or transitive
    */
  case class Dependency(baseVersion: Long, hrn: HRN, version: Long, direct: Boolean)

  /**
    * Version information model
    *
    * @param version         version
    * @param partitionCounts partition number per layer
    * @param dependencies    dependencies
    */
  case class VersionInfo(version: Version,
                         partitionCounts: Map[String, Long],
                         dependencies: Seq[Dependency])

  case class LayerVersion(layer: String, version: Long, timestamp: Timestamp)

}
