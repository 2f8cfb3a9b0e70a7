/*
 * Reads the version text from a classpath resource once, on first access, then closes the source.
 */
package com.here.platform.data.local.dataservice.server

import scala.io.Source

object VersionInfo {
  lazy val version: String = {
    val source = Source.fromInputStream(getClass.getResourceAsStream("/com.here.platform.data.local.dataservice.version.txt"))
    try source.mkString finally source.close()
  }
}
