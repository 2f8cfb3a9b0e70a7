/*
 * Declares the metadata operations that the servlet's HTTP routes dispatch to, and a concrete
 * servlet must mix in an implementation. The parameters arrive already parsed. Optional query
 * values are Options, a comma-separated field list is a Set, and range and billingTag are raw
 * strings. The return values are model types that the servlet hands back as the response body.
 */
package com.here.platform.data.local.dataservice.server.api.metadata

import com.here.platform.data.local.dataservice.server.model.metadata._

trait MetadataApi {

  /**
   * Every filter except catalogId and layerId is optional, and None means that filter was not
   * supplied. The range string is passed through unparsed.
   */
  def getChanges(
      catalogId: String,
      layerId: String,
      startVersion: Option[Long],
      endVersion: Option[Long],
      sinceTime: Option[Long],
      part: Option[String],
      additionalFields: Set[String],
      range: Option[String],
      billingTag: Option[String]
  ): Partitions

  def getChangesParts(
      catalogId: String,
      layerId: String,
      numRequestedParts: Int
  ): PartsResponse

  def getPartitions(
      catalogId: String,
      layerId: String,
      version: Option[Long],
      part: Option[String],
      additionalFields: Set[String],
      range: Option[String],
      billingTag: Option[String],
      limit: Option[Int]
  ): Partitions

  def getPartitionsParts(
      catalogId: String,
      layerId: String,
      numRequestedParts: Int
  ): PartsResponse

  def latestVersion(
      catalogId: String,
      startVersion: Option[Long],
      billingTag: Option[String]
  ): VersionResponse

  def layerVersionsForCatalog(
      catalogId: String,
      version: Option[Long],
      billingTag: Option[String]
  ): LayerVersions

  def listVersions(
      catalogId: String,
      startVersion: Long,
      endVersion: Long,
      billingTag: Option[String]
  ): VersionInfos

  def minimumVersion(
      catalogId: String,
      billingTag: Option[String]
  ): VersionResponse

  /**
   * Returns Unit because the route answers 204 with no body.
   */
  def setMinimumVersion(
      catalogId: String,
      version: Long,
      billingTag: Option[String]
  ): Unit

}
