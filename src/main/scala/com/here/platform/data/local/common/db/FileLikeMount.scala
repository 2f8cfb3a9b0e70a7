/*
 * Maps catalog ids to file paths under a root folder and back, using the file extension the
 * engine's profile configures. Subclasses list candidate files, turn each name into an id with
 * maybeExtractId, and mount it with tryPut, which logs failures instead of throwing so one bad
 * file does not stop the others.
 */
package com.here.platform.data.local.common.db

import com.here.platform.data.local.common.db.engine.{Engine, ProfileConfig}
import org.slf4j.{Logger, LoggerFactory}

/**
  * Base class for file based catalog mounts
  */
abstract class FileLikeMount[T](engine: Engine.Value, path: String) extends Mount[T] {

  private val thePath = path.stripSuffix("/")

  protected val (extension, additionalExtensions) = ProfileConfig.fileExtensions(engine)

  protected lazy val logger: Logger = LoggerFactory.getLogger(getClass)

  /**
   * Backslashes are turned into slashes, so a root of a\b gives a/b/x.db for id x and extension
   * db.
   */
  protected def idToPath(id: String, ext: String = extension) = s"$thePath/$id.$ext".replace("\\", "/")

  protected def tryPut(id: String): Unit =
    if (isValidId(id)) {
      try {
        put(id)
        logger.info("Mounted catalog: " + id)
      } catch {
        case x: Exception =>
          logger.warn(s"Cannot mount catalog $id: $x")
      }
    } else {
      logger.warn(s"Invalid catalog ID: $id")
    }

  /**
   * A pattern match must cover the whole name, so with extension db the name cat1.db gives cat1,
   * while a.b.db and cat1.db.bak give None.
   */
  private val dbFilenameRegex = (raw"([^\.]+)\." + extension).r("id")

  protected def maybeExtractId(filename: String): Option[String] = {
    filename match {
      case dbFilenameRegex(id) => Some(id)
      case _                   => None
    }
  }

  protected def isValidId(id: String): Boolean = true
}
