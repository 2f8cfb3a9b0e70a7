/*
 * Link record whose href, hrn, title and type are all optional; type is backquoted because it is a
 * Scala keyword.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogLink(href: Option[String], hrn: Option[String], title: Option[String], `type`: Option[String])
