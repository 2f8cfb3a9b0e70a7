package com.here.platform.data.client.model

import scala.collection.JavaConverters._

import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._

/**
  * Representation of a new layer.
  * @param id Layer id represented as string
  * @param name The name of the layer
  * @param summary A brief summary of the layer
  * @param description Description of the layer
  * @param partitioning Type of partitioning used for this layer
  * @param volume Attributes of the volume this [[Layer]] data belongs to.
  * @param contentType Content-Type of the layer
  * @param coverage Coverage information for the data belonging to this layer
  * @param schema Referred schema hrn representing the type of data the layer contains
  * @param contentEncoding Content-Encoding of the layer
  * @param tags Arbitrary tags (or labels) for a layer which can be used for search purposes
  * @param billingTags Set of billing tags for effective cost analysis
  */
final case class WritableLayer(
    id: String,
    name: String,
    summary: String,
    description: String,
    layerType: LayerType,
    partitioning: PartitioningType,
    volume: Volume,
    contentType: String = WritableLayer.unsupportedContentType,
    coverage: Option[Coverage] = None,
    schema: Option[LayerSchema] = None,
    contentEncoding: Option[ContentEncoding] = None,
    tags: Set[String] = Set.empty,
    billingTags: Set[String] = Set.empty,
    digest: Option[DigestAlgorithm] = None,
    crc: Option[CrcAlgorithm] = None
) {
  // Content type is mandatory except for object store and interactive map layers
  {
    // This check runs in the constructor, so every instance is checked, whether it comes from
    // build, apply or copy.
    layerType.layerType match {
      case LayerTypeName.ObjectStore =>
      case LayerTypeName.InteractiveMap => // content type = not supported
      case _ =>
        // Any type other than object store or interactive map must not keep the sentinel. An
        // explicit "unsupported" is rejected just like an unset content type.
        if (contentType == WritableLayer.unsupportedContentType)
          validationException(
            s"Content-type is a mandatory field for layer: ${layerType.layerType}"
          )
    }
  }
}

object WritableLayer {

  // Default content type, also used for object store layers.
  private[client] val unsupportedContentType: String = "unsupported"

  /**
    * Only id, name, summary, description, layerType, partitioning, volume and contentType are mandatory fields
    * For other optional fields default values can be provided using builder
    * {{{
    *   WritableLayer.Builder newInstance
    *      .withName(name)
    *      .withDescription(desc)
    *      .withId(id)
    *      .withContentType(contentType)
    *      .withPartitioning(partitioning)
    *      .withSummary(summary)
    *      .build
    * }}}
    */
  final class Builder(base: Option[Layer]) {

    /**
     * With no base layer, build fails unless id, name, summary, description, layerType,
     * partitioning, volume and, for non-object-store types, contentType have been set.
     */
    def this() =
      this(None)

    def this(layer: Layer) =
      this(Some(layer))

    /**
     * When the builder starts from an existing Layer, its values are the defaults, and each
     * with-method overrides one of them.
     */
    private var id: Option[String] = base.map(_.id)
    private var name: Option[String] = base.map(_.name)
    private var summary: Option[String] = base.map(_.summary)
    private var description: Option[String] = base.map(_.description)
    private var partitioning: Option[PartitioningType] = base.map(_.partitioning)
    private var contentEncoding: Option[ContentEncoding] = base.flatMap(_.contentEncoding)
    private var volume: Option[Volume] = base.map(_.volume)
    private var layerType: Option[LayerType] = base.map(_.layerType)
    private var tags: Set[String] = base.map(_.tags) | Set.empty
    private var billingTags: Set[String] = base.map(_.billingTags) | Set.empty
    private var coverage: Option[Coverage] = base.flatMap(_.coverage)
    private var schema: Option[LayerSchema] = base.flatMap(_.schema)
    private var digest: Option[DigestAlgorithm] = base.flatMap(_.digest)
    private var crc: Option[CrcAlgorithm] = base.flatMap(_.crc)

    // Object store layers do not support contentType.
    private var contentType: Option[String] = layerType match {
      // This runs once at construction and sees only the base layer's type, since layerType is
      // declared above and already copied from base. A type set later through withLayerType is
      // handled in build.
      case Some(_: ObjectStoreLayerType) => Some(unsupportedContentType)
      case _ => base.map(_.contentType)
    }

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

    def withPartitioning(partitioning: PartitioningType): Builder = {
      this.partitioning = Some(partitioning)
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

    def withVolume(volume: Volume): Builder = {
      this.volume = Some(volume)
      this
    }

    def withLayerType(layerType: LayerType): Builder = {
      this.layerType = Some(layerType)
      this
    }

    def withSchema(schema: LayerSchema): Builder = {
      this.schema = Some(schema)
      this
    }

    def withTags(tags: java.util.Set[String]): Builder = {
      // This replaces the current tags instead of adding to them. Copying into an immutable Scala
      // set means later changes to the Java set do not reach the builder.
      this.tags = tags.asScala.toSet
      this
    }

    def withBillingTags(billingTags: java.util.Set[String]): Builder = {
      this.billingTags = billingTags.asScala.toSet
      this
    }

    def withCoverage(coverage: Coverage): Builder = {
      this.coverage = Some(coverage)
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

    /**
     * The builder keeps its state, so it can be called again and each call gives a new layer.
     */
    def build: WritableLayer =
      WritableLayer(
        id | requiredFieldError("id"),
        name | requiredFieldError("name"),
        summary | requiredFieldError("summary"),
        description | requiredFieldError("description"),
        layerType | requiredFieldError("layerType"),
        partitioning | requiredFieldError("partitioning"),
        volume | requiredFieldError("volume"),
        layerType match {
          // Object store layers always get the sentinel, even if withContentType set a value, so
          // the check in WritableLayer passes.
          case Some(_: ObjectStoreLayerType) => unsupportedContentType
          case _ => contentType | requiredFieldError("contentType")
        },
        coverage,
        schema,
        contentEncoding,
        tags,
        billingTags,
        digest,
        crc
      )
  }

}
