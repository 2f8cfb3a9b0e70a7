/*
 * Holds the settings for a consumer: a group name, an offset mode and a consumer id. The mutable
 * Builder validates each value as it is set, and build combines the still-optional group name with
 * requiredFieldError("groupName").
 */
package com.here.platform.data.client.settings

import java.util.UUID

import com.here.platform.data.client.ExceptionUtils.requiredFieldError
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.model.ApiValidator.{validateConsumerGroupName, validateConsumerId}

import scala.concurrent.duration._

object ConsumerSettings {

  final class Builder {
    private var groupName: Option[String] = None
    private var offset: Offset = EarliestOffset
    /**
     * The default is a fresh random UUID per builder, so each builder gets a different id unless
     * withConsumerId is called.
     */
    private var consumerId: String = UUID.randomUUID().toString

    def withGroupName(groupName: String): Builder = {
      validateConsumerGroupName(groupName)
      this.groupName = Some(groupName)
      this
    }

    def withEarliestOffset(): Builder = {
      this.offset = EarliestOffset
      this
    }

    def withLatestOffset(): Builder = {
      this.offset = LatestOffset
      this
    }

    def withManualOffset(): Builder = {
      this.offset = ManualOffset
      this
    }

    def withManualLatestOffset(): Builder = {
      this.offset = ManualLatestOffset
      this
    }

    def withConsumerId(consumerId: String): Builder = {
      validateConsumerId(consumerId)
      this.consumerId = consumerId
      this
    }

    def build: ConsumerSettings =
      ConsumerSettings(
        groupName | requiredFieldError("groupName"),
        offset,
        consumerId
      )
  }

}

sealed trait Offset {
  /**
   * This is true only for ManualOffset and ManualLatestOffset; EarliestOffset and LatestOffset
   * give false.
   */
  private[client] def isManual: Boolean = this == ManualOffset || this == ManualLatestOffset
}
case object EarliestOffset extends Offset
case object ManualOffset extends Offset
case object ManualLatestOffset extends Offset
case object LatestOffset extends Offset

case class ConsumerSettings(
    groupName: String,
    offset: Offset = EarliestOffset,
    consumerId: String = UUID.randomUUID().toString) {

  type ReporterCallback = AnyRef => Unit

  private[client] val consumerIdleInterval: FiniteDuration = 1.seconds
  private[client] val leaseRenewInterval: FiniteDuration = 5.seconds
  private[client] val leaseTakeDuration: FiniteDuration = 60.seconds
  private[client] val leaseTakeInterval: FiniteDuration = 60.seconds

  // The group name is checked again here, so instances built directly or through copy are
  // validated too, not only those made by the Builder.
  validateConsumerGroupName(groupName)

  /**
   * This field is declared outside the constructor parameters, so it is left out of equals and
   * hashCode, and copy resets it to None.
   */
  private[client] var metricReporterCallback: Option[ReporterCallback] = None

  /**
   * This sets the field on the current instance and returns that same instance rather than a copy.
   */
  private[client] def withReporterCallback(callback: ReporterCallback): ConsumerSettings = {
    metricReporterCallback = Some(callback)
    this
  }
}
