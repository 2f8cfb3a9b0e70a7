/*
 * Immutable request value whose only field, userId, may be left out as None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class RegisterArtifactRequest(userId: Option[String])
