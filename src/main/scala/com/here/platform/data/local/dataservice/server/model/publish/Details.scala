/*
 * Holds optional status fields: state, message and three Long values.
 */
package com.here.platform.data.local.dataservice.server.model.publish

case class Details(
    state: Option[String],
    message: Option[String],
    started: Option[Long],
    modified: Option[Long],
    expires: Option[Long]
)
