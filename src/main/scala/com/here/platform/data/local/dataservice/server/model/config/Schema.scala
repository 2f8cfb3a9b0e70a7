/*
 * Wraps one optional hrn string, used as the schema of a PatchLayer.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Schema(hrn: Option[String])
