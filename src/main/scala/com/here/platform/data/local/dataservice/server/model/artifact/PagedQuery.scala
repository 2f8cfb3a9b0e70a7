/*
 * Describes paging with optional from and limit values, plus required order and sort strings.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class PagedQuery(from: Option[String], limit: Option[Int], order: String, sort: String)
