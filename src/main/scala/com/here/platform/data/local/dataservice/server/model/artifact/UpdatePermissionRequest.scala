/*
 * Holds a principal, its permission names and an optional permitted flag.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class UpdatePermissionRequest(principal: Principal, permissions: List[String], permitted: Option[Boolean])
