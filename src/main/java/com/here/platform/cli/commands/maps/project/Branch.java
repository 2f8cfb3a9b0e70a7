/*
 * Creates a branch of a map project and switches the CLI to it, or reports how far branch creation
 * has got. execute first checks that exactly one of a project name or --status was given. A status
 * request goes to getBranchProjectCreationStatus. Otherwise execute resolves the root project, and
 * setupBranchProject sends a request built by setupBranchProjectBody. Unless --async is set, it
 * then polls until the branch is ready or has failed. Last, updateProjectScope writes the branch
 * HRN into the "default" credentials profile, so later commands such as --status act on the
 * branch.
 */
package com.here.platform.cli.commands.maps.project;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.formatPlainOutput;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.generateContentInListFormat;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.ParameterException;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.commands.credentials.Update;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.commands.pipeline.AsynchronousPollFailedException;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.BranchProjectConfiguration;
import com.here.platform.cli.mapmaking.model.BranchProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectStateEnum;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.JsonCommand;
import com.here.platform.cli.util.PollAsyncUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates and switches to a map project branch")
public class Branch extends MapsCommand {
  /**
   * Index 0. It selects the project name from params, and also the first project in each polled
   * listing.
   */
  private static final int PROJECT_NAME = 0;
  /**
   * Column width for the progress section of the failure report.
   */
  private static final int DEFAULT_PAD_FACTOR = 15;
  /**
   * Seconds between polls. The status poller also adds it to its elapsed-time counter on each
   * check that is not yet ready.
   */
  private static final int POLL_INTERVAL_TIME = 10;

  /**
   * Positional arguments. Only the first element is read, as the branch name, and only when
   * --status is absent.
   */
  @Parameter(description = "[project name]")
  private java.util.List<String> params = new ArrayList<>();

  @Parameter(
      names = "--description",
      description = "A detailed description of the branch project and its contents")
  private String projectDescription = null;

  @Parameter(
      description =
          "Array of labels (cost allocation tags) used for grouping billing records together",
      names = "--billing-tags",
      variableArity = true)
  private Set<String> billingTags = Collections.emptySet();

  @Parameter(
      description = "Keywords that help to locate the map catalog when searching",
      names = "--tags",
      variableArity = true)
  private Set<String> tags = Collections.emptySet();

  @Parameter(
      description =
          "Root project ID to create branch from. By default, the current project scope is used",
      names = "--root-project")
  private String rootProjectId = null;

  @Parameter(
      description =
          "Get status of the branch project creation.\n"
              + "  Use this parameter with --async to not wait until the status is completed",
      names = "--status")
  private boolean status = false;

  @Parameter(
      description = "Execute command asynchronously",
      names = {"--async"})
  private boolean async = false;

  @Parameter(
      description =
          "The map tag on the live map of the root project, which will be used to "
              + "copy data during the creation of the branch project",
      names = "--map-tag")
  private String mapTag = null;

  /**
   * Returns a message for the user. The status path prints its own output and returns an empty
   * string.
   */
  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    // By operator precedence this reads as (name given AND --status) OR (no name AND no --status).
    // So "branch foo --status" and a bare "branch" both throw, while "branch foo" or "branch
    // --status" pass.
    if (!params.isEmpty() && status || (params.isEmpty() && !status)) {
      throw new ParameterException("Only one of <project name> or --status must be specified");
    }

    if (status) {
      getBranchProjectCreationStatus(context, async);
      return "";
    }

    // Branches are refused while the default project scope is in effect, before anything is
    // printed or requested.
    if (MapsUtils.hasDefaultProject(context)) {
      throw new RuntimeException(
          "Branch projects cannot be created under the default project scope application");
    }

    if (!async) {
      ConsolePrinter.printWarning(
          "Please wait while the branch map project is created. This may take several minutes");
    }

    ProjectStatus rootProject;
    // With --root-project, the project scope is set aside before the given ID is resolved. Without
    // it, the currently configured project serves as the root.
    if (rootProjectId != null) {
      MapsUtils.ignoreProjectScope(context);
      rootProject = MapsUtils.getConfiguredProject(context, rootProjectId);
    } else {
      rootProject = MapsUtils.getConfiguredProject(context);
    }

    ProjectStatus branchProject = setupBranchProject(context, rootProject.getProjectHrn(), async);
    // Runs in both the async and sync paths, so the saved profile points at the new branch even
    // when creation has not finished.
    updateProjectScope(context, branchProject.getProjectHrn());

    if (async) {
      return String.format(
          "Configuring branch map project %s has been started. Use the %s command to get creation status",
          bold(branchProject.getProjectId()), bold("maps project branch --status"));
    } else {
      return String.format(
          "Branch map project %s has been configured", bold(branchProject.getProjectId()));
    }
  }

  /**
   * Requires the configured project to be a branch, that is, to have a non-blank root HRN. This
   * only holds after execute has switched the scope. With runAsync it prints the state once;
   * otherwise it blocks, polling every POLL_INTERVAL_TIME seconds.
   */
  private void getBranchProjectCreationStatus(ExecutionContext context, boolean runAsync) {
    MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    MapProjectsApi projectsApi = mapProjectsClientFactory.build(MapProjectsApi.class);
    ProjectStatus firstCall = MapsUtils.getConfiguredProject(context);

    if (StringUtils.isBlank(firstCall.getRootProjectHrn())) {
      throw new RuntimeException(
          String.format(
              "The %s map project is not a branch. Please switch to the branch project",
              bold(firstCall.getProjectId())));
    }

    if (runAsync) {
      ConsolePrinter.printDefault(
          String.format("The current state is: %s", bold(firstCall.getState().getValue())));
      return;
    }

    int retriesIntervalInSeconds = POLL_INTERVAL_TIME;

    // A one-element array, because the lambda below cannot reassign a local variable but can
    // change an array slot.
    int[] timeInSeconds = {0};
    // Each poll lists projects with no filter and takes the first item. Polling stops on
    // OPERATIONSREADY, and on BOOTSTRAPFAILED the failure predicate applies.
    PollAsyncUtil.pollAsyncAPI(
        firstCall,
        projectStatus ->
            projectsApi
                .listProjects(Collections.emptyMap())
                .getItems()
                .get(PROJECT_NAME),
        projectStatus -> {
          String currentState = projectStatus.getState().getValue();
          boolean isStateReached =
              currentState.equals(ProjectStateEnum.OPERATIONSREADY.getValue());

          if (isStateReached) {
            // A zero counter means the first check was already ready, so only the state is shown.
            // Otherwise three non-ready checks leave the counter at 30, and the message says the
            // state was reached in 30 seconds.
            if (timeInSeconds[0] == 0) {
              ConsolePrinter.printDefault(
                  String.format(
                      "The current state is: %s", bold(projectStatus.getState().getValue())));
            } else {
              ConsolePrinter.printDefault(
                  String.format(
                      "Configuring branch project %s has been reached state %s in %s seconds",
                      bold(projectStatus.getProjectId()),
                      bold(ProjectStateEnum.OPERATIONSREADY.getValue()),
                      bold(String.valueOf(timeInSeconds[0]))));
            }
          } else {
            ConsolePrinter.printDefault(
                String.format(
                    "Waiting for branch project configuring reaches %s state, current state %s, %s seconds passed",
                    bold(ProjectStateEnum.OPERATIONSREADY.getValue()),
                    bold(currentState),
                    bold(String.valueOf(timeInSeconds[0]))));
            timeInSeconds[0] += POLL_INTERVAL_TIME;
          }
          return isStateReached;
        },
        projectStatus -> projectStatus.getState().equals(ProjectStateEnum.BOOTSTRAPFAILED),
        retriesIntervalInSeconds,
        PollAsyncUtil.RetryStrategy.CONSTANT_TIME);
  }

  /**
   * Order matters. The setup call uses a client built with the scope set aside. The context scope
   * is then moved to the new branch HRN, and only after that is the second client built, so its
   * polling sees the branch. In async mode that client is built but the first response is returned
   * unpolled.
   */
  private ProjectStatus setupBranchProject(ExecutionContext context, String rootProject, boolean runAsync) {
    MapsUtils.ignoreProjectScope(context);
    MapProjectsClientFactory mapProjectsClientFactoryNonScoped = new MapProjectsClientFactory(context);
    MapProjectsApi projectsApiNonScoped = mapProjectsClientFactoryNonScoped.build(MapProjectsApi.class);

    // The root HRN goes both in the path, through getMapProjectHrn, and in the request body as the
    // root project.
    ProjectStatus firstCall = projectsApiNonScoped.setupBranchProject(
        MapsUtils.getMapProjectHrn(rootProject),
        setupBranchProjectBody(rootProject));

    MapsUtils.updateProjectScope(context, firstCall.getProjectHrn());

    MapProjectsClientFactory mapProjectsClientFactoryScoped = new MapProjectsClientFactory(context);
    MapProjectsApi projectsApiScoped = mapProjectsClientFactoryScoped.build(MapProjectsApi.class);
    if (runAsync) {
      return firstCall;
    }

    int retriesIntervalInSeconds = POLL_INTERVAL_TIME;

    try {
      ProjectStatus result = PollAsyncUtil.pollAsyncAPI(
          firstCall,
          projectStatus ->
              projectsApiScoped
                  .listProjects(Collections.emptyMap())
                  .getItems()
                  .get(PROJECT_NAME),
          projectStatus -> projectStatus.getState().equals(ProjectStateEnum.OPERATIONSREADY),
          projectStatus -> projectStatus.getState().equals(ProjectStateEnum.BOOTSTRAPFAILED),
          retriesIntervalInSeconds,
          PollAsyncUtil.RetryStrategy.CONSTANT_TIME);

      return result;
    } catch (AsynchronousPollFailedException e) {
      JSONObject failedPlan =
          JsonCommand.toJSON(mapProjectsClientFactoryScoped.getObjectMapper(), e.getFailedState(ProjectStatus.class));
      StringBuilder extendedErrorMessage =
          new StringBuilder(
              "Branch map project creation has failed:" + System.lineSeparator());

      extendedErrorMessage.append(
          formatPlainOutput(failedPlan, "projectHrn", "projectHrn", 15));
      extendedErrorMessage.append(
          formatPlainOutput(failedPlan, "state", "state", 15));
      generateContentInListFormat(
          failedPlan.optJSONObject("progress"),
          DEFAULT_PAD_FACTOR,
          extendedErrorMessage,
          false);

      throw new RuntimeException(extendedErrorMessage.toString());
    }
  }

  /**
   * Builds the request from the command's fields. The description becomes an empty string when not
   * given. --map-tag is set as the version reference only when present, and tag sets are copied
   * into lists only when non-empty, so unset options leave those fields unset.
   */
  private BranchProjectSetupRequestBody setupBranchProjectBody(
      String rootProject) {
    BranchProjectSetupRequestBody branchProjectSetupRequestBody =
        new BranchProjectSetupRequestBody();
    BranchProjectConfiguration branchProjectConfiguration = new BranchProjectConfiguration();
    branchProjectConfiguration.setRootProjectHrn(rootProject);
    branchProjectConfiguration.setName(params.get(PROJECT_NAME));
    branchProjectConfiguration.setDescription(projectDescription != null ? projectDescription : "");
    Optional.ofNullable(mapTag).ifPresent(branchProjectConfiguration::setVersionRef);
    if (!billingTags.isEmpty()) {
      branchProjectConfiguration.setBillingTags(new ArrayList<>(billingTags));
    }
    if (!tags.isEmpty()) {
      branchProjectConfiguration.setTags(new ArrayList<>(tags));
    }
    branchProjectSetupRequestBody.setConfiguration(branchProjectConfiguration);
    return branchProjectSetupRequestBody;
  }

  /**
   * Runs the credentials Update command on the "default" profile with the new scope. It uses the
   * file named by the HERE_CREDENTIALS environment variable, or the default credentials file when
   * that is unset.
   */
  private void updateProjectScope(ExecutionContext context, String newScope) {
    Update update = new Update();
    update.setParams(Collections.singletonList("default"));
    update.setNewScope(newScope);
    String credentialsPath =
        Optional.ofNullable(System.getenv("HERE_CREDENTIALS"))
            .orElseGet(() -> CredentialsProvider.getDefaultCredentialsFile().toString());
    update.setCredentials(credentialsPath);
    update.execute(context);
  }
}
