/*
 * Creates a project from a positional ID and name, with an optional description, and by default
 * adds the calling user as a project member. After the create request, and unless sharing is
 * skipped, the user's HRN is built from partition, realm and user ID, and the user is added after
 * a ten-second wait. If there is no user ID, only a warning is printed. The project response is
 * returned as JSON, and both formatters read its "hrn" field.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectRequest;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.HrnUtil;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/** Command to create new projects. */
@Parameters(separators = "=", commandDescription = "Creates a project")
public class Create extends NullScopedJsonCommand {
  /**
   * Printed as a warning when the credentials carry no user ID, in which case the project exists
   * but has no member added.
   */
  public static final String SHARE_FAILURE_WARNING =
      "The created project was not shared with the associated user account";

  private static final int PROJECT_ID = 0;
  private static final int PROJECT_NAME = 1;

  /**
   * Exactly two positional values are required, read by index in createProjectRequest.
   */
  @Parameter(description = "<project ID> <project name>", arity = 2, required = true)
  private java.util.List<String> params;

  /**
   * Defaults to an empty string. Only a non-blank value is put on the request.
   */
  @Parameter(
      names = "--description",
      description = "A detailed description of the project and its contents")
  private String projectDescription = "";

  /**
   * False by default, so the member step runs unless this flag is given.
   */
  @Parameter(
      description = "Does not share permissions with the associated user account",
      names = "--skip-sharing-with-user")
  private boolean skipSharingPermissions = false;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);

    ProjectResponse projectResponse = projectsApi.createProject(createProjectRequest());

    // The create call has already been made at this point, so if adding the member fails, the
    // project still exists.
    if (!skipSharingPermissions) {
      // share permissions for created project with user
      String userId = context.getCredentials().getUserId();
      if (userId != null) {
        String realm = context.getRealm();
        String userHrn = HrnUtil.buildHRN(PrincipalEnum.USER, context.getPartition(), realm, userId);
        // wait before adding the user as project member
        sleep(10);
        projectsApi.addProjectMember(projectResponse.getHrn(), userHrn);
      } else {
        ConsolePrinter.printWarning(SHARE_FAILURE_WARNING);
      }
    }
    // The response is returned the same way whether or not the member was added.
    return toJSON(projectsClientFactory.getObjectMapper(), projectResponse);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return String.format(
        "Project %s has been created", ConsoleFormatHelper.formatHrn(jsonObject.get("hrn").toString()));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    return jsonObject.get("hrn").toString();
  }

  /**
   * StringUtils.isNotBlank treats null, "" and whitespace-only text as blank, so "--description= "
   * leaves the description unset.
   */
  private ProjectRequest createProjectRequest() {
    ProjectRequest projectRequest = new ProjectRequest();
    projectRequest.setId(params.get(PROJECT_ID));
    projectRequest.setName(params.get(PROJECT_NAME));
    if (StringUtils.isNotBlank(projectDescription)) {
      projectRequest.setDescription(projectDescription);
    }
    return projectRequest;
  }

  private void sleep(int durationInSeconds) {
    try {
      // If the thread is interrupted, the stack trace is printed and the method returns early, so
      // the member call then runs before the full wait has passed.
      TimeUnit.SECONDS.sleep(durationInSeconds);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }
}
