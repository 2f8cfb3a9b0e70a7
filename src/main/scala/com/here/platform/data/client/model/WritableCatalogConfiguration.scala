/*
 * Produces a WritableCatalogConfiguration, either by copying a read CatalogConfiguration in one
 * call or through a mutable Builder that can be seeded from one. Both paths set the version to the
 * base catalog's version plus one. The Builder keeps one builder per layer in a Java list. Its
 * setters overwrite fields and return the same instance so calls can chain, and build turns the
 * layer builders into layers.
 */
package com.here.platform.data.client.model

import java.util

import com.here.hrn.HRN
import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._

import scala.collection.JavaConverters._

/**
 * Only id, name, summary, description and layers lack defaults, so a bare construction leaves
 * version, hrn and the other options as None.
 */
final case class WritableCatalogConfiguration(
    id: String,
    name: String,
    summary: String,
    description: String,
    layers: Seq[WritableLayer],
    notificationsEnabled: Boolean = false,
    tags: Set[String] = Set(),
    hrn: Option[HRN] = None,
    version: Option[Long] = None,
    replication: Option[Replication] = None,
    automaticVersionDeletion: Option[AutomaticVersionDeletion] = None,
    areaScheme: Option[HRN] = None,
    subsetRestrictions: Option[Boolean] = None
)

object WritableCatalogConfiguration {

  /**
   * Copies every field, raising the version by one, so a catalog at version 7 yields Some(8); hrn
   * and replication are always wrapped in Some.
   */
  def fromConfiguration(config: CatalogConfiguration): WritableCatalogConfiguration =
    apply(
      id = config.id,
      name = config.name,
      summary = config.summary,
      description = config.description,
      layers = config.layers.map { layer =>
        // Rebuilds each layer field by field, keeping the input's layer order.
        WritableLayer(
          id = layer.id,
          name = layer.name,
          summary = layer.summary,
          description = layer.description,
          layerType = layer.layerType,
          partitioning = layer.partitioning,
          volume = layer.volume,
          contentType = layer.contentType,
          coverage = layer.coverage,
          schema = layer.schema,
          contentEncoding = layer.contentEncoding,
          tags = layer.tags,
          billingTags = layer.billingTags,
          digest = layer.digest,
          crc = layer.crc
        )
      },
      notificationsEnabled = config.notificationsEnabled,
      tags = config.tags,
      hrn = Some(config.hrn),
      version = Some(config.version + 1),
      replication = Some(config.replication),
      automaticVersionDeletion = config.automaticVersionDeletion,
      areaScheme = config.areaScheme,
      subsetRestrictions = config.subsetRestrictions
    )

  /**
   * With no base every field starts unset or at its default; with a base each field starts from
   * the base's value and can be overwritten by a setter.
   */
  final class Builder(base: Option[CatalogConfiguration]) {

    def this() = this(None)

    def this(baseCatalogConfiguration: CatalogConfiguration) =
      this(Some(baseCatalogConfiguration))

    private var hrn: Option[HRN] = base.map(_.hrn)

    /**
     * A val with no setter, so the version comes only from the base: base version 3 gives Some(4),
     * and no base gives None.
     */
    private val baseVersion: Option[Long] = base.map(_.version + 1)

    private var id: Option[String] = base.map(_.id)

    private var name: Option[String] = base.map(_.name)

    private var summary: Option[String] = base.map(_.summary)

    private var description: Option[String] = base.map(_.description)

    private var tags: Set[String] = base.map(_.tags) | Set.empty

    private var notificationsEnabled: Boolean = base.map(_.notificationsEnabled) | false

    private var automaticVersionDeletion: Option[AutomaticVersionDeletion] =
      base.flatMap(_.automaticVersionDeletion)

    /**
     * Starts empty on both paths; the statement below fills it from the base, which works only
     * because initializers run in order after this one.
     */
    private var layers: util.List[WritableLayer.Builder] =
      new util.ArrayList[WritableLayer.Builder]()

    private var replication: Option[Replication] = base.map(_.replication)

    private var areaScheme: Option[HRN] = base.flatMap(_.areaScheme)

    private var subsetRestrictions: Option[Boolean] = base.flatMap(_.subsetRestrictions)

    base.foreach(_.layers.foreach(layer => layers.add(new WritableLayer.Builder(layer))))

    /**
     * Limited to the client package, so outside callers can get an hrn only from a base
     * configuration.
     */
    private[client] def withHrn(hrn: HRN): Builder = {
      this.hrn = Some(hrn)
      this
    }

    def withId(id: String): Builder = {
      this.id = Some(id)
      this
    }

    def withAutomaticVersionDeletion(
        automaticVersionDeletion: AutomaticVersionDeletion
    ): Builder = {
      this.automaticVersionDeletion = Some(automaticVersionDeletion)
      this
    }

    def withName(name: String): Builder = {
      this.name = Some(name)
      this
    }

    def withSummary(summary: String): Builder = {
      this.summary = Some(summary)
      this
    }

    def withDescription(description: String): Builder = {
      this.description = Some(description)
      this
    }

    /**
     * Replaces the whole set, copying the Java set into an immutable Scala set so later changes to
     * the argument have no effect.
     */
    def withTags(tags: util.Set[String]): Builder = {
      this.tags = tags.asScala.toSet
      this
    }

    def withNotificationsEnabled(notificationsEnabled: Boolean): Builder = {
      this.notificationsEnabled = notificationsEnabled
      this
    }

    /**
     * Stores the given list itself, dropping any layers taken from the base, so later edits to
     * that list show up in build.
     */
    def withLayers(layers: util.List[WritableLayer.Builder]): Builder = {
      this.layers = layers
      this
    }

    def withReplication(replication: Replication): Builder = {
      this.replication = Some(replication)
      this
    }

    def withAreaScheme(areaScheme: HRN): Builder = {
      this.areaScheme = Some(areaScheme)
      this
    }

    def withSubsetRestrictions(subsetRestrictions: java.lang.Boolean): Builder = {
      this.subsetRestrictions = Some(subsetRestrictions)
      this
    }

    /**
     * Returns the live list, so callers can add or change layer builders in place before build.
     */
    def getLayers: util.List[WritableLayer.Builder] = layers

    /**
     * id, name, summary and description must come from the base or a setter; each is paired with
     * requiredFieldError for when it is missing.
     */
    def build: WritableCatalogConfiguration =
      apply(
        id = id | requiredFieldError("id"),
        name = name | requiredFieldError("name"),
        summary = summary | requiredFieldError("summary"),
        description = description | requiredFieldError("description"),
        layers = layers.asScala.map(_.build),
        notificationsEnabled = notificationsEnabled,
        tags = tags,
        hrn = hrn,
        version = baseVersion,
        replication = replication,
        automaticVersionDeletion = automaticVersionDeletion,
        areaScheme = areaScheme,
        subsetRestrictions = subsetRestrictions
      )
  }
}
