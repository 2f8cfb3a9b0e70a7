/*
 * Polls a pipeline version until its first job reaches a requested state, the version becomes
 * ready, or a timeout runs out. The version is resolved once. Each loop pass then sleeps, reads
 * the version state and, unless the version is still scheduled, reads the first job and its state.
 * The values carried across passes (last job, job state, current and previous version state)
 * decide after the loop whether to throw one of four errors or to return the job as JSON. Output
 * uses the job Show formatter, and quiet mode prints nothing.
 */
package com.here.platform.cli.commands.pipeline.version;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.OutputFormat;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.commands.pipeline.PipelineCommandUtil;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.PipelineVersionJobStateValidator;
import com.here.platform.cli.pipeline.api.PipelineTemplatesApi;
import com.here.platform.cli.pipeline.api.PipelineVersionsApi;
import com.here.platform.cli.pipeline.model.Job;
import com.here.platform.cli.pipeline.model.PipelineTemplate;
import com.here.platform.cli.pipeline.model.PipelineVersion;
import com.here.platform.cli.util.PipelineUtil;
import com.here.platform.cli.util.SafeMath;
import com.here.platform.cli.util.UUIDUtil;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Waits for a pipeline version job state"
)
public class Wait extends JsonScopedCommand {

  private static final int PIPELINE_ID = 0;
  private static final int PIPELINE_VERSION_ID = 1;
  /**
   * Length of each regular sleep. The last sleep is shortened to the remainder, so the total
   * sleeping time equals --timeout.
   */
  private static final int POLLING_INTERVAL_SECONDS = 10;

  public static final String AVAILABLE_STATES_STRING = "<running|completed|failed|canceled>";

  @Parameter(
      description = "<pipeline ID> <pipeline version ID>",
      arity = 2,
      required = true
  )
  private java.util.List<String> params;

  /**
   * Must be one of the job state values. Job.StateEnum.fromValue turns it into the enum that every
   * pass compares against.
   */
  @Parameter(description = "Job state for the pipeline version (" + AVAILABLE_STATES_STRING + ")",
      names = "--job-state",
      validateWith = PipelineVersionJobStateValidator.class)
  private String targetJobStateString = "completed";

  @Parameter(description = "Timeout duration in seconds",
      names = "--timeout")
  private int timeout = 3600;

  /**
   * Even with this flag, a version that never left the scheduled state still raises an error.
   */
  @Parameter(description = "No error if state not reached, except case where pipeline version is in the scheduled state",
      names = "--no-error")
  private boolean noError;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
    PipelineVersionsApi pipelineVersionsApi = pipelineClientFactory.build(PipelineVersionsApi.class);
    PipelineTemplatesApi pipelineTemplatesApi = pipelineClientFactory.build(PipelineTemplatesApi.class);

    final UUID pipelineId = UUID.fromString(this.params.get(0));
    PipelineVersion pipelineVersion = PipelineCommandUtil.getPipelineVersion(
        pipelineVersionsApi,
        pipelineId,
        this.params.get(1));
    // Later requests use the ID from the returned version, not the raw argument.
    final UUID versionId = pipelineVersion.getId();

    // The template is fetched only for verbose output, and only to print a deprecation message for
    // its runtime environment.
    if (OutputFormat.VERBOSE.equals(context.getDefaultOutputFormat())) {
      PipelineTemplate pipelineTemplate = pipelineTemplatesApi.getPipelineTemplate(
          pipelineVersion.getPipelineTemplateId().toString(),
          UUIDUtil.randomUUID(),
          UUIDUtil.randomUUID()
      );
      PipelineUtil.printDeprecationMessage(pipelineClientFactory, pipelineTemplate.getRuntimeEnvironment());
    }

    Job.StateEnum targetJobState = Job.StateEnum.fromValue(this.targetJobStateString);

    Job.StateEnum jobState = null;
    PipelineVersion.StateEnum versionState = null;
    PipelineVersion.StateEnum previousVersionState = null;
    Job job = null;
    // Example: a timeout of 25 gives 2 full intervals plus 1 for the remainder of 5, so there are
    // 3 passes sleeping 10, 10 and 5 seconds. A timeout of 0 gives no passes and leaves every
    // state null.
    final int times = SafeMath.addExact(
        SafeMath.divideExact(this.timeout, POLLING_INTERVAL_SECONDS),
        this.timeout % POLLING_INTERVAL_SECONDS > 0 ? 1 : 0); //sleep one more time if modulo is positive;
    boolean gotSplunkUrl = false;
    // Each pass sleeps before it polls, so the first check happens only after one interval.
    for (int i = 1; i <= times; i++) {
      if (i == times && this.timeout % POLLING_INTERVAL_SECONDS > 0) {
        sleep(this.timeout % POLLING_INTERVAL_SECONDS);
      } else {
        sleep(POLLING_INTERVAL_SECONDS);
      }
      // Saved so that a scheduled state right after a running one can be told apart from a version
      // that never started.
      previousVersionState = versionState;
      PipelineVersion version = pipelineVersionsApi.getPipelineVersion(pipelineId.toString(),
          versionId.toString(),
          UUIDUtil.randomUUID(),
          UUIDUtil.randomUUID(),
          Collections.emptyMap());
      versionState = version.getState();

      if (versionState == PipelineVersion.StateEnum.SCHEDULED) {
        if (previousVersionState == PipelineVersion.StateEnum.RUNNING) {
          //sometimes state is scheduled even after the end of the job
          job = this.getJob(pipelineVersionsApi, pipelineId, versionId);
          jobState = this.getJobState(job);
          break;
        }
        // Clearing these means a timeout while the version is scheduled ends with a null job state
        // and no job to return.
        job = null;
        jobState = null;
        ConsolePrinter.printDefault(String.format("Waiting for a pipeline to start, next try in %s seconds%s",
            POLLING_INTERVAL_SECONDS,
            System.lineSeparator()));
      } else {
        // The log URL is printed at most once per wait, the first time a non-empty one appears.
        if (!gotSplunkUrl && version.getLoggingUrl() != null && !version.getLoggingUrl().isEmpty()) {
          ConsolePrinter.printDefault("Pipeline log URL: " + version.getLoggingUrl() + System.lineSeparator());
          gotSplunkUrl = true;
        }
        job = this.getJob(pipelineVersionsApi, pipelineId, versionId);
        jobState = this.getJobState(job);
        // A ready version ends the wait even when the job state differs from the target, so that
        // case still reaches the error check below.
        if (versionState == PipelineVersion.StateEnum.READY || jobState == targetJobState) {
          break;
        }
        ConsolePrinter.printDefault(String.format("Waiting for job state %s, current state %s, next try in %d seconds%s",
            this.targetJobStateString, jobState != null ? jobState.getValue() : null,
            POLLING_INTERVAL_SECONDS,
            System.lineSeparator()));
      }
    }

    // The error path runs only when the target was missed and either --no-error is off or the
    // version is still waiting to start. The first listed operation, if any, is appended
    // pretty-printed with an indent of 4.
    if (jobState != targetJobState && (!noError
        || (versionState == PipelineVersion.StateEnum.SCHEDULED
            && previousVersionState != PipelineVersion.StateEnum.RUNNING))) {
      String jobOperationJson = pipelineVersionsApi.listOperations(
          pipelineId.toString(), versionId.toString(), UUIDUtil.randomUUID(), UUIDUtil.randomUUID()
      ).stream().findFirst().map(it -> System.lineSeparator() + toJSON(pipelineClientFactory.getObjectMapper(),it).toString(4)).orElse("");

      // The branches are tested in order: never started, still running, no job found, then any
      // other job state. A version seen as scheduled right after running falls through to the
      // later branches.
      if (versionState == PipelineVersion.StateEnum.SCHEDULED &&
          previousVersionState != PipelineVersion.StateEnum.RUNNING) {
        throw new RuntimeException(
            String.format("The state %s was not reached in %s seconds and it is still waiting to be executed%s",
                targetJobState.getValue(),
                this.timeout,
                jobOperationJson)
        );
      } else if (versionState == PipelineVersion.StateEnum.RUNNING) {
        throw new RuntimeException(
            String.format("The state %s was not reached in %s seconds and it is still running%s",
                targetJobState.getValue(),
                this.timeout,
                jobOperationJson)
        );
      } else if (jobState == null) {
        throw new RuntimeException(
            String.format("The state %s was not reached. No pipeline version jobs found%s",
                targetJobState.getValue(),
                jobOperationJson)
        );
      } else {
        throw new RuntimeException(
            String.format("The state %s was not reached. The current state is %s%s",
                targetJobState.getValue(),
                jobState.getValue(),
                jobOperationJson)
        );
      }
    }
    // With --no-error and a missed target, the last job read is returned, or an empty object when
    // none was found.
    if (job != null) {
      return toJSON(pipelineClientFactory.getObjectMapper(),job);
    }
    return new JSONObject();
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    return com.here.platform.cli.commands.pipeline.version.job.Show.format(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    //nothing is printed in quiet mode
    return "";
  }

  /**
   * Turns an interruption into an unchecked exception with a fixed message, which ends the wait.
   */
  public static void sleep(long seconds) {
    try {
      TimeUnit.SECONDS.sleep(seconds);
    } catch (InterruptedException e) {
      throw new RuntimeException("Operation was interrupted");
    }
  }

  /**
   * Takes the first job in the order the list call returns them, or null when the version has no
   * jobs.
   */
  private Job getJob(PipelineVersionsApi pipelinesVersionsApi,
                     UUID pipelineId,
                     UUID versionId) {
    return pipelinesVersionsApi.listPipelineVersionJobs(pipelineId.toString(),
        versionId.toString(),
        UUIDUtil.randomUUID(),
        UUIDUtil.randomUUID())
        .stream()
        .findFirst()
        .orElse(null);
  }

  private Job.StateEnum getJobState(Job job) {
    return job != null
        ? job.getState()
        : null;
  }
}
