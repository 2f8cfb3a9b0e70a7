/*
 * Holds one string field, backquoted because type is a Scala keyword.
 */
package com.here.platform.data.client.model

final case class RawInteractiveMapSubscriptionConfiguration(`type`: String)
