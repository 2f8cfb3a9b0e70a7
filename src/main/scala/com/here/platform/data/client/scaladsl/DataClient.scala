/*
 * Registers a Pekko actor-system extension that builds one data client per actor system from the
 * `here.platform.data-client` config block. At construction the extension reads and validates
 * timing and parallelism settings, and builds a request/response handler for each service section
 * from that section's config. It creates query, publish, admin and artifact API objects on demand
 * and passes them the shared services. Query and publish APIs first resolve the catalog
 * configuration through a bounded, expiring cache, blocking on the config service when the entry
 * is missing. Streaming picks a Kafka-based or HTTP-based connector from config, and maps
 * deprecated connector names onto the current ones.
 */
package com.here.platform.data.client.scaladsl

import org.apache.pekko.Done
import org.apache.pekko.actor.{
  ActorSystem,
  CoordinatedShutdown,
  ExtendedActorSystem,
  Extension,
  ExtensionId,
  ExtensionIdProvider
}
import org.apache.pekko.event.Logging
import org.apache.pekko.http.scaladsl.Http
import com.github.blemale.scaffeine.{Cache, Scaffeine}
import com.here.hrn.HRN
import com.here.platform.data.client.BuildInfo
import com.here.platform.data.client.context.ClientExecutionContext
import com.here.platform.data.client.http.RequestResponseHandler
import com.here.platform.data.client.model.CatalogConfiguration
import com.here.platform.data.client.scaladsl.internal.{ArtifactApi, ArtifactApiImpl}
import com.here.platform.data.client.service.artifact.{ArtifactService, DefaultArtifactService}
import com.here.platform.data.client.service.config.{ConfigService, DefaultConfigService}
import com.here.platform.data.client.service.index.{DefaultIndexService, IndexService}
import com.here.platform.data.client.service.ingest.{IngestionService, IngestionServiceImpl}
import com.here.platform.data.client.service.interactiveMap.{DefaultInteractiveMapService, InteractiveMapService}
import com.here.platform.data.client.service.metadata.{DefaultMetadataService, MetadataService}
import com.here.platform.data.client.service.publish.{PublishService, PublishServiceImpl}
import com.here.platform.data.client.service.query.{DefaultQueryService, QueryService}
import com.here.platform.data.client.service.stream._
import com.here.platform.data.client.settings._
import com.here.platform.data.client.utils.DurationUtils
import com.typesafe.config.Config

import scala.annotation.tailrec
import scala.concurrent.duration._
import scala.concurrent.Await
import scala.util.{Failure, Success, Try}

/**
 * Pekko calls createExtension at most once per actor system and keeps the result, so every lookup
 * through this id shares a single DataClientExt.
 */
object DataClient extends ExtensionId[DataClientExt] with ExtensionIdProvider {

  def lookup: DataClient.type = DataClient

  /**
   * Fails with the Config library's missing-path exception if `here.platform.data-client` is
   * absent. On success it logs the build version at info level and the instance at debug level.
   */
  def createExtension(system: ExtendedActorSystem): DataClientExt = {
    val dc = new DataClientExt(
      system.settings.config.getConfig("here.platform.data-client")
    )(system)
    val ver = BuildInfo.version
    // format: off
    Logging.getLogger(system, this.asInstanceOf[AnyRef].getClass).info(s"Constructed a Data Client of mt_version=${ver}");
    // format: on
    Logging
      .getLogger(system, this.asInstanceOf[AnyRef].getClass)
      .debug(s"Constructed dataClient=${dc} for actorSystem=${system}")
    dc
  }

  /**
   * Delegates to ExtensionId.apply, so repeated calls with the same system return the same
   * registered instance.
   */
  def apply()(implicit system: ActorSystem): DataClientExt =
    super.apply(system)
}

trait DataClientApi {

  /**
    * Provides a default client configuration.
    */
  val defaultSettings: Settings

  /**
    * Provides the Query and Metadata API for reading data from Catalogs.
    *
    * Corresponds to the `query` block of `reference.conf`.
    *
    * @param hrn The catalog HRN.
    * @param settings The settings to configure the DataClient factory.
    */
  def queryApi(hrn: HRN, settings: Settings = defaultSettings): QueryApi

  /**
    * Provides a publication API for Batch and Stream Layers.
    *
    * Corresponds to the `publish` block of `reference.conf`.
    *
    * @param hrn The catalog HRN.
    * @param settings The settings to configure the DataClient factory.
    */
  def publishApi(hrn: HRN, settings: Settings = defaultSettings): PublishApi

  /**
    * Provides a client for Catalog administration operations.
    *
    * @param settings The settings to configure the DataClient factory.
    */
  def adminApi(settings: Settings = defaultSettings): AdminApi

  /**
    * Remove catalog configuration from internal cache and force re-fetch on next access
    *
    * @param hrn HRN of the catalog to re-fetch
    */
  def invalidateCache(hrn: HRN): Unit
}

/**
 * The constructor is package-private, so callers obtain instances through DataClient(). Every val
 * and require below runs during extension creation, so any bad setting makes that creation fail.
 */
final class DataClientExt private[client] (
    private[client] val dataClientConfiguration: Config
)(system: ExtendedActorSystem)
    extends DataClientApi
    with Extension {

  // Runs before the actor system terminates, while the dispatcher that maps the result is still
  // alive. Shutdown tasks must return Future[Done], hence the map.
  CoordinatedShutdown(system)
    .addTask(CoordinatedShutdown.PhaseBeforeActorSystemTerminate, "Shutdown HTTP connection pools") {
      () =>
        Http()(system).shutdownAllConnectionPools().map(_ => Done)(system.dispatcher)
    }

  /**
   * This implicit context is picked up by the service constructors below and provides the
   * execution context for the blocking config fetch.
   */
  private[client] implicit val clientExecutionContext =
    DataClientSettings(system).clientExecutionContext

  private implicit val log = Logging.getLogger(clientExecutionContext.actorSystem, getClass)

  /**
   * Holds at most 2000 catalog configurations. Each entry expires one hour after it was written,
   * and invalidateCache can drop an entry earlier.
   */
  private val catalogConfigurationCache: Cache[HRN, CatalogConfiguration] = Scaffeine()
    .maximumSize(2000)
    .initialCapacity(2000)
    .expireAfterWrite(1.hour)
    .executor(clientExecutionContext.actorSystem.dispatcher)
    .build[HRN, CatalogConfiguration]()

  /**
   * Although declared lazy, it is forced by the require just below during construction. A value of
   * 50 ms therefore makes creation throw IllegalArgumentException.
   */
  private[client] final lazy val configStatusPollInterval = DurationUtils.asFiniteDuration(
    dataClientConfiguration.getDuration("config.status-poll-interval")
  )
  require(
    configStatusPollInterval.toMillis >= 100,
    "config.status-poll-interval cannot be less than 100 ms"
  )

  private[client] final val awaitPermissionsOnCreationTimeout = DurationUtils.asFiniteDuration(
    dataClientConfiguration.getDuration("await-permissions-on-creation-timeout")
  )

  private[client] final val awaitStreamSubscriptionConsumptionTimeout = DurationUtils.asFiniteDuration(
    dataClientConfiguration.getDuration("await-stream-subscription-consumption-timeout")
  )

  /**
   * Forced at construction by the require below, with the same 100 ms minimum as the config poll
   * interval.
   */
  private[client] final lazy val commitPollInterval = DurationUtils.asFiniteDuration(
    dataClientConfiguration.getDuration("publish.commit-poll-interval")
  )
  require(commitPollInterval.toMillis >= 100, "publish.commit-poll-interval cannot be less than 100 ms")

  private[client] final lazy val enableFlinkKafkaMetrics = dataClientConfiguration.getBoolean("enable-flink-kafka-metrics")

  /**
   * The ingest key takes precedence: with ingest=4 and publish=8 the result is 4, and with neither
   * key set it is 2048. The require below rejects 0 or negative values.
   */
  private[client] val kafkaPublishParallelism =
    if (dataClientConfiguration.hasPath("ingest.kafka-publish-parallelism"))
      dataClientConfiguration.getInt("ingest.kafka-publish-parallelism")
    else if (dataClientConfiguration.hasPath("publish.kafka-publish-parallelism"))
      dataClientConfiguration.getInt("publish.kafka-publish-parallelism")
    else 2048

  require(
    kafkaPublishParallelism >= 1,
    "ingest.kafka-publish-parallelism or publish.kafka-publish-parallelism cannot be less than 1"
  )

  /**
   * Only the exact string "infinite" yields Duration.Inf, which lets fetchCatalogConfiguration
   * block without limit. Any other value must parse as a duration or getDuration throws.
   */
  private[client] val awaitConfigTimeout: Duration =
    if (dataClientConfiguration.getString("await-configuration-on-creation-timeout") == "infinite") {
      Duration.Inf
    } else {
      DurationUtils.asFiniteDuration(
        dataClientConfiguration.getDuration("await-configuration-on-creation-timeout")
      )
    }

  private[client] val retryPolicyType: RetryPolicyType = RetryPolicyType.fromConfig(dataClientConfiguration)

  /**
   * None when the key is absent, so handlers then add no suffix.
   */
  private[client] val userAgentSuffix: Option[String] =
    if (dataClientConfiguration.hasPath("user-agent-suffix")) {
      Some(dataClientConfiguration.getString("user-agent-suffix"))
    } else {
      None
    }

  /**
   * Passed only to DefaultStreamConfigProvider. streamService builds its own handler from the same
   * `stream` section.
   */
  private final val streamRequestResponseHandler =
    new RequestResponseHandler(
      dataClientConfiguration.getConfig("stream"),
      retryPolicyType,
      userAgentSuffix
    )

  /**
   * Builds a new handler on each call. The per-request factories below (index, interactiveMap,
   * stream) therefore give every API object fresh handlers, while the vals above share one handler
   * each.
   */
  private def createRequestResponseHandler(name: String): RequestResponseHandler =
    new RequestResponseHandler(dataClientConfiguration.getConfig(name), retryPolicyType, userAgentSuffix)

  private[client] val queryService: QueryService =
    new DefaultQueryService(createRequestResponseHandler("query"))

  private[client] val metadataService: MetadataService =
    new DefaultMetadataService(createRequestResponseHandler("metadata"))

  private[client] val publishService: PublishService =
    new PublishServiceImpl(createRequestResponseHandler("publish"))

  private[client] val ingestionService: IngestionService =
    new IngestionServiceImpl(createRequestResponseHandler("ingest"))

  private val configService: ConfigService =
    new DefaultConfigService(createRequestResponseHandler("config"))

  private val artifactService: ArtifactService =
    new DefaultArtifactService(createRequestResponseHandler("artifact"))

  /**
   * The embedded provider is chosen only when the key exists and equals exactly "embedded". Any
   * other value, or a missing key, selects the HTTP-backed default.
   */
  private[client] val streamConfigProvider: StreamConfigProvider =
    if (dataClientConfiguration.hasPath("stream.service.implementation") &&
        dataClientConfiguration.getString("stream.service.implementation") == "embedded") {
      new EmbeddedStreamConfigProvider(dataClientConfiguration)
    } else {
      new DefaultStreamConfigProvider(streamRequestResponseHandler)
    }

  override val defaultSettings: Settings = DataClientSettings(clientExecutionContext.actorSystem).defaultSettings

  /**
   * Bound to one catalog's configuration, so each query or publish API gets its own index service.
   */
  private[client] def indexService(catalogConfiguration: CatalogConfiguration): IndexService =
    new DefaultIndexService(
      createRequestResponseHandler("index"),
      catalogConfiguration
    )

  private[client] def interactiveMapService(): InteractiveMapService =
    new DefaultInteractiveMapService(createRequestResponseHandler("interactiveMap"))

  private[client] def streamService(settings: Settings): StreamService = {
    new DefaultStreamService(createRequestResponseHandler("stream"), asInternalSettings(settings))
  }

  /**
   * May block the calling thread for up to awaitConfigTimeout on a cache miss, and throws if the
   * fetch fails or times out.
   */
  override def queryApi(hrn: HRN, settings: Settings = defaultSettings): QueryApi = {
    val catalogConfiguration = fetchCatalogConfiguration(hrn, settings)
    new QueryApiImpl(
      hrn,
      catalogConfiguration,
      asInternalSettings(settings),
      metadataService,
      queryService,
      streamService(settings),
      indexService(catalogConfiguration),
      interactiveMapService(),
      clientExt = this
    )
  }

  override def publishApi(hrn: HRN, settings: Settings = defaultSettings): PublishApi =
    publishApiImpl(hrn, settings)

  /**
   * Receives invalidateCache as a function, so admin operations can evict a catalog's cached
   * configuration.
   */
  override def adminApi(settings: Settings = defaultSettings): AdminApi =
    new AdminApiImpl(
      asInternalSettings(settings),
      configService,
      clientExecutionContext,
      configStatusPollInterval,
      awaitPermissionsOnCreationTimeout,
      invalidateCache
    )

  override def invalidateCache(hrn: HRN): Unit = catalogConfigurationCache.invalidate(hrn)

  private[data] def artifactApi(settings: Settings = defaultSettings): ArtifactApi = {
    new ArtifactApiImpl(asInternalSettings(settings), artifactService)
  }

  /**
   * Like queryApi, this may block on a cache miss before any API object is built.
   */
  private[client] def publishApiImpl(hrn: HRN, settings: Settings = defaultSettings): PublishApiImpl = {

    val catalogConfiguration = fetchCatalogConfiguration(hrn, settings)
    new PublishApiImpl(
      hrn,
      catalogConfiguration,
      asInternalSettings(settings),
      metadataService,
      publishService,
      ingestionService,
      indexService(catalogConfiguration),
      interactiveMapService(),
      clientExecutionContext = clientExecutionContext,
      commitPollInterval = commitPollInterval,
      clientExt = this
    )
  }

  /**
   * On a miss it blocks on the config service. The future returned by andThen completes only after
   * its callback has run, so a successful result is already cached when Await.result returns.
   * Failures are not cached and surface as the thrown exception, or as a TimeoutException when the
   * wait expires. Concurrent misses for the same HRN each call the service, and the last put wins.
   */
  private[client] def fetchCatalogConfiguration(hrn: HRN, settings: Settings): CatalogConfiguration =
    catalogConfigurationCache.getIfPresent(hrn) match {
      case None =>
        import clientExecutionContext.executionContext
        Await.result(
          configService
            .getConfig(hrn, asInternalSettings(settings))
            .andThen {
              case Success(config) =>
                catalogConfigurationCache.put(hrn, config)
            },
          awaitConfigTimeout
        )
      case Some(config) =>
        config
    }

  private[client] def asInternalSettings(settings: Settings): InternalSettings =
    DataClientSettings(clientExecutionContext.actorSystem).asInternalSettings(settings)

  /**
   * Evaluated once and remembered, including a failure. The named class is created reflectively
   * with a constructor taking Config, StreamConfigProvider, RetryPolicyType and
   * ClientExecutionContext, in that order. A missing key yields UnsupportedOperationException,
   * which selectSupportedStream treats the same as a missing class.
   */
  private[client] lazy val directKafka: Try[DirectKafka] = {
    if (dataClientConfiguration.hasPath("stream.kafka.implementation")) {
      clientExecutionContext.actorSystem.dynamicAccess
        .createInstanceFor[DirectKafka](
          dataClientConfiguration.getString("stream.kafka.implementation"),
          List(
            classOf[Config] -> dataClientConfiguration.getConfig("stream"),
            classOf[StreamConfigProvider] -> streamConfigProvider,
            classOf[RetryPolicyType] -> retryPolicyType,
            classOf[ClientExecutionContext] -> clientExecutionContext
          )
        )
    } else {
      Failure(new UnsupportedOperationException) // No implementation provided
    }
  }

  /**
   * Maps the configured connector name to a StreamType. For example, "prefer-kafka-direct" logs a
   * deprecation warning and re-enters with "kafka-connector". If directKafka then failed with a
   * missing class or no implementation, it warns and falls back to HTTP; any other failure is
   * rethrown. Unknown names throw IllegalArgumentException.
   */
  private[client] def selectSupportedStream(connectorType: ConnectorType): StreamType = {
    val KafkaConnectorName = "kafka-connector"
    val HttpConnectorName = "http-connector"

    // For example, NotificationConsumer reads `stream.connector.consumer-notification`.
    val configKey = s"stream.connector.${connectorType.label}"

    def logDeprecated(deprecatedType: String, expectedType: String): Unit =
      log.warning(
        s"Configuration {}='{}' is deprecated. Please change it to '{}' instead.",
        configKey,
        deprecatedType,
        expectedType
      )

    def logSelected(name: String): Unit =
      log.info(s"Using the {} for streaming layer {}", name, connectorType.label)

    // Every recursive call is in tail position, and a chain takes at most two hops: deprecated
    // name to kafka, then kafka to http.
    @tailrec
    def select(connectorType: String): StreamType = connectorType match {

      case KafkaConnectorName =>
        directKafka match {
          case Success(direct) =>
            logSelected(KafkaConnectorName)
            StreamType.KafkaSupport(direct)
          // Only these two failure types mean the Kafka module is absent, so only they trigger the
          // HTTP fallback.
          case Failure(_: UnsupportedOperationException | _: ClassNotFoundException) =>
            log.warning(
              "`kafka-support` module is not found in classpath, but required. Please add `kafka-support` module"
            )
            select(HttpConnectorName)
          case Failure(t) =>
            throw t
        }

      case HttpConnectorName =>
        logSelected(HttpConnectorName)
        StreamType.HttpSupport

      /** Handling deprecated connector types */
      case "datastream-http-connector" | "stream-v2-http-connector" =>
        logDeprecated(connectorType, HttpConnectorName)
        logSelected(HttpConnectorName)
        StreamType.HttpSupport

      case "require-kafka-direct" | "prefer-kafka-direct" =>
        logDeprecated(connectorType, KafkaConnectorName)
        select(KafkaConnectorName)

      case unsupported =>
        throw new IllegalArgumentException(s"invalid stream connector type $unsupported")
    }

    // Checked before the connector key is read, so in a local environment the key is never
    // consulted and need not exist.
    if (DataClientSettings(clientExecutionContext.actorSystem).isLocalEnv) {
      log.info(s"Local environment detected, forcing the use of the {}", HttpConnectorName)
      StreamType.HttpSupport
    } else {
      select(dataClientConfiguration.getString(configKey))
    }
  }

}
/**
 * The label becomes the suffix of the `stream.connector.*` config key read by
 * selectSupportedStream.
 */
private[client] sealed abstract class ConnectorType(val label: String)

private[client] object ConnectorType {
  case object Consumer extends ConnectorType("consumer")
  case object NotificationConsumer extends ConnectorType("consumer-notification")
  case object Producer extends ConnectorType("producer")
}

/**
 * The Kafka variant carries the loaded DirectKafka instance. The HTTP variant carries nothing.
 */
private[client] sealed trait StreamType

private[client] object StreamType {
  case class KafkaSupport(directKafka: DirectKafka) extends StreamType
  case object HttpSupport extends StreamType
}
