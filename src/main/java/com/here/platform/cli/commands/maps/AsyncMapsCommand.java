/*
 * Base class for maps commands that run a project process and share the --status, --cancel and
 * --async flags. activateProcess checks the flag combinations and then takes one of three paths.
 * It reports the status of the process, cancels it through a waiting Deactivate, or runs an
 * Activate command on the configured project. On the Activate path it passes an optional
 * configuration from the subclass and, unless --async is set, a state to wait for. The status path
 * reads the process from listOperations and, for in-progress states, waits until it is running or
 * completed.
 */
package com.here.platform.cli.commands.maps;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static java.util.Arrays.asList;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.map.project.process.Activate;
import com.here.platform.cli.commands.map.project.process.Deactivate;
import com.here.platform.cli.commands.map.project.process.MapProjectUtils;
import com.here.platform.cli.mapmaking.api.MapProcessingOperationsApi;
import com.here.platform.cli.mapmaking.model.OperationStateEnum;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsolePrinter;

import java.util.Optional;

public abstract class AsyncMapsCommand extends MapsCommand {
  /**
   * The flag fields are set through the annotated setters below and default to false.
   */
  private boolean status = false;
  private boolean cancel = false;
  private boolean async = false;

  @Parameter(description = "Get status of the latest process.", names = "--status")
  public void setStatus(boolean status) {
    this.status = status;
  }

  @Parameter(description = "Cancel current process", names = "--cancel")
  public void setCancel(boolean cancel) {
    this.cancel = cancel;
  }

  @Parameter(description = "Execute process asynchronously", names = "--async")
  public void setAsync(boolean async) {
    this.async = async;
  }

  /**
   * Subclasses return a value passed to Activate.setConfigPath, or empty to leave it unset.
   */
  public abstract Optional<String> createConfigurationSchema();

  /**
   * Regular commands wait for COMPLETED, while automatic commands wait only for RUNNING. This
   * matches getStatusForCurrentProcess, which stops as soon as an automatic process is running.
   */
  public String activateProcess(ExecutionContext context, String processId) {
    return activateProcess(context, processId, OperationStateEnum.COMPLETED, false);
  }

  public String activateAutomaticProcess(ExecutionContext context, String processId) {
    return activateProcess(context, processId, OperationStateEnum.RUNNING, true);
  }

  public String activateProcess(
      ExecutionContext context,
      String processId,
      OperationStateEnum waitForState,
      boolean isAutomaticCommand) {
    // Invalid flag combinations are rejected before any project lookup or request.
    validateParameters();
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    Activate activate = new Activate();
    activate.setParams(asList(project.getProjectHrn(), processId));
    // --status is checked before --cancel; validateParameters has already rejected setting both.
    if (getStatus()) {
      return getStatusForCurrentProcess(context, processId, isAutomaticCommand);
    }
    if (getCancel()) {
      return cancelCurrentProcess(context, processId);
    }
    createConfigurationSchema().ifPresent(activate::setConfigPath);
    // With --async, no wait state is passed to Activate.
    if (!async) {
      activate.setWait(waitForState);
    }
    return activate.execute(context);
  }

  /**
   * Rejects --status together with --cancel, and --cancel together with --async. --status with
   * --async is allowed, and in that case getStatusForCurrentProcess returns without waiting.
   */
  public void validateParameters() {
    if (status && cancel) {
      throw new ParameterException("Only one --status or --cancel can be specified");
    }

    if (cancel && async) {
      throw new ParameterException("The --cancel parameter can not be specified with --async");
    }
  }

  public String cancelCurrentProcess(ExecutionContext context, String processId) {
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    Deactivate deactivateCommand = new Deactivate();
    // Cancelling always waits for the deactivation, which is why --cancel cannot be combined with
    // --async.
    deactivateCommand.setWait(true);
    deactivateCommand.setParams(asList(project.getProjectHrn(), processId));
    return deactivateCommand.execute(context);
  }

  public String getStatusForCurrentProcess(ExecutionContext context, String processId) {
    return getStatusForCurrentProcess(context, processId, false);
  }

  public String getStatusForCurrentProcess(
      ExecutionContext context, String processId, boolean isAutomaticCommand) {
    ProjectStatus project = MapsUtils.getConfiguredProject(context);
    OperationStatus processInfo = getProcessInfo(context, processId);
    OperationStateEnum state = processInfo.getState();

    // Returns at once when the process is completed, when --async is set, or when an automatic
    // process is already running.
    if (OperationStateEnum.COMPLETED.equals(state)
        || async
        || (isAutomaticCommand && OperationStateEnum.RUNNING.equals(state))) {
      return "The current status is: " + bold(state.getValue());
    }
    // On the waiting path the status is printed directly, and the method returns an empty string.
    String response = "";
    ConsolePrinter.printDefault("The current status is: " + bold(state.getValue()));
    // Only these four in-progress states lead to waiting; any other state, such as failed or
    // paused, just prints the status. For example, an automatic command seeing ACTIVATING waits
    // for RUNNING, while a regular command seeing RUNNING waits for COMPLETED.
    if (OperationStateEnum.RUNNING.equals(state)
        || OperationStateEnum.STARTINGTORUN.equals(state)
        || OperationStateEnum.ACTIVATING.equals(state)
        || OperationStateEnum.INITIALIZING.equals(state)) {
      MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
      MapProcessingOperationsApi processingApi =
          mapProjectsClientFactory.build(MapProcessingOperationsApi.class);
      MapProjectUtils.waitForProcess(
          processingApi,
          project.getMapProjectHrn(),
          processId,
          isAutomaticCommand
              ? OperationStateEnum.RUNNING.getValue()
              : OperationStateEnum.COMPLETED.getValue(),
          false);
    }
    return response;
  }

  /**
   * Builds its own client and reads the configured project again, then returns the first listed
   * operation with an equal ID. If none matches, it throws a RuntimeException.
   */
  public OperationStatus getProcessInfo(ExecutionContext context, String processId) {
    MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    MapProcessingOperationsApi processingApi =
        mapProjectsClientFactory.build(MapProcessingOperationsApi.class);
    ProjectStatus project = MapsUtils.getConfiguredProject(context);

    return processingApi.listOperations(project.getMapProjectHrn()).getItems().stream()
        .filter(operationItem -> operationItem.getOperation().equals(processId))
        .findFirst()
        .orElseThrow(
            () -> new RuntimeException("No process found for the given ID: " + processId));
  }

  public boolean getStatus() {
    return status;
  }

  public boolean getCancel() {
    return cancel;
  }

  public boolean getAsync() {
    return async;
  }
}
