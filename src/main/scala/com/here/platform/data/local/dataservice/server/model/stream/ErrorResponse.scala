/*
 * Groups six error fields, each wrapped in Option so any subset may be absent; status is the only
 * numeric one.
 */
package com.here.platform.data.local.dataservice.server.model.stream

case class ErrorResponse(title: Option[String],
                         status: Option[Int],
                         code: Option[String],
                         cause: Option[String],
                         action: Option[String],
                         correlationId: Option[String])
