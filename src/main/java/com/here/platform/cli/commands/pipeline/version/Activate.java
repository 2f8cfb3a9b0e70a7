/*
 * Implements a command that runs or schedules a pipeline version identified by a pipeline UUID and
 * a version argument. executeJson first checks the --processing/--schedule combination, then
 * resolves the version and its template and polls until the template reaches CREATED. It may
 * rewrite the version's scheduler configuration, then builds a JobCatalogVersions request from the
 * flags and input catalogs, submits it, waits for the returned operation and returns the refreshed
 * version's latest operation as JSON. The inputCatalogs field is mutable shared state: when its
 * first entry has no value, it is replaced by entries read from a job config file before ids are
 * checked against the template.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.config.PipelineConfigUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.InputCatalogVersionConverter;
import com.here.platform.cli.parameters.converter.SchedulerParamsConverter;
import com.here.platform.cli.parameters.validators.InputCatalogVersionValidator;
import com.here.platform.cli.parameters.validators.ScheduleValidator;
import com.here.platform.cli.parameters.validators.TimeBasedScheduleProcessingTypeValidator;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.InputCatalogVersion;
import com.here.platform.cli.pipeline.model.JobCatalogVersions;
import com.here.platform.cli.pipeline.model.Operation;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.pipeline.model.SchedulerConfiguration;
import com.here.platform.cli.pipeline.model.SchedulerConfigurationTimeTriggerOptions;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;
import com.here.platform.pipeline.Changes;
import com.here.platform.pipeline.NoChanges;
import com.here.platform.pipeline.PipelineJob;
import com.here.platform.pipeline.ProcessingType;
import com.here.platform.pipeline.Reprocess;

import java.nio.file.Paths;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Runs or schedules a pipeline version")
public class Activate extends JsonScopedCommand {
  /**
   * Printed as a console warning whenever --high-availability is set, before the template wait
   * starts.
   */
  public static final String HIGH_AVAILABILITY_WARNING_MESSAGE =
      "Using --high-availability flag introduces additional cost for the extra resources";
  /**
   * Positions inside params: the pipeline UUID comes first and the version argument second.
   */
  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(description = "<pipeline ID> <pipeline version ID>", arity = 2, required = true)
  private java.util.List<String> params;

  /**
   * Each pair maps a catalog id to its requested version; a pair whose value is null carries a job
   * config file path in its key instead, and defineInputType expands it.
   */
  @Parameter(
      description =
          "Input catalog versions passed to the job "
              + "in format catalog_id:<changes|reprocess|no_changes>:version[:since_version] "
              + "or path to pipeline-job.conf file",
      names = "--input-catalogs",
      variableArity = true,
      validateWith = InputCatalogVersionValidator.class,
      converter = InputCatalogVersionConverter.class)
  private java.util.List<Pair<String, InputCatalogVersion>> inputCatalogs;

  @Parameter(
      description =
          "Defines if Stream Pipeline is able automatically recover after the fail and log the event of the failure. If not present false is used",
      names = {"--high-availability"})
  private boolean highAvailability;

  /**
   * Key is the schedule kind and value its argument, for example the cron expression after
   * "time:"; null when the flag is omitted, which leaves the scheduler configuration untouched.
   */
  @Parameter(
      names = "--schedule",
      arity = 1,
      description =
          "Schedules an activation passed in format <data-change|time:cron-expression|none>\n"
              + "  Provide 'data-change' to schedule by catalog's changes, 'time:cron-expression' to run\n"
              + "  based on a certain time, or 'none' to run immediately",
      validateWith = ScheduleValidator.class,
      converter = SchedulerParamsConverter.class)
  private Pair<ScheduleType, String> schedule;

  /**
   * Stays null unless given or defaulted to "changes" by validateAndSetDefaultProcessingType for
   * time-based schedules.
   */
  @Parameter(
      names = "--processing",
      arity = 1,
      description =
          "The processing type for the time-based schedule. Provide 'force' to run immediately\n"
              + "  on the given cron schedule, or 'changes' (the default value if parameter is not defined) to first\n"
              + "  check that there are changes in the catalog before running on the cron schedule. It's only\n"
              + "  applicable for the time-based schedule, i.e. when parameter --schedule is 'time:cron-expression'",
      validateWith = TimeBasedScheduleProcessingTypeValidator.class)
  private String timeBasedScheduleProcessingType;

  /**
   * Kept as text and parsed with UUID.fromString only when the request is built, so a malformed
   * value fails after the template wait.
   */
  @Parameter(
      names = "--snapshot-id",
      description = "Activates pipeline version from a specific snapshot-id\n" +
          "  ID of the snapshot to activate a pipeline version from",
      arity = 1
  )
  private String snapshotId;

  @Parameter(
      names = "--with-latest-checkpoint",
      description = "Activates pipeline version from the latest checkpoint\n" +
          "  If no checkpoint is found, activate operation fails"
  )
  private boolean useLatestCheckpoint;

  /**
   * Order matters: validation runs before any request, the template must be CREATED before
   * scheduling, and the scheduler configuration is updated before the activation is submitted.
   */
  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    // Runs first so an invalid --processing value is rejected before any network call.
    validateAndSetDefaultProcessingType();

    final PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    final PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    final PipelineVersionsApi pipelineVersionsApi =
        pipelineClientFactory.build(PipelineVersionsApi.class);

    final UUID pipelineId = UUID.fromString(params.get(PIPELINE_ID));
    // The version argument is passed as given and resolved by PipelineCommandUtil; the returned
    // version supplies both the real version UUID and the template id.
    PipelineVersion pipelineVersion =
        PipelineCommandUtil.getPipelineVersion(
            pipelineVersionsApi, pipelineId, params.get(PIPELINE_VERSION_ID));
    final UUID versionId = pipelineVersion.getId();
    final PipelineTemplate pipelineTemplate =
        pipelineTemplatesApi.getPipelineTemplate(
            pipelineVersion.getPipelineTemplateId().toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID());

    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }

    // The warning is printed once the template is fetched but before the wait, so it appears even
    // if activation later fails.
    if (highAvailability) {
      ConsolePrinter.printWarning(HIGH_AVAILABILITY_WARNING_MESSAGE);
    }

    // Blocks until the template state is CREATED, or throws, so later steps never run against a
    // template that is still being created.
    waitForPipelineTemplateReady(pipelineTemplatesApi, pipelineTemplate);

    final RuntimeEnvironmentType runtimeEnvType =
        RuntimeEnvironmentType.fromValue(pipelineTemplate.getRuntimeEnvironment());

    // Proceeds when none of --snapshot-id, --high-availability or --with-latest-checkpoint is set,
    // or whenever the environment is STREAM; for example a non-stream template with
    // --high-availability fails both tests and reaches the "Cannot be used for Batch" exception.
    if ((!StringUtils.isNotEmpty(snapshotId) && !highAvailability && !useLatestCheckpoint) ||
        runtimeEnvType == RuntimeEnvironmentType.STREAM) {
      // Combining both recovery flags can only reach this check for STREAM templates, since for
      // other environments either flag alone already fails the outer test.
      if (StringUtils.isNotEmpty(snapshotId) && useLatestCheckpoint) {
        throw new RuntimeException(
            "Cannot use both \"--snapshot-id\" and \"--with-latest-checkpoint\" at the same time"
        );
      }

      // For STREAM this throws only when --schedule was given; without it the call returns at
      // once.
      updateSchedulerConfiguration(pipelineId, versionId, runtimeEnvType, pipelineVersionsApi);

      final JobCatalogVersions jobCatalogVersions = getJobCatalogVersions(pipelineTemplate);

      final Operation operation =
          pipelineVersionsApi.schedulePipelineVersion(
              pipelineId.toString(),
              versionId.toString(),
              UUIDUtil.randomUUID(),
              UUIDUtil.randomUUID(),
              jobCatalogVersions);

      // Blocks until the scheduling operation completes, so the version fetched next reflects its
      // result.
      PipelineCommandUtil.waitForOperationCompleted(
          pipelineId, versionId, pipelineVersionsApi, operation);

      // The version is fetched again because the one read earlier predates the activation.
      pipelineVersion =
          pipelineVersionsApi.getPipelineVersion(
              pipelineId.toString(),
              versionId.toString(),
              UUIDUtil.randomUUID(),
              UUIDUtil.randomUUID(),
              Collections.emptyMap());

      // latestOperation is given the operation just submitted, and the JSON of its result is what
      // formatJson reads for state and message.
      return toJSON(pipelineClientFactory.getObjectMapper(), pipelineVersion.latestOperation(operation));
    }
    // Reached for non-stream templates when any of snapshot, high availability or latest
    // checkpoint was requested.
    throw new RuntimeException("Cannot be used for Batch");
  }

  /**
   * Replaces the version's scheduler configuration with one built from --schedule; it does nothing
   * when the flag is absent and refuses STREAM environments.
   */
  private void updateSchedulerConfiguration(
      final UUID pipelineId,
      final UUID versionId,
      final RuntimeEnvironmentType runtimeEnvironmentType,
      final PipelineVersionsApi pipelineVersionsApi) {

    if (schedule == null) {
      return;
    }

    if (runtimeEnvironmentType == RuntimeEnvironmentType.STREAM) {
      throw new RuntimeException(
          "Cannot change pipeline version scheduler configuration for streaming environment");
    }

    ConsolePrinter.printWarning(
        "By using '--schedule' flag you may override the initial schedule configuration of the pipeline version");

    final SchedulerConfiguration schedulerConfiguration = new SchedulerConfiguration();

    // Only one trigger kind is set on the fresh configuration; the kinds not chosen stay at
    // whatever the new object starts with.
    switch (schedule.getKey()) {
      // "none" sends an explicit null catalog trigger, and the request then runs immediately.
      case SCHEDULE_NONE:
        schedulerConfiguration.setCatalogTriggerOptions(null);
        break;
      case SCHEDULE_DATA_CHANGE:
        schedulerConfiguration.setCatalogTriggerOptions(
            SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSION_RESOLVER);
        break;
      case SCHEDULE_TIME_BASED:
        // The cron expression comes from the schedule pair and the processing type from the
        // validated string, which is at least "changes" here because of the earlier default.
        schedulerConfiguration.setTimeTriggerOptions(
            new SchedulerConfigurationTimeTriggerOptions()
                .cronJobExpression(schedule.getValue())
                .processingType(
                    SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum.fromValue(
                        timeBasedScheduleProcessingType)));
        break;
      // Any other kind still sends the empty configuration built above.
      default:
        break;
    }

    pipelineVersionsApi.updateSchedulerConfiguration(
        pipelineId.toString(), versionId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID(), schedulerConfiguration);
  }

  /**
   * Builds the activation request body; the high-availability flag is always copied, while
   * snapshot, checkpoint and input catalogs are added only when supplied.
   */
  private JobCatalogVersions getJobCatalogVersions(final PipelineTemplate pipelineTemplate) {
    final JobCatalogVersions jobCatalogVersions = new JobCatalogVersions().highAvailability(highAvailability);
    if (StringUtils.isNotEmpty(snapshotId)) {
      // UUID.fromString throws IllegalArgumentException for a malformed snapshot id.
      jobCatalogVersions.setSnapshotId(UUID.fromString(snapshotId));
    }

    if (useLatestCheckpoint) {
      jobCatalogVersions.setUseLatestCheckpoint(true);
    }

    // Without input catalogs the request carries no catalog map at all.
    final boolean hasInputCatalogs = inputCatalogs != null && inputCatalogs.size() > 0;
    if (hasInputCatalogs) {
      // Must run before the id check and the map build, because it may replace a single
      // config-path entry with the catalogs read from that file.
      defineInputType();
      catalogIdsMatch(pipelineTemplate);
      // Collectors.toMap throws IllegalStateException on duplicate catalog ids, so each id may
      // appear only once.
      Map<String, InputCatalogVersion> inputCatalogsMap =
          inputCatalogs.stream().collect(Collectors.toMap(Pair::getKey, Pair::getValue));

      jobCatalogVersions.inputCatalogs(inputCatalogsMap);
    }

    return jobCatalogVersions;
  }

  /**
   * Enforces that --processing is used only with a time-based --schedule, and defaults it to
   * "changes" when such a schedule is given without it.
   */
  private void validateAndSetDefaultProcessingType() {
    if (timeBasedScheduleProcessingType == null) {
      if (schedule != null && schedule.getKey() == ScheduleType.SCHEDULE_TIME_BASED) {
        timeBasedScheduleProcessingType = "changes";
      }
    } else {
      // For example, --processing=force with --schedule=data-change, or with no --schedule at all,
      // is rejected here.
      if (schedule == null || schedule.getKey() != ScheduleType.SCHEDULE_TIME_BASED) {
        throw new RuntimeException(
            "Parameter --processing is only applicable for the time-based schedule");
      }
    }
  }

  /**
   * Only the first entry decides: if its value is null, its key is read as a config file path and
   * the whole list is replaced, so any other entries given with it are dropped.
   */
  private void defineInputType() {
    final Pair<String, InputCatalogVersion> inputPair = inputCatalogs.get(0);
    final String configPathAsKey = inputPair.getKey();
    if (inputPair.getValue() == null) {
      parseCatalogConfig(configPathAsKey);
    }
  }

  /**
   * Every supplied catalog id must appear among the template's input catalog ids; the template may
   * list extra ids that are not supplied.
   */
  private void catalogIdsMatch(final PipelineTemplate pipelineTemplate) {
    final java.util.List<String> pipelineTemplateCatalogKeys = pipelineTemplate.getInputCatalogIds();
    final Set<String> versionCatalogs =
        inputCatalogs.stream().map(Pair::getKey).collect(Collectors.toSet());

    for (String catalogKey : versionCatalogs) {
      if (!pipelineTemplateCatalogKeys.contains(catalogKey)) {
        throw new ParameterException(
            String.format("Catalogs are different: Pipeline template config does not contain %s", catalogKey));
      }
    }
  }

  /**
   * Polls the template's state until it is CREATED, mapping a timeout and every other runtime
   * failure to distinct user-facing messages.
   */
  private static void waitForPipelineTemplateReady(
      final PipelineTemplatesApi pipelineTemplatesApi,
      final PipelineTemplate pipelineTemplate) {

    final UUID templateId = pipelineTemplate.getId();

    // The warning appears only when the template is not yet CREATED; a ready template passes
    // straight through the poll.
    if (pipelineTemplate.getState() != PipelineTemplate.StateEnum.CREATED) {
      ConsolePrinter.printWarning(
          "Waiting for pipeline template to be ready. This may take several minutes");
    }

    try {
      // Starting from the current state, each poll re-fetches the template; CREATED ends the wait
      // successfully and CREATION_FAILED counts as failure.
      PollAsyncUtil.pollAsyncAPI(
          pipelineTemplate.getState(),
          state ->
              pipelineTemplatesApi
                  .getPipelineTemplate(templateId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID())
                  .getState(),
          state -> state == PipelineTemplate.StateEnum.CREATED,
          state -> state == PipelineTemplate.StateEnum.CREATION_FAILED,
          60,
          10);

    } catch (TimeoutException e) {
      // A timeout means creation is still in progress, so the message asks the user to retry
      // instead of reporting failure.
      throw new RuntimeException(
          "The pipeline was not activated because the creation of the pipeline template hasn't finished yet. Please try again");
    } catch (RuntimeException e) {
      // Any runtime exception from polling, including the CREATION_FAILED outcome, is reported
      // with the template id so the user can inspect it.
      throw new RuntimeException(
          "The pipeline template failed to initialize. Please check the pipeline template details."
              + System.lineSeparator()
              + "Pipeline template ID: "
              + templateId.toString());
    }
  }

  /**
   * Renders the activation result as a confirmation line, the current state and, when present, the
   * latest operation's message.
   */
  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    response
        .append("Pipeline version has been activated")
        .append(System.lineSeparator())
        .append("Current state: ")
        .append(jsonObject.optString("state"));

    if (jsonObject.has("latestOperation")) {
      if (jsonObject.getJSONObject("latestOperation").has("message")) {
        String message = jsonObject.getJSONObject("latestOperation").get("message").toString();
        // JSONObject.NULL converts to the text "null", so that literal is filtered out along with
        // empty strings to avoid printing "Message: null".
        if (StringUtils.isNotEmpty(message) && !message.equalsIgnoreCase("null")) {
          response.append(System.lineSeparator()).append("Message: ").append(message);
        }
      }
    }

    return response.toString();
  }

  /**
   * get throws JSONException when the result has no "state" key, so quiet output requires it.
   */
  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return result.get("state").toString();
  }

  /**
   * Replaces inputCatalogs with one pair per catalog in the job config, turning each processing
   * type into an InputCatalogVersion.
   */
  private void parseCatalogConfig(String configPath) {
    PipelineJob pipelineJobConfig = PipelineConfigUtil.readJobConfig(Paths.get(configPath));

    Stream<Map.Entry<String, ProcessingType>> inputCatalogStream =
        pipelineJobConfig.getInputCatalogs().entrySet().stream();

    inputCatalogs =
        inputCatalogStream
            .map(
                entry -> {
                  ProcessingType processingType = entry.getValue();
                  final InputCatalogVersion inputCatalogVersion = new InputCatalogVersion();
                  // Every supported processing type carries a version; only Changes adds a
                  // since-version below.
                  inputCatalogVersion.setVersion(processingType.version());

                  if (processingType instanceof Changes) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.CHANGES);
                    inputCatalogVersion.setSinceVersion(((Changes) processingType).sinceVersion());
                  } else if (processingType instanceof Reprocess) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.REPROCESS);
                  } else if (processingType instanceof NoChanges) {
                    inputCatalogVersion.setProcessingType(InputCatalogVersion.ProcessingTypeEnum.NO_CHANGES);
                  } else {
                    // Any ProcessingType subclass other than the three handled ones stops the
                    // whole conversion.
                    throw new IllegalArgumentException(
                        "Unsupported processing type: " + processingType.getClass().getSimpleName());
                  }

                  // Keys come from the config's catalog map, so the resulting pairs hold no
                  // duplicate ids.
                  return Pair.of(entry.getKey(), inputCatalogVersion);
                })
            .collect(Collectors.toList());
  }
}
