/*
 * Immutable record with a required volumeType string and optional policy, package type and
 * Encryption values.
 */
package com.here.platform.data.local.dataservice.server.model.config

case class Volume(volumeType: String,
                  maxMemoryPolicy: Option[String],
                  packageType: Option[String],
                  encryption: Option[Encryption])
