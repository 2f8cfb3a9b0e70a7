/*
 * Immutable error record in which every field, status included, is optional and may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2
case class ServerError(
    title: Option[String],
    status: Option[Int],
    code: Option[String],
    message: Option[String],
    correlationId: Option[String]
)
