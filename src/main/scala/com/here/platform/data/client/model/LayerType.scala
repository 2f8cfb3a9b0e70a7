package com.here.platform.data.client.model

import java.util.{List => JList, Optional}

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.hrn.HRN
import com.here.platform.data.client.impl.JavaMapping.Implicits.AddAsJava
import com.here.platform.data.client.impl.JavaMapping.{LongMapping, option}

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
  * LayerTypes provides a deprecated way to obtain
  * [[LayerType]] instances for each concrete layer
  * type. Use the builders of a concrete layer type.
  */
object LayerTypes {
  private final val deprecation =
    "This value is not supported anymore. For instantiation please use {}. For comparison please use LayerType.{}."

  /**
    * A [[LayerType]] for [[LayerTypeName.Versioned]].
    */
  final val Versioned: VersionedLayerType = VersionedLayerType().asVersioned

  /**
    * A [[LayerType]] for [[LayerTypeName.ObjectStore]].
    */
  final val ObjectStore: ObjectStoreLayerType = ObjectStoreLayerType().asObjectStore

  /**
    * A [[LayerType]] for [[LayerTypeName.Volatile]].
    */
  final val Volatile: VolatileLayerType = VolatileLayerType().asVolatile

  /**
    * A [[LayerType]] for [[LayerTypeName.Stream]].
    */
  final val Stream: StreamLayerType = StreamLayerType().asStream

  /**
    * A [[LayerType]] for [[LayerTypeName.Index]].
    */
  final val Index: IndexLayerType = IndexLayerType(List(IndexLayerType.defaultIndex)).asIndex

  /**
    * A [[LayerType]] for [[LayerTypeName.InteractiveMap]].
    */
  final val InteractiveMap: InteractiveMapLayerType = InteractiveMapLayerType().asInteractiveMap
}

/**
  * Data Layer type
  *
  * Each type identifies the way in which the data will be accessed
  * and other physical constraints.
  *
  * See the concrete classes for details:
  *
  *  - [[VersionedLayerType]]
  *  - [[ObjectStoreLayerType]]
  *  - [[VolatileLayerType]]
  *  - [[StreamLayerType]]
  *  - [[IndexLayerType]]
  *  - [[InteractiveMapLayerType]]
  */
sealed trait LayerType {

  /**
    * The type name.
    */
  val layerType: LayerTypeName

  /**
    * Converts the type to a [[StreamLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asStream: StreamLayerType = this match {
    // Any other layer type throws ClassCastException instead of returning null or an Option.
    case x: StreamLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[StreamLayerType])
  }

  /**
    * Converts the type to a [[VolatileLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asVolatile: VolatileLayerType = this match {
    case x: VolatileLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[VolatileLayerType])
  }

  /**
    * Converts the type to a [[VersionedLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asVersioned: VersionedLayerType = this match {
    case x: VersionedLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[VersionedLayerType])
  }

  /**
    * Converts the type to a [[ObjectStoreLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asObjectStore: ObjectStoreLayerType = this match {
    case x: ObjectStoreLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[ObjectStoreLayerType])
  }

  /**
    * Converts the type to a [[IndexLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asIndex: IndexLayerType = this match {
    case x: IndexLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[IndexLayerType])
  }

  /**
    * Converts the type to a [[InteractiveMapLayerType]].
    * @throws java.lang.ClassCastException if this instance is not of that type.
    */
  def asInteractiveMap: InteractiveMapLayerType = this match {
    case x: InteractiveMapLayerType => x
    case _ => LayerType.invalidType(this.getClass, classOf[InteractiveMapLayerType])
  }

  /**
    * Checks if the type is [[VersionedLayerType]].
    */
  def isVersioned: Boolean = false

  /**
    * Checks if the type is [[VolatileLayerType]].
    */
  def isVolatile: Boolean = false

  /**
    * Checks if the type is [[StreamLayerType]].
    */
  def isStream: Boolean = false

  /**
    * Checks if the type is [[IndexLayerType]].
    */
  def isIndex: Boolean = false

  /**
    * Checks if the type is [[InteractiveMapLayerType]].
    */
  def isInteractive: Boolean = false

  /**
    * Checks if the type is [[ObjectStoreLayerType]].
    */
  def isObjectstore: Boolean = false
}

object LayerType {
  /**
   * Returning Nothing lets this call stand in any match arm regardless of the expected result
   * type. It always throws.
   */
  private[client] def invalidType(current: Class[_], expected: Class[_]): Nothing =
    throw new ClassCastException(
      s"Type ${current.getName} can not be cast into ${expected.getName}"
    )
}

sealed trait SecureHandlesOption {

  /**
    * Enable secure handles for the layer.
    * Setting to `true` is irreversible.
    */
  val secureHandles: Option[Boolean] = None

  /**
   * Options are boxed to java.lang.Boolean so Java callers get Optional<Boolean> rather than
   * Optional<Object>.
   */
  def getSecureHandles: Optional[java.lang.Boolean] = secureHandles.map(boolean2Boolean).asJava
}

sealed trait SubsetRestrictionsOption {

  /**
    * Enable subset restrictions for the layer.
    * Setting to `true` is irreversible.
    */
  val subsetRestrictions: Option[Boolean] = None

  def getSubsetRestrictions: Optional[java.lang.Boolean] = subsetRestrictions.map(boolean2Boolean).asJava
}

object VersionedLayerType {

  /**
    * Returns a type with default values. `Versioned` with `secureHandles`, `subsetRestrictions` disabled.
    */
  def defaultInstance: VersionedLayerType = new Builder().build()

  /**
    * A builder for [[VersionedLayerType]] instances.
    */
  class Builder {

    private var secureHandles: Option[Boolean] = None
    private var subsetRestrictions: Option[Boolean] = None
    private var properties: Option[VersionedLayerProperties] = None

    /**
      * Enable secure handles for the layer. Setting to `true` is irreversible.
      */
    def withSecureHandles(secureHandles: Boolean): Builder = {
      this.secureHandles = Some(secureHandles)
      this
    }

    /**
      * Enable subset restrictions for the layer. Setting to `true` is irreversible.
      */
    def withSubsetRestrictions(subsetRestrictions: Boolean): Builder = {
      this.subsetRestrictions = Some(subsetRestrictions)
      this
    }

    /**
      * Sets additional properties to the layer.
      */
    def withProperties(properties: VersionedLayerProperties): Builder = {
      // This replaces the whole properties value. Any extension or encryption type set before by
      // withExtensions or withEncryptionType is discarded, so call this first if the two styles
      // are mixed.
      this.properties = Some(properties)
      this
    }

    def withExtensions(
        catalogHrn: HRN,
        layerId: String,
        baseVersion: Option[Long] = None
    ): Builder = {
      // Only the extension is replaced. An encryption type set earlier is kept, so this and
      // withEncryptionType can be called in either order. If no properties were set yet, the new
      // VersionedLayerProperties carries the default encryption type of hereEncryption, not None.
      properties = Some(
        properties
          .getOrElse(VersionedLayerProperties())
          .copy(`extends` = Some(VersionedLayerExtension(catalogHrn, layerId, baseVersion)))
      )
      this
    }

    /**
     * Same as the three-argument overload with no base version. It exists because Java callers
     * cannot use Scala default arguments.
     */
    def withExtensions(
        catalogHrn: HRN,
        layerId: String
    ): Builder = {
      properties = Some(
        properties
          .getOrElse(VersionedLayerProperties())
          .copy(`extends` = Some(VersionedLayerExtension(catalogHrn, layerId, Option.empty[Long])))
      )
      this
    }

    def withEncryptionType(encryptionType: EncryptionType): Builder = {
      // Keeps any extension already set and replaces only the encryption type.
      properties = Some(
        properties.getOrElse(VersionedLayerProperties()).copy(encryptionType = Some(encryptionType))
      )
      this
    }

    /**
     * Properties stay None unless one of withProperties, withExtensions or withEncryptionType was
     * called.
     */
    def build(): VersionedLayerType =
      VersionedLayerType(secureHandles, subsetRestrictions, properties)
  }
}

final case class VersionedLayerExtension(
    catalogHrn: HRN,
    layerId: String,
    baseVersion: Option[Long] = None
) {

  def getCatalogHrn: HRN = catalogHrn

  def getLayerId: String = layerId

  def getBaseVersion: Optional[java.lang.Long] = baseVersion.convertToJava
}

/**
 * The encryption type defaults to Some(hereEncryption). A properties value created by the
 * extension or encryption setters therefore never has it empty unless passed in explicitly.
 */
final case class VersionedLayerProperties(
    `extends`: Option[VersionedLayerExtension] = None,
    encryptionType: Option[EncryptionType] = Some(EncryptionType.hereEncryption)
) {

  def getExtension: Optional[VersionedLayerExtension] = `extends`.asJava

  def getEncryptionType: Optional[EncryptionType] = encryptionType.asJava
}

/**
  * Data Layer type Versioned.
  *
  * This type allows multiple incarnations of the data to coexist in
  * different versions, applications can use the versions to identify
  * different stages of processing.
  *
  * It can be combined with the following properties:
  *
  *  - `secureHandles`: if enabled it requires blob requests to be made with encrypted/signed handles.
  *  - `subsetRestrictions`: if enabled it will apply subset/restriction rules to partitions.
  *
  * @param secureHandles `true` enables secure handles for the layer.
  * @param subsetRestrictions `true` enables subset restrictions for the layer.
  */
final case class VersionedLayerType(
    secureHandles: Option[Boolean] = None,
    subsetRestrictions: Option[Boolean] = None,
    properties: Option[VersionedLayerProperties] = None
) extends LayerType {

  def getProperties: Optional[VersionedLayerProperties] = properties.asJava

  /**
    * The type name of this instance: [[LayerTypeName.Versioned]].
    */
  val layerType: LayerTypeName = LayerTypeName.Versioned

  override def isVersioned: Boolean = true

  def getSecureHandles: Optional[java.lang.Boolean] = secureHandles.map(boolean2Boolean).asJava

  def getSubsetRestrictions: Optional[java.lang.Boolean] = subsetRestrictions.map(boolean2Boolean).asJava
}

object ObjectStoreLayerType {

  /**
    * Returns a type with default values. `ObjectStore` with `Unlimited` ttl.
    */
  def defaultInstance: ObjectStoreLayerType = new Builder().build()

  /**
    * A builder for [[ObjectStoreLayerType]] instances.
    */
  class Builder {

    /**
     * These defaults match the case class defaults, so defaultInstance equals
     * ObjectStoreLayerType().
     */
    private var ttl: ObjectStoreLayerTtl = ObjectStoreLayerTtl.Unlimited
    private var encryptionType: EncryptionType = EncryptionType.hereEncryption

    /**
      * Time to live, indicates how long each blob will be guaranteed to
      * be available after its creation:
      *
      *  - `Volatile` creates a transient layer, where data will have a
      *  limited lifespan, consult [[VolatileLayerType]] for more information.
      *  - `Unlimited` where data will be kept indefinitely.
      *
      * Default value is `Unlimited`.
      *
      */
    def withTtl(ttl: ObjectStoreLayerTtl): Builder = {
      this.ttl = ttl
      this
    }

    def withEncryptionType(encryptionType: EncryptionType): Builder = {
      this.encryptionType = encryptionType
      this
    }

    /**
     * Named arguments are required here because the case class takes encryptionType first while
     * the builder declares ttl first. Positional arguments would not compile.
     */
    def build(): ObjectStoreLayerType = ObjectStoreLayerType(
      ttl = ttl,
      encryptionType = encryptionType
    )
  }
}

/**
  * Data Layer type ObjectStore.
  *
  * This type defines handle based access to blob data only, no partition API
  * operations will be allowed.
  *
  */
final case class ObjectStoreLayerType(
    encryptionType: EncryptionType = EncryptionType.hereEncryption,
    ttl: ObjectStoreLayerTtl = ObjectStoreLayerTtl.Unlimited
) extends LayerType {

  /**
    * The type name of this instance: [[LayerTypeName.ObjectStore]].
    */
  val layerType: LayerTypeName = LayerTypeName.ObjectStore

  override def isObjectstore: Boolean = true

  /**
    * @return layer time to live
    */
  def getTtl: ObjectStoreLayerTtl = ttl

  /**
    * @return layer encryption type
    */
  def getEncryptionType: EncryptionType = encryptionType
}

object VolatileLayerType {

  /**
    * Returns a type with default values. `Volatile` with no ttl and no properties set.
    */
  def defaultInstance: VolatileLayerType = new Builder().build()

  /**
    * A builder for [[VolatileLayerType]] instances.
    */
  class Builder {

    /**
     * An unset ttl stays None and is passed through as an empty Optional by getTtl. No default
     * duration is applied here.
     */
    private var ttl: Option[Long] = None
    private var volatileProperties: Option[VolatileProperties] = None
    private var secureHandles: Option[Boolean] = None
    private var subsetRestrictions: Option[Boolean] = None

    /**
      * Sets the time to live.
      * Indicates the maximum time to live in milliseconds for each partition data.
      *
      * Caution: after ttl milliseconds, data may not be immediately unavailable.
      */
    def withTtl(ttl: Long): Builder = {
      this.ttl = Some(ttl)
      this
    }

    /**
      * Sets additional properties to the layer.
      */
    def withVolatileProperties(volatileProperties: VolatileProperties): Builder = {
      this.volatileProperties = Some(volatileProperties)
      this
    }

    /**
      * Enable secure handles for the layer. Setting to `true` is irreversible.
      */
    def withSecureHandles(secureHandles: Boolean): Builder = {
      this.secureHandles = Some(secureHandles)
      this
    }

    /**
      * Enable subset restrictions for the layer. Setting to `true` is irreversible.
      */
    def withSubsetRestrictions(subsetRestrictions: Boolean): Builder = {
      this.subsetRestrictions = Some(subsetRestrictions)
      this
    }

    def build(): VolatileLayerType =
      // Positional arguments here follow the case class parameter order exactly. Reordering either
      // side silently swaps the two Option[Boolean] flags.
      VolatileLayerType(ttl, volatileProperties, secureHandles, subsetRestrictions)
  }
}

/**
  * Data Layer type Volatile.
  *
  * @param secureHandles `true` enables secure handles for the layer.
  * @param subsetRestrictions `true` enables subset restrictions for the layer.
  * This type does not allow versions to be used, and will only means to cope with
  * data using its life-cycle based on time, for example data that is kept for 1h.
  * Such life-cycle needs to be specified at layer creation time and cannot be changed later.
  */
final case class VolatileLayerType(
    ttl: Option[Long] = None,
    volatileProperties: Option[VolatileProperties] = None,
    secureHandles: Option[Boolean] = None,
    subsetRestrictions: Option[Boolean] = None
) extends LayerType {

  /**
    * @return layer time to live in milliseconds
    */
  def getTtl: Optional[java.lang.Long] = ttl.convertToJava

  def getVolatileProperties: Optional[VolatileProperties] = volatileProperties.asJava

  /**
    * The type name of this instance: [[LayerTypeName.Volatile]].
    */
  val layerType: LayerTypeName = LayerTypeName.Volatile

  override def isVolatile: Boolean = true

  def getSecureHandles: Optional[java.lang.Boolean] = secureHandles.map(boolean2Boolean).asJava

  def getSubsetRestrictions: Optional[java.lang.Boolean] = subsetRestrictions.map(boolean2Boolean).asJava
}

object StreamLayerType {

  /**
    * Returns a type with default values. `Stream` with no ttl and no properties set.
    *
    */
  def defaultInstance: StreamLayerType = new Builder().build()

  /**
    * A builder for [[StreamLayerType]] instances.
    */
  class Builder {

    /**
     * An unset ttl stays None and is passed through as an empty Optional by getTtl. No default
     * duration is applied here.
     */
    private var ttl: Option[Long] = None
    private var streamProperties: Option[StreamProperties] = None

    /**
      * Sets the time to live.
      * Indicates the maximum time to live in milliseconds for each partition data.
      *
      * Caution: after ttl milliseconds, data may not be immediately unavailable.
      */
    def withTtl(ttl: Long): Builder = {
      this.ttl = Some(ttl)
      this
    }

    /**
      * Sets additional properties to the layer.
      */
    def withStreamProperties(streamProperties: StreamProperties): Builder = {
      this.streamProperties = Some(streamProperties)
      this
    }

    def build(): StreamLayerType = StreamLayerType(ttl, streamProperties)
  }
}

/**
  * Data Layer type Stream.
  *
  * This type does not allow versions to be used, and will only means to cope with
  * streaming data using its life-cycle based on time, for example data that is kept for 1h.
  * Such life-cycle needs to be specified at layer creation time and cannot be changed later.
  */
final case class StreamLayerType(
    ttl: Option[Long] = None,
    streamProperties: Option[StreamProperties] = None
) extends LayerType {

  /**
    * @return layer time to live in milliseconds
    */
  def getTtl: Optional[java.lang.Long] = ttl.convertToJava

  def getStreamProperties: Optional[StreamProperties] = streamProperties.asJava

  /**
    * The type name of this instance: [[LayerTypeName.Stream]].
    */
  val layerType: LayerTypeName = LayerTypeName.Stream

  override def isStream: Boolean = true
}

object StreamProperties {

  /**
    * A builder for [[StreamProperties]] instances.
    */
  class Builder {

    private var dataInThroughputKbps: Option[Double] = None
    private var dataOutThroughputKbps: Option[Double] = None
    private var parallelization: Option[Int] = None

    /**
      * Expected maximum throughput in kbps of data sent into the layer by each
      * logical publisher.
      *
      * Required if `parallelization` is not specified.
      */
    def withDataInThroughputKbps(dataInThroughputKbps: Double): Builder = {
      this.dataInThroughputKbps = Some(dataInThroughputKbps)
      this
    }

    /**
      * Expected maximum throughput in kbps of data read from the layer by each
      * logical subscriber.
      *
      * Required if `parallelization` is not specified.
      */
    def withDataOutThroughputKbps(dataOutThroughputKbps: Double): Builder = {
      this.dataOutThroughputKbps = Some(dataOutThroughputKbps)
      this
    }

    /**
      * Number of expected parallel publishers/subscribers to this layer. For each
      * one of them there should be a reserved "slot" in layer backend to handle
      * such requests efficiently.
      *
      * Required if `dataInThroughputKbps` and `dataOutThroughputKbps`
      * are not specified.
      */
    def withParallelization(parallelization: Int): Builder = {
      this.parallelization = Some(parallelization)
      this
    }

    /**
     * Unset throughputs become -1. A builder given only parallelization therefore yields getters
     * returning -1. A builder given neither parallelization nor both throughputs fails in the
     * StreamProperties constructor, not in this method.
     */
    def build(): StreamProperties = new StreamProperties(
      dataInThroughputKbps.getOrElse(-1),
      dataOutThroughputKbps.getOrElse(-1),
      parallelization
    )
  }
}

case class StreamProperties(
    dataInThroughputKbps: Double = -1,
    dataOutThroughputKbps: Double = -1,
    parallelization: Option[Int] = None
) {

  // Parallelization alone satisfies this check. Without it, both throughputs must be zero or more.
  // The -1 default is a sentinel that always fails here. For example, in=100, out=-1 and no
  // parallelization throws IllegalArgumentException at construction.
  require(
    parallelization.isDefined || (dataInThroughputKbps >= 0 && dataOutThroughputKbps >= 0),
    "(dataInThroughputKbps and dataOutThroughputKbps) or parallelization is a required property."
  )

  /**
   * Widened to java.lang.Double for Java callers. The value is -1 when the builder left it unset.
   */
  def getDataInThroughputKbps: java.lang.Double = dataInThroughputKbps

  def getDataOutThroughputKbps: java.lang.Double = dataOutThroughputKbps

  /**
   * Each Int is boxed to java.lang.Integer for the Java Optional. The value is None when only
   * throughputs were given.
   */
  def getParallelization: Optional[Integer] = parallelization.map(_.asInstanceOf[Integer]).asJava
}

object VolatileProperties {

  /**
    * A builder for [[VolatileProperties]] instances.
    */
  class Builder {

    private var dataRedundancy: Option[DataRedundancy] = None
    private var storageCapacityMb: Option[Long] = None

    /**
      * Sets the data redundancy. Defaults to `MultiInstance`.
      */
    def withDataRedundancy(dataRedundancy: DataRedundancy): Builder = {
      this.dataRedundancy = Some(dataRedundancy)
      this
    }

    /**
      * Expected maximum storage capacity used by volatile layer in megabytes.
      *
      * Required.
      */
    def withStorageCapacityMb(storageCapacityMb: Long): Builder = {
      this.storageCapacityMb = Some(storageCapacityMb)
      this
    }

    /**
     * Data redundancy falls back to MultiInstance. Storage capacity has no default and must be set
     * before build.
     */
    def build(): VolatileProperties =
      VolatileProperties(
        dataRedundancy.getOrElse(DataRedundancy.MultiInstance),
        storageCapacityMb | requiredFieldError("storageCapacityMb")
      )
  }
}

case class VolatileProperties(
    dataRedundancy: DataRedundancy,
    storageCapacityMb: Long
) {
  def getDataRedundancy: DataRedundancy = dataRedundancy

  def getStorageCapacityMb: Long = storageCapacityMb
}

object IndexLayerType {

  /**
   * The deprecated LayerTypes.Index is built from this single placeholder so that it passes the
   * non-empty check in IndexLayerType.
   */
  private[client] final val defaultIndex = IndexDefinition("none", IndexType.Unsupported)
  def defaultInstance: IndexLayerType = new Builder().build()

  /**
    * A builder for [[IndexLayerType]] instances.
    */
  class Builder {

    private var indexDefinitions: Option[List[IndexDefinition]] = None
    /**
     * Ttl starts at SevenDays, the same default the IndexLayerType constructor uses.
     */
    private var ttl: Ttl = Ttl.SevenDays

    /**
      * Sets index definitions of the layer. Required.
      */
    def withIndexDefinitions(indexDefinitions: JList[IndexDefinition]): Builder = {
      // toList copies the Java list, so later changes to it do not affect the builder. Definitions
      // added before this call are replaced.
      this.indexDefinitions = Some(indexDefinitions.asScala.toList)
      this
    }

    /**
      * Add index definition of the layer.
      */
    def addIndexDefinition(indexDefinition: IndexDefinition): Builder = {
      // Definitions keep insertion order. Duplicate names are not checked until IndexLayerType is
      // constructed.
      this.indexDefinitions = Some(
        this.indexDefinitions.getOrElse(List.empty[IndexDefinition]) :+ indexDefinition
      )
      this
    }

    /**
      * Sets the time to live.
      */
    def withTtl(ttl: Ttl): Builder = {
      this.ttl = ttl
      this
    }

    /**
     * Index definitions have no default. Only a builder that was given at least one definition,
     * through either method, gets past this step.
     */
    def build(): IndexLayerType = IndexLayerType(
      indexDefinitions | requiredFieldError("indexDefinitions"),
      ttl
    )
  }

}

/**
  * Data Layer type Index.
  */
final case class IndexLayerType(
    indexDefinitions: Seq[IndexDefinition],
    ttl: Ttl = Ttl.SevenDays
) extends LayerType {
  // An empty list passed through withIndexDefinitions reaches this check and is rejected here.
  // Construction fails before the instance exists.
  require(
    indexDefinitions.nonEmpty,
    "Index layer should contain at least one index definition."
  )
  // Names must be unique across definitions. Two definitions both named "a" throw
  // IllegalArgumentException even if their index types differ.
  require(
    indexDefinitions.map(_.name).distinct.size == indexDefinitions.size,
    "Index layer can't contain index definitions with the same name."
  )

  def getIndexDefinitions: JList[IndexDefinition] = indexDefinitions.asJava

  def getTtl: Ttl = ttl

  /**
    * The type name of this instance: [[LayerTypeName.Index]].
    */
  val layerType: LayerTypeName = LayerTypeName.Index

  override def isIndex: Boolean = true
}

object InteractiveMapLayerType {

  /**
    * Returns a type with default values. `InteractiveMap` with no `InteractiveMapProperties` set.
    *
    */
  def defaultInstance: InteractiveMapLayerType = new Builder().build()

  /**
    * A builder for [[InteractiveMapLayerType]] instances.
    */
  class Builder {

    private var interactiveMapProperties: Option[InteractiveMapProperties] = None

    /**
      * Sets additional properties to the layer.
      */
    def withInteractiveMapProperties(interactiveMapProperties: InteractiveMapProperties): Builder = {
      this.interactiveMapProperties = Some(interactiveMapProperties)
      this
    }

    def build(): InteractiveMapLayerType = InteractiveMapLayerType(interactiveMapProperties)
  }
}

/**
  * Data Layer type InteractiveMap.
  */
final case class InteractiveMapLayerType(
    interactiveMapProperties: Option[InteractiveMapProperties] = None
) extends LayerType {

  def getInteractiveMapProperties: Optional[InteractiveMapProperties] =
    interactiveMapProperties.asJava

  /**
    * The type name of this instance: [[LayerTypeName.InteractiveMap]].
    */
  val layerType: LayerTypeName = LayerTypeName.InteractiveMap

  override def isInteractive: Boolean = true
}

object InteractiveMapProperties {

  /**
    * A builder for [[InteractiveMapProperties]] instances.
    */
  class Builder {

    /**
      * The maximal number of versions to keep.
      *
      * Minimum value is 1. Maximum value is 1,000,000,000.
      *
      */
    private var versionsToKeep: Option[Long] = None

    /** Defines the set of properties of features in this layer, that will be searchable when retrieving a tile.
      */
    private var searchableProperties: Option[Seq[String]] = None

    def withSearchableProperties(searchableProperties: JList[String]): Builder = {
      // asScala wraps the Java list instead of copying it. Changes the caller makes to that list
      // later remain visible until build().
      this.searchableProperties = Some(searchableProperties.asScala)
      this
    }

    /**
     * Appending with :+ creates a new sequence each time, so a Java list passed to
     * withSearchableProperties is never modified. Calling withSearchableProperties afterwards
     * discards properties added here.
     */
    def addSearchableProperties(searchableProperty: String): Builder = {
      this.searchableProperties = Some(
        this.searchableProperties.getOrElse(List.empty[String]) :+ searchableProperty
      )
      this
    }

    /**
     * The range is checked here, so out-of-range values throw IllegalArgumentException at the call
     * rather than at build(). For example, 0 is rejected while 1 and 1000000000 are accepted. The
     * InteractiveMapProperties constructor does not repeat this check.
     */
    def withVersionsToKeep(versionsToKeep: Long): Builder = {
      val minVersionsToKeep = 1L
      val maxVersionsToKeep = 1000000000L
      require(
        minVersionsToKeep <= versionsToKeep && versionsToKeep <= maxVersionsToKeep,
        s"versions to keep must be in the range [$minVersionsToKeep, $maxVersionsToKeep]"
      )
      this.versionsToKeep = Some(versionsToKeep)
      this
    }

    def build(): InteractiveMapProperties =
      // If no searchable property was ever set or added, the field is null rather than an empty
      // Seq. toList copies a list given to withSearchableProperties, so later changes to it stay out.
      new InteractiveMapProperties(searchableProperties.map(_.toList).orNull, versionsToKeep)
  }
}

case class InteractiveMapProperties(
    searchableProperties: Seq[String],
    versionsToKeep: Option[Long]
) {

  /**
   * Returns null, not an empty list, when no searchable properties were set. This mirrors the null
   * that build() stores.
   */
  def getSearchableProperties: JList[String] =
    if (searchableProperties != null) searchableProperties.asJava else null

  def getVersionsToKeep: Optional[Long] = versionsToKeep.asJava
}
