/*
 * Pairs an optional Artifact with a single optional string; either may be None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class DeleteFileResponse(artifact: Option[Artifact], file: Option[String])
