package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.Optional

import com.here.hrn.HRN

import scala.collection.JavaConverters._
import scala.compat.java8.OptionConverters._

/**
 * As a case class, equality and hashCode cover every field, including the order of layers and the
 * nested option values.
 */
final case class CatalogConfiguration(
    id: String,
    hrn: HRN,
    name: String,
    summary: String,
    description: String,
    layers: Seq[Layer],
    tags: Set[String],
    owner: Option[Owner],
    notificationsEnabled: Boolean,
    billingTags: Set[String],
    created: ZonedDateTime,
    version: Long,
    replication: Replication = Replication(),
    marketplaceReady: Option[Boolean] = None,
    automaticVersionDeletion: Option[AutomaticVersionDeletion] = None,
    areaScheme: Option[HRN] = None,
    subsetRestrictions: Option[Boolean] = None) {

  /**
    * return id of the catalog
    *
    * @return id of the catalog
    */
  def getId: String = id

  /**
    * return catalog HRN
    *
    * @return catalog [[HRN]]
    */
  def getHrn: HRN = hrn

  /**
    * return name of the catalog
    *
    * @return name of the catalog
    */
  def getName: String = name

  /**
    * return summary of the catalog
    *
    * @return summary of the catalog
    */
  def getSummary: String = summary

  /**
    * return description of the catalog
    *
    * @return description of the catalog
    */
  def getDescription: String = description

  /**
    * return list of [[Layer]]s for this catalog
    *
    * @return list of [[Layer]]s for this catalog
    */
  def getLayers: java.util.List[Layer] = layers.asJava

  /**
    * return set of tags for this catalog
    *
    * @return set of tags for this catalog
    */
  def getTags: java.util.Set[String] = tags.asJava

  /**
    * return an optional owner of the catalog
    *
    * @return An optional owner of the catalog
    */
  def getOwner: Optional[Owner] = owner.asJava

  /**
    * Flag determine if changes to catalog will generate messages
    *
    * @return true if messages will be sent
    */
  def isNotificationsEnabled: java.lang.Boolean = notificationsEnabled

  /**
    * return set of billing tags for this catalog
    *
    * @return set of billing tags for this catalog
    */
  def getBillingTags: java.util.Set[String] = billingTags.asJava

  /**
    * return Timestamp this catalog was created
    *
    * @return Timestamp this catalog was created
    */
  def getCreated: ZonedDateTime = created

  /**
    * return [[Replication]] for catalog
    *
    * @return [[Replication]] for catalog
    */
  def getReplication: Replication = replication

  /**
    * return Version counter for this catalog
    *
    * @return Version counter for this catalog
    */
  def getVersion: Long = version

  /**
    * Indicate if the catalog is marketplace ready
    */
  def getMarketplaceReady: Optional[java.lang.Boolean] =
    // Each value is boxed to java.lang.Boolean so Java callers get Optional<Boolean> rather than
    // an Optional of the Scala primitive type.
    marketplaceReady.map(x => x: java.lang.Boolean).asJava

  /**
    * Return the [[AutomaticVersionDeletion]] object for this catalog
    */
  def getAutomaticVersionDeletion: Optional[AutomaticVersionDeletion] = automaticVersionDeletion.asJava

  /**
    * return area scheme HRN for catalog
    *
    * @return an optional area scheme HRN
    */
  def getAreaScheme: Optional[HRN] = areaScheme.asJava

  /**
    * return a boolean if subset should be restricted in the catalog
    *
    * @return an optional subset restrictions flag
    */
  def getSubsetRestrictions: Optional[java.lang.Boolean] =
    // The values are boxed for the same reason as in getMarketplaceReady. None becomes
    // Optional.empty().
    subsetRestrictions.map(x => x: java.lang.Boolean).asJava

  /**
   * The map is rebuilt on every call. If two layers share an id, toMap keeps the one that comes
   * later in the sequence.
   */
  private[client] def layersById: Map[String, Layer] =
    layers.map(layer => layer.id -> layer).toMap

  private[client] def getLayersById: java.util.Map[String, Layer] = layersById.asJava
}

object CatalogConfiguration {

  /**
    * create a catalog builder to build catalog object
    *
    * @return the [[Builder]]
    */
  def builder: Builder = new Builder

  /**
    * A builder for building a Catalog
    */
  final class Builder() {
    /**
     * None marks a field whose setter has not been called. Each setter overwrites the earlier
     * value, so the last call wins.
     */
    private var id: Option[String] = None
    private var hrn: Option[HRN] = None
    private var name: Option[String] = None
    private var summary: Option[String] = None
    private var description: Option[String] = None
    private var layers: Seq[Layer] = Nil
    private var tags: Set[String] = Set.empty
    private var owner: Option[Owner] = None
    private var notificationsEnabled: Option[Boolean] = None
    private var billingTags: Set[String] = Set.empty
    private var created: Option[ZonedDateTime] = None
    private var version: Option[Long] = None
    private var replication: Option[Replication] = None
    private var marketplaceReady: Option[Boolean] = None
    private var automaticVersionDeletion: Option[AutomaticVersionDeletion] = None
    private var areaScheme: Option[HRN] = None
    private var subsetRestrictions: Option[Boolean] = None

    /**
      * Build the Catalog
      *
      * @return The [[CatalogConfiguration]]
      */
    def build(): CatalogConfiguration =
      // Each required field's `.get` throws NoSuchElementException on build if its setter was
      // never called: id, hrn, name, summary, description, created and version. Unset
      // notificationsEnabled becomes false, and unset replication becomes a default Replication(),
      // the same default the case class uses.
      CatalogConfiguration(
        id = id.get, // throws NoSuchElementException
        hrn = hrn.get, // throws NoSuchElementException
        name = name.get, // throws NoSuchElementException
        summary = summary.get, // throws NoSuchElementException
        description = description.get, // throws NoSuchElementException
        layers = layers,
        tags = tags,
        owner = owner,
        notificationsEnabled = notificationsEnabled.getOrElse(false),
        billingTags = billingTags,
        created = created.get, // throws NoSuchElementException
        version = version.get, // throws NoSuchElementException
        replication = replication.getOrElse(Replication()),
        marketplaceReady = marketplaceReady,
        automaticVersionDeletion = automaticVersionDeletion,
        areaScheme = areaScheme,
        subsetRestrictions = subsetRestrictions
      )

    /**
      * Set hrn of catalog
      *  @param hrn HRN for catalog
      * @return the builder
      */
    def withHrn(hrn: HRN): Builder = {
      // Some(null) is a valid Option, so a null HRN is stored as set. build then passes it through
      // instead of throwing.
      this.hrn = Some(hrn)
      this
    }

    /**
      * Set Id of catalog
      * @param id Id for catalog
      * @return the builder
    */
    def withId(id: String): Builder = {
      this.id = Some(id)
      this
    }

    /**
      * Set name of catalog
      * @param name Name for catalog
      * @return the builder
    */
    def withName(name: String): Builder = {
      this.name = Some(name)
      this
    }

    /**
      * set summary of catalog
      * @param summary Summary for catalog
      * @return the builder
    */
    def withSummary(summary: String): Builder = {
      this.summary = Some(summary)
      this
    }

    /**
      * set description of catalog
      * @param description Description for catalog
      * @return the builder
    */
    def withDescription(description: String): Builder = {
      this.description = Some(description)
      this
    }

    /**
      * set list of layer for catalogs
      * @param layers List of [[Layer]]s for catalog
      * @return the builder
    */
    def withLayers(layers: java.util.List[Layer]): Builder = {
      // asScala wraps the Java list without copying it. Changes made to that list after this call
      // are still visible in the built configuration.
      this.layers = layers.asScala
      this
    }

    /**
      * set set of tags for catalog
      * @param tags Tags for catalog
      * @return the builder
    */
    def withTags(tags: java.util.Set[String]): Builder = {
      // toSet copies into an immutable Scala set, so later changes to the caller's Java set do not
      // reach the builder. Duplicates collapse as usual for a set.
      this.tags = tags.asScala.toSet
      this
    }

    /**
      * set the owner of catalog
      * @param owner The owner of the catalog
      * @return the builder
    */
    def withOwner(owner: Owner): Builder = {
      this.owner = Some(owner)
      this
    }

    /**
      * set replication for catalog
      * @param replication [[Replication]] for catalog
      * @return the builder
    */
    def withReplication(replication: Replication): Builder = {
      this.replication = Some(replication)
      this
    }

    /**
      * set version for catalog
      * @param version Version for catalog
      * @return the builder
    */
    def withVersion(version: java.lang.Long): Builder = {
      // The type ascription unboxes the java.lang.Long through Predef's implicit conversion. A
      // null argument therefore throws NullPointerException here, when the setter is called, not
      // later in build.
      this.version = Some(version: Long)
      this
    }

    /**
      * set catalog creation time
      * @param created Creation timestamp
      * @return the builder
    */
    def withCreated(created: ZonedDateTime): Builder = {
      this.created = Some(created)
      this
    }

    /**
      * set billing tags for catalog
      * @param billingTags Billing tags for catalog
      * @return the builder
    */
    def withBillingTags(billingTags: java.util.Set[String]): Builder = {
      this.billingTags = billingTags.asScala.toSet
      this
    }

    /**
      * Set the flag to indicate if notifications are enabled.
      *
      * This is not mandatory; when not set, notifications are disabled.
      * @param notificationsEnabled flag to denote if notifications have to be sent for changes in the catalog
      *
      * @return the builder
      */
    def withNotificationsEnabled(notificationsEnabled: java.lang.Boolean): Builder = {
      // Unboxing makes a null argument throw NullPointerException here. It cannot be used to reset
      // the flag to its default of false.
      this.notificationsEnabled = Some(notificationsEnabled: Boolean)
      this
    }

    /**
      * set the automatic version deletion for catalog
      * @param automaticVersionDeletion the automatic version deletion object
      * @return the builder
    */
    def withAutomaticVersionDeletion(
        automaticVersionDeletion: AutomaticVersionDeletion): Builder = {
      this.automaticVersionDeletion = Some(automaticVersionDeletion)
      this
    }

    /**
      * set the flag to indicate if catalog is marketplace ready
      * @param marketplaceReady Boolean indicating marketplace ready status
      * @return the builder
    */
    def withMarketplaceReady(marketplaceReady: java.lang.Boolean): Builder = {
      // Unboxing makes a null argument throw NullPointerException. The flag cannot be cleared back
      // to None once it is set.
      this.marketplaceReady = Some(marketplaceReady: Boolean)
      this
    }

    /**
      * set the area scheme HRN of catalog
      * @param areaScheme HRN of area scheme
      * @return the builder
    */
    def withAreaScheme(areaScheme: HRN): Builder = {
      this.areaScheme = Some(areaScheme)
      this
    }

    /**
      * set the flag to indicate if subset restrictions should be applied to catalog
      * @param subsetRestrictions Boolean indicating subset restrictions status
      * @return the builder
    */
    def withSubsetRestrictions(subsetRestrictions: java.lang.Boolean): Builder = {
      // Unboxing makes a null argument throw NullPointerException. The flag cannot be cleared back
      // to None once it is set.
      this.subsetRestrictions = Some(subsetRestrictions: Boolean)
      this
    }
  }
}
