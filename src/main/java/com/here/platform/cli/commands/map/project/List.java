/*
 * Lists map projects in the current scope, keeping those the optional filter accepts given their
 * HRN and configured name. executeJson stores the serialized items under the items key. formatJson
 * shows them as a table of HRN, name and description, with a hint after it when any project is
 * listed, and formatJsonAsQuiet prints one HRN per line.
 */
package com.here.platform.cli.commands.map.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "List map projects")
public class List extends JsonScopedCommand {

  private static final String ITEMS_KEY = "items";

  /**
   * Empty by default and handed unchanged to FilterUtil.applyFilter for every project.
   */
  private String filter = "";

  @Parameter(description = "[filter]", arity = 1)
  public void setFilter(String filter) {
    this.filter = filter;
  }

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    final MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
    final MapProjectsApi projectsApi = mapProjectsClientFactory.build(MapProjectsApi.class);

    ProjectListResponse projectListResponse = projectsApi.listProjects(Collections.emptyMap());

    JSONArray mapProjectList = new JSONArray();
    projectListResponse
        .getItems()
        .forEach(
            item -> {
              // The name is read from the configuration map, falling back to an empty string when
              // the key is absent, then passed to the filter with the project HRN.
              if (FilterUtil.applyFilter(
                  filter,
                  item.getProjectHrn(),
                  item.getConfiguration().getOrDefault("name", "").toString()))
                mapProjectList.put(toJSON(mapProjectsClientFactory.getObjectMapper(), item));
            });

    return new JSONObject().put(ITEMS_KEY, mapProjectList);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray projects = jsonObject.getJSONArray(ITEMS_KEY);

    // The HRN and name columns are each sized from their longest values, with 5 passed in, so the
    // header and all rows pad to the same widths.
    int maxLengthOfHRN = ConsoleFormatHelper.getFieldLength(projects, "projectHrn", 5);
    int maxLengthOfName = getProjectNameLength(projects);

    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", maxLengthOfHRN)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("name", maxLengthOfName)))
        .append(ConsoleFormatHelper.bold("description"));

    projects.forEach(
        project -> {
          JSONObject projectObj = (JSONObject) project;
          response
              .append(System.lineSeparator())
              .append(
                  ConsoleFormatHelper.formatHrn(
                      ConsoleFormatHelper.formatOutput(projectObj, "projectHrn", maxLengthOfHRN)))
              .append(
                  ConsoleFormatHelper.formatOutput(
                      projectObj.getJSONObject("configuration"), "name", maxLengthOfName))
              .append(projectObj.getJSONObject("configuration").optString("description"));
        });

    // The hint about the show command appears only when at least one project is listed, after a
    // blank line.
    if (!projects.isEmpty()) {
      response
          .append(System.lineSeparator())
          .append(System.lineSeparator())
          .append("Use ")
          .append(ConsoleFormatHelper.bold("olp map project show <project HRN>"))
          .append(" to display more information about a map project");
    }

    return response.toString();
  }

  /**
   * Gathers the configuration object of each project, skipping projects without one, so the name
   * width is measured over configurations only; 5 is passed in, as for the HRN column.
   */
  private int getProjectNameLength(JSONArray projectList) {
    final JSONArray projectConfigurationsList = new JSONArray();
    projectList.forEach(
        prj -> {
          final JSONObject configuration = (JSONObject) prj;
          if (configuration.has("configuration")) {
            projectConfigurationsList.put(configuration.get("configuration"));
          }
        });
    return ConsoleFormatHelper.getFieldLength(projectConfigurationsList, "name", 5);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    java.util.List<String> result = new ArrayList<>();
    JSONArray jsonArray = jsonObject.getJSONArray(ITEMS_KEY);
    // Quiet output is one projectHrn per line, and getString throws if an item lacks that key.
    jsonArray.forEach(item -> result.add(((JSONObject) item).getString("projectHrn")));

    return String.join(System.lineSeparator(), result);
  }

  @Override
  public boolean hidden() {
    return true;
  }
}
