/*
 * Catalog success status whose StatusLink and status text are both optional.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogSuccessStatus(item: Option[StatusLink], status: Option[String]) extends CatalogStatus
