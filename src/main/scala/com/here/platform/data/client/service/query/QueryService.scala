/*
 * Declares the partition lookups by id that the client makes against a catalog layer, each
 * returning all matching Partitions at once in a Future. The versioned lookups take a
 * VersionedLayerContext that defaults to VersionedLayerContext.DEFAULT; the volatile lookup is
 * keyed by a sinceTime instead.
 */
package com.here.platform.data.client.service.query

import com.here.hrn.HRN
import com.here.platform.data.client.model.{AdditionalField, VersionedLayerContext}
import com.here.platform.data.client.scaladsl.Partition
import com.here.platform.data.client.settings.InternalSettings

import scala.collection.immutable
import scala.concurrent.Future

private[client] trait QueryService {

  def getPartitionsById(
      hrn: HRN,
      version: Long,
      layer: String,
      partitions: Seq[String],
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT,
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]]

  def getChangesById(
      hrn: HRN,
      startVersion: Long,
      endVersion: Long,
      layer: String,
      partitions: Seq[String],
      context: VersionedLayerContext = VersionedLayerContext.DEFAULT,
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]]

  /**
   * Unlike the two versioned lookups, this one has no version or context parameter.
   */
  def getVolatileChangesById(
      hrn: HRN,
      sinceTime: Long,
      layer: String,
      partitions: Seq[String],
      additionalFields: Set[AdditionalField],
      internalSettings: InternalSettings
  ): Future[immutable.Seq[Partition]]

}
