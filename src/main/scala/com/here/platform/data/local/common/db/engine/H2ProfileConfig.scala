/*
 * Turns an engine config into Slick H2 settings and maps H2 SQL errors onto the domain exception
 * types. An in-memory config gives a named mem URL, a file config gives an embedded file URL with
 * compression, and a server config gives a TCP URL. Each URL also carries an INIT statement that
 * sets referential integrity. The settings string is parsed once when the object is built and is
 * exposed with the H2 profile as config.
 */
package com.here.platform.data.local.common.db.engine

import java.nio.file.Paths
import java.sql.SQLException

import com.typesafe.config.{Config, ConfigFactory}
import slick.jdbc.H2Profile

/**
  * A configuration for H2 database
  * @param engineConfig engine configuration
  */
case class H2ProfileConfig(override val engineConfig: EngineConfig) extends ProfileConfig(engineConfig) {

  // Fixed properties definition
  private val connectionPoolDisabled = "connectionPool=disabled"
  private val keepAliveConnection = "keepAliveConnection=true"
  private val connectionTimeout = "connectionTimeout=15000"
  private val compress = "COMPRESS=TRUE"
  private val driver = "driver=org.h2.Driver"

  /**
   * H2 runs INIT on each connection, so passing false switches off foreign key checks for that
   * connection.
   */
  private def initForeignKeys(enableForeignKeys: Boolean): String =
    s"INIT=SET REFERENTIAL_INTEGRITY ${if (enableForeignKeys) "TRUE" else "FALSE"}"

  /**
   * Example: relative "data\\map.mv.db" becomes "./data/map", because H2 adds the .mv.db extension
   * itself. Absolute paths get no prefix.
   */
  private def cleanPath(path: String): String = {
    val pwdPrefix = if (Paths.get(path).isAbsolute) "" else "./"
    pwdPrefix + path.replace("\\", "/").replace(".mv.db", "")
  }

  private def configString(engineConfig: EngineConfig): String = engineConfig match {
    case MemoryEngineConfig(name, enableForeignKeys) =>
      s"""url="jdbc:h2:mem:$name;${initForeignKeys(enableForeignKeys)};"
           |$connectionPoolDisabled
           |$keepAliveConnection
           |$driver
          """.stripMargin
    // build an embedded file base configuration
    case FileEngineConfig(path, enableForeignKeys) =>
      s"""url="jdbc:h2:retry:${cleanPath(path)};$compress;${initForeignKeys(enableForeignKeys)};"
           |$connectionTimeout
           |$driver
          """.stripMargin
    // build a h2 server configuration
    case ServerEngineConfig(url, enableForeignKeys) =>
      s"""url="jdbc:h2:tcp:$url;${initForeignKeys(enableForeignKeys)}"
           |$connectionTimeout
           |$driver
          """.stripMargin
  }

  val profile: H2Profile.type = H2Profile
  val config: Config =
    ConfigFactory.parseString(configString(engineConfig))

  override val exceptions: PartialFunction[Throwable, Throwable] = {
    case sqlException: SQLException =>
      // Detection depends on the wording of H2's error message. Any other SQLException becomes a
      // DatabaseException.
      if (sqlException.getMessage.contains("Unique index or primary key violation"))
        new UniqueKeyViolationException(sqlException)
      else new DatabaseException(sqlException)
  }
}
