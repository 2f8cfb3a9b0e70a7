/*
 * Serves the index-layer API by turning requests into calls on the index store of the mounted
 * catalog, using the converters in IndexMappers to move between API indexes, stored partitions and
 * plain maps. Inserts and updates look up the layer's index definitions first so that each field
 * value can be typed. Deletes run through a shared Jobs instance: performDelete submits the work
 * under a generated id and returns it, and getDeleteRequestStatus later reads that job's outcome
 * back by the same id.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.sql.Timestamp
import com.here.platform.data.local.common.server.utils.Jobs
import com.here.platform.data.local.dataservice.db.model.Index.Partition
import com.here.platform.data.local.dataservice.db.model.Config
import com.here.platform.data.local.dataservice.server.api.index.IndexApi
import com.here.platform.data.local.dataservice.server.impl.Implicits._
import com.here.platform.data.local.dataservice.server.impl.PartQueryUtils._
import com.here.platform.data.local.dataservice.server.model.index._
import com.here.platform.data.local.dataservice.server.model.index.{Index => ApiIndex}
import java.util.UUID
import scala.util.{Failure, Success}

trait IndexApiImpl extends IndexApi with MissingFeatures { this: MountProvider =>

  /**
   * One Jobs instance per implementing object, created on first use, so ids submitted by
   * performDelete can be found by getDeleteRequestStatus.
   */
  private lazy val jobs = new Jobs()

  import IndexMappers._

  override def insertIndexes(catalogId: String, layerId: String, indexes: List[ApiIndex]): Unit = {
    val db = mount(catalogId)
    val indexTypes = db.index.getIndexDefinitionsForLayer(layerId)
    // Every partition in one call gets this same insertion time.
    val insertionTime = new Timestamp(System.currentTimeMillis())
    db.index.insertIndexes(layerId, indexes.map(_.as[Partition]((indexTypes, insertionTime))))
  }

  override def getParts(catalogId: String, layerId: String, numRequestedParts: Int): PartsResponse =
    PartsResponse(
      mount(catalogId).index
        .getParts(layerId, numRequestedParts)
        .map(p => PartId(getPartId("index", catalogId, layerId, p)))(collection.breakOut)
    )

  override def performQuery(
      catalogId: String,
      layerId: String,
      query: Option[String],
      part: Option[String]
  ): DataResponse =
    DataResponse(
      mount(catalogId).index
        .performQuery(layerId, query.getOrElse(""), part.map(getPart("index", catalogId, layerId, _)))
        .map(_.as[Map[String, Any]])
        .toList
    )

  override def performUpdate(catalogId: String, layerId: String, request: UpdateIndexRequest): Unit = {
    val db = mount(catalogId)
    val indexTypes = db.index.getIndexDefinitionsForLayer(layerId)
    val insertionTime = new Timestamp(System.currentTimeMillis())
    db.index.performUpdate(
      layerId,
      request.additions.getOrElse(List()).map(_.as[Partition]((indexTypes, insertionTime))),
      request.removals.getOrElse(List()),
      request.deleteBlob
    )
  }

  override def performDelete(catalogId: String, layerId: String, deleteQuery: String): DeleteResponse = {
    val db = mount(catalogId)
    val layerType = db.config.getLayerType(layerId)
    // Fails with IllegalArgumentException before any job is created if the layer is not an index
    // layer.
    require(layerType == Config.LayerType.Index, s"Invalid layer type [$layerType]")
    // For example, catalog "c" and layer "l" give "c.l." followed by a random UUID.
    val deleteId = jobId(catalogId, layerId, UUID.randomUUID().toString)
    jobs.submit(
      job = {
        val count = db.index.performDelete(layerId, deleteQuery)
        DeleteRequestStatus(
          deleteId = deleteId,
          state = "Succeeded",
          message = "Delete request succeeded",
          count = count
        )
      },
      jobId = deleteId
    )
    // Only the id is returned; the deleted count is read later through getDeleteRequestStatus.
    DeleteResponse(deleteId)
  }

  override def getDeleteRequestStatus(catalogId: String, layerId: String, deleteId: String): DeleteRequestStatus = {
    // Only the "catalog.layer." prefix is checked, so an id made for another catalog or layer is
    // rejected here without querying jobs.
    if (!isValidJobId(deleteId, catalogId, layerId))
      throw new NoSuchElementException(s"deleteId $deleteId does not exist for catalog $catalogId layer $layerId")
    jobs.get[DeleteRequestStatus](deleteId) match {
      case Some(status) =>
        status match {
          case Success(status) => status
          case Failure(ex)     => DeleteRequestStatus(deleteId, "Failed", ex.getMessage, 0)
        }
      // No recorded outcome yet is reported as still processing with a count of 0.
      case _ =>
        DeleteRequestStatus(deleteId, "Processing", "Delete request is being processed", 0)
    }
  }

  private def jobId(catalogId: String, layerId: String, id: String): String =
    catalogId + "." + layerId + "." + id

  private def isValidJobId(jobId: String, catalogId: String, layerId: String) =
    jobId.startsWith(catalogId + "." + layerId + ".")
}
