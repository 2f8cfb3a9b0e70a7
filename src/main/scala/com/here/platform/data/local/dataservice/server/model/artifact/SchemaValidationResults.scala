/*
 * Immutable record of schema check outcomes for one named module, with one optional flag per
 * check.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

/**
 * Only module is required; each Boolean flag may be absent (None).
 */
case class SchemaValidationResults(backwardsCompatibility: Option[Boolean],
                                   fileExtension: Option[Boolean],
                                   googleStyle: Option[Boolean],
                                   majorVersionInPackage: Option[Boolean],
                                   module: String,
                                   packageConsistency: Option[Boolean])
