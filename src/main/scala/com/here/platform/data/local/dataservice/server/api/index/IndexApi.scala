/*
 * Declares the index operations on a layer, each addressed by a catalog id and a layer id:
 * inserting indexes, listing parts, querying, updating and deleting, plus a status lookup keyed by
 * a delete id.
 */
package com.here.platform.data.local.dataservice.server.api.index

import com.here.platform.data.local.dataservice.server.model.index._

trait IndexApi {

  def insertIndexes(catalogId: String, layerId: String, indexes: List[Index]): Unit

  def getParts(catalogId: String, layerId: String, numRequestedParts: Int): PartsResponse

  def performQuery(catalogId: String,
                   layerId: String,
                   query: Option[String],
                   part: Option[String]): DataResponse

  def performUpdate(catalogId: String, layerId: String, request: UpdateIndexRequest): Unit

  def performDelete(catalogId: String, layerId: String, deleteQuery: String): DeleteResponse

  def getDeleteRequestStatus(catalogId: String,
                             layerId: String,
                             deleteId: String): DeleteRequestStatus
}
