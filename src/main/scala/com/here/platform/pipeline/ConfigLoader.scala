package com.here.platform.pipeline

import java.io.{File, FileNotFoundException}
import java.net.URL

import com.typesafe.config.ConfigFactory
import net.ceedubs.ficus.readers.ValueReader

/** Signals a configuration error.
  *
  * @param errorMsg `String`, the exception's explanation.
  * @param cause `Exception`, the exception's cause.
  */
class ConfigLoaderException private[pipeline] (errorMsg: String, cause: Exception)
    extends RuntimeException(errorMsg, cause)

/** Implement this trait to be able to load a configuration from a resource
  * or using a system property.
  *
  * Make sure to provide to loadXXX() methods your `ValueReader[T]` reader. If you
  * use a case class implementing your configuration, Ficus provides it for you:
  *
  * {{{
  *   import net.ceedubs.ficus.Ficus._
  *   import net.ceedubs.ficus.readers.ArbitraryTypeReader._
  *
  *   new ConfigLoader[MyConfig] { }.load("my.conf")
  * }}}
  *
  * @tparam T Type of the configuration
  */
private[pipeline] trait ConfigLoader[T] {

  import net.ceedubs.ficus.Ficus._

  /**
   * Implicit so that Ficus `as[T]` calls below pick up this reader.
   */
  implicit def valueReader: ValueReader[T]

  /* Configuration root key in the input */
  def configurationRoot: String

  /* System property prefix to override the default configuration */
  def defaultResourceBasename: String

  /* System property key to override the default configuration resource filename */
  def overrideResource: String = s"$defaultResourceBasename.resource"

  /* System property key to override the default configuration filename */
  def overrideFile: String = s"$defaultResourceBasename.file"

  /* System property key to override the default configuration url */
  def overrideUrl: String = s"$defaultResourceBasename.url"

  /** Load configuration from the given resource basename.
    *
    */
  def load(resource: String): T =
    wrapException(s"Failed to load $defaultResourceBasename from resource $resource") {
      // ConfigFactory.load treats the argument as a classpath basename and layers system
      // properties above it and reference.conf below it.
      ConfigFactory.load(resource).as[T](configurationRoot)
    }

  /** Load configuration from the given file.
    *
    */
  def loadFile(file: File): T = {
    // Checked before wrapException, so a missing file surfaces as FileNotFoundException rather
    // than ConfigLoaderException.
    if (!file.exists()) {
      throw new FileNotFoundException(
        s"Cannot load $defaultResourceBasename from file $file: the file does not exist"
      )
    }
    wrapException(s"Failed to load $defaultResourceBasename from file $file") {
      // Going through ConfigFactory.load applies the same system-property overrides and
      // reference.conf fallback as classpath loading.
      ConfigFactory.load(ConfigFactory.parseFile(file)).as[T](configurationRoot)
    }
  }

  /** Load configuration from the given url.
    *
    */
  def loadURL(url: URL): T = {
    wrapException(s"Failed to load $defaultResourceBasename from URL $url") {
      ConfigFactory.load(ConfigFactory.parseURL(url)).as[T](configurationRoot)
    }
  }

  /** Load configuration from the resource provided by the system property `<key>.resource`,
    * from the file provided by the system property `<key>.file`, from the URL provided
    * by the system property `<key>.url` or from the resource named `<key>`.
    *
    */
  def load(): T =
    (for {
      // Precedence is resource, then file, then URL, then the default basename; only the first
      // property set is used.
      r <- sysProperty(overrideResource)
    } yield load(r))
      .orElse(for {
        f <- sysProperty(overrideFile)
      } yield loadFile(new File(f)))
      .orElse(for {
        // `new URL(u)` is evaluated before loadURL runs, so a malformed URL throws outside
        // wrapException, unwrapped.
        u <- sysProperty(overrideUrl)
      } yield loadURL(new URL(u)))
      .getOrElse(load(defaultResourceBasename))

  /** Load configuration from a string.
    *
    */
  def parseString(string: String): T =
    wrapException(s"Failed to parse string") {
      // Unlike the load methods, this skips ConfigFactory.load: no system-property overrides, no
      // reference.conf, and substitutions are left unresolved.
      ConfigFactory.parseString(string).as[T](configurationRoot)
    }

  /** Returns a system property.
    */
  private def sysProperty(name: String): Option[String] = Option(System.getProperty(name))

  /** Wrap an exception with a ConfigLoaderException exception.
    *
    * @param errorMsg `String`, the exception's explanation.
    * @param body `R`, the code that is expected to throw an exception.
    */
  private def wrapException[R](errorMsg: String)(body: => R): R =
    try {
      body
    } catch {
      // Only Exception is wrapped; the message names the source and the original stays as the
      // cause.
      case e: Exception =>
        throw new ConfigLoaderException(errorMsg, e)
    }

}
