/*
 * Marker trait with no members, giving the catalog status case classes a common type.
 */
package com.here.platform.data.local.dataservice.server.model.config

trait CatalogStatus
