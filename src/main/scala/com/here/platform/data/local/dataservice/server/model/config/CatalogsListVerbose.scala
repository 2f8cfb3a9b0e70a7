/*
 * Lists full catalogs; unlike CatalogsList, items is required rather than optional here.
 */
package com.here.platform.data.local.dataservice.server.model.config

import io.circe.generic.auto._
import io.circe.syntax._

case class CatalogsListVerbose(items: List[Catalog])
