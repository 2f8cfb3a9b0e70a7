/*
 * Bundles raw partitions to add, string keys to remove, and a deleteBlob flag.
 */
package com.here.platform.data.client.service.index

private[client] case class RawUpdateIndexingPartition(
    additions: Seq[RawIndexingPartition],
    removals: Seq[String],
    deleteBlob: Boolean
)
