/*
 * Every implementer must supply a layer and a data handle; index fields, metadata, checksum, crc
 * and both sizes may be absent.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.model.{IndexFields, IndexMetadata}

/**
  * Common fields of a partition that gets indexed.
  */
private[client] trait IndexingPartition {

  def layer: String

  def dataHandle: String

  def fields: Option[IndexFields]

  def metadata: Option[IndexMetadata]

  def checksum: Option[String]

  def crc: Option[String]

  def dataSize: Option[Long]

  def compressedDataSize: Option[Long]
}
