/*
 * Carries one optional on/off notification flag, which may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Notifications(enabled: Option[Boolean])
