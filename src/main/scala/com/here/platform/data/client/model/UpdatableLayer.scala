package com.here.platform.data.client.model

import java.util.Optional
import java.util.{List => JList, Set => JSet}
import LayerType.invalidType

/**
 * Base type of all layer update requests. Every field is an Option: None leaves the field out of
 * the update, and Some carries the new value. The trait is sealed, so the case classes in this
 * file are its only implementations and a match over them can be exhaustive.
 */
sealed trait UpdatableLayer {
  val name: Option[String] = None
  val summary: Option[String] = None
  val description: Option[String] = None
  val tags: Option[Set[String]] = None
  val billingTags: Option[Set[String]] = None
  val coverage: Option[Coverage] = None

  /**
   * Each asX cast throws the exception built by invalidType, which names the actual class and the
   * requested one. Only the matching case class overrides its own cast to return itself, so
   * calling asVersion on an UpdatableStreamLayer throws instead of returning.
   */
  def asStream: UpdatableStreamLayer =
    throw invalidType(getClass, classOf[UpdatableStreamLayer])
  def asVersion: UpdatableVersionLayer =
    throw invalidType(getClass, classOf[UpdatableVersionLayer])
  def asVolatile: UpdatableVolatileLayer =
    throw invalidType(getClass, classOf[UpdatableVolatileLayer])
  def asIndex: UpdatableIndexLayer = throw invalidType(getClass, classOf[UpdatableIndexLayer])

  def asInteractiveMap: UpdatableInteractiveMapLayer =
    throw invalidType(getClass, classOf[UpdatableInteractiveMapLayer])
  def asObjectStore: UpdatableObjectStoreLayer =
    throw invalidType(getClass, classOf[UpdatableObjectStoreLayer])

  import scala.collection.JavaConverters._
  import scala.compat.java8.OptionConverters._

  /**
   * These getters are for Java callers. None becomes an empty Optional, and Some(x) becomes an
   * Optional holding x.
   */
  def getName: Optional[String] = name.asJava
  def getSummary: Optional[String] = summary.asJava
  def getDescription: Optional[String] = description.asJava
  /**
   * asJava on the Scala set gives a java.util.Set view backed by the immutable Scala set, not a
   * copy.
   */
  def getTags: Optional[JSet[String]] = tags.map(_.asJava).asJava
  def getBillingTags: Optional[JSet[String]] =
    billingTags.map(_.asJava).asJava
  def getCoverage: Optional[Coverage] = coverage.asJava
}

/**
 * Mixin for layer kinds that can take a digest algorithm. Concrete classes supply the value by
 * overriding digest in their constructor; otherwise it stays None.
 */
sealed trait DigestOption {
  val digest: Option[DigestAlgorithm] = None
  import scala.compat.java8.OptionConverters._
  def getDigest: Optional[DigestAlgorithm] = digest.asJava
}

/**
 * Mixin for layer kinds whose schema can be updated. It is mixed into every case class in this
 * file.
 */
sealed trait SchemaOption {
  val schema: Option[LayerSchema] = None
  import scala.compat.java8.OptionConverters._
  def getSchema: Optional[LayerSchema] = schema.asJava
}

/**
 * Mixin for the secure-handles flag. Only the version and volatile layers carry it.
 */
sealed trait UpdatableSecureHandlesOption {
  val secureHandles: Option[Boolean] = None
  import scala.compat.java8.OptionConverters._
  /**
   * Mapping to java.lang.Boolean gives Java callers Optional<Boolean> instead of an Optional over
   * the erased Scala Boolean.
   */
  def getSecureHandles: Optional[java.lang.Boolean] = secureHandles.map(boolean2Boolean).asJava
}

/**
 * Mixin for the subset-restrictions flag. Like secure handles, only the version and volatile
 * layers carry it.
 */
sealed trait UpdatableSubsetRestrictionsOption {
  val subsetRestrictions: Option[Boolean] = None
  import scala.compat.java8.OptionConverters._
  def getSubsetRestrictions: Optional[java.lang.Boolean] =
    subsetRestrictions.map(boolean2Boolean).asJava
}

/**
 * Stream layers add throughput, a ttl held as a plain Long, and content settings, but they have no
 * digest. Every field defaults to None, so a freshly built instance requests no changes.
 */
final case class UpdatableStreamLayer(
    dataInThroughputKbps: Option[Double] = None,
    dataOutThroughputKbps: Option[Double] = None,
    ttl: Option[Long] = None,
    contentType: Option[String] = None,
    contentEncoding: Option[ContentEncoding] = None,
    override val schema: Option[LayerSchema] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None
) extends UpdatableLayer
    with SchemaOption {

  import scala.collection.JavaConverters._

  /**
   * Only asStream succeeds on this class; the other casts inherited from UpdatableLayer still
   * throw.
   */
  override def asStream: UpdatableStreamLayer = this

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated data ingestion throughput rate.
    *
    * @param dataInThroughputKbps The data ingestion throughput rate (in kilobytes per second).
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new data ingestion throughput rate.
    */
  def updateDataInThroughputKbps(dataInThroughputKbps: java.lang.Double): UpdatableStreamLayer = {
    // The parameter is a boxed java.lang.Double so Java callers can pass null. This check turns a
    // null into an IllegalArgumentException before the unboxing on the next line, which would
    // otherwise fail with a NullPointerException.
    require(dataInThroughputKbps != null, "dataInThroughputKbps cannot be null")
    // The ascription to Double unboxes the argument, so the field holds a Scala Double rather than
    // a java.lang.Double.
    copy(dataInThroughputKbps = Some(dataInThroughputKbps: Double))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated data retrieval throughput rate.
    *
    * @param dataOutThroughputKbps The data retrieval throughput rate (in kilobytes per second).
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new data retrieval throughput rate.
    */
  def updateDataOutThroughputKbps(dataOutThroughputKbps: java.lang.Double): UpdatableStreamLayer = {
    require(dataOutThroughputKbps != null, "dataOutThroughputKbps cannot be null")
    copy(dataOutThroughputKbps = Some(dataOutThroughputKbps: Double))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated data content type.
    *
    * @param contentType The data content type.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new data content type.
    */
  def updateContentType(contentType: String): UpdatableStreamLayer = {
    // Without this check a null would be stored as Some(null), and the field would look set while
    // holding nothing.
    require(contentType != null, "contentType cannot be null")
    copy(contentType = Some(contentType))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated content encoding.
    *
    * @param contentEncoding The content encoding.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new content encoding.
    */
  def updateContentEncoding(contentEncoding: ContentEncoding): UpdatableStreamLayer = {
    require(contentEncoding != null, "contentEncoding cannot be null")
    copy(contentEncoding = Some(contentEncoding))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated data time to live.
    *
    * @param ttl The data time to live.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new data time to live.
    */
  def updateTtl(ttl: java.lang.Long): UpdatableStreamLayer = {
    // Same rule as the throughput setters: null is rejected before the value is unboxed to Long.
    require(ttl != null, "ttl cannot be null")
    copy(ttl = Some(ttl: Long))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the new layer schema.
    *
    * @param schema The schema to update.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableStreamLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer name.
    *
    * @param name The layer name.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer name.
    */
  def updateName(name: String): UpdatableStreamLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer summary.
    *
    * @param summary The layer summary.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer summary.
    */
  def updateSummary(summary: String): UpdatableStreamLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer description.
    *
    * @param description The layer description.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer description.
    */
  def updateDescription(description: String): UpdatableStreamLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer tags.
    *
    * @param tags The layer tags.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer tags.
    */
  def updateTags(tags: JSet[String]): UpdatableStreamLayer = {
    require(tags != null, "tags cannot be null")
    // asScala.toSet copies the elements into an immutable Scala set, so later changes to the
    // caller's Java set do not affect this layer. An empty Java set gives Some(empty set), which
    // is a real value and differs from None.
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer billingTags.
    *
    * @param billingTags The layer billing tags.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableStreamLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableStreamLayer]] with the updated layer coverage.
    *
    * @param coverage The layer coverage.
    *
    * @return A new immutable [[UpdatableStreamLayer]] with the new layer coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableStreamLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  import scala.compat.java8.OptionConverters._

  /**
   * Values are boxed so Java callers see Optional<Double> rather than an Optional over a Scala
   * primitive.
   */
  def getDataInThroughputKbps: Optional[java.lang.Double] = dataInThroughputKbps.map(Double.box).asJava
  def getDataOutThroughputKbps: Optional[java.lang.Double] = dataOutThroughputKbps.map(Double.box).asJava
  def getContentType: Optional[String] = contentType.asJava
  def getContentEncoding: Optional[ContentEncoding] = contentEncoding.asJava
  /**
   * Long.box does the same for ttl, giving Optional<Long> to Java callers.
   */
  def getTtl: Optional[java.lang.Long] = ttl.map(Long.box).asJava

}

/**
 * Version layers add digest, secure handles and subset restrictions to the common fields. As in
 * every class here, each update returns a new copy and leaves this instance unchanged.
 */
final case class UpdatableVersionLayer(
    override val schema: Option[LayerSchema] = None,
    override val digest: Option[DigestAlgorithm] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None,
    override val secureHandles: Option[Boolean] = None,
    override val subsetRestrictions: Option[Boolean] = None
) extends UpdatableLayer
    with DigestOption
    with SchemaOption
    with UpdatableSecureHandlesOption
    with UpdatableSubsetRestrictionsOption {

  import scala.collection.JavaConverters._

  /**
   * Only asVersion succeeds on this class.
   */
  override def asVersion: UpdatableVersionLayer = this

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated layer's schema.
    *
    * @param schema The layer's schema.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new layer's schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableVersionLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated digest algorithm.
    *
    * @param digest The digest algorithm.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new digest algorithm.
    */
  def updateDigest(digest: DigestAlgorithm): UpdatableVersionLayer = {
    require(digest != null, "digest cannot be null")
    // The digest can be set only once. If this instance already holds one, any further call
    // throws, even with the same algorithm. The null check comes first so that a null argument
    // reports the null message rather than this one.
    require(this.digest.isEmpty, "digest cannot be changed")

    copy(digest = Some(digest))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated name.
    *
    * @param name The name.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new name.
    */
  def updateName(name: String): UpdatableVersionLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated summary.
    *
    * @param summary The summary.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new summary.
    */
  def updateSummary(summary: String): UpdatableVersionLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated description.
    *
    * @param description The description.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new description.
    */
  def updateDescription(description: String): UpdatableVersionLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated tags.
    *
    * @param tags The tags.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new tags.
    */
  def updateTags(tags: JSet[String]): UpdatableVersionLayer = {
    require(tags != null, "tags cannot be null")
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated layer billingTags.
    *
    * @param billingTags The layer's billing tags.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new layer billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableVersionLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableVersionLayer]] with the updated coverage.
    *
    * @param coverage The layer's coverage.
    *
    * @return A new immutable [[UpdatableVersionLayer]] with the new coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableVersionLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  /**
    * Returns a copy of [[UpdatableVersionLayer]] with the updated secureHandles.
    *
    * @param secureHandles Flag specifying whether secure handles are used.
    *
    * @return A copy of [[UpdatableVersionLayer]] with the updated secureHandles.
    */
  def updateSecureHandles(secureHandles: Boolean): UpdatableVersionLayer =
    // No null check is needed: the parameter is a Scala Boolean, so Java sees a primitive and null
    // cannot arrive.
    copy(secureHandles = Some(secureHandles))

  /**
    * Returns a copy of [[UpdatableVersionLayer]] with the updated subsetRestrictions.
    *
    * @param subsetRestrictions Specifies whether the layer has subset restrictions.
    *
    * @return A copy of [[UpdatableVersionLayer]] with the updated subsetRestrictions
    */
  def updateSubsetRestrictions(subsetRestrictions: Boolean): UpdatableVersionLayer =
    // Both true and false are stored as Some, so passing false still puts the flag into the
    // update.
    copy(subsetRestrictions = Some(subsetRestrictions))
}

/**
 * Same fields and rules as UpdatableVersionLayer, including the set-once digest and the two
 * boolean flags.
 */
final case class UpdatableVolatileLayer(
    override val schema: Option[LayerSchema] = None,
    override val digest: Option[DigestAlgorithm] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None,
    override val secureHandles: Option[Boolean] = None,
    override val subsetRestrictions: Option[Boolean] = None
) extends UpdatableLayer
    with DigestOption
    with SchemaOption
    with UpdatableSecureHandlesOption
    with UpdatableSubsetRestrictionsOption {

  import scala.collection.JavaConverters._

  /**
   * Only asVolatile succeeds on this class.
   */
  override def asVolatile: UpdatableVolatileLayer = this

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated layer's schema.
    *
    * @param schema The layer's schema.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new layer's schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableVolatileLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated digest algorithm.
    *
    * @param digest The digest algorithm.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new digest algorithm.
    */
  def updateDigest(digest: DigestAlgorithm): UpdatableVolatileLayer = {
    require(digest != null, "digest cannot be null")
    // As for version layers, a digest that is already present cannot be replaced, and a repeat
    // call throws IllegalArgumentException.
    require(this.digest.isEmpty, "digest cannot be changed")

    copy(digest = Some(digest))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated name.
    *
    * @param name The name.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new name.
    */
  def updateName(name: String): UpdatableVolatileLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated summary.
    *
    * @param summary The summary.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new summary.
    */
  def updateSummary(summary: String): UpdatableVolatileLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated description.
    *
    * @param description The description.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new description.
    */
  def updateDescription(description: String): UpdatableVolatileLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated tags.
    *
    * @param tags The tags.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new tags.
    */
  def updateTags(tags: JSet[String]): UpdatableVolatileLayer = {
    require(tags != null, "tags cannot be null")
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated layer billingTags.
    *
    * @param billingTags The layer's billing tags.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new layer billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableVolatileLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableVolatileLayer]] with the updated coverage.
    *
    * @param coverage The layer's coverage.
    *
    * @return A new immutable [[UpdatableVolatileLayer]] with the new coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableVolatileLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  /**
    * Returns a copy of [[UpdatableVolatileLayer]] with the updated secureHandles.
    *
    * @param secureHandles Flag specifying whether secure handles are used.
    *
    * @return A copy of [[UpdatableVolatileLayer]] with the updated secureHandles.
    */
  def updateSecureHandles(secureHandles: Boolean): UpdatableVolatileLayer =
    // Takes a primitive Boolean, so there is no null case to reject.
    copy(secureHandles = Some(secureHandles))

  /**
    * Returns a copy of [[UpdatableVolatileLayer]] with the updated subsetRestrictions.
    *
    * @param subsetRestrictions Specifies whether the layer has subset restrictions.
    *
    * @return A copy of [[UpdatableVolatileLayer]] with the updated subsetRestrictions
    */
  def updateSubsetRestrictions(subsetRestrictions: Boolean): UpdatableVolatileLayer =
    copy(subsetRestrictions = Some(subsetRestrictions))
}

/**
 * The index layer's ttl is a Ttl value, not the Long used by stream layers. This layer has no
 * secure-handles or subset-restrictions flags.
 */
final case class UpdatableIndexLayer(
    ttl: Option[Ttl] = None,
    override val schema: Option[LayerSchema] = None,
    override val digest: Option[DigestAlgorithm] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None
) extends UpdatableLayer
    with DigestOption
    with SchemaOption {

  import scala.collection.JavaConverters._

  /**
   * Only asIndex succeeds on this class.
   */
  override def asIndex: UpdatableIndexLayer = this

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated layer's time to live.
    *
    * @param ttl The layer's time to live.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new layer's time to live.
    */
  def updateTtl(ttl: Ttl): UpdatableIndexLayer = {
    // Ttl is a reference type, so a null must be rejected here to keep Some(null) out of the copy.
    require(ttl != null, "ttl cannot be null")
    copy(ttl = Some(ttl))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated layer's schema.
    *
    * @param schema The layer's schema.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new layer's schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableIndexLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated digest algorithm.
    *
    * @param digest The digest algorithm.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new digest algorithm.
    */
  def updateDigest(digest: DigestAlgorithm): UpdatableIndexLayer = {
    require(digest != null, "digest cannot be null")
    // Same set-once rule: once a digest is present, this throws instead of overwriting it.
    require(this.digest.isEmpty, "digest cannot be changed")

    copy(digest = Some(digest))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated name.
    *
    * @param name The name.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new name.
    */
  def updateName(name: String): UpdatableIndexLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated summary.
    *
    * @param summary The summary.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new summary.
    */
  def updateSummary(summary: String): UpdatableIndexLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated description.
    *
    * @param description The description.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new description.
    */
  def updateDescription(description: String): UpdatableIndexLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated tags.
    *
    * @param tags The tags.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new tags.
    */
  def updateTags(tags: JSet[String]): UpdatableIndexLayer = {
    require(tags != null, "tags cannot be null")
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated layer billingTags.
    *
    * @param billingTags The layer's billing tags.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new layer billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableIndexLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableIndexLayer]] with the updated coverage.
    *
    * @param coverage The layer's coverage.
    *
    * @return A new immutable [[UpdatableIndexLayer]] with the new coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableIndexLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  import scala.compat.java8.OptionConverters._
  /**
   * Returns the Ttl unchanged inside an Optional; no boxing is needed because Ttl is already a
   * reference type.
   */
  def getTtl: Optional[Ttl] = ttl.asJava
}

/**
  * Represents an interactive map layer configuration that can be used to update an interactive map layer.
  *
  * All modifications of the [[UpdatableInteractiveMapLayer]] will return copy of this instance and won't mutate
  * existing one.
  *
  * By default all fields are non editable. You can use builder-like methods to prepare copy of this instance altered
  * with fields enabled for edit.
  *
  * @param searchableProperties The property names to be made available for search.
  * @param versionsToKeep The number of versions to keep.
  * @param name The layer name.
  * @param summary The layer summary.
  * @param description The layer description.
  * @param tags The layer tags.
  * @param billingTags The layer billing tags.
  * @param coverage The layer coverage.
  * @param schema The schema.
  */
final case class UpdatableInteractiveMapLayer(
    searchableProperties: Option[Seq[String]] = None,
    versionsToKeep: Option[Long] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None,
    override val schema: Option[LayerSchema] = None
) extends UpdatableLayer
    with SchemaOption {

  import scala.collection.JavaConverters._

  /**
   * Only asInteractiveMap succeeds on this class.
   */
  override def asInteractiveMap: UpdatableInteractiveMapLayer = this

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated searchableProperties.
    *
    * @param searchableProperties The property names to be made available for search.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new searchableProperties.
    */
  def updateSearchableProperties(searchableProperties: JList[String]): UpdatableInteractiveMapLayer = {
    require(searchableProperties != null, "searchableProperties cannot be null")
    // asScala.toList copies the caller's list into an immutable Scala list. There is no toSet step
    // as in the tag setters, so the given order and any duplicates are kept.
    copy(searchableProperties = Some(searchableProperties.asScala.toList))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated name.
    *
    * @param name The name.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new name.
    */
  def updateName(name: String): UpdatableInteractiveMapLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated summary.
    *
    * @param summary The summary.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new summary.
    */
  def updateSummary(summary: String): UpdatableInteractiveMapLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated description.
    *
    * @param description The description.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new description.
    */
  def updateDescription(description: String): UpdatableInteractiveMapLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated tags.
    *
    * @param tags The tags.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new tags.
    */
  def updateTags(tags: JSet[String]): UpdatableInteractiveMapLayer = {
    require(tags != null, "tags cannot be null")
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated layer billingTags.
    *
    * @param billingTags The layer's billing tags.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new layer's billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableInteractiveMapLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the updated coverage.
    *
    * @param coverage The layer's coverage.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new layer's coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableInteractiveMapLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  /**
    * Returns a new immutable [[UpdatableInteractiveMapLayer]] with the new schema.
    *
    * @param schema The layer's schema.
    *
    * @return A new immutable [[UpdatableInteractiveMapLayer]] with the new schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableInteractiveMapLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  import scala.compat.java8.OptionConverters._

  /**
   * Wraps the stored sequence back as a java.util.List. None gives an empty Optional.
   */
  def getSearchableProperties: Optional[JList[String]] = searchableProperties.map(_.asJava).asJava
}

/**
 * Object-store layers use ObjectStoreLayerTtl for their ttl and have no digest or boolean flags.
 */
final case class UpdatableObjectStoreLayer(
    ttl: Option[ObjectStoreLayerTtl] = None,
    override val name: Option[String] = None,
    override val summary: Option[String] = None,
    override val description: Option[String] = None,
    override val tags: Option[Set[String]] = None,
    override val billingTags: Option[Set[String]] = None,
    override val coverage: Option[Coverage] = None,
    override val schema: Option[LayerSchema] = None
) extends UpdatableLayer
    with SchemaOption {

  import scala.collection.JavaConverters._

  /**
   * Only asObjectStore succeeds on this class.
   */
  override def asObjectStore: UpdatableObjectStoreLayer = this

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the updated ttl.
    *
    * @param ttl The ttl.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new ttl.
    */
  def updateTtl(ttl: ObjectStoreLayerTtl): UpdatableObjectStoreLayer = {
    // Rejects null so that the copy never holds Some(null) as its ttl.
    require(ttl != null, "ttl cannot be null")
    copy(ttl = Some(ttl))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer name.
    *
    * @param name The name.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new name.
    */
  def updateName(name: String): UpdatableObjectStoreLayer = {
    require(name != null, "name cannot be null")
    copy(name = Some(name))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer summary.
    *
    * @param summary The summary.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new summary.
    */
  def updateSummary(summary: String): UpdatableObjectStoreLayer = {
    require(summary != null, "summary cannot be null")
    copy(summary = Some(summary))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer description.
    *
    * @param description The description.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new description.
    */
  def updateDescription(description: String): UpdatableObjectStoreLayer = {
    require(description != null, "description cannot be null")
    copy(description = Some(description))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer tags.
    *
    * @param tags The tags.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new tags.
    */
  def updateTags(tags: JSet[String]): UpdatableObjectStoreLayer = {
    require(tags != null, "tags cannot be null")
    copy(tags = Some(tags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer billingTags.
    *
    * @param billingTags The layer's billing tags.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new layer's billing tags.
    */
  def updateBillingTags(billingTags: JSet[String]): UpdatableObjectStoreLayer = {
    require(billingTags != null, "billingTags cannot be null")
    copy(billingTags = Some(billingTags.asScala.toSet))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new layer coverage.
    *
    * @param coverage The layer's coverage.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new layer's coverage.
    */
  def updateCoverage(coverage: Coverage): UpdatableObjectStoreLayer = {
    require(coverage != null, "coverage cannot be null")
    copy(coverage = Some(coverage))
  }

  /**
    * Returns a new immutable [[UpdatableObjectStoreLayer]] with the new schema.
    *
    * @param schema The new schema.
    *
    * @return A new immutable [[UpdatableObjectStoreLayer]] with the new schema.
    */
  def updateSchema(schema: LayerSchema): UpdatableObjectStoreLayer = {
    require(schema != null, "schema cannot be null")
    copy(schema = Some(schema))
  }

  import scala.compat.java8.OptionConverters._

  /**
   * Returns the stored ObjectStoreLayerTtl inside an Optional. None gives an empty Optional.
   */
  def getTtl: Optional[ObjectStoreLayerTtl] = ttl.asJava
}
