/*
 * Accepts partition uploads only for stream layers. It checks the layer's type in the catalog
 * configuration, converts each partition with the layer id, and stores them in the catalog's
 * stream store. The returned ingest id is a fresh random UUID that does not depend on the
 * partitions.
 */
package com.here.platform.data.local.dataservice.server.impl

import com.here.platform.data.local.dataservice.db.model.Config
import com.here.platform.data.local.dataservice.db.model.Stream.Partition
import com.here.platform.data.local.dataservice.server.api.ingest.IngestApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.model.ingest.IngestResponse
import com.here.platform.data.local.dataservice.server.model.publish.Partitions
import java.util.UUID

trait IngestApiImpl extends IngestApi { this: MountProvider =>

  import PublishMappers._

  override def uploadPartitions(
      catalogId: String,
      layerId: String,
      partitions: Partitions,
      billingTag: Option[String]
  ): IngestResponse = {
    val db = mount(catalogId)
    // The layer is looked up by id among the layer configurations in the second element of
    // getConfiguration.
    val layerType = db.config.getConfiguration._2.find(_.id == layerId)
    require(layerType.nonEmpty, s"Layer $layerId not found in catalog $catalogId")
    require(layerType.get.layerType == Config.LayerType.Stream, "Only stream layer are supported")

    // A request without a partitions list stores an empty sequence instead of failing.
    mount(catalogId).stream.putPartitions(layerId, partitions.partitions.getOrElse(Seq()).map(_.as[Partition](layerId)))
    IngestResponse(UUID.randomUUID().toString)
  }

}
