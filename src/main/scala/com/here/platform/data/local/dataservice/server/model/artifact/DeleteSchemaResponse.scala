/*
 * Pairs an optional list of Artifact records with an optional Schema; either may be None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class DeleteSchemaResponse(artifacts: Option[List[Artifact]], schema: Option[Schema])
