/*
 * Wraps an optional Partition list, so None stays distinct from an empty list.
 */
package com.here.platform.data.local.dataservice.server.model.publish

case class Partitions(partitions: Option[List[Partition]])
