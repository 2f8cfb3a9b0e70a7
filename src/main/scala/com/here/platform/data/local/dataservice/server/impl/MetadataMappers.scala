/*
 * Implicit conversions from database metadata records to API response models, picked up by `as` in
 * the metadata API. Timestamps become epoch milliseconds through getTime. partitionMapper is a def
 * rather than a val because it needs the caller's requested field set.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.dataservice.db.model.Metadata
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.model.metadata._

object MetadataMappers {

  implicit val dependencyMapper: Metadata.Dependency => VersionDependency =
    d => VersionDependency(d.direct, d.hrn.toString, d.version)

  implicit val versionInfoMapper: Metadata.VersionInfo => VersionInfo = v =>
    // Partition counts are always wrapped in Some, and dependencies are converted one by one with
    // dependencyMapper.
    VersionInfo(v.dependencies.map(_.as[VersionDependency]).toList, Some(v.partitionCounts), v.version.timestamp.getTime, v.version.version)

  // Partitions are always reported with the type "reference"
  implicit def partitionMapper(fields: Set[String]): Metadata.Partition => Partition =
    // dataHandle falls back to an empty string, so it is never None in a response. Optional size
    // and checksum fields appear only when named in `fields`.
    p =>
      Partition(
        checksum = if (fields.contains("checksum")) p.checksum else None,
        crc = if (fields.contains("crc")) p.crc else None,
        compressedDataSize = if (fields.contains("compressedDataSize")) p.compressedSize else None,
        dataHandle = p.handle.orElse(Some("")),
        dataSize = if (fields.contains("dataSize")) p.size else None,
        layer = p.layer,
        partition = p.partition,
        partitionType = Some("reference"),
        version = p.version
    )

  implicit val layerVersionMapper: Metadata.LayerVersion => LayerVersion = v =>
    LayerVersion(v.layer, v.version, v.timestamp.getTime)
}
