/*
 * Marks a partition of a layer for deletion; the optional data handle is reachable only through
 * the Scala fields.
 */
package com.here.platform.data.client.scaladsl

final case class DeletedPartition(partition: String,
                                  layer: String,
                                  dataHandle: Option[String] = None)
    extends com.here.platform.data.client.javadsl.DeletedPartition {

  override def getPartition: String = partition
  override def getLayer: String = layer

}
