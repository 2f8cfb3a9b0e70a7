/*
 * Polls a pipeline version and its first job until the job reaches the requested state, the
 * version goes back from running to scheduled, the version becomes ready, or the timeout runs out.
 * In verbose mode, executeJson first prints a deprecation notice for the version's runtime
 * environment. Each pass of the loop then reads the version state and fetches the first job unless
 * the version is only waiting to start. It prints progress and sleeps until the next poll. After
 * the loop, a job state that still differs from the requested one raises an error with the latest
 * operation as JSON, unless --no-error is set. Otherwise the last job seen is returned as JSON, or
 * an empty object when there was none.
 */
package com.here.platform.cli.commands.flow.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.FlowPipelineVersionJobStateConverter;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.v3.api.PipelinesApi;
import com.here.platform.cli.pipeline.v3.model.Job;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineTemplateWithOptionalLatestVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.util.SafeMath;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Waits for a pipeline version job state")
public class Wait extends JsonScopedCommand {
  /**
   * Positions inside params, which holds exactly two positional values because of arity 2.
   */
  private static final int PARAM_PIPELINE_HRN_IDX = 0;
  private static final int PARAM_PIPELINE_VERSION_ID_IDX = 1;
  /**
   * Each sleep between polls lasts this long, except a shorter final one when the timeout is not a
   * multiple of it.
   */
  private static final int POLLING_INTERVAL_SECONDS = 10;
  /**
   * Shown in the --job-state help text; the values actually accepted depend on the converter.
   */
  public static final String AVAILABLE_STATES_STRING =
      "<clusterReady|starting|running|completed|failed|canceled>";

  @Parameter(
      description = "<pipeline HRN> <pipeline version ID>",
      arity = 2,
      required = true)
  private java.util.List<String> params;

  @Parameter(
      description = "Job state for the pipeline version (" + AVAILABLE_STATES_STRING + ")",
      names = "--job-state",
      converter = FlowPipelineVersionJobStateConverter.class)
  private Job.StateEnum jobStateOption = Job.StateEnum.COMPLETED;

  @Parameter(description = "Timeout duration in seconds", names = "--timeout")
  private int timeoutOption = 60 * 60;

  @Parameter(
      description =
          "No error if state not reached, except case where pipeline version is in the scheduled state",
      names = "--no-error")
  private boolean noErrorOption;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    PipelineV3ClientFactory clientFactory = new PipelineV3ClientFactory(context);

    PipelinesApi pipelinesApi = clientFactory.build(PipelinesApi.class);
    JobsAndOperationsApi jobsAndOperationsApi = clientFactory.build(JobsAndOperationsApi.class);
    PipelineTemplatesApi pipelineTemplatesApi = clientFactory.build(PipelineTemplatesApi.class);

    String pipelineHrn = HRN.fromString(params.get(PARAM_PIPELINE_HRN_IDX)).toString();
    // Integer.valueOf rejects a non-numeric version ID with NumberFormatException before any
    // polling, and rewrites a value such as "007" as "7".
    String versionId = Integer.valueOf(params.get(PARAM_PIPELINE_VERSION_ID_IDX)).toString();

    // Only verbose output makes two extra calls, for the version and then its template with the
    // latest version; a template without a latest version prints no notice.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineVersion version =
          pipelinesApi.getPipelineVersion(pipelineHrn, versionId, UUIDUtil.randomUUID());
      boolean withLatestVersion = true;
      PipelineTemplateWithOptionalLatestVersion pipelineTemplate =
          pipelineTemplatesApi.getPipelineTemplate(
              version.getTemplateHrn(), UUIDUtil.randomUUID(), withLatestVersion);
      PipelineTemplateVersion pipelineTemplateLatestVersion = pipelineTemplate.getLatestVersion();
      if (pipelineTemplateLatestVersion != null) {
        FlowPipelineCommandUtil.printDeprecationMessage(
            clientFactory, pipelineTemplateLatestVersion.getRuntimeEnvironment());
      }
    }

    // State carried across polls: the previous version state is needed to detect the
    // running-to-scheduled change, and job and jobState keep the last values for the result and
    // the final check.
    PipelineVersion.StateEnum pipelineVersionState = null;
    Optional<Job> job = Optional.empty();
    Optional<Job.StateEnum> jobState = Optional.empty();
    // Number of sleeps; the loop runs one poll more than this. For 65 seconds this gives 6 + 1 = 7
    // sleeps (six of 10 and one of 5, 65 in total) and 8 polls; for 0 it gives a single poll and
    // no sleep.
    int times = SafeMath.addExact(SafeMath.divideExact(timeoutOption, POLLING_INTERVAL_SECONDS),
            timeoutOption % POLLING_INTERVAL_SECONDS > 0 ? 1 : 0);
    // A nonzero remainder is the sleep used before the final poll instead of the full interval. For example,
    // 65 gives 5 and 3600 gives 0.
    int lastTimeout = timeoutOption % POLLING_INTERVAL_SECONDS;
    // Each URL is printed once, the first time the version reports a non-blank value for it.
    boolean isGotSplunkUrl = false;
    boolean isGotPipelineUiUrl = false;
    boolean isWaitFinished = false;
    Optional<String> warningMessage = Optional.empty();
    for (int i = 0; i <= times; i++) {
      PipelineVersion pipelineVersion =
          pipelinesApi.getPipelineVersion(pipelineHrn, versionId, UUIDUtil.randomUUID());
      PipelineVersion.StateEnum previousPipelineVersionState = pipelineVersionState;
      pipelineVersionState = pipelineVersion.getState();
      // True only when the previous poll saw RUNNING and this one sees SCHEDULED; on the first
      // pass the previous state is null, so it is false.
      isWaitFinished =
          pipelineVersionState == PipelineVersion.StateEnum.SCHEDULED
              && previousPipelineVersionState == PipelineVersion.StateEnum.RUNNING;

      // Compares with the job state left by the previous pass, so a match seen on one poll ends
      // the loop at the start of the next; on the first pass jobState is empty.
      boolean isStateReached = jobStateOption == jobState.orElse(null);
      // For a scheduled version, the job is fetched only right after the change from running.
      // Otherwise, unless the state was already reached, earlier job data is dropped and a waiting
      // message replaces the state report.
      if (pipelineVersionState == PipelineVersion.StateEnum.SCHEDULED) {
        if (isWaitFinished) {
          job = getJob(jobsAndOperationsApi, pipelineHrn, versionId);
          jobState = job.map(Job::getState);
        } else if (!isStateReached) {
          job = Optional.empty();
          jobState = Optional.empty();
          warningMessage =
              Optional.of(
                  String.format(
                      "Waiting for a pipeline to start, next try in %s seconds%s",
                      POLLING_INTERVAL_SECONDS, System.lineSeparator()));
        }
      } else {
        if (!isGotSplunkUrl && StringUtils.isNoneBlank(pipelineVersion.getLoggingUrl())) {
          ConsolePrinter.printDefault(
              "Pipeline log URL: " + pipelineVersion.getLoggingUrl() + System.lineSeparator());
          isGotSplunkUrl = true;
        }

        if (!isGotPipelineUiUrl && StringUtils.isNoneBlank(pipelineVersion.getPipelineUIUrl())) {
          ConsolePrinter.printDefault(
              "Pipeline UI URL: " + pipelineVersion.getPipelineUIUrl() + System.lineSeparator());
          isGotPipelineUiUrl = true;
        }

        // Only the first job in the listing is used.
        job = getJob(jobsAndOperationsApi, pipelineHrn, versionId);
        jobState = job.map(Job::getState);
      }

      // READY also ends the wait; the check after the loop then decides whether that is an error.
      if (isWaitFinished || isStateReached || pipelineVersionState == PipelineVersion.StateEnum.READY) {
        break;
      }

      // Copied into an effectively final variable so the lambda below may capture it.
      Optional<Job.StateEnum> finalJobState = jobState;
      ConsolePrinter.printDefault(
          warningMessage.orElseGet(
              () ->
                  String.format(
                      "Waiting for job state %s, current state %s, next try in %d seconds%s",
                      jobStateOption,
                      finalJobState.map(Job.StateEnum::getValue).orElse("unknown"),
                      POLLING_INTERVAL_SECONDS,
                      System.lineSeparator())));
      // Cleared so a waiting message from one pass is not repeated on a later pass that has a job
      // state.
      warningMessage = Optional.empty();
      // No sleep follows the last poll. The pass at i == times - 1 sleeps for the remainder
      // instead, when there is one.
      if (i < times) {
        sleep(i == times - 1 && lastTimeout > 0 ? lastTimeout : POLLING_INTERVAL_SECONDS);
      }
    }

    // The latest job state decides the outcome, whether the loop broke early or ran out;
    // --no-error turns every mismatch into a normal return.
    if (jobStateOption != jobState.orElse(null) && !noErrorOption) {
      // The version's first operation, printed with an indent of 4, or {} when there is none, ends
      // every error message.
      String operationJsonString =
          System.lineSeparator()
              + operationToJson(
                      clientFactory.getObjectMapper(),
                      getOperation(jobsAndOperationsApi, pipelineHrn, versionId).orElse(null))
                  .toString(4);
      String errorMessage;
      // Messages are tried in order: the running-to-scheduled change, a version still running at
      // timeout, no job at all, and finally a job in some other state.
      if (isWaitFinished) {
        errorMessage =
                String.format(
                    "The state %s was not reached in %s seconds and it is still waiting to be executed%s",
                    jobStateOption.getValue(), timeoutOption, operationJsonString);
      } else if (pipelineVersionState == PipelineVersion.StateEnum.RUNNING) {
        errorMessage =
                String.format("The state %s was not reached in %s seconds and it is still running%s",
                jobStateOption.getValue(), timeoutOption, operationJsonString);
      } else if (!jobState.isPresent()) {
        errorMessage = String.format("The state %s was not reached. No pipeline version jobs found%s", jobStateOption.getValue(), operationJsonString);
      } else {
        errorMessage = String.format("The state %s was not reached. The current state is %s%s",
                jobStateOption.getValue(), jobState.get().getValue(), operationJsonString);
      }
      throw new RuntimeException(errorMessage);
    }

    // A version that stayed scheduled with no earlier job yields an empty object.
    return job.map(it -> toJSON(clientFactory.getObjectMapper(), it)).orElseGet(JSONObject::new);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    // Human-readable output is delegated to the shared job formatter in PipelineVersionHelper.
    return PipelineVersionHelper.Job.format(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints nothing; success or an exception is the only signal.
    return "";
  }

  @Override
  public boolean hidden() {
    return true;
  }

  /**
   * Converts an interrupt during the wait into a RuntimeException, which ends the command.
   */
  private static void sleep(long seconds) {
    try {
      TimeUnit.SECONDS.sleep(seconds);
    } catch (InterruptedException ignore) {
      throw new RuntimeException("Operation was interrupted");
    }
  }

  /**
   * Lists the version's jobs and keeps the first; a null or empty result list gives an empty
   * Optional.
   */
  private Optional<Job> getJob(
      JobsAndOperationsApi api, String pipelineHrn, String versionId) {
    return Optional.ofNullable(
            api.listJobs(pipelineHrn, versionId, UUIDUtil.randomUUID(), Collections.emptyMap())
                .getResults())
        .flatMap(jobs -> jobs.stream().findFirst());
  }

  /**
   * Same pattern as getJob, applied to operations; it is used only for the error message.
   */
  private Optional<PipelineOperation> getOperation(
      JobsAndOperationsApi api, String pipelineHrn, String versionId) {
    return Optional.ofNullable(
        api.listOperations(pipelineHrn, versionId, UUIDUtil.randomUUID(), Collections.emptyMap())
            .getResults()).flatMap(it -> it.stream().findFirst());
  }

  /**
   * A missing operation becomes an empty JSON object, so the error text still ends with {}.
   */
  private JSONObject operationToJson(
      ObjectMapper objectMapper, PipelineOperation operation) {
    return Optional.ofNullable(operation)
        .map(
            it -> toJSON(objectMapper, it))
        .orElseGet(JSONObject::new);
  }
}
