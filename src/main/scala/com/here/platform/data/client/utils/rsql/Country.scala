/*
 * An Area value holding only its isoCode string.
 */
package com.here.platform.data.client.utils.rsql

private[client] case class Country(isoCode: String) extends Area
