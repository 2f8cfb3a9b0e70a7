package com.here.platform.data.local.dataservice.server.model.config

/**
  * Error message
  *
  * @param code Error code
  * @param errors A list of various errors
  * @param message Human-readable description of the error
  * @param status Status code
  */

case class ErrorMessage(
  code: Option[String],
  errors: Option[List[ValidationErrorMessage]],
  message: Option[String],
  status: Option[Int]
)
