/*
 * Holds four optional link fields; type is backquoted because it is a Scala keyword.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class StatusLink(href: Option[String], configToken: Option[String], title: Option[String], `type`: Option[String])
