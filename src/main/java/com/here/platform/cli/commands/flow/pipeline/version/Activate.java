/*
 * Runs or schedules a version of a flow pipeline, then blocks until the platform finishes the
 * activate operation, and reports the version's resulting state. executeJson first checks the
 * option combinations. It then loads the pipeline version and its template's latest version, and
 * waits until that template is CREATED. Next it rejects the stream-only options for other
 * runtimes, optionally replaces the scheduler configuration, and sends an ACTIVATE operation. The
 * JCommander-filled fields are the shared state. validateAndSetDefaultProcessingType must run
 * before updateSchedulerConfiguration reads the processing type, and getOperationRequest may
 * overwrite inputCatalogs when a job config path was passed.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.config.PipelineConfigUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.InputCatalogVersionConverterV3;
import com.here.platform.cli.parameters.converter.SchedulerParamsConverter;
import com.here.platform.cli.parameters.validators.InputCatalogVersionValidatorV3;
import com.here.platform.cli.parameters.validators.ScheduleValidator;
import com.here.platform.cli.parameters.validators.TimeBasedScheduleProcessingTypeValidator;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.InputCatalogVersion;
import com.here.platform.cli.pipeline.v3.model.OperationRequest;
import com.here.platform.cli.pipeline.v3.model.OperationRequestActivate;
import com.here.platform.cli.pipeline.v3.model.OperationType;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfigurationTimeTriggerOptions;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.pipeline.Changes;
import com.here.platform.pipeline.NoChanges;
import com.here.platform.pipeline.PipelineJob;
import com.here.platform.pipeline.ProcessingType;
import com.here.platform.pipeline.Reprocess;

import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONObject;

@Parameters(
  separators = "=",
  commandDescription = "Runs or schedules a flow pipeline version"
)
public class Activate extends JsonScopedCommand {

  /**
   * Printed as a console warning whenever --high-availability is set, before the runtime check can
   * still reject the flag for a non-stream template.
   */
  public static final String HIGH_AVAILABILITY_WARNING_MESSAGE =
      "Using --high-availability flag introduces additional cost for the extra resources";
  /**
   * Positions inside the two-element params list.
   */
  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  /**
   * Exactly two positional values are required: the pipeline HRN first, then the version ID.
   */
  @Parameter(
    description = "<pipeline HRN> <pipeline version ID>",
    arity = 2,
    required = true
  )
  private List<String> params;

  /**
   * Each pair maps a catalog ID to its version settings. defineInputType treats a pair with a null
   * value as holding a job config file path in its key, and expands that file into real pairs.
   */
  @Parameter(
    description =
        "Input catalog versions passed to the job in format catalog_id:<changes|reprocess|noChanges>:version[:since_version]"
            + " or path to pipeline-job.conf file",
    names = "--input-catalogs",
    variableArity = true,
    validateWith = InputCatalogVersionValidatorV3.class,
    converter = InputCatalogVersionConverterV3.class
  )
  private List<Pair<String, InputCatalogVersion>> inputCatalogs;

  /**
   * Allowed only for STREAM runtime templates. It is copied into the activate request and also
   * triggers the cost warning.
   */
  @Parameter(
    description =
        "Defines if Stream Pipeline is able automatically recover after the fail and "
            + "log the event of the failure. If not present false is used",
    names = "--high-availability"
  )
  private boolean highAvailability;

  /**
   * Key is the schedule kind and value is its argument, such as the cron expression for a
   * time-based schedule. It is accepted only for non-stream runtimes.
   */
  @Parameter(
    description =
        "Schedules an activation passed in format <data-change|time:cron-expression|none>\n"
            + "  Provide 'data-change' to schedule by catalog's changes, 'time:cron-expression' to run\n"
            + "  based on a certain time, or 'none' to run immediately",
    names = "--schedule",
    arity = 1,
    validateWith = ScheduleValidator.class,
    converter = SchedulerParamsConverter.class
  )
  private Pair<ScheduleType, String> schedule;

  /**
   * When null, it is defaulted to "changes", but only if the schedule is time-based. Setting it
   * without a time-based schedule is an error.
   */
  @Parameter(
    description =
        "The processing type for the time-based schedule. Provide 'force' to run immediately\n"
            + "  on the given cron schedule, or 'changes' (the default value if parameter is not defined) to first\n"
            + "  check that there are changes in the catalog before running on the cron schedule. It's only\n"
            + "  applicable for the time-based schedule, i.e. when parameter --schedule is 'time:cron-expression'",
    names = "--processing",
    arity = 1,
    validateWith = TimeBasedScheduleProcessingTypeValidator.class
  )
  private String timeBasedScheduleProcessingType;

  /**
   * Cannot be combined with --snapshot-id and is valid only for STREAM runtimes.
   */
  @Parameter(
    description =
        "Activates pipeline version from the latest checkpoint\n"
            + "  If no checkpoint is found, activate operation fails",
    names = "--with-latest-checkpoint"
  )
  private boolean useLatestCheckpoint;

  /**
   * An empty string counts as absent, because every check uses StringUtils.isNotEmpty.
   */
  @Parameter(
    description =
        "Activates pipeline version from a specific snapshot-id\n" + "  ID of the snapshot to activate a pipeline version from",
    names = "--snapshot-id",
    arity = 1
  )
  private String snapshotId;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Runs first so that a bad --processing fails before any remote call. It also fills in the
    // default processing type that updateSchedulerConfiguration later passes to
    // ProcessingTypeEnum.fromValue.
    validateAndSetDefaultProcessingType();
    if (StringUtils.isNotEmpty(snapshotId) && useLatestCheckpoint) {
      throw new ParameterException(
          "Cannot use both \"--snapshot-id\" and \"--with-latest-checkpoint\" at the same time");
    }
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    JobsAndOperationsApi jobsAndOperationsApi = pipelineClientFactory.build(JobsAndOperationsApi.class);

    // The HRN argument is parsed into an HRN and turned back into a string, and that string is
    // used for every later API call.
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    PipelineVersion pipelineVersion =
        pipelinesApi.getPipelineVersion(
            pipelineHrn, params.get(PIPELINE_VERSION_ID), UUIDUtil.randomUUID());
    // Later calls use the version ID from the server's response, not the raw argument.
    String pipelineVersionId = pipelineVersion.getVersionId();

    final boolean withLatestVersion = true;
    // A template with no latest version ends the command here, before any warning or state change.
    PipelineTemplateVersion pipelineTemplateLatestVersion =
        Optional.ofNullable(
            pipelineTemplatesApi
                .getPipelineTemplate(
                    pipelineVersion.getTemplateHrn(), UUIDUtil.randomUUID(), withLatestVersion)
                .getLatestVersion())
            .orElseThrow(() -> new RuntimeException("No pipeline template versions available"));

    // The deprecation notice depends on the template's runtime environment and is shown only for
    // verbose output.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      FlowPipelineCommandUtil.printDeprecationMessage(
          pipelineClientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
    }

    if (highAvailability) {
      ConsolePrinter.printWarning(HIGH_AVAILABILITY_WARNING_MESSAGE);
    }
    // Blocks until the template reaches CREATED. It throws on failure or timeout, so nothing is
    // scheduled or activated for a template that is not ready.
    waitForPipelineTemplateReady(pipelineTemplatesApi, pipelineTemplateLatestVersion);

    RuntimeEnvironmentType runtimeEnvType =
        RuntimeEnvironmentType.fromValue(pipelineTemplateLatestVersion.getRuntimeEnvironment());

    // Snapshot, latest-checkpoint and high-availability options are checked here against the
    // runtime. Because this happens after the template wait, a wrong combination can still cost
    // that wait.
    if ((StringUtils.isNotEmpty(snapshotId) || highAvailability || useLatestCheckpoint)
        && runtimeEnvType != RuntimeEnvironmentType.STREAM) {
      throw new RuntimeException("Cannot be used for Batch");
    }
    // Does nothing when --schedule is absent. When present, it changes the version's stored
    // schedule before the activation is sent.
    updateSchedulerConfiguration(pipelineHrn, pipelineVersionId, runtimeEnvType, pipelinesApi);

    OperationRequest operationRequest = getOperationRequest(pipelineTemplateLatestVersion);
    PipelineOperation operation =
        jobsAndOperationsApi.createOperation(
            pipelineHrn,
            pipelineVersionId,
            operationRequest,
            UUIDUtil.randomUUID());

    // Blocks until the operation completes. The version is then fetched again so the returned JSON
    // shows the post-activation state, not the state read before the operation.
    FlowPipelineCommandUtil.waitForOperationCompleted(
        pipelineHrn, pipelineVersionId, jobsAndOperationsApi, operation);

    pipelineVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID());
    return toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // For state RUNNING and no message, the result is two lines: "Pipeline version has been
    // activated" and "Current state: RUNNING".
    StringBuilder response = new StringBuilder();
    response
        .append("Pipeline version has been activated")
        .append(System.lineSeparator())
        .append("Current state: ")
        .append(jsonObject.optString("state"));

    if (jsonObject.has("latestOperation")
        && jsonObject.getJSONObject("latestOperation").has("message")) {
      String message = jsonObject.getJSONObject("latestOperation").get("message").toString();
      // A JSON null under message becomes the text "null" through toString, so that value is
      // filtered out together with empty text.
      if (StringUtils.isNotEmpty(message) && !message.equalsIgnoreCase("null")) {
        response.append(System.lineSeparator()).append("Message: ").append(message);
      }
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Unlike formatJson, this uses get, so it throws when the JSON has no state field.
    return result.get("state").toString();
  }

  /**
   * Fills in the default --processing for time-based schedules and rejects --processing for any
   * other schedule or none. Example: --schedule=time:<cron> without --processing sets "changes",
   * while --processing=force with --schedule=data-change throws.
   */
  private void validateAndSetDefaultProcessingType() {
    if (timeBasedScheduleProcessingType == null) {
      // specify default processing type for time-based schedule
      if (schedule != null && schedule.getKey() == ScheduleType.SCHEDULE_TIME_BASED) {
        timeBasedScheduleProcessingType = "changes";
      }
    } else {
      if (schedule == null || schedule.getKey() != ScheduleType.SCHEDULE_TIME_BASED) {
        throw new RuntimeException(
            "Parameter --processing is only applicable for the time-based schedule");
      }
    }
  }

  /**
   * Polls the template's latest version until its state is CREATED, and treats CREATIONFAILED as
   * failure. The call passes the values 60 and 10 to PollAsyncUtil as its last two arguments.
   */
  private static void waitForPipelineTemplateReady(
      PipelineTemplatesApi pipelineTemplatesApi,
      PipelineTemplateVersion pipelineTemplateLatestVersion) {
    String templateHrn = pipelineTemplateLatestVersion.getTemplateHrn();
    String templateLatestVersionId = pipelineTemplateLatestVersion.getVersionId();
    // The wait warning is printed only when the template is not already CREATED.
    if (pipelineTemplateLatestVersion.getState() != PipelineTemplateVersion.StateEnum.CREATED) {
      ConsolePrinter.printWarning(
          "Waiting for pipeline template to be ready. This may take several minutes");
    }
    try {
      PollAsyncUtil.pollAsyncAPI(
          pipelineTemplateLatestVersion.getState(),
          state ->
              pipelineTemplatesApi
                  .getPipelineTemplateVersion(
                      templateHrn, templateLatestVersionId, UUIDUtil.randomUUID())
                  .getState(),
          state -> state == PipelineTemplateVersion.StateEnum.CREATED,
          state -> state == PipelineTemplateVersion.StateEnum.CREATIONFAILED,
          60,
          10);
    } catch (TimeoutException e) {
      // A timeout is reported as a retryable condition.
      throw new RuntimeException(
          "The pipeline was not activated because the creation of the pipeline template hasn't finished yet. Please try again");
    } catch (RuntimeException e) {
      // Every RuntimeException from polling is replaced by this template-failure message, network
      // or API errors included. The original message is dropped.
      throw new RuntimeException(
          "The pipeline template failed to initialize. Please check the pipeline template details"
              + System.lineSeparator()
              + "Pipeline template ID: "
              + templateHrn);
    }
  }

  /**
   * Replaces the version's scheduler configuration with one built only from --schedule, so
   * settings not covered by the chosen case are sent unset. Streaming runtimes are rejected before
   * any warning or request.
   */
  private void updateSchedulerConfiguration(
      String pipelineHrn,
      String versionId,
      RuntimeEnvironmentType runtimeEnvironmentType,
      PipelinesApi pipelinesApi) {
    if (schedule == null) {
      return;
    }

    if (runtimeEnvironmentType == RuntimeEnvironmentType.STREAM) {
      throw new RuntimeException(
          "Cannot change pipeline version scheduler configuration for streaming environment");
    }
    ConsolePrinter.printWarning(
        "By using '--schedule' flag you may override the initial schedule configuration of the pipeline version");
    SchedulerConfiguration schedulerConfiguration = new SchedulerConfiguration();

    switch (schedule.getKey()) {
      // Clears the catalog trigger, so the version runs on activation rather than on data changes.
      case SCHEDULE_NONE:
        schedulerConfiguration.setCatalogTriggerOptions(null);
        break;
      case SCHEDULE_DATA_CHANGE:
        schedulerConfiguration.setCatalogTriggerOptions(
            SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSIONRESOLVER);
        break;
      case SCHEDULE_TIME_BASED:
        // The processing type here was set or defaulted by validateAndSetDefaultProcessingType, so
        // for this case it is never null.
        schedulerConfiguration.setTimeTriggerOptions(
            new SchedulerConfigurationTimeTriggerOptions()
                .cronJobExpression(schedule.getValue())
                .processingType(
                    SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum.fromValue(
                        timeBasedScheduleProcessingType)));
        break;
      default:
    }
    // The configuration is sent for every schedule kind, including SCHEDULE_NONE and the empty
    // default case.
    pipelinesApi.updateSchedulerConfiguration(
        pipelineHrn, versionId, UUIDUtil.randomUUID(), schedulerConfiguration);
  }

  /**
   * Builds an ACTIVATE request carrying the high-availability flag, an optional snapshot ID or
   * latest-checkpoint flag, and optional input catalogs keyed by catalog ID.
   */
  private OperationRequest getOperationRequest(PipelineTemplateVersion pipelineTemplateVersion) {
    OperationRequestActivate operationRequest =
        new OperationRequestActivate().highAvailability(highAvailability);
    operationRequest.setRequestType(OperationType.ACTIVATE);
    if (StringUtils.isNotEmpty(snapshotId)) {
      operationRequest.setSnapshotId(snapshotId);
    }
    if (useLatestCheckpoint) {
      operationRequest.setUseLatestCheckpoint(true);
    }
    // if no input catalogs provided via --input-catalogs do nothing
    boolean hasInputCatalogs = inputCatalogs != null && inputCatalogs.size() > 0;
    if (hasInputCatalogs) {
      // Must run before the ID check and the map step, because it may replace a config-path entry
      // with the file's catalogs.
      defineInputType();
      catalogIdsMatch(pipelineTemplateVersion);
      // Collectors.toMap throws IllegalStateException if the same catalog ID appears twice.
      Map<String, InputCatalogVersion> inputCatalogsMap =
          inputCatalogs
              .stream()
              .collect(Collectors.toMap(Pair::getKey, Pair::getValue));
      operationRequest.setInputCatalogs(inputCatalogsMap);
    }
    return operationRequest;
  }

  /**
   * Only the first pair is inspected. If its value is null, its key is read as a job config file
   * path and the whole list is replaced by that file's catalogs.
   */
  private void defineInputType() {
    final Pair<String, InputCatalogVersion> inputPair = inputCatalogs.get(0);
    final String configPathAsKey = inputPair.getKey();
    if (inputPair.getValue() == null) {
      parseCatalogConfig(configPathAsKey);
    }
  }

  /**
   * Turns each input catalog of the job config into an ID and version pair, carrying the version
   * and the processing kind. For example, a Changes entry with version 7 and since version 5
   * becomes CHANGES, version 7, since version 5. A kind other than Changes, Reprocess or NoChanges
   * throws.
   */
  private void parseCatalogConfig(String configPath) {
    PipelineJob pipelineJobConfig =
        PipelineConfigUtil.readJobConfig(Paths.get(configPath));
    Stream<Map.Entry<String, ProcessingType>> inputCatalogStream =
        pipelineJobConfig.getInputCatalogs().entrySet().stream();
    inputCatalogs =
        inputCatalogStream
            .map(
                entry -> {
                  ProcessingType processingType = entry.getValue();
                  InputCatalogVersion inputCatalogVersion = new InputCatalogVersion();
                  inputCatalogVersion.setVersion(processingType.version());
                  if (processingType instanceof Changes) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.CHANGES);
                    inputCatalogVersion.setSinceVersion(((Changes) processingType).sinceVersion());
                  } else if (processingType instanceof Reprocess) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.REPROCESS);
                  } else if (processingType instanceof NoChanges) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.NOCHANGES);
                  } else {
                    throw new IllegalArgumentException("Unsupported processing type: " +
                        processingType.getClass().getSimpleName());
                  }
                  return Pair.of(entry.getKey(), inputCatalogVersion);
                })
            .collect(Collectors.toList());
  }

  /**
   * Every catalog ID given must be among the template's input catalog ports, otherwise a
   * ParameterException names the first missing one. Template inputs that were not given are
   * allowed.
   */
  private void catalogIdsMatch(PipelineTemplateVersion pipelineTemplateVersion) {
    final Set<String> catalogKeysFromParameter =
        inputCatalogs
            .stream()
            .map(Pair::getKey)
            .collect(Collectors.toSet());
    final List<String> pipelineTemplateCatalogKeys =
        pipelineTemplateVersion.getPorts().getCatalogPorts().getInputs();
    for (String catalogKey : catalogKeysFromParameter) {
      if (!pipelineTemplateCatalogKeys.contains(catalogKey)) {
        throw new ParameterException(
            String.format(
                "Catalogs are different: Pipeline template latest version config does not contain %s",
                catalogKey));
      }
    }
  }

  /**
   * Keeps the command out of the visible command listing.
   */
  @Override
  public boolean hidden() {
    return true;
  }
}
