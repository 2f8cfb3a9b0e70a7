/*
 * Holds a set of regions, empty by default, with a Java accessor and a mutable builder.
 */
package com.here.platform.data.client.model

import java.util

import scala.collection.JavaConverters._

final case class Replication(regions: Set[Region] = Set.empty) {
  def getRegions: util.Set[Region] = regions.asJava
}

object Replication {

  final class Builder {

    private var regions: Set[Region] = Set.empty

    def build(): Replication = Replication(
      regions = this.regions
    )

    def withRegions(regions: util.Set[Region]): Builder = {
      // toSet copies into an immutable set, so later edits to the Java set don't change the
      // builder.
      this.regions = regions.asScala.toSet
      this
    }
  }

  def builder: Builder = new Builder
}
