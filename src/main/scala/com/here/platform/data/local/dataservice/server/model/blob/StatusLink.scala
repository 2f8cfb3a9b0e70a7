/*
 * Groups optional href, title and type strings; the backticks let a field be named type, which is
 * a Scala keyword.
 */
package com.here.platform.data.local.dataservice.server.model.blob

case class StatusLink(href: Option[String], title: Option[String], `type`: Option[String])
