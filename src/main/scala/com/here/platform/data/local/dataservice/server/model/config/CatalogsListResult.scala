/*
 * Wraps an optional catalog list under a results field for JSON.
 */
package com.here.platform.data.local.dataservice.server.model.config

import io.circe.generic.auto._
import io.circe.syntax._

case class CatalogsListResult(results: Option[CatalogsList])
