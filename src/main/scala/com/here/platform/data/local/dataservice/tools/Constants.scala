/*
 * Supplies tool defaults: the SQLite engine and a local data directory under the user's home,
 * created on first access.
 */
package com.here.platform.data.local.dataservice.tools

import java.nio.file.{ Path, Paths }

import com.here.platform.data.local.common.db.engine.Engine
import org.apache.commons.io.{ FileUtils, FilenameUtils }

private[tools] object Constants {
  final val engine: Engine.Value = Engine.SQLite

  private[tools] lazy val home: Path =
    // Fails with an error when the user.home property is missing, so no path is built from null.
    Paths.get(Option(System.getProperty("user.home")).getOrElse(sys.error("user.home is unset")))

  lazy val defaultLocalDirectory: String = {
    val path = home.resolve(".here/local")
    // Creates any missing parent folders as well, and throws IOException if it cannot.
    FileUtils.forceMkdir(path.toFile)
    FilenameUtils.separatorsToUnix(path.toString)
  }
}
