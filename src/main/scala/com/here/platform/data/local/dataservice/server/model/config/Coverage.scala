/*
 * Holds an optional adminAreas string list; an absent JSON field decodes to None.
 */
package com.here.platform.data.local.dataservice.server.model.config

import io.circe.generic.auto._
import io.circe.syntax._

case class Coverage(adminAreas: Option[List[String]])
