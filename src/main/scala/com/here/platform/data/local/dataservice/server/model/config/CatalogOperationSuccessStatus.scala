/*
 * Successful catalog operation result with an optional CatalogLink; its status string is required.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogOperationSuccessStatus(item: Option[CatalogLink], status: String)
    extends CatalogStatus
