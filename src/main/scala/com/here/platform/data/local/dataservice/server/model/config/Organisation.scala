/*
 * Wraps an optional organisation identifier string that may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Organisation(id: Option[String])
