/*
 * Wraps a sequence of PublicationPartition records; visible only inside the client package.
 */
package com.here.platform.data.client.model

private[client] final case class PublicationPartitions(
    partitions: Seq[PublicationPartition]
)
