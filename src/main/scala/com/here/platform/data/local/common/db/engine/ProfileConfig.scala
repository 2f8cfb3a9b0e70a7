package com.here.platform.data.local.common.db.engine

import com.typesafe.config.Config
import net.ceedubs.ficus.Ficus._
import slick.jdbc.JdbcProfile

abstract class ProfileConfig(val engineConfig: EngineConfig) {

  /** Slick Profile to use. */
  val profile: JdbcProfile

  /**
    * Called with the error of a failed attempt and the attempt's number; returns false by default.
    *
    * @see [[exceptions]]
    */
  def onError(throwable: Throwable, attemptNumber: Int): Boolean = false

  /**
    * Maps errors to allow better control over them.
    *
    * The key should be an exception thrown by the profile and the value could be either a [[DatabaseException]] or any
    * other predefined exception so it can be handled uniformly across all profiles.
    *
    * @see [[onError]]
    */
  val exceptions: PartialFunction[Throwable, Throwable] = PartialFunction.empty

  /**
    * HOCON configuration in which the Engine configuration is embedded.
    *
    * If any extra configuration should be used outside the engine's root key which are
    * not set in reference.conf, this function should return the final config.
    */
  def config: Config
}

/**
 * Value names are the keys expected under engine in the configuration, matched case-sensitively.
 */
object Engine extends Enumeration {
  val H2: Value = Value("h2")
  val SQLite: Value = Value("sqlite")
  val PostgreSQL: Value = Value("postgresql")
  val Derby: Value = Value("derby")
  val Oracle: Value = Value("oracle")
  val MySQL: Value = Value("mysql")
  val SQLServer: Value = Value("sqlserver")
  val HSQLDB: Value = Value("hsqldb")
  val DB2: Value = Value("db2")
}

object ProfileConfig {

  /**
   * Maps each engine to its main file extension and the extra files beside it; unlisted engines
   * fall back to ("db", no extras).
   */
  val fileExtensions: Map[Engine.Value, (String, Seq[String])] = Map(
    Engine.H2 -> (("mv.db", Seq())),
    Engine.SQLite -> (("db", Seq("db-shm", "db-wal")))
  ).withDefaultValue(("db", Seq()))

  /**
    * Helper to read [[ProfileConfig]] from a HOCON configuration.
    * It searches for the `engine` attribute which should contain only one object that will be used
    * to instantiate the required [[ProfileConfig]].
    * The object key must be a value from the [[Engine]] enumeration and an [[IllegalArgumentException]] will
    * be thrown otherwise.
    */
  def apply(config: Config): ProfileConfig = {
    // An empty or multi-entry engine object fails the size check with an AssertionError, not
    // IllegalArgumentException.
    config
      .as[Map[String, EngineConfig]]("engine")
      .ensuring(_.size == 1, "Only one engine configuration is supported.")
      .map {
        // ensures only the defined engine values are used
        case (supported, engineConfig) if Engine.values.exists(_.toString == supported) =>
          // The guard keeps withName from throwing NoSuchElementException for unknown keys, so
          // they raise IllegalArgumentException instead.
          ProfileConfig(Engine.withName(supported), engineConfig)
        case (invalid: String, _) =>
          throw new IllegalArgumentException(s"Invalid engine: $invalid")
      }
      .head
  }

  /**
    * Instantiates a [[ProfileConfig]] based on the informed engine and its configuration.
    */
  // Hint: to add a new engine just add a new case to pattern match below returning the required ProfileConfig.
  def apply(engine: Engine.Value, engineConfig: EngineConfig): ProfileConfig = engine match {
    case Engine.H2 =>
      H2ProfileConfig(engineConfig)
    case Engine.SQLite =>
      SQLiteProfileConfig(engineConfig)
    // Engines listed in Engine but without a profile here, such as PostgreSQL, are rejected at
    // runtime.
    case unsupported: Engine.Value =>
      throw new IllegalArgumentException(s"Unsupported engine $unsupported")
  }
}
