/*
 * Immutable record of one catalog's configuration: its identifying strings, optional coverage,
 * owner and notifications, tag lists, replication settings, layers and a numeric version.
 */
package com.here.platform.data.local.dataservice.server.model.config

/**
 * Only marketplaceReady has a default, so every other field must be passed when building a
 * Catalog.
 */
case class Catalog(id: String,
                   hrn: String,
                   name: String,
                   summary: String,
                   description: String,
                   coverage: Option[Coverage],
                   owner: Option[Owner],
                   tags: List[String],
                   billingTags: List[String],
                   created: String,
                   replication: Replication,
                   layers: List[Layer],
                   version: Long,
                   notifications: Option[Notifications],
                   // A local catalog is not offered on the marketplace.
                   marketplaceReady: Boolean = false)
