/*
 * Defines a custom HTTP header that carries a correlation id as its plain string value. The
 * companion object supplies the header name and parsing. The header renders only in responses.
 */
package com.here.platform.data.client.http

import org.apache.pekko.http.scaladsl.model.headers.{ModeledCustomHeader, ModeledCustomHeaderCompanion}

import scala.util.Try

private[client] object `X-Correlation-Id` extends ModeledCustomHeaderCompanion[`X-Correlation-Id`] {
  final override val name = "X-Correlation-Id"

  /**
   * Parsing never checks the value, so any string gives a Success.
   */
  override def parse(value: String): Try[`X-Correlation-Id`] = Try(new `X-Correlation-Id`(value))
}

private[client] final class `X-Correlation-Id`(uuid: String) extends ModeledCustomHeader[`X-Correlation-Id`] {
  override def renderInRequests = false
  override def renderInResponses = true
  override val companion = `X-Correlation-Id`
  override def value: String = uuid
}
