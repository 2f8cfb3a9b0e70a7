/*
 * Replaces the scheduler configuration of a pipeline version. executeJson first reconciles
 * --processing with --schedule, before any network call. It then fetches the pipeline version and
 * the latest version of its template so it can reject streaming runtimes. Only then does it send
 * updateSchedulerConfiguration with a configuration built from the schedule pair. The response is
 * printed by the same formatters Get uses.
 */
package com.here.platform.cli.commands.flow.pipeline.version.scheduler;

import static com.here.platform.cli.util.UUIDUtil.randomUUID;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.FlowPipelineVersionCommandUtil;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.commands.pipeline.template.RuntimeEnvironmentType;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.SchedulerParamsConverter;
import com.here.platform.cli.parameters.validators.ScheduleValidator;
import com.here.platform.cli.parameters.validators.TimeBasedScheduleProcessingTypeValidator;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfigurationTimeTriggerOptions;
import com.here.platform.cli.util.UUIDUtil;

import java.util.List;
import java.util.Optional;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Updates the flow pipeline version scheduler configuration")
public class Set extends JsonScopedCommand {

  private static final int PIPELINE_HRN = 0;
  private static final int PIPELINE_VERSION_ID = 1;

  @Parameter(description = "<pipeline HRN> <pipeline version ID>", arity = 2, required = true)
  private List<String> params;

  /**
   * The converter turns the argument into a pair of schedule type and string; for a time-based
   * schedule the string is the cron expression that getSchedulerConfiguration puts into the time
   * trigger.
   */
  @Parameter(
      description =
          "Schedules an activation passed in format <data-change|time:cron-expression|none>\n"
              + "  Provide 'data-change' to schedule by catalog's changes, 'time:cron-expression' to run\n"
              + "  based on a certain time, or 'none' to run immediately",
      names = "--schedule",
      arity = 1,
      required = true,
      validateWith = ScheduleValidator.class,
      converter = SchedulerParamsConverter.class)
  private Pair<ScheduleType, String> schedule;

  /**
   * Left null when omitted; validateAndSetDefaultProcessingType fills in the default for
   * time-based schedules.
   */
  @Parameter(
      description =
          "The processing type for the time-based schedule. Provide 'force' to run immediately\n"
              + "  on the given cron schedule, or 'changes' (the default value if parameter is not defined) to first\n"
              + "  check that there are changes in the catalog before running on the cron schedule. It's only\n"
              + "  applicable for the time-based schedule, i.e. when parameter --schedule is 'time:cron-expression'",
      names = "--processing",
      arity = 1,
      validateWith = TimeBasedScheduleProcessingTypeValidator.class)
  private String timeBasedScheduleProcessingType;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Must run before getSchedulerConfiguration, which reads the processing type through
    // ProcessingTypeEnum.fromValue and depends on the default set here.
    validateAndSetDefaultProcessingType();
    PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);
    String pipelineHrn = HRN.fromString(params.get(PIPELINE_HRN)).toString();
    String pipelineVersionId = params.get(PIPELINE_VERSION_ID);

    // Two extra API calls happen here; a streaming runtime or a template with no latest version
    // throws before the update request is sent.
    validateRuntimeEnvironmentType(pipelineHrn, pipelineVersionId, pipelineClientFactory);

    return toJSON(
        pipelineClientFactory.getObjectMapper(),
        pipelinesApi.updateSchedulerConfiguration(
            pipelineHrn, pipelineVersionId, UUIDUtil.randomUUID(), getSchedulerConfiguration()));
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatScheduleTypes(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return FlowPipelineVersionCommandUtil.formatScheduleTypesAsQuiet(jsonObject);
  }

  /**
   * Cases: processing omitted with a time-based schedule becomes "changes"; omitted with any other
   * schedule stays null; given with a non-time schedule throws, so --schedule=data-change
   * --processing=force fails.
   */
  private void validateAndSetDefaultProcessingType() {
    if (timeBasedScheduleProcessingType == null) {
      if (schedule != null && schedule.getKey() == ScheduleType.SCHEDULE_TIME_BASED) {
        timeBasedScheduleProcessingType = "changes";
      }
    } else if (schedule == null || schedule.getKey() != ScheduleType.SCHEDULE_TIME_BASED) {
      throw new RuntimeException(
          "Parameter --processing is only applicable for the time-based schedule");
    }
  }

  private void validateRuntimeEnvironmentType(
      String pipelineHrn,
      String pipelineVersionId,
      PipelineV3ClientFactory pipelineClientFactory) {
    PipelineTemplatesApi pipelineTemplatesApi =
        pipelineClientFactory.build(PipelineTemplatesApi.class);
    PipelinesApi pipelinesApi = pipelineClientFactory.build(PipelinesApi.class);

    PipelineVersion pipelineVersion =
        pipelinesApi.getPipelineVersion(pipelineHrn, pipelineVersionId, randomUUID());

    // fetch the template together with its latest version
    boolean withLatestVersion = true;
    // withLatestVersion asks the templates API to include the latest version; if the template
    // returns none, the command fails with a clear message instead of a null dereference.
    PipelineTemplateVersion pipelineTemplateLatestVersion =
        Optional.ofNullable(
                pipelineTemplatesApi
                    .getPipelineTemplate(
                        pipelineVersion.getTemplateHrn(), randomUUID(), withLatestVersion)
                    .getLatestVersion())
            .orElseThrow(() -> new RuntimeException("No pipeline template versions available"));

    // validate runtime environment type
    RuntimeEnvironmentType runtimeEnvType =
        RuntimeEnvironmentType.fromValue(pipelineTemplateLatestVersion.getRuntimeEnvironment());
    // Only STREAM is rejected; every other runtime environment type lets the update continue.
    if (runtimeEnvType == RuntimeEnvironmentType.STREAM) {
      throw new RuntimeException(
          "Cannot change pipeline version scheduler configuration for streaming environment");
    }
  }

  /**
   * Builds a fresh configuration with one trigger chosen by schedule type: none leaves the catalog
   * trigger null and sets no time trigger, data-change uses the version-resolver catalog trigger,
   * and time-based sets only the time trigger.
   */
  private SchedulerConfiguration getSchedulerConfiguration() {
    SchedulerConfiguration schedulerConfiguration = new SchedulerConfiguration();
    switch (schedule.getKey()) {
      case SCHEDULE_NONE:
        schedulerConfiguration.setCatalogTriggerOptions(null);
        break;
      case SCHEDULE_DATA_CHANGE:
        schedulerConfiguration.setCatalogTriggerOptions(
            SchedulerConfiguration.CatalogTriggerOptionsEnum.VERSIONRESOLVER);
        break;
      case SCHEDULE_TIME_BASED:
        // The cron expression comes from the --schedule value after "time:", and the processing
        // type comes from --processing or the default "changes".
        schedulerConfiguration.setTimeTriggerOptions(
            new SchedulerConfigurationTimeTriggerOptions()
                .cronJobExpression(this.schedule.getValue())
                .processingType(
                    SchedulerConfigurationTimeTriggerOptions.ProcessingTypeEnum.fromValue(
                        timeBasedScheduleProcessingType)));
        break;
      default:
        break;
    }
    return schedulerConfiguration;
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
