package com.here.platform.data.client.model

import java.time.ZonedDateTime

import com.here.hrn.HRN

/**
 * Getters give Java callers access to the status; a missing message becomes an empty
 * java.util.Optional rather than null. The state is any string, unchecked here.
 */
private[client] case class SubscriptionPropertiesStatus(
  state: String,
  message: Option[String] = None
) {
  import scala.compat.java8.OptionConverters._

  /**
    * @return The state of the subscription
    */
  def getState: String = state

  /**
    * @return The current message for the state
    */
  def getMessage: java.util.Optional[String] = message.asJava
}

/**
 * Each end of a subscription pairs a catalog HRN with a layer name. This trait has no logic, so
 * implementations supply every value.
 */
private[client] trait SubscriptionProperties {

  /**
    * User defined name of the subscription.
    */
  def subscriptionName: String

  /**
    * Unique resource name of the subscription acting as a unique identifier.
    */
  def subscriptionHrn: HRN

  /**
    * A description of the subscription.
    */
  def description: Option[String]

  /**
    * The source catalog.
    */
  def sourceCatalog: HRN

  /**
    * The source layer.
    */
  def sourceLayer: String

  /**
    * The destination catalog.
    */
  def destinationCatalog: HRN

  /**
    * The destination layer.
    */
  def destinationLayer: String

  /**
    * Owner of the subscription.
    */
  def owner: Owner

  /**
    * Version of the subscription.
    */
  def version: Int

  /**
    * Creation timestamp of subscription.
    */
  def created: ZonedDateTime

  /**
    * When subscription properties were last updated.
    */
  def updated: ZonedDateTime

  /**
    * @return The status of the subscription
    */
  def status: SubscriptionPropertiesStatus

}
