/*
 * Pairs an optional artifact with an optional list of its files.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class GetArtifactResponse(artifact: Option[Artifact], files: Option[List[ArtifactFile]])
