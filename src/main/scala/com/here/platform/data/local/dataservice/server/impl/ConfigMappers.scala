/*
 * Converts catalog and layer configuration between the API request/response models and the stored
 * Config/Index models, using implicit function values. Create requests become stored CatalogInfo
 * and Layer values, and stored values become API Catalog and Layer responses. Both directions
 * share the layer-type-to-volume-type table: it validates requests on the way in and fills the
 * Volume field on the way out. The outbound mappers first take a context tuple (catalog HRN plus
 * index types per layer, or catalog id plus creation millis) and then return the actual conversion
 * function.
 */
package com.here.platform.data.local.dataservice.server.impl

import java.time.Instant._
import java.time.ZoneOffset.UTC
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter._

import com.here.hrn.HRN
import com.here.platform.data.local.common.server.utils.DataLocalHrnDiscovery
import com.here.platform.data.local.dataservice.db.api.IndexApi._
import com.here.platform.data.local.dataservice.db.model.Config._
import com.here.platform.data.local.dataservice.db.model.{Config, Index}
import com.here.platform.data.local.dataservice.server.model.config
import com.here.platform.data.local.dataservice.server.model.config.Coverage

import scala.util.Try

object ConfigMappers extends DataLocalHrnDiscovery {

  /**
   * Only Volatile maps to "volatile" and every other layer type maps to "durable"; a layer type
   * added without an entry here would throw NoSuchElementException in both createLayerMapper and
   * layerMapper.
   */
  private val layerTypeToVolumeType = Map(
    LayerType.Versioned -> "durable",
    LayerType.Volatile -> "volatile",
    LayerType.Index -> "durable",
    LayerType.Stream -> "durable",
    LayerType.Objectstore -> "durable",
    LayerType.InteractiveMap -> "durable"
  )

  import Implicits._

  implicit val createCatalogMapper
    : config.CreateCatalog => Config.CatalogInfo = c => {
    Config.CatalogInfo(name = c.name, summary = c.summary, description = c.description, tags = c.tags)
  }

  /**
   * An absent content type is stored as "", which layerMapper turns back into None; ttl takes the
   * explicit value first and otherwise converts the index properties' ttl to milliseconds.
   */
  implicit val createLayerMapper: config.CreateLayer => Config.Layer = l => {
    Config.Layer(
      id = l.id,
      name = l.name,
      summary = l.summary,
      description = l.description,
      coverage = l.coverage.flatMap(_.adminAreas),
      schema = l.schema.flatMap(_.hrn).map(HRN(_)),
      contentType = l.contentType.getOrElse(""),
      contentEncoding = l.contentEncoding,
      partitioning = l.partitioning.flatMap(_.scheme).map(Config.Partitioning.withName(_)),
      digest = l.digest,
      levels = l.partitioning.flatMap(_.tileLevels.map(_.map(_.toInt))),
      layerType = Try(LayerType.withName(l.layerType)).getOrElse {
        // An unknown layer type name raises IllegalArgumentException, and ensuring raises an
        // AssertionError when a given volume type disagrees with the table, e.g. layer "volatile"
        // with volume "durable"; a request without a volume always passes.
        throw new IllegalArgumentException(s"Invalid layer type [${l.layerType}]")
      }.ensuring(lt => {
        // a given volume type has to match the one of the layer type
        l.volume.map(_.volumeType).forall(_ == layerTypeToVolumeType(lt))
      }, "Invalid volume type"),
      tags = l.tags,
      billingTags = l.billingTags,
      crc = l.crc,
      ttl =
        l.ttl.map(_.toLong).orElse(l.indexProperties.flatMap(_.ttl.flatMap(indexLayerTtlToMilliseconds)))
    )

  }
  implicit def layerMapper(
      tuple: (HRN, Map[String, Map[String, Index.IndexType]])
  ): Config.Layer => config.Layer = {
    val (hrn, indexes) = tuple
    l =>
      {
        val id = l.id
        val hereHrn = s"$hrn:${l.id}"
        val name = l.name
        val summary = l.summary
        val description = l.description
        // No modification time is kept, so every layer reports the epoch.
        val lastModified = "1970-01-01T00:00:00.000Z"
        val partiotioning = l.partitioning
          .map(p => config.Partitioning(Some(p.toString), l.levels.map(_.map(_.toLong).toList)))
          .getOrElse(config.Partitioning(None, None))
        val layerType = l.layerType.toString
        val digest = l.digest
        val crc = l.crc
        val tags = l.tags.map(_.toList)
        val billingTags = l.billingTags.map(_.toList)
        // Index layers report no ttl here because theirs goes into indexProperties; others divide
        // milliseconds by 3,600,000, e.g. 86400000 gives 24, after truncating the Long with toInt.
        val ttlDays = if (l.layerType == LayerType.Index) None else l.ttl.map(_.toInt / (1000 * 3600))
        val ttlSeconds = if (l.layerType == LayerType.Index) None else l.ttl.map(_.toInt)
        val coverage = l.coverage.map(areas => Coverage(Some(areas.toList)))
        val contentType = if (l.contentType.isEmpty) None else Some(l.contentType)
        val schema = l.schema.map(h => config.Schema(Some(h.toString)))
        val partitioning = l.partitioning.map(_.toString)
        val contentEncoding = l.contentEncoding
        // Present only for layers with an entry in the indexes map; breakOut builds the definition
        // collection directly in the target type.
        val indexProperties = indexes.get(l.id).map { i =>
          config.IndexProperties(
            Some(millisecondsToIndexLayerTtl(l.ttl)),
            Some(i.map { case (name, Index.IndexType(typeName, duration, zoomLevel)) =>
              config.IndexDefinition(Some(name), Some(typeName), duration, zoomLevel)
            }(collection.breakOut))
          )
        }
        // Stream layers get properties with only the third field set, to 1.
        val streamProperties = if (l.layerType == LayerType.Stream) {
          Some(config.StreamProperties(None, None, Some(1)))
        } else None
        config.Layer(
          id,
          hereHrn,
          name,
          summary,
          description,
          lastModified,
          None,
          coverage,
          schema,
          contentType,
          contentEncoding,
          partitioning,
          partiotioning,
          layerType,
          digest,
          crc,
          tags,
          billingTags,
          ttlDays,
          ttlSeconds,
          indexProperties,
          streamProperties,
          config.Volume(layerTypeToVolumeType(l.layerType), None, None, None)
        )
      }
  }

  /**
   * The creation time is rendered as an ISO instant in UTC, e.g. 0 gives "1970-01-01T00:00:00Z";
   * missing tags become an empty list.
   */
  implicit def catalogInfoMapper(
      tuple: (String, Long)
  ): Config.CatalogInfo => config.Catalog = {
    val (catalogId, created) = tuple
    c =>
      config.Catalog(
        catalogId,
        hrnFromId(catalogId),
        c.name,
        c.summary,
        c.description,
        None,
        None,
        c.tags.getOrElse(Nil).toList,
        Nil,
        ZonedDateTime.ofInstant(ofEpochMilli(created), UTC).format(ISO_INSTANT),
        config.Replication(),
        Nil,
        0,
        None
      )
  }

  /**
   * Throws NoSuchElementException when the name or the type is absent, because both use get.
   */
  implicit val indexDefinitionMapper
    : config.IndexDefinition => (String, Index.IndexType) = i =>
    (i.name.get, Index.IndexType(i.`type`.get, i.duration, i.zoomLevel))

}
