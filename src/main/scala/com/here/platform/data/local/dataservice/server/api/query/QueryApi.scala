/*
 * Declares the queries a catalog layer answers: changes over an optional version range or since a
 * time, partitions at an optional version, and quad-tree index lookups. Index lookups come with a
 * fixed version or with none. The HTTP servlet requires an implementation mixed in and forwards
 * each route to one method here.
 */
package com.here.platform.data.local.dataservice.server.api.query

import com.here.platform.data.local.dataservice.server.model.query.{Index, Partitions}

trait QueryApi {

  /**
   * All three bounds are optional and passed on unchanged, so the implementation decides what an
   * absent start, end or sinceTime means.
   */
  def getChanges(catalogId: String,
                 layerId: String,
                 startVersion: Option[Long],
                 endVersion: Option[Long],
                 sinceTime: Option[Long],
                 partition: Seq[String],
                 additionalFields: Set[String],
                 billingTag: Option[String]): Partitions

  def getPartitions(catalogId: String,
                    layerId: String,
                    version: Option[Long],
                    partition: Seq[String],
                    additionalFields: Set[String],
                    billingTag: Option[String]): Partitions

  def quadTreeIndex(catalogId: String,
                    layerId: String,
                    version: Long,
                    quadKey: Long,
                    depth: Long,
                    additionalFields: Set[String],
                    billingTag: Option[String]): Index

  /**
   * Same lookup as quadTreeIndex but takes no version.
   */
  def quadTreeIndexVolatile(catalogId: String,
                            layerId: String,
                            quadKey: Long,
                            depth: Long,
                            additionalFields: Set[String],
                            billingTag: Option[String]): Index
}
