/*
 * Reads an optional billing tag from configuration; the wrapper's toString returns the raw tag
 * string.
 */
package com.here.platform.data.client.settings

import com.typesafe.config.Config

private[client] final case class BillingTag(override val toString: String)

private[client] object BillingTag {

  def fromConfig(config: Config): Option[BillingTag] =
    // Guarding with hasPath turns a missing key into None instead of a getString exception.
    if (config.hasPath("billing-tag")) {
      val billingTagString = config.getString("billing-tag")
      Some(BillingTag(billingTagString))
    } else None
}
