package com.here.platform.data.client.impl

import com.here.platform.data.client.javadsl

private[client] object Implicits {

  implicit class PartitionOps(val self: javadsl.Partition) {

    // Helper converter to allows calling scaladsl methods from javadsl classes
    // by converting from javadsl to the equivalent scaladsl (this enables code reuse).
    final def asScala: com.here.platform.data.client.scaladsl.Partition =
      // Non-exhaustive match: a javadsl.Partition that is not also a scaladsl.Partition throws
      // MatchError.
      self match {
        case impl: com.here.platform.data.client.scaladsl.Partition => impl
      }
  }

}
