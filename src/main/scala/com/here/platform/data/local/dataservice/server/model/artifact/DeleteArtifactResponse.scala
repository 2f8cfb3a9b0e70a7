/*
 * Pairs an optional Artifact with an optional list of strings; either may be None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class DeleteArtifactResponse(artifact: Option[Artifact], files: Option[List[String]])
