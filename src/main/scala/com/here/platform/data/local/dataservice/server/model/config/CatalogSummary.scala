package com.here.platform.data.local.dataservice.server.model.config

/**
  * Catalog summary data structure
  */
case class CatalogSummary(href: Option[String],
                          hrn: Option[String],
                          title: Option[String],
                          `type`: Option[String])
