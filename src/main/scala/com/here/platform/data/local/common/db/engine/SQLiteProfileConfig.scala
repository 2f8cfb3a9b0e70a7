/*
 * Turns an engine config into Slick SQLite settings, decides which SQLite errors are worth
 * retrying, and maps errors onto the domain exception types. Memory configs use a shared-cache
 * in-memory database, file configs use a WAL-journaled file, and any other engine config throws.
 * Foreign keys are enabled by choosing a DataSource subclass that enforces them. Because config is
 * a def, every access parses the settings string again.
 */
package com.here.platform.data.local.common.db.engine

import java.nio.file.Paths

import com.typesafe.config.{Config, ConfigFactory}
import org.slf4j.LoggerFactory
import org.sqlite.{SQLiteDataSource, SQLiteErrorCode}
import slick.jdbc.SQLiteProfile

/**
  * A configuration for SQLite database
  * @param engineConfig engine configuration
  */
case class SQLiteProfileConfig(override val engineConfig: EngineConfig) extends ProfileConfig(engineConfig) {

  // Fixed properties definition
  private val connectionTimeout = 15000 // 15 sec

  val profile: SQLiteProfile.type = SQLiteProfile

  def config: Config =
    ConfigFactory.parseString(configString(engineConfig))

  private val logger = LoggerFactory.getLogger(this.getClass)

  /**
   * Busy and locked result codes are logged, followed by a 5 ms pause, then reported as retriable
   * with true. Any other SQLite code, and any other throwable, returns false.
   */
  override def onError(throwable: Throwable, attemptNumber: Int): Boolean = throwable match {
    case sqlite: org.sqlite.SQLiteException =>
      sqlite.getResultCode match {
        case SQLiteErrorCode.SQLITE_BUSY | SQLiteErrorCode.SQLITE_BUSY_RECOVERY |
            SQLiteErrorCode.SQLITE_BUSY_SNAPSHOT | SQLiteErrorCode.SQLITE_LOCKED |
            SQLiteErrorCode.SQLITE_LOCKED_SHAREDCACHE =>
          logger.debug(s"#$attemptNumber Retriable error: ${sqlite.getResultCode}")
          Thread.sleep(5)
          true
        case _ =>
          false
      }
    case _ => false
  }

  /**
   * Only the primary-key constraint code becomes UniqueKeyViolationException. Every other SQLite
   * result code becomes a DatabaseException. Non-SQLite throwables fall outside this partial
   * function.
   */
  override val exceptions: PartialFunction[Throwable, Throwable] = {
    case sqlException: org.sqlite.SQLiteException =>
      sqlException.getResultCode match {
        case SQLiteErrorCode.SQLITE_CONSTRAINT_PRIMARYKEY => new UniqueKeyViolationException(sqlException)
        case _                                            => new DatabaseException(sqlException)
      }
  }

  private def cleanPath(path: String): String = path.replace("\\", "/")

  /**
   * The pool name is cut at the first dot, so "/data/map.v1.db" gives "map".
   */
  private def pathFile(path: String): String = {
    val fileName = Paths.get(path).getFileName.toString
    val i = fileName.indexOf('.')
    if (i == -1) {
      fileName
    } else {
      fileName.substring(0, i)
    }
  }

  private def configString(engineConfig: EngineConfig): String = engineConfig match {
    case MemoryEngineConfig(name, enableForeignKeys) =>
      // With shared cache, connections that use the same name see one in-memory database.
      s"""properties.url="jdbc:sqlite:file:$name?mode=memory&cache=shared"
           |poolName=$name-cp
           |connectionPool=disabled
           |keepAliveConnection=true
           |dataSourceClass=${if (enableForeignKeys) classOf[SQLiteDataSourceWithForeignKeys].getName
           else "org.sqlite.SQLiteDataSource"}
           """.stripMargin
    case FileEngineConfig(path, enableForeignKeys) =>
      s"""properties.url="jdbc:sqlite:${cleanPath(path)}"
           |properties.journalMode=WAL
           |poolName=${pathFile(path)}-cp
           |connectionPool=disabled
           |connectionTimeout=$connectionTimeout
           |dataSourceClass=${if (enableForeignKeys) classOf[SQLiteDataSourceWithForeignKeys].getName
           else "org.sqlite.SQLiteDataSource"}
          """.stripMargin
    // Server configs, and any other kind, are rejected when the settings are built.
    case other: EngineConfig =>
      throw new UnsupportedOperationException(s"SQLite does not support ${other.getClass}")
  }

}

/**
 * Each connection created from this source has foreign key enforcement switched on.
 */
private[engine] class SQLiteDataSourceWithForeignKeys extends SQLiteDataSource {
  this.setEnforceForeignKeys(true)
}
