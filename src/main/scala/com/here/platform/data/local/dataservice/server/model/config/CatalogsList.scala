/*
 * Holds an optional list of catalog summaries, with circe codecs derived automatically.
 */
package com.here.platform.data.local.dataservice.server.model.config

import io.circe.generic.auto._
import io.circe.syntax._

case class CatalogsList(items: Option[List[CatalogSummary]])
