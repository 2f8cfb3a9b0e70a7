/*
 * Builds the local data service settings from the application config section
 * here.platform.data-local, read through Ficus. Config keys are hyphen-case forms of the field
 * names. The Builder starts from that loaded config and swaps in fields one at a time through
 * immutable copies. Json supplies json4s formats that write Path values as strings and tag
 * Credentials subclasses, so a config can be serialised and read back.
 */
package com.here.platform.data.local.dataservice.server

import java.nio.file.{Path, Paths}

import com.typesafe.config.{Config, ConfigFactory}
import net.ceedubs.ficus.Ficus._
import net.ceedubs.ficus.readers.ArbitraryTypeReader._
import net.ceedubs.ficus.readers.{NameMapper, ValueReader}
import org.apache.commons.io.FileUtils
import org.json4s.JsonAST.JString
import org.json4s.native.Serialization
import org.json4s.{CustomSerializer, Formats, ShortTypeHints}

/**
 * The constructor is private to this companion, so outside code gets instances through default or
 * the Builder.
 */
case class LocalDataServiceConfig private (
    localDirectory: Path = LocalDataServiceConfig.defaultLocalDirectory,
    catalogResourceFolders: Seq[String] = Nil,
    port: Option[Int] = None,
    forwardRemoteRequests: Boolean = false,
    memoryMode: Boolean = false,
    credentials: Credentials = LocalDataServiceConfig.defaultCredentials,
    proxy: Option[ProxyConfig] = None,
    host: String = "127.0.0.1",
    inspectorJarFolder: Option[Path] = None,
    listRemoteCatalogs: Boolean = true
)

object LocalDataServiceConfig {
  /**
   * Lazy, so a missing user.home fails only on first use, not when the object loads.
   */
  private[server] lazy val home: Path =
    Paths.get(Option(System.getProperty("user.home")).getOrElse(sys.error("user.home is unset")))

  /**
   * Forcing this value creates ~/.here/local and any missing parents as a side effect; forceMkdir
   * throws if that path exists as a plain file.
   */
  private lazy val defaultLocalDirectory = {
    val path = home.resolve(".here/local")
    FileUtils.forceMkdir(path.toFile)
    path
  }

  private lazy val defaultCredentials: Credentials =
    CredentialsFile(home.resolve(".here/credentials.properties"))

  private object readers {
    /**
     * Maps field names to config keys, e.g. catalogResourceFolders to catalog-resource-folders and
     * forwardRemoteRequests to forward-remote-requests.
     */
    implicit val hyphenCase: NameMapper = net.ceedubs.ficus.readers.namemappers.implicits.hyphenCase

    implicit val pathReader: ValueReader[Path] = new ValueReader[Path] {
      override def read(config: Config, path: String): Path = Paths.get(config.getString(path))
    }

    // Credentials come either from a credentials file or from an inline HERE account section
    implicit val credentialsReader: ValueReader[Credentials] = ValueReader.relative { config =>
      // file-path is checked first, so a section with both file-path and here-account yields
      // CredentialsFile and ignores the account settings.
      if (config.hasPath("file-path")) {
        CredentialsFile(config.as[Path]("file-path"))
      } else if (config.hasPath("here-account")) {
        config.as[HereAccountCredentials]("here-account")
      } else {
        sys.error("Neither file-path nor here-account found in credentials configuration.")
      }
    }
  }

  def default: LocalDataServiceConfig = {
    import LocalDataServiceConfig.readers._

    // Loads the whole application config on every call, and throws if the section is missing or a
    // value cannot be read.
    ConfigFactory.load().as[LocalDataServiceConfig]("here.platform.data-local")
  }

  class Builder {
    /**
     * Starts from default, so creating a Builder already reads the config and can fail before any
     * setter runs.
     */
    private var config: LocalDataServiceConfig = default

    def withLocalDirectory(path: Path): Builder = {
      config = config.copy(localDirectory = path)
      this
    }

    def withCatalogResourceFolder(path: String): Builder = {
      // Appends rather than replaces, so repeated calls add folders in call order, and duplicates
      // are kept.
      config = config.copy(catalogResourceFolders = config.catalogResourceFolders :+ path)
      this
    }

    def withLocalDirectory(path: String): Builder = withLocalDirectory(Paths.get(path))

    def withPort(port: Int): Builder = {
      config = config.copy(port = Some(port))
      this
    }

    def withForwardRemoteRequests(forwardRemoteRequests: Boolean): Builder = {
      config = config.copy(forwardRemoteRequests = forwardRemoteRequests)
      this
    }

    def withListRemoteCatalogs(listRemoteCatalogs: Boolean): Builder = {
      config = config.copy(listRemoteCatalogs = listRemoteCatalogs)
      this
    }
    def withMemoryMode(memoryMode: Boolean): Builder = {
      config = config.copy(memoryMode = memoryMode)
      this
    }

    def withCredentials(credentials: Credentials): Builder = {
      config = config.copy(credentials = credentials)
      this
    }

    def withProxy(proxy: ProxyConfig): Builder = {
      config = config.copy(proxy = Some(proxy))
      this
    }

    def withHost(host: String): Builder = {
      config = config.copy(host = host)
      this
    }

    /**
     * Takes an Option, so passing None clears a folder set by the loaded config.
     */
    def withInspectorJarFolder(inspectorJarFolder: Option[Path]): Builder = {
      config = config.copy(inspectorJarFolder = inspectorJarFolder)
      this
    }

    /**
     * Returns the current immutable value; later setter calls do not change a config that was
     * already built.
     */
    def build(): LocalDataServiceConfig = config
  }

  object Json {
    private val pathSerializer = new CustomSerializer[Path](
      format =>
        (
          { case JString(x) => Paths.get(x) },
          { case x: Path => JString(x.toString) }
      )
    )

    /**
     * The type hints record which Credentials subclass was written, so a credentials field can be
     * read back as the right case class.
     */
    implicit val formats: Formats =
      Serialization.formats(
        ShortTypeHints(List(classOf[CredentialsFile], classOf[HereAccountCredentials]))
      ) + pathSerializer
  }

}
