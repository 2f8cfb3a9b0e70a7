/*
 * A PartitionCondition that carries a single Area value.
 */
package com.here.platform.data.client.utils.rsql

private[client] case class PartitionInArea(area: Area) extends PartitionCondition
