/*
 * Serves the metadata API by looking up the catalog's database with `mount(catalogId)` and
 * querying its metadata store. It then turns each database record into a response model with the
 * implicit mappers from MetadataMappers, applied through `as`. Part tokens travel both ways under
 * one shared api label. The parts endpoints turn store parts into ids with
 * PartQueryUtils.getPartId, and the list endpoints turn a client's part id back with getPart. Each
 * label is "metadata-changes" or "metadata-partitions".
 */
package com.here.platform.data.local.dataservice.server.impl

import java.sql.Timestamp

import com.here.platform.data.local.common.server.utils.ServletScope
import com.here.platform.data.local.dataservice.server.api.metadata.MetadataApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.impl.MetadataMappers._
import com.here.platform.data.local.dataservice.server.model.metadata._

/**
 * The self-type means this trait can only be mixed into something that also provides a
 * MountProvider, which supplies `mount`.
 */
trait MetadataApiImpl extends MetadataApi with ServletScope { this: MountProvider =>

  override def getChanges(catalogId: String,
                          layerId: String,
                          startVersion: Option[Long],
                          endVersion: Option[Long],
                          sinceTime: Option[Long],
                          part: Option[String],
                          additionalFields: Set[String],
                          range: Option[String],
                          billingTag: Option[String]): Partitions = {

    // `sinceTime` arrives as epoch milliseconds and becomes a java.sql.Timestamp. `part` is
    // decoded under the "metadata-changes" label, so it must be an id issued by getChangesParts.
    val changes = mount(catalogId).metadata.getChanges(layer = layerId,
                                                       startVersion = startVersion,
                                                       endVersion = endVersion,
                                                       sinceTime = sinceTime.map(new Timestamp(_)),
                                                       partitions = None,
                                                       part = part.map(PartQueryUtils.getPart("metadata-changes", catalogId, layerId, _)))
    // `additionalFields` selects which optional fields are filled in. For example, Set("crc")
    // yields the crc but leaves checksum, dataSize and compressedDataSize as None.
    Partitions(changes.map(_.as[Partition](partitionMapper(additionalFields))).toList)
  }

  /**
   * The label has to match the one getChanges uses to decode `part`, or the ids it returns will
   * not round-trip.
   */
  override def getChangesParts(catalogId: String, layerId: String, numRequestedParts: Int): PartsResponse =
    getParts("metadata-changes", catalogId, layerId, numRequestedParts)

  override def getPartitions(catalogId: String,
                             layerId: String,
                             version: Option[Long],
                             part: Option[String],
                             additionalFields: Set[String],
                             range: Option[String],
                             billingTag: Option[String],
                             limit: Option[Int]): Partitions = {
    // The "metadata-partitions" label pairs this decoding with getPartitionsParts, and `limit` is
    // passed straight to the store.
    val partitions = mount(catalogId).metadata.getPartitions(layer = layerId,
                                                             version = version,
                                                             partitions = None,
                                                             part = part.map(PartQueryUtils.getPart("metadata-partitions", catalogId, layerId, _)),
                                                             limit = limit)
    Partitions(partitions.map(_.as[Partition](partitionMapper(additionalFields))).toList)
  }

  override def getPartitionsParts(catalogId: String, layerId: String, numRequestedParts: Int): PartsResponse =
    getParts("metadata-partitions", catalogId, layerId, numRequestedParts)

  override def latestVersion(catalogId: String, startVersion: Option[Long], billingTag: Option[String]): VersionResponse =
    // `.get` unwraps the store's result, so the request fails instead of returning a version when
    // the store has none.
    VersionResponse(mount(catalogId).metadata.latestVersion.get)

  override def layerVersionsForCatalog(catalogId: String,
                                       version: Option[Long],
                                       billingTag: Option[String]): LayerVersions = {
    // The store returns the catalog version it resolved together with the per-layer versions, and
    // both go into the response.
    val (catalogVersion, layerVersions) = mount(catalogId).metadata.layerVersions(version)
    LayerVersions(layerVersions.map(_.as[LayerVersion]).toList, catalogVersion)
  }

  override def listVersions(catalogId: String,
                            startVersion: Long,
                            endVersion: Long,
                            billingTag: Option[String]): VersionInfos =
    // Both bounds are wrapped in Some, so the store is always queried with a closed version range.
    VersionInfos(mount(catalogId).metadata.listVersions(Some(startVersion), Some(endVersion)).map(_.as[VersionInfo]).toList)

  override def minimumVersion(catalogId: String, billingTag: Option[String]): VersionResponse =
    VersionResponse(mount(catalogId).metadata.minimumVersion.get)

  override def setMinimumVersion(catalogId: String, version: Long, billingTag: Option[String]): Unit =
    mount(catalogId).metadata.setMinimumVersion(version)

  /**
   * This is shared by both parts endpoints, and the `api` label written into each id is what the
   * matching list endpoint expects when decoding.
   */
  private def getParts(api: String, catalogId: String, layerId: String, numRequestedParts: Int): PartsResponse =
    PartsResponse(mount(catalogId).metadata.getParts(layerId, numRequestedParts).map(PartQueryUtils.getPartId(api, catalogId, layerId, _)))
}
