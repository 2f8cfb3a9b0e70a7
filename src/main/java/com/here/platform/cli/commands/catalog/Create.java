/*
 * Implements the CLI command that creates a data catalog from two positional values (ID and name)
 * plus options, optionally merged with a configuration file. executeJson first builds and
 * validates a WritableCatalogConfiguration from the options and the file, then prints warnings,
 * calls the admin API through createCatalog, and finally shares access with the calling user.
 * createCatalog runs the first attempt, then hands it to PollAsyncUtil, which repeats getResult
 * only while getResultStatus marks the failure as retryable. The HRN of the new catalog is
 * returned in a JSON object under the key "hrn", which formatJson and formatJsonAsQuiet read back
 * for output.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.MainHelper;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.auth.AuthorizationUtil;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.config.CatalogParser;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.enums.ResultStatus;
import com.here.platform.cli.exception.ConfigFileException;
import com.here.platform.cli.exception.NotFoundException;
import com.here.platform.cli.exception.ResourceNotFoundException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.NonNegativeNumberValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.share.model.NewPermissions;
import com.here.platform.cli.util.CommandExecutionResult;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.AutomaticVersionDeletion;
import com.here.platform.data.client.model.Region;
import com.here.platform.data.client.model.Replication;
import com.here.platform.data.client.model.WritableCatalogConfiguration;
import com.here.platform.data.client.settings.Settings;

import feign.codec.CliFeignException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import scala.Option;
import scala.collection.JavaConverters;

/**
 * ############### CLI command ###############
 *
 * <p>Command: create catalog
 *
 * <p>Description: create new data catalog
 *
 * <p>Usage: [options] create [options] <catalog ID> <catalog name>
 *
 * <p><catalog ID> : the catalog identifier <catalog name> : the catalog name
 *
 * <p>Options: --summary, Summary of the catalog contents. Required, either here or through
 * --config. --description, Detailed description of the catalog and what it contains. Required,
 * either here or through --config. --config, The path to the configuration file to update catalog
 * with. --notifications, If set to true, catalog change notifications are enabled. Optional.
 * Default: false --replication, Space-separated list of supported replication regions. The first
 * value is the primary region and the second value is the secondary replication region. This
 * parameter is optional, however if passed, the primary region must be provided.
 * --auto-version-deletion Long option. Defines the maximum number of catalog versions to keep at a
 * time. Default: null --retry, Defines a number of retries if catalog creation failed with the 403
 * status code. The timeout before the first retry is 5 seconds. For each next retry, the timeout
 * value will be doubled.
 *
 * <p>############## Example ##############
 *
 * <p>Create a catalog with summary and notifications enabled.
 *
 * <p>Use: create --summary="catalog summary" --description="catalog description"
 * --notifications=true catalog_id catalogName
 */
@Parameters(separators = "=", commandDescription = "Creates a new catalog")
public class Create extends JsonScopedCommand {
  /**
   * Positions in catalogIds: JCommander fills the list in command-line order, so the ID is read
   * first and the name second.
   */
  private static final int CATALOG_ID = 0;
  private static final int CATALOG_NAME = 1;
  /**
   * Printed by sharePermissionsWithUser when the context has a scope, in which case no sharing
   * call is made.
   */
  private static final String SHARING_WITH_USER_NOT_SUPPORTED_WITH_SCOPE_WARNING =
      "Sharing with user is not supported when a scope is provided. Proceeding with --skip-sharing-with-user=true";
  private static final String CATALOG_CREATION_MAY_TAKE_TIME_WARNING =
      "Please wait while the catalog is created. This may take several minutes";
  private static final String MISSING_SUMMARY_ERROR =
      "Catalog summary property has to be provided either through command option --summary or configuration file --config";
  private static final String MISSING_DESCRIPTION_ERROR =
      "Catalog description has to be provided either through command option --description or configuration file --config";
  private static final String AUTO_VERSION_DELETION_PARAMETER_DESCRIPTION =
      "Long option. Defines the maximum number of catalog versions to keep at a time";
  private static final String TTL_PARAMETER_DESCRIPTION =
      "Defines the number of days to keep versions, counting from their creation time. "
          + "The minimum ttl value is 3 days";
  private static final String RETRY_PARAMETER_DESCRIPTION =
      "Defines a number of retries if catalog creation failed with the 403 status code\n"
          + "  The timeout before the first retry is 5 seconds\n"
          + "  For each next retry, the timeout value will be doubled";

  /**
   * Used only to build MORE_REGIONS_THAN_ALLOWED; getReplicationConfig enforces the same limit of
   * two with a literal.
   */
  public static final int MAX_REPLICATION_REGIONS = 2;
  /**
   * Printed when the share call fails with CliFeignException, so the catalog creation itself still
   * reports success.
   */
  public static final String SHARE_FAILURE_WARNING =
      "The created catalog was not shared with the associated user account"
          + System.lineSeparator()
          + "Note: Sharing with user is not supported if the associated app has a default scope. "
          + "Proceeding with '--skip-sharing-with-user=true'";
  public static final String REPLICATION_COST_WARNING =
      "Adding another hosting region can increase costs significantly";

  /**
   * Thrown by validateReplicationConfig when two regions carry the same ID, whether they came from
   * the options or from the configuration file.
   */
  public static final String DUPLICATE_VALUES_REPLICATION =
      "Invalid values for replication regions - same value passed for primary and secondary regions."
          + " If specified, the secondary region should be different from the primary one";

  public static final String MORE_REGIONS_THAN_ALLOWED =
      "No more than " + MAX_REPLICATION_REGIONS + " values (regions) can be passed for replication parameter";

  /**
   * Exactly two positional values are required: index CATALOG_ID holds the catalog ID and index
   * CATALOG_NAME holds the name.
   */
  @Parameter(
      description = "<catalog ID> <catalog name>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private List<String> catalogIds;

  /**
   * When both are given, the merge in buildCatalogConfiguration lets this value take precedence
   * over the summary in the --config file.
   */
  @Parameter(
      names = "--summary",
      description =
          "Summary of the catalog contents. "
              + "Overrides values provided with `--config` via the command line",
      validateWith = RequiredFieldValidator.class)
  private String summary;

  @Parameter(
      names = "--description",
      description = "Detailed description of the catalog and what it contains",
      validateWith = RequiredFieldValidator.class)
  private String description;

  /**
   * Only the first two entries are accepted; they become the primary and secondary regions in
   * getReplicationConfig and are lower-cased there.
   */
  @Parameter(
      names = "--replication",
      description =
          "Space-separated list of supported replication regions. "
              + "The first value is the primary region and the second value, if passed, "
              + "is the secondary replication region. "
              + "This parameter is optional, however if passed, the primary region must be provided.",
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class)
  private List<String> replicationRegions;

  @Parameter(
      names = "--tags",
      variableArity = true,
      description = "Keywords describing the catalog separated by space")
  private Set<String> tags;

  /**
   * Boxed so an option that is not given stays null; it becomes an empty Optional, and false is
   * applied only if the merged data also has no value.
   */
  @Parameter(
      description = "Boolean option. If set to true - enables catalog notifications",
      names = "--notifications",
      arity = 1)
  private Boolean enableNotifications;

  /**
   * Ignored in local mode, where sharing never runs.
   */
  @Parameter(
      description = "Does not share permissions with the associated user account",
      names = "--skip-sharing-with-user")
  private boolean skipSharingPermissions = false;

  @Parameter(
      names = "--config",
      description = "The path to the configuration file to update catalog with",
      validateWith = PathToFileValidator.class)
  private String configPath;

  /**
   * Mutually exclusive with --ttl; getAutomaticVersionDeletion throws if both are set.
   */
  @Parameter(
      names = "--auto-version-deletion",
      description = AUTO_VERSION_DELETION_PARAMETER_DESCRIPTION,
      arity = 1)
  private Long autoVersionDeletion;

  @Parameter(
      names = "--ttl",
      description = TTL_PARAMETER_DESCRIPTION,
      arity = 1)
  private Long ttl;

  /**
   * With the default of 0, getResultStatus never returns FAILURE_WITH_RETRY, so a failed first
   * attempt ends the command.
   */
  @Parameter(
      names = "--retry",
      description = RETRY_PARAMETER_DESCRIPTION,
      arity = 1,
      validateWith = NonNegativeNumberValidator.class)
  private Integer retriesNumber = 0;

  /**
   * Set by the constructor; true switches to offline client mode and suppresses the warnings and
   * user sharing in executeJson.
   */
  private boolean local;

  public Create() {
    this(false);
  }

  public Create(boolean local) {
    this.local = local;
  }

  /**
   * Local instances force LOCAL_OFFLINE; otherwise the mode chosen by the parent command is kept.
   */
  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    } else {
      return super.getClientConfigurationMode();
    }
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) {
    String id = catalogIds.get(CATALOG_ID);
    String name = catalogIds.get(CATALOG_NAME);

    // The configuration is built before any remote call, so missing summary, missing description
    // or bad replication input fails without contacting the service.
    WritableCatalogConfiguration catalogConfiguration = buildCatalogConfiguration(id, name);

    // The long-wait warning is tied to the presence of --config; see creationMayTakeTime.
    if (!local && creationMayTakeTime()) {
      ConsolePrinter.printWarning(CATALOG_CREATION_MAY_TAKE_TIME_WARNING);
    }

    // replication() is a Scala Option, so exists is false when no replication is set; the cost
    // warning appears only for two regions.
    if (!local
        && catalogConfiguration.replication().exists(replication -> replication.regions().size() > 1)) {
      ConsolePrinter.printWarning(REPLICATION_COST_WARNING);
    }

    // Blocks until creation succeeds or the retries are used up; any failure is thrown here, so
    // sharing below runs only for a created catalog.
    HRN hrn = createCatalog(context, id, catalogConfiguration);

    if (!local && !skipSharingPermissions) {
      sharePermissionsWithUser(hrn, context);
    }
    // The "hrn" key is the contract with formatJson and formatJsonAsQuiet.
    JSONObject result = new JSONObject();
    result.put("hrn", hrn.toString());
    return result;
  }

  /**
   * True for any non-empty --config path, whatever the file contains.
   */
  private boolean creationMayTakeTime() {
    return StringUtils.isNotEmpty(configPath);
  }

  /**
   * Collects option values into a CatalogParser.Catalog, merges them with the file data, checks
   * the required fields and then builds the configuration; both layers and tags default to empty
   * collections and notifications default to false.
   */
  private WritableCatalogConfiguration buildCatalogConfiguration(String id, String name) {
    tags = Update.processEmptyMarker(tags);

    // First set all catalog data provided through the command option and parameters:
    CatalogParser.Catalog catalogDataFromParams = new CatalogParser.Catalog();
    catalogDataFromParams.name = name;
    catalogDataFromParams.summary = summary;
    catalogDataFromParams.description = description;
    catalogDataFromParams.notificationsEnabled = Optional.ofNullable(enableNotifications);
    catalogDataFromParams.tags = Optional.ofNullable(tags);
    catalogDataFromParams.automaticVersionDeletion = getAutomaticVersionDeletion();
    // Replication is set only when regions were given on the command line, so otherwise the merged
    // data keeps whatever the file supplies.
    if (replicationRegions != null && !replicationRegions.isEmpty()) {
      catalogDataFromParams.replication = getReplicationConfig(replicationRegions);
    }

    // Then merge it with the catalog data read from the configuration file:
    CatalogParser.Catalog catalogData =
        CatalogParser.updateCatalogData(
            CatalogParser.getCatalogDataFromConfig(configPath), catalogDataFromParams);

    // The summary and description checks run after the merge, so either the options or the file
    // may supply them; an empty string counts as missing.
    if (catalogData.summary == null || catalogData.summary.isEmpty()) {
      throw new IllegalArgumentException(MISSING_SUMMARY_ERROR);
    }

    if (catalogData.description == null || catalogData.description.isEmpty()) {
      throw new IllegalArgumentException(MISSING_DESCRIPTION_ERROR);
    }

    // Validates replication from either source, because file-supplied regions do not pass through
    // getReplicationConfig.
    catalogData.replication.ifPresent(this::validateReplicationConfig);

    WritableCatalogConfiguration.Builder builder =
        new WritableCatalogConfiguration.Builder()
            .withId(id)
            .withName(catalogData.name)
            .withSummary(catalogData.summary)
            .withDescription(catalogData.description)
            .withLayers(Optional.ofNullable(catalogData.layers).orElse(Collections.emptyList()))
            .withTags(catalogData.tags.orElse(Collections.emptySet()))
            .withNotificationsEnabled(catalogData.notificationsEnabled.orElse(false));
    // Replication and version deletion are set on the builder only when present, so absent values
    // are never written as empties.
    catalogData.replication.ifPresent(builder::withReplication);
    catalogData.automaticVersionDeletion.ifPresent(builder::withAutomaticVersionDeletion);
    return builder.build();
  }

  /**
   * Maps up to two region names to Region objects, giving the first the role "primary" and the
   * second "secondary". For example, "A B" becomes a Region "a" with role primary and a Region "b"
   * with role secondary.
   */
  private Optional<Replication> getReplicationConfig(List<String> replicationRegions) {
    if (replicationRegions == null || replicationRegions.isEmpty()) {
      return Optional.empty();
    }
    // Checked before iterating, since the roles iterator holds only two values and a third region
    // would exhaust it.
    if (replicationRegions.size() > 2) {
      throw new IllegalArgumentException(MORE_REGIONS_THAN_ALLOWED);
    }
    Set<Region> regions = new HashSet<>();
    Iterator<String> roles = Arrays.asList("primary", "secondary").iterator();
    for (String region : replicationRegions) {
      // Locale.ROOT keeps lower-casing independent of the user's default locale.
      regions.add(Region.apply(region.toLowerCase(Locale.ROOT), Option.apply(roles.next())));
    }
    return Optional.of(Replication.builder().withRegions(regions).build());
  }

  /**
   * Rejects replication settings in which two regions share an ID by comparing the number of
   * regions with the number of distinct IDs.
   */
  private void validateReplicationConfig(Replication replication) {
    Set<String> regions =
        JavaConverters.setAsJavaSet(replication.regions())
            .stream()
            .map(Region::getId)
            .collect(Collectors.toSet());
    // Example: regions ("a", primary) and ("a", secondary) give two regions but only one distinct
    // ID, so 2 > 1 and the duplicate error is thrown.
    if (replication.regions().size() > regions.size()) {
      throw new IllegalArgumentException(DUPLICATE_VALUES_REPLICATION);
    }
  }

  /**
   * Turns --auto-version-deletion into a keep-N-versions rule or --ttl into a keep-for-N-days
   * rule; giving both throws a ParameterException, and giving neither returns empty.
   */
  private Optional<AutomaticVersionDeletion> getAutomaticVersionDeletion() {
    if (autoVersionDeletion != null && ttl != null) {
      throw new ParameterException(
          "Only one of --auto-version-deletion or --ttl can be specified");
    } else if (autoVersionDeletion != null) {
      return Optional.of(
          AutomaticVersionDeletion.builder()
              .withNumberOfVersionsToKeep(autoVersionDeletion)
              .build());
    } else if (ttl != null) {
      return Optional.of(AutomaticVersionDeletion.builder().withTtlDays(ttl).build());
    } else {
      return Optional.empty();
    }
  }

  /**
   * Grants the calling user access to the new catalog unless a scope is set. Feign errors during
   * the grant become a warning, and other exceptions propagate.
   */
  private void sharePermissionsWithUser(HRN hrn, ExecutionContext context) {
    if (context.getScope() != null) {
      ConsolePrinter.printWarning(SHARING_WITH_USER_NOT_SUPPORTED_WITH_SCOPE_WARNING);
    } else {
      try {
        // Requests read, write, manage and share rights on the new HRN in the current environment.
        NewPermissions newPermissions =
            AuthorizationUtil.buildPermissions(
                context.getEnvironment(),
                hrn,
                Arrays.asList(Action.READ_RESOURCE, Action.WRITE_RESOURCE, Action.MANAGE_RESOURCE, Action.SHARE));
        DataCommandUtil.grantUserAccess(context, context.getCredentials().getUserId(), newPermissions);
      } catch (CliFeignException e) {
        // Swallowing the failure here keeps the already created catalog as the command's result.
        ConsolePrinter.printWarning(SHARE_FAILURE_WARNING);
      }
    }
  }

  /**
   * Runs creation with retries and turns the poll outcome into either the new HRN or an exception
   * whose message starts with "Failed to create catalog <id>".
   */
  private HRN createCatalog(
      ExecutionContext context, String id, WritableCatalogConfiguration catalogConfiguration) {
    String errorMessageHeader = String.join(" ", "Failed to create catalog", id);

    // The first attempt is made directly and passed as the initial state, so the poll only repeats
    // after a failure.
    CommandExecutionResult<HRN> firstResult = getResult(context, catalogConfiguration);
    // Following the --retry help, the first retry waits 5 seconds and DOUBLE_TIME doubles each
    // later wait; with --retry=3 the waits are 5, 10 and 20 seconds.
    int retriesIntervalInSeconds = 5;
    try {
      // The poll stops on SUCCESS, fails at once on FAILURE_WITHOUT_RETRY, and otherwise calls
      // getResult again up to retriesNumber times.
      CommandExecutionResult<HRN> executionResult =
          PollAsyncUtil.pollAsyncAPI(
              firstResult,
              (result) -> getResult(context, catalogConfiguration),
              (result) -> result.getStatus() == ResultStatus.SUCCESS,
              (result) -> result.getStatus() == ResultStatus.FAILURE_WITHOUT_RETRY,
              retriesNumber,
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.DOUBLE_TIME);
      return executionResult.getResponse();

    } catch (TimeoutException e) {
      // Reached when every retry still returned FAILURE_WITH_RETRY.
      throw new RuntimeException(String.join(System.lineSeparator(),
              errorMessageHeader,
              "Catalog was not created because the operation didn't complete in "
                      + retriesNumber + " attempts. The operation timed out")
      );
    } catch (AsynchronousPollFailedException e) {
      // A non-retryable failure is rethrown with the root exception's message and, for known
      // types, the same exception class.
      throw parseException(e, errorMessageHeader);
    }
  }

  /**
   * Performs one blocking createCatalog call and never throws the caught exceptions; instead it
   * records the status and root cause in the result so the poller can decide whether to retry.
   */
  private CommandExecutionResult<HRN> getResult(
      ExecutionContext context, WritableCatalogConfiguration catalogConfiguration) {
    CommandExecutionResult<HRN> result = new CommandExecutionResult<>();
    try {
      DataClient dataClient = DataClient.get(context.getActorSystem());
      final Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
      AdminApi adminApi = dataClient.adminApi(settings);
      HRN hrn = adminApi.createCatalog(catalogConfiguration).toCompletableFuture().get();
      result.setResponse(hrn);
      result.setStatus(ResultStatus.SUCCESS);
    } catch (InterruptedException | ExecutionException | RuntimeException e) {
      // The root cause is used because the admin API failure arrives wrapped in an
      // ExecutionException.
      result.setStatus(getResultStatus(MainHelper.getRootCause(e)));
      result.setRootException(MainHelper.getRootCause(e));
    }
    return result;
  }

  /**
   * Only a 403 carrying the "These credentials do not authorize access" text is retryable, and
   * only when retries were requested. For example, with --retry=0 that same 403 yields
   * FAILURE_WITHOUT_RETRY.
   */
  private ResultStatus getResultStatus(Throwable exception) {
    String exceptionMessage = exception.getMessage();
    if (exceptionMessage != null &&
            retriesNumber != 0 &&
            exceptionMessage.contains("Status Code: 403 Forbidden") &&
            exceptionMessage.contains("These credentials do not authorize access")) {
      return ResultStatus.FAILURE_WITH_RETRY;
    } else {
      return ResultStatus.FAILURE_WITHOUT_RETRY;
    }
  }


  /**
   * Rebuilds the stored root exception with the header prepended to its message; the types are
   * tested in order and the first match wins, while any other type becomes a plain
   * RuntimeException.
   */
  private RuntimeException parseException(
      AsynchronousPollFailedException exception, String errorMessageHeader) {
    Throwable rootException = exception.getFailedState(CommandExecutionResult.class).getRootException();
    String exceptionMessage =
            String.join(System.lineSeparator(),
                    errorMessageHeader,
                    rootException.getMessage());
    if (rootException instanceof ResourceNotFoundException) {
      return new ResourceNotFoundException(exceptionMessage);
    } else if (rootException instanceof ConfigFileException) {
      return new ConfigFileException(exceptionMessage);
    } else if (rootException instanceof NotFoundException) {
      return new NotFoundException(exceptionMessage);
    }
    return new RuntimeException(exceptionMessage);
  }

  /**
   * Human-readable output built from the "hrn" value set in executeJson.
   */
  @Override
  public String formatJson(JSONObject result) {
    return "Catalog "
        + ConsoleFormatHelper.formatHrn(result.getString("hrn"))
        + " has been created";
  }

  /**
   * Quiet mode prints only the bare HRN string, which suits scripts.
   */
  @Override
  public String formatJsonAsQuiet(JSONObject result) {
    return result.getString("hrn");
  }

  /**
   * Repeats the rule enforced in buildCatalogConfiguration that summary and description must come
   * from the options or from --config.
   */
  @Override
  public String getExtendedHelp() {
    return "You must define a catalog summary and description"
        + System.lineSeparator()
        + "To set it, use either the `--summary`/`--description` or the `--config` parameter";
  }
}
