/*
 * Immutable record holding one optional creator id, None when absent.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Creator(
  id: Option[String]
)
