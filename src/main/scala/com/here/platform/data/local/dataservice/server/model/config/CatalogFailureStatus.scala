/*
 * Failure form of CatalogStatus, where the reason and status text may each be absent.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogFailureStatus(reason: Option[String], status: Option[String]) extends CatalogStatus
