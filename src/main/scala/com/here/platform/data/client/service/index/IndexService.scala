/*
 * Declares the asynchronous index-layer operations, each addressed by a catalog HRN and layer id
 * and given InternalSettings: splitting into parts, querying, indexing, updating, and deleting
 * with a status lookup. Every result is a Future, and partitions go in and come out as Pekko
 * Source streams.
 */
package com.here.platform.data.client.service.index

import org.apache.pekko.stream.scaladsl.Source
import org.apache.pekko.{Done, NotUsed}
import com.here.hrn.HRN
import com.here.platform.data.client.impl.IndexingPartition
import com.here.platform.data.client.model.DeleteIndexesStatusResponse
import com.here.platform.data.client.scaladsl.{IndexPartition, IndexParts}
import com.here.platform.data.client.settings.InternalSettings
import scala.concurrent.Future

private[client] trait IndexService {

  def getParts(
      hrn: HRN,
      layerId: String,
      parts: Int,
      settings: InternalSettings
  ): Future[IndexParts]

  /**
   * The Future completes with a stream that is not yet run, so the caller waits for it and then
   * runs the Source to receive partitions.
   */
  def query(
      hrn: HRN,
      layerId: String,
      queryString: Option[String],
      settings: InternalSettings,
      partId: Option[String]
  ): Future[Source[IndexPartition, NotUsed]]

  def index(
      hrn: HRN,
      layerId: String,
      partitions: Source[IndexingPartition, NotUsed],
      settings: InternalSettings
  ): Future[Done]

  /**
   * Additions and removals arrive as two separate streams in one call.
   */
  def updateIndex(
      hrn: HRN,
      layerId: String,
      additions: Source[IndexingPartition, NotUsed],
      removals: Source[IndexingPartition, NotUsed],
      settings: InternalSettings
  ): Future[Done]

  def deleteIndexes(
      hrn: HRN,
      layerId: String,
      queryString: String,
      settings: InternalSettings,
  ): Future[String]

  def deleteIndexesStatus(
      hrn: HRN,
      layerId: String,
      deleteId: String,
      settings: InternalSettings,
  ): Future[DeleteIndexesStatusResponse]
}
