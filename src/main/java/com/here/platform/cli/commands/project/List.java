/*
 * Fetches up to limit projects in one call and keeps those that FilterUtil accepts for the filter
 * against the HRN, name and description. They are returned under "projects". formatJson prints one
 * formatted HRN per line plus a usage hint, and formatJsonAsQuiet prints the bare HRNs.
 */
package com.here.platform.cli.commands.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** Command to list available projects. */
@Parameters(separators = "=", commandDescription = "Lists available projects")
public class List extends NullScopedJsonCommand {

  /**
   * Default page size, also shown in the --limit help text.
   */
  private static final int LIMIT = 100;

  /**
   * Optional single positional value, empty by default.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Parameter(
      names = "--limit",
      description =
          "Specifies the maximum number of projects returned, the default value is " + LIMIT)
  private int limit = LIMIT;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    ProjectsApi projectsApi = projectsClientFactory.build(ProjectsApi.class);
    JSONArray projectsJson = new JSONArray();

    ProjectListWithPageToken projectResponse = projectsApi.getProjectList(String.valueOf(limit));
    for (ProjectResponse project : projectResponse.getItems()) {
      if (FilterUtil.applyFilter(
          filter, project.getHrn(), project.getName(), project.getDescription())) {
        // Only matching projects are converted, with the factory's object mapper.
        JSONObject projectJSON = toJSON(projectsClientFactory.getObjectMapper(), project);
        projectsJson.put(projectJSON);
      }
    }
    return new JSONObject().put("projects", projectsJson);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    // One raw HRN per line, and an empty list gives an empty string.
    for (Object hrnObj : result.getJSONArray("projects")) {
      response.add(((JSONObject) hrnObj).getString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray projects = jsonObject.getJSONArray("projects");
    // Each HRN line ends with a line separator, so the hint below follows after one blank line.
    for (Object hrnObj : projects) {
      String hrn = ((JSONObject) hrnObj).getString("hrn");
      response.append(ConsoleFormatHelper.formatHrn(hrn));
      response.append(System.lineSeparator());
    }
    // With no projects, no hint is added and the result is an empty string.
    if (!projects.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp project show <project HRN>"))
          .append(" to display more information about a project");
    }
    return response.toString();
  }
}
