/*
 * Models how subscriptions to an interactive map are managed, as a single subscription type. A
 * mutable Builder collects that type and build requires it to be set. An unmarshaller reads the
 * type from the "type" field of a JSON object.
 */
package com.here.platform.data.client.model

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.json.DataClientJsonFormats._
import org.json4s._

import scala.beans.BeanProperty

/**
  * Defines the way of how Subscriptions are managed.
  *
  * @param interactiveMapSubscriptionType Possible values are perFeature, perTransaction, and
  *                                       contentChange.
  */
final case class InteractiveMapSubscriptionConfiguration(
    @BeanProperty interactiveMapSubscriptionType: InteractiveMapSubscriptionType
)

object InteractiveMapSubscriptionConfiguration {

  final class Builder() {

    /**
     * Stays None until withInteractiveMapSubscriptionType is called. If it is still empty, build
     * resolves it through requiredFieldError instead.
     */
    private var interactiveMapSubscriptionType: Option[InteractiveMapSubscriptionType] = None

    /**
      * Sets type.
      */
    def withInteractiveMapSubscriptionType(interactiveMapSubscriptionType: InteractiveMapSubscriptionType): Builder = {
      this.interactiveMapSubscriptionType = Some(interactiveMapSubscriptionType)
      this
    }

    def build =
      InteractiveMapSubscriptionConfiguration(
        interactiveMapSubscriptionType | requiredFieldError("interactiveMapSubscription")
      )

  }
  private[client] def unmarshalInteractiveMapSubscriptionConfiguration(
      ast: JValue
  ): InteractiveMapSubscriptionConfiguration = {
    val interactiveMapSubscriptionType =
      // The "type" string is kept as given and is not checked against the three constants. For
      // {"type": "perTransaction"} the result equals PER_TRANSACTION through case class equality.
      // json4s extract fails when the field is missing or is not a string.
      InteractiveMapSubscriptionType.NamedInteractiveMapSubscriptionType((ast \ "type").extract[String])
    InteractiveMapSubscriptionConfiguration(interactiveMapSubscriptionType)
  }
}
