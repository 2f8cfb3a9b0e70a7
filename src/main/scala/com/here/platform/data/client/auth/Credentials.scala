/*
 * Works out which credentials the client authenticates with, from a Typesafe config, the classpath
 * and the filesystem. fromConfig first validates the credentials block, then tries a readable
 * RunAsId token file, then in order a configured properties-file path, inline HERE account keys,
 * an inline static token, a classpath config with here.access, and finally a properties file under
 * the user's home directory. The three case classes are the possible results, and properties-file
 * sources go through HereAccountRequestSignerSettings into HereAccountCredentials.fromSettings. A
 * configured here-token-scope then replaces the scope of any HereAccountCredentials that results.
 */
package com.here.platform.data.client.auth

import java.io.File
import java.nio.file.Paths

import com.typesafe.config.{Config, ConfigFactory, ConfigParseOptions, ConfigSyntax}
import org.apache.pekko.event.LoggingAdapter
import com.here.platform.data.client.Implicits._
import com.here.platform.data.client.settings.HereAccountRequestSignerSettings

import scala.collection.JavaConverters._

private[client] object HereAccountCredentials {

  /**
   * Copies the five signer settings one to one; both the properties-file and classpath sources
   * build their credentials through this.
   */
  def fromSettings(settings: HereAccountRequestSignerSettings): HereAccountCredentials =
    new HereAccountCredentials(
      settings.hereClientId,
      settings.hereAccessKeyId,
      settings.hereAccessKeySecret,
      settings.hereTokenEndpointUrl,
      settings.hereTokenScope
    )

}

// OAuth 2.0 credentials of a HERE account
final private[client] case class HereAccountCredentials(
    hereClientId: String,
    hereAccessKeyId: String,
    hereAccessKeySecret: String,
    hereTokenEndpointUrl: Option[String],
    hereTokenScope: Option[String]
) extends Credentials

private[client] object FixedHereTokenCredentials {
  /**
   * Leaves expiration at its default of None.
   */
  def fromHereToken(hereToken: String): FixedHereTokenCredentials =
    FixedHereTokenCredentials(hereToken)
}

// A static HERE access token
final private[client] case class FixedHereTokenCredentials(
    hereToken: String,
    expiration: Option[Long] = None
) extends Credentials

private[client] object RunAsIdHereTokenCredentials {
  /**
   * Stores the path unchanged; parseRunAsIdFile passes it an absolute path.
   */
  def fromHereTokenPath(hereTokenPath: String): RunAsIdHereTokenCredentials =
    RunAsIdHereTokenCredentials(hereTokenPath)
}

// A HERE access token that the RunAsId service keeps fresh in a file
final private[client] case class RunAsIdHereTokenCredentials(
    hereTokenPath: String
) extends Credentials

/**
  * Represents a way to authenticate with the platform with different types of credentials:
  *
  * - [[HereAccountCredentials]] (OAuth 2.0)
  *
  * - [[FixedHereTokenCredentials]] (Static Access Token)
  *
  * This class helps to abstract the way to connect with the platform at a high level whilst enclosing
  * the different types of credentials available.
  */
// SDK Internal: This API is used for token retrieval.
private[client] trait Credentials

private[client] object Credentials {

  private val userHomeSysProp = "user.home"
  private val dotHereDir = ".here"
  private val credentialsFileName = "credentials.properties"
  /**
   * Token file checked when here.token.file-path is not configured.
   */
  private val fileAccessTokenEndpointPath = "/dev/shm/identity/access-token"

  /**
   * Only logged as deprecated and never changes the resolution order, but as a key under
   * credentials it still counts in validate.
   */
  private val forceRunAsIdSetting = "credentials.force-run-as-id"
  /**
   * The one key validate allows alongside a single credentials type.
   */
  private val hereTokenScopeKey = "credentials.here-account.here-token-scope"

  def fromConfig(config: Config, credentialsFilenameInClasspath: Option[String] = None)(
      implicit log: LoggingAdapter): Option[Credentials] = {

    // require throws IllegalArgumentException before any source is read, so conflicting config
    // fails before any lookup.
    validate(config)

    if (config.hasPath(forceRunAsIdSetting)) {
      log.info(s"Setting $forceRunAsIdSetting is deprecated; ignoring it")
    }

    // Credentials override here, the most priority ones at the top.
    val credentials =
      // A readable token file takes precedence over everything else, including explicit
      // credentials in config.
      parseRunAsIdFile(config)
        .orElse {
          // Load a custom property file from a configured path.
          if (config.hasPath("credentials.file-path")) {
            // A missing file throws here instead of falling through to the later sources.
            parseCustomPropertyFile(config)
          }
          // Use credentials from config.
          else if (config.hasPath("credentials.here-account.here-access-key-id")) {
            // The access-key-id key alone picks this branch; client-id and secret must then exist
            // or getString throws.
            parseHereAccountCredentials(config)
          }
          // Use static here token from config.
          else if (config.hasPath("credentials.here-token")) {
            parseHereTokenCredentials(config)
          }
          // Search for credentials in classpath before falling back to the default properties file
          else {
            val configFromClasspath =
              ConfigFactory.load(credentialsFilenameInClasspath | credentialsFileName)
            // Only the here.access key decides whether the classpath config is used.
            if (configFromClasspath.hasPath("here.access")) {
              log.info(s"Found HERE account credentials in classpath")
              Some(populateHereAccountCredentialsFromConfigProperties(configFromClasspath))
            } else {
              // Default property file as a fallback strategy.
              parseDefaultPropertyFile()
            }
          }
        }

    // For HereAccountCredentials, override here-token-scope if there is a value in config
    // credentials.here-account.here-token-scope
    credentials.map {
      // The scope override applies whatever the source was, including properties files and the
      // classpath.
      case hereAccountCredentials: HereAccountCredentials =>
        overrideHereTokenScope(hereAccountCredentials, config)
      // RunAsId and fixed-token credentials are passed through unchanged.
      case otherCredentials: Credentials =>
        otherCredentials
    }
  }

  // Override the value of hereTokenScope if credentials.here-account.here-token-scope
  // is present in config.
  private def overrideHereTokenScope(credentials: HereAccountCredentials, config: Config)(
      implicit log: LoggingAdapter): HereAccountCredentials =
    config
      .getOption("credentials.here-account.here-token-scope")
      .map(scope => {
        log.info(s"Getting HERE hereTokenScope = $scope")
        // copy keeps every other field and only sets the scope.
        credentials.copy(hereTokenScope = Some(scope))
      })
      .getOrElse(credentials)

  private def parseHereAccountCredentials(config: Config)(
      implicit log: LoggingAdapter): Option[HereAccountCredentials] = {
    val credentials = HereAccountCredentials(
      hereClientId = config.getString("credentials.here-account.here-client-id"),
      hereAccessKeyId = config.getString("credentials.here-account.here-access-key-id"),
      hereAccessKeySecret = config.getString("credentials.here-account.here-access-key-secret"),
      hereTokenEndpointUrl = config.getOption("credentials.here-account.here-token-endpoint-url"),
      hereTokenScope = config.getOption("credentials.here-account.here-token-scope")
    )
    // Only the client id goes to the log; the key id and secret are not logged.
    log.info(
      s"Getting HERE account credentials from configuration, here-client-id = ${credentials.hereClientId}")
    Some(credentials)
  }

  private def parseHereTokenCredentials(config: Config)(
      implicit log: LoggingAdapter): Option[FixedHereTokenCredentials] = {
    val hereToken = config.getString("credentials.here-token")
    val credentials = FixedHereTokenCredentials.fromHereToken(hereToken)
    log.info("Getting HERE Token credentials from configuration")
    Option(credentials)
  }

  private def parseCustomPropertyFile(config: Config)(
      implicit log: LoggingAdapter): Option[HereAccountCredentials] = {
    val path = Paths.get(config.getString("credentials.file-path"))
    log.info(s"Reading credentials from file $path")
    val file = path.toFile
    // Unlike the default file, a missing path or a directory here is an IllegalArgumentException.
    require(file.exists && file.isFile, s"Can not read file ${file.getPath}")
    Some(parsePropertyFile(file))
  }

  private def parseDefaultPropertyFile()(
      implicit log: LoggingAdapter): Option[HereAccountCredentials] = {
    val homeDir = System.getProperty(userHomeSysProp)
    val path = Paths.get(homeDir, dotHereDir, credentialsFileName)
    val file = path.toFile
    // A missing default file is not an error; fromConfig then returns None.
    if (file.exists && file.isFile) {
      log.info(s"Reading credentials from default credentials file $path")
      val credentials = parsePropertyFile(file)
      Option(credentials)
    } else {
      log.info(s"Default credentials file not found")
      Option.empty
    }
  }

  private[client] def parseRunAsIdFile(config: Config)(
      implicit log: LoggingAdapter): Option[RunAsIdHereTokenCredentials] = {
    val tokenPath =
      // This key sits outside the credentials block, so validate does not count it.
      if (config.hasPath("here.token.file-path"))
        config.getString("here.token.file-path")
      else
        fileAccessTokenEndpointPath
    val file = new File(tokenPath)
    // Relative configured paths resolve against the working directory before the path is stored.
    val path = file.getAbsolutePath

    // Also requires read permission, unlike the properties-file checks.
    if (file.exists && file.isFile && file.canRead) {
      log.info(s"RunAsId token file found at $path")
      Option(RunAsIdHereTokenCredentials.fromHereTokenPath(path))
    } else {
      log.info(s"RunAsId token file not found $path")
      Option.empty
    }
  }

  private def parsePropertyFile(file: File): HereAccountCredentials = {
    val fileConfig =
      // PROPERTIES syntax forces key=value parsing whatever the file's extension.
      ConfigFactory.parseFile(file, ConfigParseOptions.defaults.setSyntax(ConfigSyntax.PROPERTIES))
    populateHereAccountCredentialsFromConfigProperties(fileConfig)
  }

  private[client] def populateHereAccountCredentialsFromConfigProperties(
      config: Config): HereAccountCredentials = {
    HereAccountCredentials.fromSettings(HereAccountRequestSignerSettings.fromConfig(config))
  }

  private def validate(config: Config): Unit = {
    if (config.hasPath("credentials")) {
      // Counts top-level keys under credentials. For example, here-token plus file-path with no
      // scope gives size 2 against a maximum of 1 and fails, while here-account holding a
      // here-token-scope gives size 1 against 2 and passes.
      val maxCredentialsObjects = List(hereTokenScopeKey).count(config.hasPath) + 1

      require(
        config.getObject("credentials").size() <= maxCredentialsObjects,
        "only one type of credentials configuration can be specified, found: " +
          s"[${config.getObject("credentials").keySet().asScala.mkString(",")}]"
      )
    }
  }

}
