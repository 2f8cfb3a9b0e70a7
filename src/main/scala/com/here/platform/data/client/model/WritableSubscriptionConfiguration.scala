package com.here.platform.data.client.model

import java.time.ZonedDateTime
import java.util.Optional

import com.here.hrn.HRN
import com.here.platform.data.client.ExceptionUtils._
import com.here.platform.data.client.Implicits._

import scala.compat.java8.OptionConverters._

/**
  * A class that represents the writable properties of a subscription configuration.
  *
  */
final case class WritableSubscriptionConfiguration(
    subscriptionName: String,
    description: Option[String] = None,
    sourceCatalog: HRN,
    sourceLayer: String,
    destinationCatalog: HRN,
    destinationLayer: String,
    interactiveMapSubscription: InteractiveMapSubscriptionConfiguration
) extends SubscriptionProperties {

  override def subscriptionHrn: HRN = ???

  override def owner: Owner = ???

  override def version: Int = ???

  override def created: ZonedDateTime = ???

  override def updated: ZonedDateTime = ???

  override def status: SubscriptionPropertiesStatus = ???

  /**
    * Java API
    * Returns Subscription Name
    */
  def getSubscriptionName: String = subscriptionName

  /**
    * Java API
    * Returns Subscription Description
    */
  def getDescription: Optional[String] = description.asJava

  /**
    * Java API
    * Returns Source Catalog
    */
  def getSourceCatalog: HRN = sourceCatalog

  /**
    * Java API
    * Returns Source Layer
    */
  def getSourceLayer: String = sourceLayer

  /**
    * Java API
    * Returns Destination Catalog
    */
  def getDestinationCatalog: HRN = destinationCatalog

  /**
    * Java API
    * Returns Destination Layer
    */
  def getDestinationLayer: String = destinationLayer

  /**
    * Java API
    * Returns InteractiveMap Subscription
    */
  def getInteractiveMapSubscription: InteractiveMapSubscriptionConfiguration =
    interactiveMapSubscription
}

object WritableSubscriptionConfiguration {

  /**
   * Only these seven fields are carried over. Any other property of the given configuration is not
   * part of the result.
   */
  def fromConfiguration(
      config: SubscriptionConfiguration
  ): WritableSubscriptionConfiguration =
    WritableSubscriptionConfiguration(
      config.subscriptionName,
      config.description,
      config.sourceCatalog,
      config.sourceLayer,
      config.destinationCatalog,
      config.destinationLayer,
      config.interactiveMapSubscription
    )

  /**
    * Creates a new builder to build a [[WritableSubscriptionConfiguration]].
    *
    * @return a Builder.
    */
  def builder: Builder = new Builder

  /**
    * The builder class for [[WritableSubscriptionConfiguration]]
    */
  final class Builder {
    /**
     * Every field starts as None so that build can tell which ones were never set.
     */
    private var subscriptionName: Option[String] = None
    private var description: Option[String] = None
    private var sourceCatalog: Option[HRN] = None
    private var sourceLayer: Option[String] = None
    private var destinationCatalog: Option[HRN] = None
    private var destinationLayer: Option[String] = None
    private var interactiveMapSubscription
        : Option[InteractiveMapSubscriptionConfiguration] = None

    /**
      * Creates a new `WritableSubscriptionConfiguration` instance configured with the
      * values from this builder.
      *
      * @return the created `WritableSubscriptionConfiguration` instance.
      */
    def build: WritableSubscriptionConfiguration =
      // description is the only field not passed through requiredFieldError, so it alone may be
      // left unset and then stays None.
      WritableSubscriptionConfiguration(
        subscriptionName | requiredFieldError("subscriptionId"),
        description,
        sourceCatalog | requiredFieldError("sourceCatalog"),
        sourceLayer | requiredFieldError("sourceLayer"),
        destinationCatalog | requiredFieldError("destinationCatalog"),
        destinationLayer | requiredFieldError("destinationLayer"),
        interactiveMapSubscription | requiredFieldError("interactiveMapSubscription")
      )

    /**
      * Sets the value that will be assigned to the `subscriptionName` field in the `WritableSubscriptionConfiguration` to be built.
      *
      * @return this builder.
      */
    def withSubscriptionName(subscriptionName: String): Builder = {
      // The builder is mutable and each setter replaces the earlier value, so calling a setter
      // twice keeps the last value. Returning this lets calls chain on the same instance.
      this.subscriptionName = Some(subscriptionName)
      this
    }

    /**
     * Wraps the value in Some, so a Java caller passing null gets Some(null), not None. Leave the
     * setter uncalled to keep the description absent.
     */
    def withDescription(description: String): Builder = {
      this.description = Some(description)
      this
    }

    def withSourceCatalog(sourceCatalog: HRN): Builder = {
      this.sourceCatalog = Some(sourceCatalog)
      this
    }

    def withSourceLayer(sourceLayer: String): Builder = {
      this.sourceLayer = Some(sourceLayer)
      this
    }

    def withDestinationCatalog(destinationCatalog: HRN): Builder = {
      this.destinationCatalog = Some(destinationCatalog)
      this
    }

    def withDestinationLayer(destinationLayer: String): Builder = {
      this.destinationLayer = Some(destinationLayer)
      this
    }

    def withInteractiveMapSubscription(
        interactiveMapSubscription: InteractiveMapSubscriptionConfiguration
    ): Builder = {
      this.interactiveMapSubscription = Some(interactiveMapSubscription)
      this
    }
  }
}

/**
 * This has the same fields as WritableSubscriptionConfiguration except that it holds a
 * RawInteractiveMapSubscriptionConfiguration. Unlike there, description has no default, so None
 * must be passed explicitly.
 */
final case class RawWritableSubscriptionConfiguration(
    subscriptionName: String,
    description: Option[String],
    sourceCatalog: HRN,
    sourceLayer: String,
    destinationCatalog: HRN,
    destinationLayer: String,
    interactiveMapSubscription: RawInteractiveMapSubscriptionConfiguration
)
