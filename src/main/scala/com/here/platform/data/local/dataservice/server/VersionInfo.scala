package com.here.platform.data.local.dataservice.server

import scala.io.Source

object VersionInfo {
  lazy val version: String =
    Source.fromInputStream(getClass.getResourceAsStream("/com.here.platform.data.local.dataservice.version.txt")).mkString
}
