/*
 * Runs a local HTTP server that exposes catalog data, lookup, config, artifact and token APIs. The
 * companion object checks whether the inspector web UI can be found, either on the classpath or as
 * a versioned jar in a configured folder. LocalDataService passes that result to ServerBase as
 * rewrite rules and resource folders, together with the config and the Bootstrap class.
 * Bootstrap.init parses the JSON config and starts opening the catalog mount in the background. It
 * then builds each servlet by mixing in traits, some chosen by forwardRemoteRequests, and mounts
 * each servlet under its own path prefix.
 */
package com.here.platform.data.local.dataservice.server

import java.net.{Proxy, URL}
import java.nio.file.{Files, Path}

import com.here.platform.data.local.common.db._
import com.here.platform.data.local.common.server.{ScalatraBootstrapBase, ServerBase}
import com.here.platform.data.local.common.server.utils.{Dispatch, HttpProxy, NoDispatch}
import com.here.platform.data.local.dataservice.db._
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig.Json._
import com.here.platform.data.local.dataservice.server.api.artifact.{
  ArtifactsApiServlet,
  SchemasApiServlet
}
import com.here.platform.data.local.dataservice.server.api.blob.BlobApiServlet
import com.here.platform.data.local.dataservice.server.api.blob.v2.ByKeyApiServlet
import com.here.platform.data.local.dataservice.server.api.config.ConfigApiServlet
import com.here.platform.data.local.dataservice.server.api.index.IndexApiServlet
import com.here.platform.data.local.dataservice.server.api.ingest.IngestApiServlet
import com.here.platform.data.local.dataservice.server.api.inspector.TokenServlet
import com.here.platform.data.local.dataservice.server.api.lookup.{
  PlatformApiServlet,
  ResourcesApiServlet
}
import com.here.platform.data.local.dataservice.server.api.metadata.MetadataApiServlet
import com.here.platform.data.local.dataservice.server.api.publish.PublishApiServlet
import com.here.platform.data.local.dataservice.server.api.query.QueryApiServlet
import com.here.platform.data.local.dataservice.server.api.stream.StreamApiServlet
import com.here.platform.data.local.dataservice.server.api.volatileblob.VolatileBlobApiServlet
import com.here.platform.data.local.dataservice.server.impl._
import com.typesafe.scalalogging.StrictLogging
import javax.servlet.ServletContext
import org.eclipse.jetty.rewrite.handler.{CompactPathRule, RedirectRegexRule}
import org.json4s.native.Serialization

import scala.concurrent.ExecutionContext.Implicits.global
import scala.concurrent.duration.Duration
import scala.concurrent.{Await, Future}

object LocalDataService extends StrictLogging {

  /**
   * Classpath folder that holds the inspector resources; it is also the target of the redirect
   * from "/".
   */
  private[server] val inspectorResourceFolder = "/inspector"

  /**
   * The name contains the build version, so only a jar that matches this version is found in the
   * folder.
   */
  private[server] final val inspectorJarName =
    s"local-dataservice-inspector-${VersionInfo.version}.jar"

  /**
   * The LocalDataService constructor calls this and resourceFolders separately, so a missing-jar
   * warning can be logged twice.
   */
  private[server] def hasInspector(inspectorJarFolder: Option[Path]) =
    resourceFolders(inspectorJarFolder).nonEmpty

  /**
   * Lazy, so the classpath lookup runs at most once; getResource returns null when index.html is
   * absent.
   */
  private lazy val hasInspectorInClasspath = {
    getClass.getResource(s"$inspectorResourceFolder/index.html") != null
  }

  /**
   * Returns the inspector folder mapped to an optional jar path, where None means serve it from
   * the classpath. The classpath copy takes priority, so the jar folder is ignored when it is
   * present. Example: with Some(/opt/x) and the jar there, the map holds "/inspector" ->
   * Some("/opt/x/<inspectorJarName>"). With None, or with no jar in the folder, the map is empty.
   */
  private[server] def resourceFolders(inspectorJarFolder: Option[Path]): Map[String, Option[String]] = {
    if (hasInspectorInClasspath) {
      Map(inspectorResourceFolder -> None)
    } else {
      inspectorJarFolder.map { path =>
        val jarPath = path.resolve(inspectorJarName)

        if (Files.exists(jarPath)) {
          Map(inspectorResourceFolder -> Some(jarPath.toString))
        } else {
          logger.warn(s"No $inspectorJarName file has been found in the $path directory.")
          Map.empty[String, Option[String]]
        }
      }.getOrElse(Map.empty)
    }
  }
}

private[server] class Bootstrap extends ScalatraBootstrapBase {

  override def init(context: ServletContext, jsonConfig: Option[String]) = {
    // jsonConfig.get throws NoSuchElementException if no config was passed.
    val theConfig = Serialization.read[LocalDataServiceConfig](jsonConfig.get)

    // The catalog mount is opened in the background; servlets wait for it on first use.
    val catalogMount = Future {
      // memoryMode selects a mount held in memory; otherwise the mount is backed by
      // localDirectory.
      val mount =
        if (theConfig.memoryMode)
          new MemoryDsMount()
        else
          new FolderDsMount(theConfig.localDirectory)
      // Each catalog resource folder becomes its own mount, listed before the base mount. The base
      // mount is also passed on its own as the second argument. An empty list leaves the base
      // mount as it is.
      theConfig.catalogResourceFolders match {
        case Seq() => mount
        case seq =>
          new MultiMount(seq.map(folder => new ResourceFolderDsMount(folder)) :+ mount, mount)
      }
    }

    // One access object is shared by every servlet and by the token servlet.
    val configuredApiAccess =
      if (theConfig.forwardRemoteRequests)
        new RemoteApiAccess(theConfig.credentials, theConfig.proxy)
      else
        OfflineApiAccess

    // Makes the proxy and proxy credentials of the shared access object available to servlets that
    // mix in HttpProxy.
    trait ApiAccessProviderImpl extends ApiAccessProvider with HttpProxy {
      override val apiAccess = configuredApiAccess
      override def proxy: Option[Proxy] = configuredApiAccess.proxy
      override def proxyCredentials: Option[(String, String)] =
        configuredApiAccess.proxyCredentials
    }

    trait LocalFolders {
      /**
       * Search order: the artifacts folder under localDirectory first, then the local Maven
       * repository under the home directory.
       */
      lazy val localFolders: Seq[Path] = {
        theConfig.localDirectory.resolve("artifacts") ::
          LocalDataServiceConfig.home.resolve(".m2/repository") :: Nil
      }
    }

    trait MountProviderImpl extends MountProvider {
      /**
       * Each servlet holds its own lazy val, but all of them wait on the same Future, so the mount
       * is opened once. The first request blocks with no timeout. If opening failed, the lazy val
       * stays unset, so each later access rethrows the same failure.
       */
      override lazy val mount: Mount[CatalogDatabase] = Await.result(catalogMount, Duration.Inf)
    }

    val platformServlet = new PlatformApiServlet with PlatformApiImpl
    // Mixins are fixed when the object is built, so each Dispatch or NoDispatch choice needs its
    // own branch.
    val resourcesServlet =
      if (theConfig.forwardRemoteRequests)
        new ResourcesApiServlet
        with ResourcesApiImpl
        with MountProviderImpl
        with Dispatch
        with ApiAccessProviderImpl
      else
        new ResourcesApiServlet
        with ResourcesApiImpl
        with MountProviderImpl
        with NoDispatch
        with ApiAccessProviderImpl
    // Both branches override listRemoteCatalogs from the config; only the dispatch mixin differs
    // between them.
    val configServlet =
      if (theConfig.forwardRemoteRequests)
        new ConfigApiServlet
        with ConfigApiImpl
        with MountProviderImpl
        with Dispatch
        with ApiAccessProviderImpl {
          override val listRemoteCatalogs: Boolean = theConfig.listRemoteCatalogs
        }
      else
        new ConfigApiServlet
        with ConfigApiImpl
        with MountProviderImpl
        with NoDispatch
        with ApiAccessProviderImpl {
          override val listRemoteCatalogs: Boolean = theConfig.listRemoteCatalogs
        }

    // These servlets need only the catalog mount and never forward requests.
    val blobServlet = new BlobApiServlet with BlobApiImpl with MountProviderImpl
    val byKeyServlet = new ByKeyApiServlet with ByKeyApiImpl with MountProviderImpl
    val volatileBlobServlet =
      new VolatileBlobApiServlet
      with VolatileBlobApiImpl
      with MountProviderImpl
    val metadataServlet =
      new MetadataApiServlet with MetadataApiImpl with MountProviderImpl
    val queryServlet = new QueryApiServlet with QueryApiImpl with MountProviderImpl
    val publishServlet =
      new PublishApiServlet with PublishApiImpl with MountProviderImpl
    val ingestServlet =
      new IngestApiServlet with IngestApiImpl with MountProviderImpl
    val indexServlet = new IndexApiServlet with IndexApiImpl with MountProviderImpl

    val streamServlet =
      new StreamApiServlet with StreamApiImpl with MountProviderImpl
    // The schema and artifact servlets read from the local folders instead of the catalog mount.
    val schemasServlet =
      if (theConfig.forwardRemoteRequests)
        new SchemasApiServlet
        with SchemasApiImpl
        with Dispatch
        with LocalFolders
        with ApiAccessProviderImpl
      else
        new SchemasApiServlet
        with SchemasApiImpl
        with NoDispatch
        with LocalFolders
        with ApiAccessProviderImpl
    val artifactsServlet =
      if (theConfig.forwardRemoteRequests)
        new ArtifactsApiServlet
        with ArtifactsApiImpl
        with Dispatch
        with LocalFolders
        with ApiAccessProviderImpl
      else
        new ArtifactsApiServlet
        with ArtifactsApiImpl
        with NoDispatch
        with LocalFolders
        with ApiAccessProviderImpl

    val tokenServlet = new TokenServlet(configuredApiAccess)

    // Turns off Scalatra's CORS handling for every servlet in this context.
    context.setInitParameter("org.scalatra.cors.enable", "false")
    context.mount(platformServlet, "/lookup/v1/platform/*")
    context.mount(resourcesServlet, "/lookup/v1/resources/*")
    context.mount(configServlet, "/config/v1/*")
    context.mount(blobServlet, "/blobstore/v1/*")
    context.mount(byKeyServlet, "/blobstore/v2/*")
    context.mount(volatileBlobServlet, "/volatile-blob/v1/*")
    context.mount(metadataServlet, "/metadata/v1/*")
    context.mount(queryServlet, "/query/v1/*")
    context.mount(publishServlet, "/publish/v2/*")
    context.mount(ingestServlet, "/ingest/v1/*")
    context.mount(indexServlet, "/index/v1/*")
    context.mount(streamServlet, "/stream/v2/*")
    // The schema and artifact servlets share the /artifact/v1 prefix and are split by the next
    // path segment.
    context.mount(schemasServlet, "/artifact/v1/schema/*")
    context.mount(artifactsServlet, "/artifact/v1/artifact/*")
    context.mount(tokenServlet, "/oauth/*")
  }
}

/**
 * CompactPathRule is always applied and merges repeated slashes. The redirect from "/" to the
 * inspector is added only when inspector resources were found.
 */
class LocalDataService(val config: LocalDataServiceConfig)
    extends ServerBase[Bootstrap, LocalDataServiceConfig](
      classOf[Bootstrap],
      config.port,
      Some(config),
      rewriteRules = Seq(new CompactPathRule()) ++
        (if (LocalDataService.hasInspector(config.inspectorJarFolder))
           Seq(new RedirectRegexRule("^/$", LocalDataService.inspectorResourceFolder))
         else Nil),
      resourceFolders = LocalDataService.resourceFolders(config.inspectorJarFolder)
    )(LocalDataServiceConfig.Json.formats)
    with StrictLogging {

  /**
   * Bind host taken from the config; onStart uses it to decide whether to warn.
   */
  override protected val host: String = config.host

  /**
   * Uses the default configuration.
   */
  def this() {
    this(LocalDataServiceConfig.default)
  }

  override def onStart(url: URL): Unit = {
    val isLocalhost = host == "127.0.0.1" || host == "localhost"

    if (!isLocalhost && config.forwardRemoteRequests) {
      logger.warn(
        s"External connections are allowed and remote requests are forwarded. " +
          s"Authentication tokens returned by $url/oauth can be accessed from outside localhost and leaked!"
      )
    }
    logger.info(s"Started LocalDataService ${VersionInfo.version} at $url")
  }
}
