/*
 * Abstract view of a partition, with partition and layer each declared as both a plain and a
 * get-prefixed accessor.
 */
package com.here.platform.data.client.model

trait PendingPartition {
  def partition: String

  def getPartition: String

  def layer: String

  def getLayer: String
}
