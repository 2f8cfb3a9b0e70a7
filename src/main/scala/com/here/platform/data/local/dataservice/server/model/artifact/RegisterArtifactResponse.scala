/*
 * Immutable response value with four fields, each an Option, so any one of them can be None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class RegisterArtifactResponse(artifactId: Option[String],
                                    created: Option[Boolean],
                                    groupId: Option[String],
                                    hrnPrefix: Option[String])
