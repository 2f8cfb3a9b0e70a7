/*
 * Exposes a Java API for the data client as a Pekko actor-system extension that forwards all work
 * to the Scala data client. DataClient.get(system) gives one shared instance per actor system,
 * built by createExtension. Each query or publish call checks the HRN, fetches the catalog
 * configuration through the delegate, builds the Scala implementation from the delegate's
 * services, and wraps it in a Java adapter. Admin adapters receive this client's invalidateCache
 * so they can clear cached data for an HRN.
 */
package com.here.platform.data.client.javadsl

import com.here.hrn.HRN
import com.here.platform.data.client.BuildInfo.version
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.javadsl
import com.here.platform.data.client.javadsl.internal.{AdminApiImpl, PublishApiImpl, QueryApiImpl}
import com.here.platform.data.client.model.CatalogConfiguration
import com.here.platform.data.client.settings.Settings
import org.apache.pekko.actor._
import org.apache.pekko.event.Logging

object DataClient extends ExtensionId[DataClient] with ExtensionIdProvider {
  /**
   * Pekko creates the instance on the first call for a given system and returns that same instance
   * afterwards.
   */
  override def get(system: ActorSystem): DataClient = super.get(system)

  override def lookup: DataClient.type = DataClient

  /**
   * Called by Pekko once per actor system; logs the client version at info level and the instance
   * and system at debug level.
   */
  override def createExtension(system: ExtendedActorSystem): DataClient = {
    val dc = new DataClient(system)
    val ver = version
    val log = Logging.getLogger(system, getClass)
    log.info(s"Constructed a Data Client of mt_version=$ver")
    log.debug(s"Constructed Java dataClient=$dc for actorSystem=$system")
    dc
  }
}

/**
  * Java API of the data client.
  */
trait DataClientApi {
  val defaultSettings: Settings

  def queryApi(hrn: HRN): QueryApi

  def queryApi(hrn: HRN, settings: Settings): QueryApi

  def publishApi(hrn: HRN): PublishApi

  def publishApi(hrn: HRN, settings: Settings): PublishApi

  def adminApi(settings: Settings): AdminApi

  def adminApi(): AdminApi

  def invalidateCache(hrn: HRN): Unit

  private[client] def getClientExecutionContext: ClientExecutionContext
}

/**
  * Here data platform client.
  *
  * @param system actor system
  */
final class DataClient private[client] (system: ActorSystem)
    extends javadsl.DataClientApi
    with Extension {
  /**
   * Although lazy, the delegate is created during construction because the strict defaultSettings
   * val below reads it.
   */
  private lazy val delegate = com.here.platform.data.client.scaladsl.DataClient(system)

  override val defaultSettings: Settings = delegate.defaultSettings

  /**
   * Uses defaultSettings throughout: for the catalog configuration fetch, the internal settings
   * and the stream service. The configuration is fetched again on every call, and the index
   * service is derived from it.
   */
  override def queryApi(hrn: HRN): QueryApi = {
    require(hrn != null, "hrn cannot be null")
    val catalogConfiguration = delegate.fetchCatalogConfiguration(hrn, defaultSettings)
    new QueryApiImpl(
      new com.here.platform.data.client.scaladsl.QueryApiImpl(
        hrn,
        catalogConfiguration,
        delegate.asInternalSettings(defaultSettings),
        delegate.metadataService,
        delegate.queryService,
        delegate.streamService(defaultSettings),
        delegate.indexService(catalogConfiguration),
        delegate.interactiveMapService(),
        delegate
      )(delegate.clientExecutionContext)
    )
  }

  /**
   * Same as the one-argument form, but the caller's settings replace defaultSettings for the
   * catalog fetch, the internal settings and the stream service.
   */
  override def queryApi(hrn: HRN, settings: Settings): QueryApi = {
    require(hrn != null, "hrn cannot be null")
    val catalogConfiguration = delegate.fetchCatalogConfiguration(hrn, settings)
    new QueryApiImpl(
      new com.here.platform.data.client.scaladsl.QueryApiImpl(
        hrn,
        catalogConfiguration,
        delegate.asInternalSettings(settings),
        delegate.metadataService,
        delegate.queryService,
        delegate.streamService(settings),
        delegate.indexService(catalogConfiguration),
        delegate.interactiveMapService(),
        delegate
      )(delegate.clientExecutionContext)
    )
  }

  /**
   * Forwards to the two-argument overload with the delegate's default settings.
   */
  override def publishApi(hrn: HRN): PublishApi = {
    require(hrn != null, "hrn cannot be null")
    publishApi(hrn, delegate.defaultSettings)
  }

  /**
   * Unlike the query path, this passes the publish and ingestion services, the commit poll
   * interval and the execution context as ordinary constructor arguments.
   */
  override def publishApi(hrn: HRN, settings: Settings): PublishApi = {
    require(hrn != null, "hrn cannot be null")
    val catalogConfiguration = delegate.fetchCatalogConfiguration(hrn, settings)
    new PublishApiImpl(
      new com.here.platform.data.client.scaladsl.PublishApiImpl(
        hrn,
        catalogConfiguration,
        delegate.asInternalSettings(settings),
        delegate.metadataService,
        delegate.publishService,
        delegate.ingestionService,
        delegate.indexService(catalogConfiguration),
        delegate.interactiveMapService(),
        delegate.clientExecutionContext,
        delegate.commitPollInterval,
        delegate
      )
    )
  }

  /**
   * Passes invalidateCache as a function, so cache clearing from the admin adapter goes through
   * this client's null check.
   */
  override def adminApi(settings: Settings): AdminApi =
    new AdminApiImpl(delegate.adminApi(settings),
                     delegate.clientExecutionContext,
                     invalidateCache _)

  override def adminApi(): AdminApi =
    new AdminApiImpl(delegate.adminApi(), delegate.clientExecutionContext, invalidateCache _)

  /**
   * Rejects a null HRN with IllegalArgumentException before the delegate sees it.
   */
  override def invalidateCache(hrn: HRN): Unit = {
    require(hrn != null, "hrn cannot be null")
    delegate.invalidateCache(hrn)
  }

  override private[client] def getClientExecutionContext: ClientExecutionContext =
    delegate.clientExecutionContext
}
