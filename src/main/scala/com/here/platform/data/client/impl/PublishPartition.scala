/*
 * Common fields of a partition to publish: its name, its layer and optional metadata.
 */
package com.here.platform.data.client.impl

private[client] trait PublishPartition {
  def partition: String
  def layer: String

  def checksum: Option[String]
  def crc: Option[String]
  def dataSize: Option[Long]
  def compressedDataSize: Option[Long]
  def timestamp: Option[Long]
}
