/*
 * Declares the contract for turning a query string into partitions.
 */
package com.here.platform.data.client.utils.rsql

import com.here.platform.data.client.scaladsl.Partition

private[client] trait QueryProcessor {
  def find(query: String): TraversableOnce[Partition]
}
