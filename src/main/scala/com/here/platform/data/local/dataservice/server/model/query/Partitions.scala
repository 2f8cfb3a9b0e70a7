/*
 * Wraps a list of Partition records as a single value; the list may be empty.
 */
package com.here.platform.data.local.dataservice.server.model.query

case class Partitions(partitions: List[Partition])
