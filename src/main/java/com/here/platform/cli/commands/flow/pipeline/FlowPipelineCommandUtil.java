/*
 * Static helpers shared by flow pipeline commands. They wait for an asynchronous pipeline
 * operation to finish, read a config file into a model with a given mapper, turn a job's execution
 * mode into a schedule type label, and warn when a chosen runtime environment is deprecated. The
 * helpers share no state: each takes its clients or mapper as arguments, and failures come out as
 * unchecked RuntimeExceptions.
 */
package com.here.platform.cli.commands.flow.pipeline;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.commands.pipeline.ScheduleType;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.pipeline.v3.api.JobsAndOperationsApi;
import com.here.platform.cli.pipeline.v3.api.RuntimeEnvironmentsApi;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.RuntimeEnvironment;
import com.here.platform.cli.pipeline.v3.model.RuntimeEnvironmentList;
import com.here.platform.cli.util.PollAsyncUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.io.File;
import java.io.IOException;
import java.util.Optional;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

public class FlowPipelineCommandUtil {
  /**
   * Guide reference appended to the runtime deprecation warning.
   */
  private static final String MIGRATION_GUIDE_LINK =
      "https://docs.example/migration-guides.html";

  public static void waitForOperationCompleted(
      String pipelineHrn,
      String versionId,
      JobsAndOperationsApi jobsAndOperationsApi,
      PipelineOperation newOperation) {
    // 360 polls at an interval of 10 give the 3600 that the timeout message reports in seconds.
    int numberOfRetries = 360;
    int pollIntervalTime = 10;
    try {
      // Starting from the operation already created, each poll re-reads it by id from the jobs and
      // operations API; SUCCEEDED ends the wait normally and FAILED ends it with a failure.
      PollAsyncUtil.pollAsyncAPI(
          newOperation,
          operation ->
              jobsAndOperationsApi.getOperation(
                  pipelineHrn, versionId, operation.getId(), UUIDUtil.randomUUID()),
          operation -> operation.getState() == PipelineOperation.StateEnum.SUCCEEDED,
          operation -> operation.getState() == PipelineOperation.StateEnum.FAILED,
          numberOfRetries,
          pollIntervalTime);
    } catch (TimeoutException e) {
      // Running out of retries is turned into an unchecked exception, so callers do not handle
      // TimeoutException.
      throw new RuntimeException(
          "Pipeline operation didn't complete in "
              + numberOfRetries * pollIntervalTime
              + "s. Operation timed out");
    } catch (AsynchronousPollFailedException e) {
      // The message comes from the failed operation that the poller hands back.
      throw new RuntimeException(
          "Operation failed: " + e.getFailedState(PipelineOperation.class).getMessage());
    }
  }

  public static <T> T parseConfigFile(Class<T> resultClass, String configFile, ObjectMapper objectMapper) {

    File file = new File(configFile);
    try {
      // Both read and parse problems arrive as IOException and are rethrown unchecked, with the
      // original as cause.
      return objectMapper.readValue(file, resultClass);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public static String getScheduleValue(JSONObject versionJobJsonObject) {
    // optString gives an empty string when the field is missing, and the method then returns an
    // empty string. Unrecognised modes are returned unchanged. For example, onDemand maps to the
    // none schedule and timeSchedule to the time-based one.
    String executionMode = versionJobJsonObject.optString(PipelineV3Properties.EXECUTION_MODE.toString());
    if (executionMode.equals("onDemand")) {
      return ScheduleType.SCHEDULE_NONE.toString();
    } else if (executionMode.equals("scheduled")) {
      return ScheduleType.SCHEDULE_DATA_CHANGE.toString();
    } else if (executionMode.equals("timeSchedule")) {
      return ScheduleType.SCHEDULE_TIME_BASED.toString();
    }
    return executionMode;
  }

  public static void printDeprecationMessage(PipelineV3ClientFactory pipelineClientFactory, String environment) {
    RuntimeEnvironmentsApi runtimeEnvironmentsApi =
        pipelineClientFactory.build(RuntimeEnvironmentsApi.class);

    RuntimeEnvironmentList environments =
        runtimeEnvironmentsApi.listRuntimeEnvironments(UUIDUtil.randomUUID());

    java.util.List<RuntimeEnvironment> availableRuntimes = environments.getResults();

    Optional<RuntimeEnvironment> deprecatedEnvOptional = Optional.empty();

    // A null or empty result list leaves the Optional empty, so nothing is printed.
    if (availableRuntimes != null && !availableRuntimes.isEmpty()) {

      // Only the first environment whose id matches the argument, ignoring case, and that has an
      // announced deprecation date is used.
      deprecatedEnvOptional =
          availableRuntimes.stream()
              .filter(env -> environment.equalsIgnoreCase(env.getId()))
              .filter(env -> env.getDeprecationPeriodAnnounced() != null)
              .findFirst();
    }

    // A missing end date prints as an empty string, and the date-times are cut to their date part.
    deprecatedEnvOptional.ifPresent(
        deprecatedEnv ->
            ConsolePrinter.printDeprecation(
                String.format(
                    "The %s runtime environment has been deprecated as of %s and support for this runtime will be discontinued after %s%s"
                        + "Please update to the latest version using guide - %s%s",
                    deprecatedEnv.getId(),
                    deprecatedEnv.getDeprecationPeriodAnnounced() == null
                        ? ""
                        : deprecatedEnv.getDeprecationPeriodAnnounced().toLocalDate(),
                    deprecatedEnv.getDeprecationPeriodEnd() == null
                        ? ""
                        : deprecatedEnv.getDeprecationPeriodEnd().toLocalDate(),
                    System.lineSeparator(),
                    MIGRATION_GUIDE_LINK,
                    System.lineSeparator())));
  }
}
