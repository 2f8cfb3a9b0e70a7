/*
 * Deletes a map project by HRN and waits until deletion finishes. The delete call goes out on a
 * client built while project scope is ignored; the context is then scoped to the project, and a
 * second client lists projects to follow its state. Polling repeats every 30 seconds until the
 * state is DELETED or DELETIONFAILED, and an empty listing counts as DELETED. A failed poll
 * becomes a RuntimeException carrying the HRN, state and progress.
 */
package com.here.platform.cli.commands.map.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;
import com.here.platform.cli.mapmaking.model.ProjectStateEnum;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.PollAsyncUtil;

import java.util.Collections;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Deletes a map project")
public class Delete extends NullScopedJsonCommand {

  /**
   * Index of the single required positional argument, the project HRN, in params.
   */
  private static final int PROJECT_HRN = 0;
  /**
   * Label width for the failure message fields.
   */
  private static final int DEFAULT_PAD_FACTOR = 15;

  private java.util.List<String> params;

  @Parameter(description = "<project HRN>", arity = 1, required = true)
  public void setParams(java.util.List<String> params) {
    this.params = params;
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final String projectHrn = params.get(PROJECT_HRN);
    ConsolePrinter.printWarning(
        "Please wait while the map project is deleted. This may take several minutes");

    // Must come before the non-scoped factory is created from this context, since deletion targets
    // the project from outside its scope.
    MapsUtils.ignoreProjectScope(context);

    final MapProjectsClientFactory mapProjectsClientFactoryNonScoped =
        new MapProjectsClientFactory(context);
    final MapProjectsApi projectsApiNonScoped =
        mapProjectsClientFactoryNonScoped.build(MapProjectsApi.class);

    // Delete project
    projectsApiNonScoped.deleteProject(MapsUtils.getMapProjectHrn(projectHrn));

    // Scope is set only after the delete call, using the HRN as typed, whereas the delete call
    // passed it through MapsUtils.getMapProjectHrn.
    MapsUtils.updateProjectScope(context, params.get(PROJECT_HRN));

    final MapProjectsClientFactory mapProjectsClientFactoryScoped =
        new MapProjectsClientFactory(context);
    final MapProjectsApi projectsApiScoped =
        mapProjectsClientFactoryScoped.build(MapProjectsApi.class);

    // This first listing seeds the poll with the project's current status.
    ProjectListResponse projectListResponse = projectsApiScoped.listProjects(Collections.emptyMap());

    // If the project is already absent from the scoped listing, it is deleted.
    final ProjectStatus firstCall =
        !projectListResponse.getItems().isEmpty()
            ? projectListResponse.getItems().get(0)
            : new ProjectStatus().projectHrn(projectHrn).state(ProjectStateEnum.DELETED);

    final int retriesIntervalInSeconds = 30;

    ProjectStatus result;
    try {
      // Each refresh takes the first listed project; an empty listing yields a synthetic DELETED
      // status carrying the given HRN, so a project that drops out of the scoped list ends the
      // poll as a success.
      result =
          PollAsyncUtil.pollAsyncAPI(
              firstCall,
              (projectStatus) ->
                  projectsApiScoped
                      .listProjects(Collections.emptyMap())
                      .getItems()
                      .stream()
                      .findFirst()
                      .orElse(
                          new ProjectStatus()
                              .projectHrn(projectHrn)
                              .state(ProjectStateEnum.DELETED)),
              (projectStatus) -> projectStatus.getState().equals(ProjectStateEnum.DELETED),
              (projectStatus) -> projectStatus.getState().equals(ProjectStateEnum.DELETIONFAILED),
              retriesIntervalInSeconds,
              PollAsyncUtil.RetryStrategy.CONSTANT_TIME);

    } catch (AsynchronousPollFailedException e) {

      // The failed status, expected in DELETIONFAILED, is converted so its projectHrn, state and
      // optional progress can be printed in the error.
      final JSONObject failedPlan =
          toJSON(mapProjectsClientFactoryScoped.getObjectMapper(), e.getFailedState(ProjectStatus.class));

      final StringBuilder extendedErrorMessage =
          new StringBuilder("Map project deletion has failed:" + System.lineSeparator());

      extendedErrorMessage.append(
          ConsoleFormatHelper.formatPlainOutput(
              failedPlan, "projectHrn", "projectHrn", DEFAULT_PAD_FACTOR));
      extendedErrorMessage.append(
          ConsoleFormatHelper.formatPlainOutput(failedPlan, "state", "state", DEFAULT_PAD_FACTOR));

      ConsoleFormatHelper.generateContentInListFormat(
          failedPlan.optJSONObject("progress"), DEFAULT_PAD_FACTOR, extendedErrorMessage, false);

      throw new RuntimeException(extendedErrorMessage.toString());
    }

    // On success the result may be the synthetic status with only projectHrn and state set, which
    // is all the formatters read.
    return toJSON(mapProjectsClientFactoryScoped.getObjectMapper(), result);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return String.format(
        "Map project %s has been deleted",
        ConsoleFormatHelper.formatHrn(jsonObject.get("projectHrn").toString()));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return jsonObject.get("projectHrn").toString();
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
