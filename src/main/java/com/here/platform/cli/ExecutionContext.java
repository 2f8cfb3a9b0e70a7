/*
 * Holds the per-invocation state of the CLI and builds the costly parts lazily. Credentials load
 * on the first getCredentials call, the Local Data Service starts on the first getLocalDataService
 * call, and the Pekko ActorSystem is created on the first getActorSystem call from the config
 * given to setup. setup must therefore run before getActorSystem. Profile, credentials file, mode
 * and port take effect for the lazily built parts only if they are set before those parts are
 * first built. Tokens and proxies are resolved from the mode, environment variables and config
 * files each time they are asked for. teardown stops the local service and terminates the actor
 * system.
 */
package com.here.platform.cli;

import static com.here.platform.cli.enums.ClientConfigurationMode.LOCAL_OFFLINE;
import static com.here.platform.cli.enums.ClientConfigurationMode.LOCAL_ONLINE;
import static com.here.platform.cli.enums.CredentialProperties.ACCESS_KEY_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.CLIENT_ID_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.ENDPOINT_URL_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.SECRET_KEY_PROPERTY;
import static com.here.platform.cli.enums.CredentialProperties.USER_ID;
import static com.typesafe.config.ConfigValueFactory.fromAnyRef;

import com.here.platform.cli.apiclient.SelfServiceClientProvisioningFactory;
import com.here.platform.cli.auth.ProxyUtil;
import com.here.platform.cli.auth.Token;
import com.here.platform.cli.auth.TokenManager;
import com.here.platform.cli.commands.group.member.AppRegistrationApi;
import com.here.platform.cli.config.Credentials;
import com.here.platform.cli.config.Proxy;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.enums.Environment;
import com.here.platform.data.local.dataservice.server.HereAccountCredentials;
import com.here.platform.data.local.dataservice.server.LocalDataService;
import com.here.platform.data.local.dataservice.server.LocalDataServiceConfig;
import com.here.platform.data.local.dataservice.server.ProxyConfig;
import com.here.platform.data.local.dataservice.server.ProxyCredentials;
import com.typesafe.config.Config;

import java.nio.file.Path;
import java.time.Instant;
import java.util.Arrays;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.apache.pekko.actor.ActorSystem;
import org.apache.pekko.http.javadsl.Http;

import scala.Option;
import scala.concurrent.Await;
import scala.concurrent.duration.Duration;

public class ExecutionContext {

  /**
   * Seconds teardown waits for the actor system to terminate.
   */
  private static final long TERMINATION_TIMEOUT = 300;
  /**
   * Pekko log-level values that setup chooses between.
   */
  private static final String DEBUG = "debug";
  private static final String INFO = "info";
  private static final String OFF = "off";

  /**
   * Stays null until getActorSystem first runs. teardown skips the shutdown while it is null.
   */
  private ActorSystem actorSystem;
  private String profile;
  private String credentialsFile;
  /**
   * Cached after the first getCredentials call, or replaced by setCredentials.
   */
  private Credentials credentials;
  /**
   * An explicitly set scope. getScopeByPriority prefers it over the scope in the credentials.
   */
  private String scope;
  /**
   * Set by setup. supplyActorSystem derives every actor system config from it, so it must be set
   * before getActorSystem.
   */
  private Config baseConfig;
  /**
   * The mode is FAST_WARM_UP unless setClientConfigurationMode changes it.
   */
  private ClientConfigurationMode configurationMode = ClientConfigurationMode.FAST_WARM_UP;
  /**
   * Started lazily by getLocalDataService and stopped in teardown.
   */
  private LocalDataService localDataService;
  /**
   * When null, no port is passed to the Local Data Service builder, so the builder's default
   * applies.
   */
  private Integer localDataServicePort;
  /**
   * When true, getCredentials uses CredentialsProvider.loadForMaps instead of the profile and
   * credentials file.
   */
  private boolean isMapsEntry = false;

  public ExecutionContext() {
  }

  public ExecutionContext(boolean isMapsEntry) {
    this.isMapsEntry = isMapsEntry;
  }

  public void setup(Config config) {
    // Both levels start as off, and the switch raises them by the level from the environment. For
    // example, STARTUP sets both pekko.loglevel and pekko.stdout-loglevel to debug, while HEADERS
    // only sets pekko.loglevel to info.
    String logLevelOperation = OFF;
    String logLevelStartup = OFF;
    switch(LoggerUtils.getLogLevelBySystemEnv()) {
      case HEADERS: logLevelOperation = INFO; break;
      case STARTUP: logLevelOperation = DEBUG; logLevelStartup = DEBUG; break;
      case BODY: logLevelOperation = DEBUG; break;
    }
    // Routes Pekko logging to SLF4J and turns off the coordinated-shutdown JVM hook, so the actor
    // system stops only when terminated explicitly, as in teardown. Also sets the client's
    // creation timeout, user agent suffix, best-effort retries and HTTP stream connectors.
    this.baseConfig = config
            .withValue("pekko.loglevel", fromAnyRef(logLevelOperation))
            .withValue("pekko.stdout-loglevel", fromAnyRef(logLevelStartup))
            .withValue("pekko.event-handlers", fromAnyRef("org.apache.pekko.event.slf4j.Slf4jEventHandler"))
            .withValue("pekko.loggers", fromAnyRef(Arrays.asList("org.apache.pekko.event.slf4j.Slf4jLogger")))
            .withValue("pekko.coordinated-shutdown.run-by-jvm-shutdown-hook", fromAnyRef("off"))
            .withValue("here.platform.data-client.await-configuration-on-creation-timeout", fromAnyRef("1h"))
            // Enable the experimental discovery service APIs
            .withValue("here.platform.data-client.endpoint-locator.discovery-service-enable-experimental-apis",
              fromAnyRef(true))
            .withValue("here.platform.data-client.user-agent-suffix", fromAnyRef(AppInfo.getUserAgent()))
            .withValue("here.platform.data-client.retry-policy.type",
              fromAnyRef("best-effort"))
            .withValue("here.platform.data-client.stream.connector.producer",
              fromAnyRef("http-connector"))
            .withValue("here.platform.data-client.stream.connector.consumer",
              fromAnyRef("http-connector"));
  }

  private LocalDataService supplyAndStartLocalDataService() {
    // Remote requests are forwarded only in LOCAL_ONLINE mode. The inspector folder is resolved
    // under the HERE home folder as olpcli/inspector.
    final LocalDataServiceConfig.Builder ldsBuilder = new LocalDataServiceConfig.Builder()
            .withForwardRemoteRequests(configurationMode.equals(LOCAL_ONLINE))
            .withListRemoteCatalogs(false)
            .withInspectorJarFolder(Option.apply(MainHelper.findHereHomeFolder().resolve("olpcli").resolve("inspector")));
    // Only online mode passes account credentials, so offline startup never calls getCredentials.
    if (configurationMode.equals(LOCAL_ONLINE)) {
      Credentials credentials = getCredentials();
      final HereAccountCredentials hereAccountCredentials;
      // A blank or null scope uses the four-argument constructor, which has no scope.
      if (StringUtils.isNotBlank(getScope())) {
        hereAccountCredentials =
                new HereAccountCredentials(
                        credentials.getEndpointUrl(),
                        credentials.getClientId(),
                        credentials.getAccessKey(),
                        credentials.getSecretKey(),
                        getScope());
      } else {
        hereAccountCredentials =
                new HereAccountCredentials(
                        credentials.getEndpointUrl(),
                        credentials.getClientId(),
                        credentials.getAccessKey(),
                        credentials.getSecretKey());
      }
      ldsBuilder.withCredentials(hereAccountCredentials);
    }
    // HERE_LOCAL_FOLDER, when set, becomes the local storage directory.
    getLocalDataServiceFolder().ifPresent(ldsBuilder::withLocalDirectory);
    // A port is applied only after setLocalDataServicePort has been called.
    Optional.ofNullable(localDataServicePort).ifPresent(ldsBuilder::withPort);
    // A proxy with no username is passed with Option.apply(null), which gives None, so the service
    // uses the proxy without authentication.
    getProxy().ifPresent(proxy -> ldsBuilder.withProxy(
            new ProxyConfig(proxy.getHost(), proxy.getPort(),
                            Option.apply(proxy.getUsername().map(username -> {
                              String password = proxy.getPassword().get();
                              return new ProxyCredentials(username, password);
                            }).orElse(null)))));
    LocalDataService service = new LocalDataService(ldsBuilder.build());
    // Started before it is returned, so callers such as supplyActorSystem can read its url at
    // once.
    service.start();
    return service;
  }

  private ActorSystem supplyActorSystem() {
    // Starts from the config that setup prepared.
    Config config = baseConfig;

    int maxConnectionsAllowed;
    int maxOpenRequests;
    switch (configurationMode) {
      case LOCAL_OFFLINE:
      case LOCAL_ONLINE:
        // getLocalDataService starts the local service as a side effect. Discovery is then pointed
        // at its URL through the custom environment.
        final String localUrl = getLocalDataService().url().toString();
        config = config
          .withValue("here.platform.data-client.endpoint-locator.discovery-service-env",
            fromAnyRef("custom"))
          .withValue("here.platform.data-client.endpoint-locator.discovery-service-url",
            fromAnyRef(localUrl))
          // Override the default commit poll interval for batch commits over LDS.
          .withValue("here.platform.data-client.publish.commit-poll-interval", fromAnyRef("100ms"))
          // Override the default status poll interval.
          .withValue("here.platform.data-client.config.status-poll-interval", fromAnyRef("100ms"));
        // Local modes also get the FAST_WARM_UP limits below
      case FAST_WARM_UP:
        // Caps each host at 1 connection and 4 open requests. The caps apply to Pekko's default
        // pool and to each data-client request executor listed. Modes other than the three cases
        // here keep baseConfig with no caps.
        maxConnectionsAllowed = 1;
        maxOpenRequests = 4;
        // Replaces the default dispatcher with a fixed pool of 8 threads.
        config = config
                // limit to max 8 threads
                .withValue("pekko.actor.default-dispatcher.executor", fromAnyRef("thread-pool-executor"))
                .withValue("pekko.actor.default-dispatcher.thread-pool-executor.fixed-pool-size", fromAnyRef(8))
                // limit to max 1 connection per host
                .withValue("pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.endpoint-locator.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.metadata.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.config.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.blobstore.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.query.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.publish.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.request-signer.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                .withValue("here.platform.data-client.stream.request-executor.pekko.http.host-connection-pool.max-connections", fromAnyRef(maxConnectionsAllowed))
                // limit to max 4 open requests per host
                .withValue("pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.endpoint-locator.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.metadata.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.config.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.blobstore.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.query.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.publish.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.request-signer.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests))
                .withValue("here.platform.data-client.stream.request-executor.pekko.http.host-connection-pool.max-open-requests", fromAnyRef(maxOpenRequests));
        break;
    }

    // The system is named after the application.
    return ActorSystem.create(AppInfo.getAppName(), config);
  }

  public void setClientConfigurationMode(ClientConfigurationMode clientConfigurationMode) {
    // The mode is read when the actor system or local service is built, and on each getToken call.
    // Set it before those are first used.
    this.configurationMode = clientConfigurationMode;
  }

  public ClientConfigurationMode getClientConfigurationMode() {
    return this.configurationMode;
  }

  /**
   * Stops the local data service this context started. No-op for the actor system when it was
   * never created. Pools are closed and awaited first, then termination is awaited up to
   * TERMINATION_TIMEOUT; any failure, including a timeout, becomes a RuntimeException.
   */
  public void teardown() {
    // The local service is stopped even when no actor system was ever created.
    if (localDataService != null) {
      localDataService.stop();
    }
    if (actorSystem == null) {
      return;
    }
    try {
      // Blocks with no timeout until all connection pools have closed, before termination is
      // requested.
      Http.get(actorSystem).shutdownAllConnectionPools().toCompletableFuture().get();
      Await.result(actorSystem.terminate(), Duration.apply(TERMINATION_TIMEOUT, TimeUnit.SECONDS));
    } catch (Exception e) {
      // Interruption, pool shutdown failure and termination timeout are all wrapped in the same
      // RuntimeException.
      throw new RuntimeException("Failed to shutdown the actor system", e);
    }
  }

  // Region actorSystem
  public ActorSystem getActorSystem() {
    // The first call fixes the config from the current mode. Later mode changes do not affect the
    // instance already returned.
    if (actorSystem == null) {
      actorSystem = supplyActorSystem();
    }
    return actorSystem;
  }

  // Region profile
  public void setProfile(String profile) {
    this.profile = profile;
  }

  // Region credentialsFile
  public void setCredentialsFile(String credentialsFile) {
    this.credentialsFile = credentialsFile;
  }

  // Region scope
  public String getScope() {
    // Calls getCredentials, so it may trigger credential loading.
    return getScopeByPriority(scope, getCredentials());
  }

  public void setScope(String scope) {
    this.scope = scope;
  }

  // Region credentials
  public Credentials getCredentials() {
    if (credentials == null) {
      // Only the first call loads credentials. Later calls ignore changes to profile or
      // credentialsFile.
      if (isMapsEntry) {
        credentials = CredentialsProvider.loadForMaps();
      } else {
        credentials = CredentialsProvider.load(profile, credentialsFile);
      }
    }

    return credentials;
  }

  public void setCredentials(Credentials credentials) {
    // The endpoint URL also sets the environment and API lookup URL of the rebuilt credentials.
    String endpointUrl = credentials.getEndpointUrl();
    // Each required property is checked, and a blank one throws IllegalArgumentException, for
    // example "<key> property is missing". No scope is passed to the builder.
    Credentials updatedCredentials =
        new Credentials.CredentialsBuilder()
            .withAccessKey(
                validateNotEmpty(ACCESS_KEY_PROPERTY.toString(), credentials.getAccessKey()))
            .withSecretKey(validateNotEmpty(SECRET_KEY_PROPERTY.toString(), credentials.getSecretKey()))
            .withClientId(validateNotEmpty(CLIENT_ID_PROPERTY.toString(), credentials.getClientId()))
            .withUserId(validateNotEmpty(USER_ID.toString(), credentials.getUserId()))
            .withEndpointUrl(validateNotEmpty(ENDPOINT_URL_PROPERTY.toString(), endpointUrl))
            .withEnvironment(Credentials.getEnvironment(endpointUrl))
            .withApiLookupUrl(Credentials.getApiLookupUrl(endpointUrl))
            .build();

    // Replaces the cache, so later getCredentials calls skip loading from file.
    this.credentials = updatedCredentials;
  }

  // Region scoped token
  public Token getUnscopedToken() {
    // Passes false, so getToken uses a null scope.
    return getToken(false);
  }

  public Token getToken(boolean scopeSupported) {
    // With scope support, this uses the same priority as getScope: the explicit scope first, then
    // the credentials scope.
    String scopeValue = scopeSupported ? getScopeByPriority(scope, getCredentials()) : null;
    return getToken(scopeValue);
  }

  public Token getToken(String scopeValue) {
    final String providedHereApiToken = System.getenv("HERE_TOKEN");

    // Offline mode returns a placeholder token that never expires (Instant.MAX), so no account
    // call is made.
    if (configurationMode.equals(LOCAL_OFFLINE)) {
      return new Token("no-authentication-token-required", Instant.MAX);
    } else if (StringUtils.isNotBlank(providedHereApiToken)) {
      // An environment token is also marked as never expiring, so it is never refreshed here.
      return new Token(providedHereApiToken, Instant.MAX);
    } else {
      Credentials initialCredentials = getCredentials();
      // Copies the loaded credentials with the requested scope, which is null for an unscoped
      // token. The cached credentials are left unchanged.
      Credentials newCredentials =
          new Credentials.CredentialsBuilder()
              .newCredentialsWithGivenScope(initialCredentials, scopeValue)
              .build();
      // The token manager receives the proxy resolved at this moment.
      return TokenManager.getTokenManager(newCredentials, getProxy()).getAccessToken();
    }
  }

  // Region environment
  public Environment getEnvironment() {
    // Loads credentials when needed, because the environment comes from them.
    return getCredentials().getEnvironment();
  }

  // Region partition
  public String getPartition() {
    return getEnvironment().getPartition();
  }

  public String getApiLookupUrl() {
    return getCredentials().getApiLookupUrl();
  }

  // Region proxy
  public Optional<Proxy> getProxy() {
    // Resolved again on each call with no caching. The first source found wins: the config file,
    // then HTTPS_PROXY, then ALL_PROXY, then the system proxy.
    Path configFile = CredentialsProvider.getConfigFile();

    Optional<Proxy> proxyOptional = Proxy.fromFile(configFile);
    if (proxyOptional.isPresent()) {
      return proxyOptional;
    }

    Optional<Proxy> httpsProxy = ProxyUtil.getProxyFromEnv("HTTPS_PROXY");

    if (httpsProxy.isPresent()) {
      return httpsProxy;
    }

    Optional<Proxy> allProxy = ProxyUtil.getProxyFromEnv("ALL_PROXY");

    if (allProxy.isPresent()) {
      return allProxy;
    }

    // This last fallback may return an empty Optional.
    return ProxyUtil.checkSystemProxy();
  }

  // get output format

  public OutputFormat getDefaultOutputFormat() {
    String olpOutput = System.getenv("OLP_OUTPUT");
    // A non-empty OLP_OUTPUT is mapped with getEnumByValue. An unset or empty value falls back to
    // VERBOSE.
    if (olpOutput != null && !olpOutput.isEmpty()) {
      return OutputFormat.getEnumByValue(olpOutput);
    } else {
      return OutputFormat.VERBOSE;
    }
  }

  public Optional<String> getLocalDataServiceFolder() {
    // Empty when HERE_LOCAL_FOLDER is unset. An empty string is passed through as it is.
    return Optional.ofNullable(System.getenv("HERE_LOCAL_FOLDER"));
  }

  public void setLocalDataServicePort(int port) {
    // Only takes effect if set before the local service is first started.
    this.localDataServicePort = port;
  }

  public LocalDataService getLocalDataService() {
    // The first call both builds and starts the service. teardown stops it later.
    if (localDataService == null) {
      localDataService = supplyAndStartLocalDataService();
    }
    return localDataService;
  }

  // Private region
  // Validation
  private static String validateNotEmpty(String key, String value) {
    // null, empty and whitespace-only values all count as missing.
    if (StringUtils.isBlank(value)) {
      throw new IllegalArgumentException(String.format("%s property is missing", key));
    }
    return value;
  }

  private String getScopeByPriority(String scopeParameter, Credentials credentials) {
    // Only null falls through to the credentials scope, so setScope("") makes getScope return "".
    // orElse always evaluates credentials.getScope(), so credentials are loaded even when a scope
    // is set.
    return Optional.ofNullable(scopeParameter).orElse(credentials.getScope());
  }

  public String getRealm() {
    // Each call makes a new app introspection request through the provisioning API to read the
    // realm.
    return new SelfServiceClientProvisioningFactory(this)
        .build(AppRegistrationApi.class)
        .introspectApp()
        .getRealm();
  }
}
