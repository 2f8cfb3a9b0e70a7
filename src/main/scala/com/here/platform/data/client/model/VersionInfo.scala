package com.here.platform.data.client.model

import scala.collection.JavaConverters._

/**
  * @param version         the version of the catalog
  * @param timestamp       the timestamp of the version
  * @param dependencies    the version dependencies of the catalog
  * @param partitionCounts the number of partitions per layer
  */
final case class VersionInfo(
  version: Long,
  timestamp: Long,
  dependencies: Seq[VersionDependency],
  partitionCounts: Map[String, Long]
) {

  /** @return the version of the catalog
    */
  def getVersion(): java.lang.Long = version

  /** @return the timestamp of the version
    */
  def getTimestamp(): java.lang.Long = timestamp

  /** @return the version dependencies of the catalog
    */
  def getDependencies(): java.util.List[VersionDependency] = dependencies.asJava

  /** @return the number of partitions per layer
    */
  def getPartitionCounts(): java.util.Map[String, Long] = partitionCounts.asJava

}
