/*
 * Represents a subscription type as a named string. Three constants cover the documented names,
 * and only code in the client package can create other values through the private case class.
 */
package com.here.platform.data.client.model

/**
  * Subscription type settings.
  * Use the InteractiveMapSubscriptionType object.
  */
sealed abstract class InteractiveMapSubscriptionType {
  def `type`: String

  def getType: String = `type`
}
object InteractiveMapSubscriptionType {
  val PER_FEATURE: InteractiveMapSubscriptionType =
    InteractiveMapSubscriptionType.NamedInteractiveMapSubscriptionType("perFeature")
  val PER_TRANSACTION: InteractiveMapSubscriptionType =
    InteractiveMapSubscriptionType.NamedInteractiveMapSubscriptionType("perTransaction")
  val CONTENT_CHANGE: InteractiveMapSubscriptionType =
    InteractiveMapSubscriptionType.NamedInteractiveMapSubscriptionType("contentChange")

  /**
   * Equality compares only the type string, so a value unmarshalled from JSON matches the constant
   * with the same name.
   */
  private[client] case class NamedInteractiveMapSubscriptionType(`type`: String)
      extends InteractiveMapSubscriptionType
}
