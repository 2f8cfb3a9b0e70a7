/*
 * Turns a source catalog configuration into local catalog info, layer rows and per-layer index
 * definitions, and writes them to the catalog database either as a first configuration or as an
 * update of one already stored. StoreConfigHelper takes its console, database, identifier and
 * source APIs from the context it is given. storeConfiguration is its single entry point. It
 * finishes by saving a CopyConfigurationConfig under configRoot, and later pulls read that back to
 * decide whether an update is needed.
 */
package com.here.platform.data.local.dataservice.tools.copy.impl

import com.here.platform.data.client.model
import com.here.platform.data.client.model.{
  HereTilePartitioning,
  IndexLayerType,
  StreamLayerType,
  VolatileLayerType
}
import com.here.platform.data.local.dataservice.db.api.IndexApi
import com.here.platform.data.local.dataservice.db.model.Config._
import com.here.platform.data.local.dataservice.db.model.Index.IndexType
import com.here.platform.data.local.dataservice.tools.Implicits._
import com.here.platform.data.local.dataservice.tools.copy.impl.CommandTraits._
import org.json4s.{DefaultFormats, Formats}

private[tools] object ConfigurationCommands {

  implicit val formats: Formats = DefaultFormats

  /**
   * Custom-property key for the stored CopyConfigurationConfig; ConfigurationPull reads the same
   * key back.
   */
  val configRoot = "here.platform.local-dataservice.copy.configuration"

  /**
   * subsetsFingerprints only grows: each store adds the current fingerprint, so more than one
   * entry means the copy was written under different subset restrictions.
   */
  case class CopyConfigurationConfig(configurationVersion: Long,
                                     subsetsFingerprints: Set[String] = Set.empty)

  class StoreConfigHelper(context: ConsoleProvider
    with DatabaseAccess
    with HrnProvider
    with SourceCatalogApis) {

    /**
     * Lazy, so the blocking admin call runs once per helper and only when first used; a pull that
     * checks it before storing reuses the same value.
     */
    lazy val subsetsFingerprint = context.adminApi.getSubsetsFingerprint(context.hrn).awaitResult().fingerprint

    /**
     * Pass None on first initialization so the fingerprint set starts empty; otherwise the stored
     * fingerprints are carried over.
     */
    def storeConfiguration(existingConfig: Option[CopyConfigurationConfig]): Unit = {
      val (configInfo, layers, indexDefs) = toInternalConfiguration(context.catalogConfiguration)

      if (context.catalogDatabase.config.isInitialized) {
        // check if layers should be deleted or indexes should be changed
        val existingLayers = context.catalogDatabase.config.getConfiguration._2.map(_.id).toSet
        // Ids stored locally but absent from the source configuration; they are removed below.
        val deletedLayers = existingLayers -- layers.map(_.id)
        val existingDefs = context.catalogDatabase.index.getIndexDefinitions
        // Runs before any write, so a rejected update changes nothing. Example: layer "a" is kept
        // and has stored {"x"->T1} while the source now gives {"x"->T2}; the check fails with
        // IllegalArgumentException. Definitions on a deleted layer, or on a layer with nothing
        // stored, pass.
        require(
          indexDefs.forall {
            case (layer, defs) =>
              val ed = existingDefs.getOrElse(layer, Map.empty)
              deletedLayers.contains(layer) || ed.isEmpty || ed == defs
          },
          "Indexes update is not supported"
        )
        // perform updates
        deletedLayers.foreach(context.catalogDatabase.config.deleteLayer)
        context.catalogDatabase.config.updateConfiguration(
          configInfo,
          layers.filterNot(l => deletedLayers.contains(l.id)))
        (indexDefs -- existingDefs.keys).foreach {
          // Only layers with no stored definitions get them written; layers whose definitions
          // already match are left untouched.
          case (layer, definitions) =>
            context.catalogDatabase.index.setIndexDefinitions(layer, definitions)
        }
      } else {
        // First store: every supported layer and every index definition are written.
        context.catalogDatabase.config.initializeConfiguration(configInfo, layers)
        indexDefs.foreach {
          case (layer, definitions) =>
            context.catalogDatabase.index.setIndexDefinitions(layer, definitions)
        }
      }

      val newConfig = CopyConfigurationConfig(
        context.catalogConfiguration.version,
        existingConfig.map(_.subsetsFingerprints).getOrElse(Set.empty) + subsetsFingerprint)

      // Two or more fingerprints mean tiles were copied under different subsets, so the user is
      // warned but the store still goes ahead.
      if (newConfig.subsetsFingerprints.size > 1) {
        context.console.warn(
          s"This copy of [${context.hrn}] was created and updated with different subset restrictions.\n" +
            "Versioned and volatile layers with HERE tile partitioning may be inconsistent.\n" +
            "It is recommended to reinitialize the local copy.")
      }

      // Saved last, so if the index check throws, the old version stays recorded and the next pull
      // tries again.
      context.catalogDatabase.customProperties.putObject(configRoot, newConfig)
    }

    /**
     * Index TTLs are converted to milliseconds from their string form; layer types with no TTL
     * field map to None.
     */
    private def layerTtl(layerType: model.LayerType): Option[Long] = layerType match {
      case vlt: VolatileLayerType => vlt.ttl
      case ilt: IndexLayerType => IndexApi.indexLayerTtlToMilliseconds(ilt.ttl.toString)
      case slt: StreamLayerType => slt.ttl
      case _ => None
    }

    /**
     * Layers of any other type are left out of the layer list.
     */
    private def isLayerTypeSupported(layerType: model.LayerType): Boolean =
      layerType.isVersioned || layerType.isVolatile || layerType.isStream || layerType.isIndex || layerType.isObjectstore

    /**
     * Empty tag sets become None rather than an empty sequence.
     */
    private def toInternalConfiguration(configuration: model.CatalogConfiguration)
      : (CatalogInfo, Seq[Layer], Map[String, Map[String, IndexType]]) = {
      (CatalogInfo(
         configuration.name,
         configuration.summary,
         configuration.description,
         Some(configuration.tags).filter(_.nonEmpty).map(_.toSeq)
       ),
       configuration.layers.filter(l => isLayerTypeSupported(l.layerType)).map { layer =>
         val partitioning = layer.partitioning
         // Scheme names are lowercased to match the local Partitioning names; no partitioning
         // gives None.
         val scheme = partitioning match {
           case model.NoPartitioning => None
           case _ => Some(Partitioning.withName(partitioning.scheme.name.toLowerCase))
         }

         val levels = partitioning match {
           // Tile levels are kept only for tile partitioning; other schemes store None.
           case t: HereTilePartitioning => Some(t.tileLevels)
           case _ => None
         }

         Layer(
           layer.id,
           layer.name,
           layer.summary,
           layer.description,
           layer.coverage.map(_.adminAreas.toSeq),
           layer.schema.map(_.hrn),
           layer.contentType,
           layer.contentEncoding.map(_.name),
           scheme,
           levels,
           LayerType.withName(layer.layerType.layerType.name.toLowerCase),
           layer.digest.map(_.name),
           layer.crc.map(_.name),
           Some(layer.tags).filter(_.nonEmpty).map(_.toSeq),
           Some(layer.billingTags).filter(_.nonEmpty).map(_.toSeq),
           layerTtl(layer.layerType)
         )
       },
       configuration.layers
         .map(layer => layer.id -> layer.layerType)
         .collect {
           // Index definitions are gathered only from index layers, keyed by layer id and then
           // definition name; durations are narrowed to Int.
           case (id, it: IndexLayerType) =>
             id ->
               it.indexDefinitions.map { d =>
                 d.name -> IndexType(d.indexType.name, d.duration.map(_.toInt), d.zoomLevel)
               }.toMap
         }
         .toMap)
    }
  }
}
