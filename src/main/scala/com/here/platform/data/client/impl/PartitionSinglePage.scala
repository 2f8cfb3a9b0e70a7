/*
 * Collects the results of one parsed page. add keeps each PartitionField's partition in arrival
 * order and remembers the last NextField path. It ignores any other value and returns the same
 * instance for chaining.
 */
package com.here.platform.data.client.impl

import com.here.platform.data.client.scaladsl.Partition

import scala.collection.mutable.ArrayBuffer

private[client] class PartitionSinglePage {
  private[this] var arrayPartitions = new ArrayBuffer[Partition]();
  private[this] var nextUrl: Option[String] = None

  def partitions: Seq[Partition] = arrayPartitions

  def next: Option[String] = nextUrl

  def add(result: AnyRef): PartitionSinglePage = {
    result match {
      case PartitionField(partition) => arrayPartitions += partition
      case NextField(path) => nextUrl = Some(path)
      case _ =>
    }

    this
  }

}
