package com.here.platform.data.client.impl

import com.here.platform.data.client.scaladsl.Partition
import org.apache.pekko.NotUsed
import org.apache.pekko.stream.scaladsl.Source

import scala.concurrent.Future

/** Materialized partition page containing partition source and next page future */
private[client] case class PartitionPage(
    partitions: Source[Partition, NotUsed],
    next: Future[Option[String]]
)
