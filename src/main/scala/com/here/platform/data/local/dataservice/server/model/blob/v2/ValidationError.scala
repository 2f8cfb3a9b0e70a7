/*
 * Error record that always carries a title and integer status, while code, message and
 * correlationId are optional.
 */
package com.here.platform.data.local.dataservice.server.model.blob.v2
case class ValidationError(
    title: String,
    status: Int,
    code: Option[String],
    message: Option[String],
    correlationId: Option[String]
)
