/*
 * Models three database engine setups and reads one from a config section, taking the first of its
 * memory, file or server subsections that is present.
 */
package com.here.platform.data.local.common.db.engine

import net.ceedubs.ficus.Ficus._
import net.ceedubs.ficus.readers.ArbitraryTypeReader._
import net.ceedubs.ficus.readers.ValueReader

sealed trait EngineConfig {
  def enableForeignKeys: Boolean
}
case class MemoryEngineConfig(name: String, enableForeignKeys: Boolean = true) extends EngineConfig
case class FileEngineConfig(path: String, enableForeignKeys: Boolean = true) extends EngineConfig
case class ServerEngineConfig(url: String, enableForeignKeys: Boolean = true) extends EngineConfig

object EngineConfig {
  // $COVERAGE-OFF$
  implicit val engineConfigReader: ValueReader[EngineConfig] = ValueReader.relative { config =>
    // Memory wins over file and file over server when several are set; when none is, sys.error
    // throws, naming the section's origin.
    config
      .getAs[MemoryEngineConfig]("memory")
      .orElse(config.getAs[FileEngineConfig]("file"))
      .orElse(config.getAs[ServerEngineConfig]("server"))
      .getOrElse(sys.error(s"Invalid engine configuration in ${config.origin}"))
  }
  // $COVERAGE-ON$
}
