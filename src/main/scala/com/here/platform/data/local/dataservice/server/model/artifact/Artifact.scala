/*
 * Immutable record of an artifact's group, id, version and hrn, plus its created and updated
 * times.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

import java.util.Date

case class Artifact(artifactId: String,
                    created: Date,
                    groupId: String,
                    hrn: String,
                    updated: Date,
                    version: String)
