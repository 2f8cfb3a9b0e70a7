/*
 * Immutable record of one validation error; every field is optional, and invalidValue accepts any
 * Object reference.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class ValidationErrorMessage(code: Option[String],
                                  field: Option[String],
                                  invalidValue: Option[Object],
                                  message: Option[String],
                                  status: Option[Int])
