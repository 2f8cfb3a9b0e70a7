/*
 * Wraps an ordered list of partition metadata records as one value.
 */
package com.here.platform.data.local.dataservice.server.model.metadata

case class Partitions(partitions: List[Partition])
