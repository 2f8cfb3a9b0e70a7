/*
 * Defines the single-entry command interface and the option traits that commands mix in to expose
 * their settings. The layer-selection trait turns include and exclude patterns into concrete sets
 * of catalog layer ids. Each id in the given layers goes to exactly one of those sets, because the
 * excluded set is computed as the complement of the included one.
 */
package com.here.platform.data.local.dataservice.tools.copy

import com.here.platform.data.client.model.Layer

trait Command {
  def execute(): Unit
}

private[tools] object CommandOptions {
  trait ForceOverwrite {
    def force: Boolean
  }

  trait CopySchemaBundles {
    def copySchemaBundles: Boolean
  }

  trait MinimumVersion {
    def minimumVersion: Option[Long]
  }

  trait ToVersion {
    def toVersion: Option[Long]
  }

  trait Filters {
    def filters: Map[String, Filter]
  }

  trait IncludedLayers {
    def includedLayers: Option[Set[String]]
    def excludedLayers: Set[String]

    final def getExcludedLayers(layers: Seq[Layer]): Set[String] =
      layers.map(_.id).toSet -- getIncludedLayers(layers)

    /**
     * The require throws IllegalArgumentException when a name appears in both lists. With
     * includedLayers set to Some(Set()), no include rules and no fallback rules are added, so no
     * layer is included.
     */
    final def getIncludedLayers(layers: Seq[Layer]): Set[String] = {
      require(
        includedLayers.forall(_ intersect excludedLayers isEmpty),
        "Cannot enable and skip layers at the same time"
      )

      // Rules sorted by wildcard ordering; the first rule matching a layer decides whether it is included.
      // Without explicit included layers, every layer falls back to being included.
      val isIncluded: Seq[(String, Boolean)] =
        (
          includedLayers.getOrElse(Seq()).map((_, true)) ++
            excludedLayers.map((_, false))
        ).toSeq
          .sortBy(_._1)(Wildcards.wildcardsOrdering) ++
          (if (includedLayers.isEmpty) layers.map(v => (v.id, true))
           else Seq())
      (for {
        layer <- layers
        // A layer that no rule matches is left out, because find returns None and exists on None
        // gives false.
        isLayerIncluded = isIncluded.find(s => Wildcards.matches(s._1, layer)).exists(_._2)
        if isLayerIncluded
      } yield layer.id).toSet
    }
  }

  trait DownloadOptions {
    def publishBatchSize: Int
    def publishBatchSizeBytes: Long
    def parallelDownloads: Int
  }

  trait StreamMessageOptions {
    def messageCount: Option[Int]
    def timeWindow: Option[Int]
  }

  trait IndexQueryOptions {
    def sinceTime: Long
  }
}
