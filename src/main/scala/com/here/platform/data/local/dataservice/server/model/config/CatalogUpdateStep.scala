/*
 * One named step of a catalog update, with its state and optional error messages.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class CatalogUpdateStep(name: String, state: String, errorMessages: Option[List[String]])
