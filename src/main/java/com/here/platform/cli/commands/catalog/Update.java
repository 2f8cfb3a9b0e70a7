/*
 * Updates an existing catalog's configuration from command-line options, optionally layered over a
 * configuration file. executeVerbose gathers the options into a CatalogParser.Catalog. update
 * merges that with the file data, fetches the catalog's current configuration, fills every field
 * left unset from that configuration and sends the result through AdminApi. Outside local mode it
 * then removes automatic version deletion when 'off' was given. If the marketplace-ready flag
 * changes, it also sends that change to the marketplace service and polls the resulting task.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MarketplaceClientFactory;
import com.here.platform.cli.config.CatalogParser;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.marketplace.api.DataCatalogApi;
import com.here.platform.cli.marketplace.api.MarketplacePollingTasksApi;
import com.here.platform.cli.marketplace.model.ModifyCatalogRequest;
import com.here.platform.cli.marketplace.model.PollingTaskResponse;
import com.here.platform.cli.marketplace.model.PollingTaskStatus;
import com.here.platform.cli.marketplace.model.SingleTaskResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.LongOrKeyWordOffValidator;
import com.here.platform.cli.parameters.validators.PathToFileValidator;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.AutomaticVersionDeletion;
import com.here.platform.data.client.model.CatalogConfiguration;
import com.here.platform.data.client.model.WritableCatalogConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.util.Collections;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

import org.apache.commons.lang3.StringUtils;

@Parameters(
  separators = "=",
  commandDescription = "Updates a catalog with a new configuration"
)
public class Update extends ScopedCommand {

  public static final String CONFIG_PARAM_DESCRIPTION =
      "The path to the configuration file to update catalog with";
  public static final String NOTIFICATIONS_PARAM_DESCRIPTION =
      "Boolean option. If set to true - enables catalog notifications";
  private static final String MARKETPLACE_PARAM_DESCRIPTION =
      "Boolean option. If set to true - marks catalog as 'Ready for Marketplace'";
  /**
   * Index of the HRN in catalogIds; the positional parameter has arity 1, so only index 0 is read.
   */
  private static final int CATALOG_ID = 0;
  private static final String AUTO_VERSION_DELETION_PARAMETER_DESCRIPTION =
      "Long option or key word 'off'. Defines the maximum number of catalog versions to keep at a time";
  private static final String TTL_DAYS_PARAMETER_DESCRIPTION =
      "Long option or key word 'off'. Defines the number of days to keep versions, counting from their "
          + "creation time. The minimum ttl value is 3 days";

  /**
   * Positional catalog HRN, parsed with HRN.fromString in executeVerbose.
   */
  @Parameter(
    description = "<catalog HRN>",
    arity = 1,
    required = true,
    validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> catalogIds;

  @Parameter(
    names = "--config",
    description = CONFIG_PARAM_DESCRIPTION,
    validateWith = PathToFileValidator.class
  )
  private String configPath;

  @Parameter(
    names = "--name",
    description = "Name of the catalog in human-readable form",
    validateWith = RequiredFieldValidator.class
  )
  private String name;

  @Parameter(
    names = "--summary",
    description = "Summary of the catalog contents",
    validateWith = RequiredFieldValidator.class
  )
  private String summary;

  @Parameter(names = "--description", description = "Detailed description of the catalog")
  private String description;

  /**
   * A single value of [] (spaces allowed inside) becomes an empty set in processEmptyMarker, which
   * clears the tags; omitting the option keeps the current tags.
   */
  @Parameter(
    names = "--tags",
    variableArity = true,
    description = "Keywords describing the catalog separated by space"
  )
  private Set<String> tags;

  /**
   * Boxed so an omitted option stays null, which executeVerbose turns into an empty Optional, and
   * update then keeps the catalog's current setting.
   */
  @Parameter(
    description = NOTIFICATIONS_PARAM_DESCRIPTION,
    names = "--notifications",
    arity = 1
  )
  private Boolean notificationsEnabled;

  /**
   * Boxed for the same reason as notificationsEnabled: null means the option was not given and the
   * marketplace flag is left alone.
   */
  @Parameter(description = MARKETPLACE_PARAM_DESCRIPTION, names = "--marketplace-ready", arity = 1)
  private Boolean marketplaceReady;

  /**
   * Either a count or 'off'; when both this and --ttl carry numbers, getAutoVersionDeletion uses
   * the count and ignores the ttl.
   */
  @Parameter(
    names = "--auto-version-deletion",
    validateWith = LongOrKeyWordOffValidator.class,
    description = AUTO_VERSION_DELETION_PARAMETER_DESCRIPTION,
    arity = 1
  )
  private String autoVersionDeletion;

  /**
   * 'off' here disables automatic version deletion just as 'off' on --auto-version-deletion does.
   */
  @Parameter(
    names = "--ttl",
    validateWith = LongOrKeyWordOffValidator.class,
    description = TTL_DAYS_PARAMETER_DESCRIPTION,
    arity = 1
  )
  private String ttl;

  /**
   * When true, the command uses the local offline configuration and skips the wait notice, the
   * removal of automatic version deletion and the marketplace update.
   */
  private boolean local;

  public Update() {
    this(false);
  }

  public Update(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  public String executeVerbose(ExecutionContext context) {
    HRN hrn = HRN.fromString(catalogIds.get(CATALOG_ID));

    // Reassigned before the catalog data is built, so an explicit [] marker reaches update as
    // Optional.of(empty set) rather than as a literal '[]' tag.
    tags = processEmptyMarker(tags);

    CatalogParser.Catalog catalogDataFromParams = new CatalogParser.Catalog();
    catalogDataFromParams.name = name;
    catalogDataFromParams.summary = summary;
    catalogDataFromParams.description = description;
    // Optional.ofNullable keeps 'not given' (empty) apart from an explicit false, which update
    // relies on when choosing between the option and the current value.
    catalogDataFromParams.notificationsEnabled = Optional.ofNullable(notificationsEnabled);
    catalogDataFromParams.marketplaceReady = Optional.ofNullable(marketplaceReady);
    catalogDataFromParams.tags = Optional.ofNullable(tags);
    catalogDataFromParams.automaticVersionDeletion = getAutoVersionDeletion();
    return update(hrn, context, catalogDataFromParams, configPath);
  }

  /**
   * If either option is 'off' the result is empty, even when the other holds a number. Otherwise
   * --auto-version-deletion=5 gives a policy keeping 5 versions, --ttl=7 gives one keeping
   * versions for 7 days, and giving neither yields empty. Any other non-numeric value would make
   * Long.parseLong throw.
   */
  private Optional<AutomaticVersionDeletion> getAutoVersionDeletion() {
    if (!isAutoDeleteVersionsDisabled()) {
      if (autoVersionDeletion != null) {
        return Optional.of(
            AutomaticVersionDeletion.builder()
                .withNumberOfVersionsToKeep(Long.parseLong(autoVersionDeletion))
                .build());
      } else if (ttl != null) {
        return Optional.of(AutomaticVersionDeletion.builder().withTtlDays(Long.parseLong(ttl)).build());
      }
    }
    return Optional.empty();
  }

  /**
   * A set of exactly one element such as "[]" or "[ ]" is read as a request for no tags and
   * becomes an empty set. Any other set, including null or one with more elements, is returned
   * unchanged.
   */
  public static Set<String> processEmptyMarker(Set<String> tags) {
    if (tags != null && tags.size() == 1 && tags.iterator().next().matches("\\[\\s*\\]")) {
      return Collections.emptySet();
    }
    return tags;
  }

  private String update(
      HRN hrn,
      ExecutionContext context,
      CatalogParser.Catalog catalogDataFromParams,
      String configPath) {
    // The AdminApi is built per call from the actor system's DataClient, with settings taken from
    // the execution context.
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    // Config-file data is merged with the option data using CatalogParser's rules; configPath is
    // null when --config is absent.
    CatalogParser.Catalog catalogData =
        CatalogParser.updateCatalogData(
            CatalogParser.getCatalogDataFromConfig(configPath), catalogDataFromParams);

    CatalogConfiguration config = null;
    String errorMsg = "Failed to get " + ConsoleFormatHelper.formatHrn(hrn) + " configuration";
    try {
      // Existence is checked before the configuration is fetched, so a missing catalog is reported
      // first. An ExecutionException goes to checkPermissions with errorMsg, while an interrupt is
      // wrapped in a RuntimeException.
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
      config = adminApi.getConfiguration(hrn).toCompletableFuture().get();
    } catch (InterruptedException e) {
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }

    // With no layers from the file or options, the current layers are converted to writable form
    // and resent, so the update keeps them.
    if (catalogData.layers == null) {
      catalogData.layers = DataCommandUtil.convertLayersToWritableLayers(config.getLayers());
    }

    // Each field takes the merged value when set and otherwise the current configuration's value.
    // For example, --name given without --summary sends the new name with the existing summary.
    // The id is the HRN's resource part.
    WritableCatalogConfiguration.Builder builder =
        new WritableCatalogConfiguration.Builder()
            .withId(hrn.resource())
            .withHrn(hrn)
            .withName(catalogData.name != null ? catalogData.name : config.getName())
            .withSummary(catalogData.summary != null ? catalogData.summary : config.getSummary())
            .withDescription(
                catalogData.description != null ? catalogData.description : config.getDescription())
            .withTags(catalogData.tags.isPresent() ? catalogData.tags.get() : config.getTags())
            .withNotificationsEnabled(
                catalogData.notificationsEnabled.isPresent()
                    ? catalogData.notificationsEnabled.get()
                    : config.notificationsEnabled())
            .withLayers(catalogData.layers);

    // A version-deletion value in the merged data conflicts with 'off' on either option and aborts
    // with a ParameterException before anything is sent. Otherwise the value is set on the
    // builder, and without a value the builder gets none.
    catalogData.automaticVersionDeletion.ifPresent(
        value -> {
          if (isAutoDeleteVersionsDisabled()) {
            String message =
                String.format(
                    "Conflict in configuration. %s [%s]",
                    "Automatic version deletion is set to be disabled and updated to", value);
            throw new ParameterException(message);
          }
          builder.withAutomaticVersionDeletion(value);
        });

    try {
      if (!local) {
        ConsolePrinter.printDefault(
            "Please wait until the catalog is updated. This may take several minutes");
      }
      // The configuration update is awaited before the follow-up calls, so version-deletion
      // removal and the marketplace change run only after it completes. Interrupts or execution
      // failures in these awaited calls are rethrown as 'Catalog update failed'.
      adminApi.updateConfiguration(builder.build()).toCompletableFuture().get();
      if (!local) {
        disableAutomaticVersionDeletion(hrn, adminApi);
      }
      if (!local) {
        updateMarketPlaceReady(hrn, context, catalogData, config);
      }
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Catalog update failed", e);
    }
    return "Catalog " + ConsoleFormatHelper.formatHrn(hrn) + " has been updated";
  }

  /**
   * True when either option, after trimming, equals 'off' in any letter case, so ' OFF ' counts;
   * null or blank values never do.
   */
  private boolean isAutoDeleteVersionsDisabled() {
    return (StringUtils.isNotBlank(autoVersionDeletion) && "off".equalsIgnoreCase(autoVersionDeletion.trim()))
        || (StringUtils.isNotBlank(ttl) && "off".equalsIgnoreCase(ttl.trim()));
  }

  /**
   * Runs only after the configuration update. When 'off' was given it sends the removal and waits
   * for it; otherwise it does nothing.
   */
  private void disableAutomaticVersionDeletion(HRN hrn, AdminApi adminApi)
      throws InterruptedException, ExecutionException {
    if (isAutoDeleteVersionsDisabled()) {
      adminApi.removeAutomaticVersionDeletion(hrn).toCompletableFuture().get();
    }
  }

  private void updateMarketPlaceReady(
      HRN hrn,
      ExecutionContext context,
      CatalogParser.Catalog catalogData,
      CatalogConfiguration config) {
    // The marketplace is called only when the option was given, the current configuration reports
    // a flag, and the two differ; otherwise nothing is sent.
    if (catalogData.marketplaceReady.isPresent()
        && config.getMarketplaceReady().isPresent()
        && catalogData.marketplaceReady.get() != config.getMarketplaceReady().get()) {

      MarketplaceClientFactory marketplaceClientFactory = new MarketplaceClientFactory(context);

      DataCatalogApi dataCatalogApi =
          marketplaceClientFactory.build(DataCatalogApi.class);

      // putCatalog returns a task, and its task id is what waitForMarketplaceUpdate polls.
      SingleTaskResponse singleTaskResponse =
          dataCatalogApi.putCatalog(
              hrn.toString(),
              new ModifyCatalogRequest().marketplaceReady(catalogData.marketplaceReady.get()));

      MarketplacePollingTasksApi marketplacePollingTasksApi =
          marketplaceClientFactory.build(MarketplacePollingTasksApi.class);

      waitForMarketplaceUpdate(marketplacePollingTasksApi, singleTaskResponse);
    }
  }

  private void waitForMarketplaceUpdate(
      MarketplacePollingTasksApi marketplacePollingTasksApi,
      SingleTaskResponse singleTaskResponse) {
    // The first status is fetched before polling starts and is passed in as the initial response.
    String taskId = singleTaskResponse.getTaskId().toString();
    PollingTaskResponse pollingTaskResponse =
        marketplacePollingTasksApi.getPollingTaskResponseById(taskId);
    // 65 retries at an interval of 10 give the 650s reported in the timeout message.
    int numberOfRetries = 65;
    int pollIntervalTime = 10;
    try {
      // Success means the task status is SUCCESS; the failure check is fixed at false.
      PollAsyncUtil.pollAsyncAPI(
          pollingTaskResponse,
          response -> {
            return marketplacePollingTasksApi.getPollingTaskResponseById(taskId);
          },
          response -> response.getStatus() == PollingTaskStatus.SUCCESS,
          response -> false,
          numberOfRetries,
          pollIntervalTime);

    } catch (TimeoutException e) {
      // A timeout becomes a RuntimeException stating the total wait, while any other runtime error
      // is wrapped with a hint to check the catalog details.
      throw new RuntimeException(
          "The marketplaceReady flag was not updated because the operation didn't complete in "
              + numberOfRetries * pollIntervalTime
              + "s. The operation timed out");
    } catch (RuntimeException e) {
      throw new RuntimeException("Please check the catalog details and try again", e);
    }
  }
}
