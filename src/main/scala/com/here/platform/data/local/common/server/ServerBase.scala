/*
 * Builds an embedded Jetty server that serves static resource folders and a Scalatra servlet
 * context started by the given LifeCycle class. The optional config is serialized to JSON with
 * json4s and stored as the ConfKey init parameter, which ScalatraBootstrapBase reads back. The
 * server is built lazily on the first call to start, stop, join or url. If a port is given, the
 * connector is bound at build time, scanning upward for a free port.
 */
package com.here.platform.data.local.common.server

import java.io.IOException
import java.net.URL
import org.eclipse.jetty.rewrite.handler.{RewriteHandler, Rule}
import org.eclipse.jetty.server._
import org.eclipse.jetty.server.handler.{ContextHandler, HandlerList, ResourceHandler}
import org.eclipse.jetty.servlet.ServletContextHandler
import org.eclipse.jetty.util.thread.{QueuedThreadPool, ScheduledExecutorScheduler}
import org.json4s.Formats
import org.json4s.native.Serialization
import org.scalatra.LifeCycle
import org.scalatra.servlet.ScalatraListener
import org.slf4j.LoggerFactory

private[server] object ServerBase {
  val ConfKey = "com.here.platform.data.local.common.server.conf"
  val MaxPort: Int = 65535
}

class ServerBase[B <: LifeCycle, T <: AnyRef](
    bootstrap: Class[B],
    port: Option[Int] = None,
    config: Option[T] = None,
    minThreads: Int = 8,
    maxThreads: Int = 256,
    rewriteRules: Seq[Rule] = Nil,
    resourceFolders: Map[String, Option[String]] = Map.empty
)(implicit formats: Formats) {
  import ServerBase._

  protected def host: String = "127.0.0.1"

  private lazy val server = {

    val threadPool = new QueuedThreadPool(maxThreads, minThreads)
    // Daemon pool threads do not hold the JVM open, and the shutdown hook from setStopAtShutdown
    // stops Jetty with a 5 second grace.
    threadPool.setDaemon(true)
    threadPool.setName(s"Jetty-qtp-${hashCode()}")

    val server = new Server(threadPool)
    server.addBean(new ScheduledExecutorScheduler(s"Jetty-Scheduler-${hashCode()}", true))
    server.setStopTimeout(5000)
    server.setStopAtShutdown(true)

    val httpConfig = new HttpConfiguration()
    httpConfig.setSendDateHeader(true)
    httpConfig.setSendServerVersion(false)

    val connector = new ServerConnector(server, new HttpConnectionFactory(httpConfig))
    connector.setIdleTimeout(90000)
    server.setConnectors(Array(connector))

    val webApp = new ServletContextHandler()

    val resourceHandlers = resourceFolders.map {
      case (path, pathToJar) =>
        val resourceHandler = new ResourceHandler()
        resourceHandler.setDirectoriesListed(false)
        resourceHandler.setCacheControl("max-age=0")

        // With no jar, the path must exist on this class's classpath, since a missing resource
        // gives null and toExternalForm throws. For example, path "/web" with jar "/opt/a.jar"
        // gives "jar:file:/opt/a.jar!/web".
        val baseDir: String = pathToJar match {
          case None => getClass.getResource(path).toExternalForm
          case Some(jar) => s"jar:file:$jar!$path"
        }
        resourceHandler.setResourceBase(baseDir)

        val contextHandler = new ContextHandler(path)
        contextHandler.setHandler(resourceHandler)
        contextHandler
    }

    config
      .map(Serialization.write(_))
      .foreach(webApp.setInitParameter(ConfKey, _))

    webApp.setInitParameter(ScalatraListener.LifeCycleKey, bootstrap.getName)
    webApp.setInitParameter(org.scalatra.EnvironmentKey, "PRODUCTION")
    webApp.addEventListener(new ScalatraListener)

    val logger = LoggerFactory.getLogger(getClass)
    if (logger.isDebugEnabled) {
      val logWriter = new RequestLog.Writer {
        override def write(requestEntry: String): Unit = {
          logger.debug(requestEntry)
        }
      }
      server.setRequestLog(new CustomRequestLog(logWriter, """"%r" %s %I %O"""))
    }

    // The resource handlers come before the Scalatra app, so static paths are tried first.
    val handlers = new HandlerList
    resourceHandlers.foreach(handlers.addHandler)
    handlers.addHandler(webApp)

    // When rewrite rules are present, they wrap every handler and run before any dispatch.
    if (rewriteRules.nonEmpty) {
      val rewriteHandler = new RewriteHandler()
      rewriteRules.foreach(rewriteHandler.addRule)
      rewriteHandler.setHandler(handlers)
      server.setHandler(rewriteHandler)
    } else {
      server.setHandler(handlers)
    }

    if (host != "0.0.0.0") connector.setHost(host)

    // Binds to the first free port starting at p
    def tryPort(p: Int): Unit = {
      require(p <= MaxPort, "Could not find a free TCP port.")
      connector.setPort(p)
      try {
        connector.open()
      } catch {
        case _: IOException =>
          logger.warn(s"Could not bind to port [$p]. Trying [${p + 1}]")
          tryPort(p + 1)
      }
    }

    port.foreach(tryPort)

    server
  }

  /**
   * The onStart hook runs after Jetty starts. When block is true, the call returns only once the
   * server stops.
   */
  def start(block: Boolean): URL = {
    server.start()
    onStart(url)
    if (block) {
      join()
    }
    url
  }

  def start(): URL = start(false)

  def stop(block: Boolean): Unit = {
    server.stop()
    if (block) {
      join()
    }
  }

  /**
   * Unlike start, this blocks by default until the server threads end.
   */
  def stop(): Unit = stop(true)

  def join(): Unit =
    server.join()

  /**
   * Built from the server URI's host and port only, always with http and no context path.
   */
  def url: URL = {
    val uri = server.getURI
    new URL(s"http://${uri.getHost}:${uri.getPort}")
  }

  protected def onStart(url: URL): Unit = {}

}
