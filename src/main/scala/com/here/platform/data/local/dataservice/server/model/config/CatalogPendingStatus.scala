/*
 * Pending catalog status whose status text may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogPendingStatus(status: Option[String]) extends CatalogStatus
