/*
 * Holds an artifact file's name, which may be absent as None.
 */
package com.here.platform.data.local.dataservice.server.model.artifact

case class ArtifactFile(
    name: Option[String]
)
