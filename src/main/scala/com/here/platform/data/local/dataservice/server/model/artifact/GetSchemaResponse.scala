/*
 * Bundles an optional schema with optional lists of its artifacts, validation results and
 * variants, any of which may be None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class GetSchemaResponse(artifacts: Option[List[Artifact]],
                             schema: Option[Schema],
                             schemaValidationResults: Option[List[SchemaValidationResults]],
                             variants: Option[List[Variant]])
