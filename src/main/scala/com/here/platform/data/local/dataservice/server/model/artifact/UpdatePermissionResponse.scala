/*
 * Same fields as the update request, but all three are optional, so any may be absent.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class UpdatePermissionResponse(permissions: Option[List[String]],
                                    permitted: Option[Boolean],
                                    principal: Option[Principal])
