/*
 * Holds a data layer's metadata as an immutable case class and turns it into a type-specific
 * update request by matching on its layer type. Java-facing getters convert Scala Options and Sets
 * into Optional and java.util collections. The companion Builder gathers fields in mutable Options
 * through chained with-calls. Its build() then assembles a Layer and fails if any required field
 * was never set.
 */
package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.Optional

import com.here.platform.data.client.model.PartitioningScheme.HereTile

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
 * crc is the only field with a default, so callers constructing a Layer directly may omit it and
 * get None.
 */
final case class Layer(
    id: String,
    name: String,
    summary: String,
    description: String,
    layerType: LayerType,
    partitioning: PartitioningType,
    volume: Volume,
    schema: Option[LayerSchema],
    contentType: String,
    contentEncoding: Option[ContentEncoding],
    tags: Set[String],
    owner: Option[Owner],
    billingTags: Set[String],
    coverage: Option[Coverage],
    created: ZonedDateTime,
    digest: Option[DigestAlgorithm],
    crc: Option[CrcAlgorithm] = None
) {

  /**
    * Maps this layer to UpdatableLayer in order to execute the layer update request.
    * @note not all of layer types support mutation.
    * @return the mapped UpdatableLayer object, which includes layer-type-specific fields.
    */
  def asUpdatableLayer: UpdatableLayer = layerType match {
    // An index layer matches here only when its ttl is non-null. Otherwise it skips this case and,
    // unless a later case matches it, ends in the exception below.
    case t: IndexLayerType if t.ttl != null =>
      UpdatableIndexLayer(
        Some(t.ttl),
        schema,
        digest,
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage
      )
    // Versioned updates carry the type's secureHandles and subsetRestrictions alongside digest,
    // but no ttl or content fields.
    case t: VersionedLayerType =>
      UpdatableVersionLayer(
        schema,
        digest,
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage,
        t.secureHandles,
        t.subsetRestrictions
      )
    // Both throughput values come from the optional streamProperties. If that is None, both in and
    // out throughput are None rather than zero. The type's ttl is passed as it stands, without
    // wrapping.
    case t: StreamLayerType =>
      UpdatableStreamLayer(
        t.streamProperties.map((streamProperties: StreamProperties) =>
          streamProperties.dataInThroughputKbps
        ),
        t.streamProperties.map((streamProperties: StreamProperties) =>
          streamProperties.dataOutThroughputKbps
        ),
        t.ttl,
        Some(contentType),
        contentEncoding,
        schema,
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage
      )
    // searchableProperties is mapped but versionsToKeep is flatMapped, because versionsToKeep is
    // itself optional inside the optional properties. Either being absent yields None.
    case t: InteractiveMapLayerType =>
      UpdatableInteractiveMapLayer(
        t.interactiveMapProperties
          .map((interactiveMapProperties: InteractiveMapProperties) =>
            interactiveMapProperties.searchableProperties
          ),
        t.interactiveMapProperties.flatMap((interactiveMapProperties: InteractiveMapProperties) =>
          interactiveMapProperties.versionsToKeep
        ),
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage,
        schema
      )
    // Object store updates wrap ttl in Some and carry no digest.
    case t: ObjectStoreLayerType =>
      UpdatableObjectStoreLayer(
        Some(t.ttl),
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage,
        schema
      )
    // Volatile updates take the same fields in the same order as versioned updates.
    case t: VolatileLayerType =>
      UpdatableVolatileLayer(
        schema,
        digest,
        Some(name),
        Some(summary),
        Some(description),
        Some(tags),
        Some(billingTags),
        coverage,
        t.secureHandles,
        t.subsetRestrictions
      )
    // Every other layer type throws UnsupportedOperationException naming its runtime class.
    case _ =>
      throw new UnsupportedOperationException(
        s"This layer type ${this.layerType.getClass} doesn't support mutation"
      )
  }

  def getId = id

  def getPartitioning = partitioning

  def getVolume = volume

  def getLayerType = layerType

  def getContentType = contentType

  /**
   * The Optional getters convert through asJava, so None becomes an empty Optional.
   */
  def getContentEncoding: Optional[ContentEncoding] = contentEncoding.asJava

  def getName = name

  def getSummary = summary

  def getDescription = description

  /**
   * Tag sets are handed to Java callers as java.util.Set views of the immutable Scala sets.
   */
  def getTags = tags.asJava

  def getBillingTags = billingTags.asJava

  def getSchema: Optional[LayerSchema] = schema.asJava

  def getOwner: Optional[Owner] = owner.asJava

  /**
   * Compares the type's own name field with LayerTypeName.Stream rather than matching on the
   * StreamLayerType class.
   */
  private[client] def isStreamLayer = layerType.layerType == LayerTypeName.Stream

  def getCoverage: Optional[Coverage] = coverage.asJava

  def getCreated = created

  def getDigest: Optional[DigestAlgorithm] = digest.asJava

  def getCrc: Optional[CrcAlgorithm] = crc.asJava

  /**
   * Only a HereTile scheme yields its tile levels. Any other scheme returns an empty list, not
   * null.
   */
  def getZoomLevels: java.util.List[Int] =
    if (partitioning.scheme == HereTile) partitioning.asHereTilePartitioning().tileLevels.asJava
    else List[Int]().asJava
}

object Layer {

  /**
   * The builder is mutable. Each with-call sets one field and returns this same builder for
   * chaining, and a repeated call overwrites the earlier value.
   */
  final class Builder() {
    private var id: Option[String] = None
    private var name: Option[String] = None
    private var summary: Option[String] = None
    private var description: Option[String] = None
    private var layerType: Option[LayerType] = None
    private var partitioning: Option[PartitioningType] = None
    private var volume: Option[Volume] = None
    private var schema: Option[LayerSchema] = None
    private var contentType: Option[String] = None
    private var contentEncoding: Option[ContentEncoding] = None
    /**
     * Tag sets default to empty, so build() succeeds without withTags or withBillingTags.
     */
    private var tags: Set[String] = Set()
    private var billingTags: Set[String] = Set()
    private var owner: Option[Owner] = None
    private var coverage: Option[Coverage] = None
    private var created: Option[ZonedDateTime] = None
    private var digest: Option[DigestAlgorithm] = None
    private var crc: Option[CrcAlgorithm] = None

    /**
     * Calls .get on id, name, summary, description, layerType, partitioning, volume, contentType
     * and created, so leaving any of them unset throws NoSuchElementException. Optional fields
     * pass through as None.
     */
    def build(): Layer =
      new Layer(
        id.get,
        name.get,
        summary.get,
        description.get,
        layerType.get,
        partitioning.get,
        volume.get,
        schema,
        contentType.get,
        contentEncoding,
        tags,
        owner,
        billingTags,
        coverage,
        created.get,
        digest,
        crc
      )

    def withId(id: String): Builder = {
      this.id = Some(id)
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

    def withLayerType(layerType: LayerType): Builder = {
      this.layerType = Some(layerType)
      this
    }

    def withPartitioning(partitioning: PartitioningType): Builder = {
      this.partitioning = Some(partitioning)
      this
    }

    def withVolume(volume: Volume): Builder = {
      this.volume = Some(volume)
      this
    }

    def withSchema(schema: LayerSchema): Builder = {
      this.schema = Some(schema)
      this
    }

    def withContentType(contentType: String): Builder = {
      this.contentType = Some(contentType)
      this
    }

    def withContentEncoding(contentEncoding: ContentEncoding): Builder = {
      this.contentEncoding = Some(contentEncoding)
      this
    }

    /**
     * toSet builds a new immutable Scala set, so later changes to the caller's Java set do not
     * reach the builder.
     */
    def withTags(tags: java.util.Set[String]): Builder = {
      this.tags = tags.asScala.toSet
      this
    }

    def withBillingTags(billingTags: java.util.Set[String]): Builder = {
      this.billingTags = billingTags.asScala.toSet
      this
    }

    def withOwner(owner: Owner): Builder = {
      this.owner = Some(owner)
      this
    }

    def withCoverage(coverage: Coverage): Builder = {
      this.coverage = Some(coverage)
      this
    }

    def withCreated(created: ZonedDateTime): Builder = {
      this.created = Some(created)
      this
    }

    def withDigest(digest: DigestAlgorithm): Builder = {
      this.digest = Some(digest)
      this
    }

    def withCrc(crc: CrcAlgorithm): Builder = {
      this.crc = Some(crc)
      this
    }
  }

  /**
   * Returns a fresh Builder on each call, so separate builds share no state.
   */
  def builder = new Builder()
}
