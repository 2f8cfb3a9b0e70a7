/*
 * Lists the map projects, ignoring the current project scope. An optional filter is passed to the
 * lower-level map.project List command, which is run for JSON. Its "items" array is printed as two
 * aligned columns, ID and name.
 */
package com.here.platform.cli.commands.maps.project;

import static com.here.platform.cli.parameters.ConsoleFormatHelper.bold;
import static com.here.platform.cli.parameters.ConsoleFormatHelper.padRight;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available map projects")
public class List extends MapsCommand {

  /**
   * Empty means no filter. Only a non-empty value is forwarded to the delegate.
   */
  private String filter = "";

  /**
   * Bound by JCommander to the single optional positional argument.
   */
  @Parameter(description = "[filter]", arity = 1)
  public void setFilter(String filter) {
    this.filter = filter;
  }

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    com.here.platform.cli.commands.map.project.List olpListCommand =
        new com.here.platform.cli.commands.map.project.List();

    MapsUtils.ignoreProjectScope(context);
    if (!filter.isEmpty()) {
      olpListCommand.setFilter(filter);
    }
    return formatVerboseOutput(olpListCommand.executeJson(context));
  }

  /**
   * The ID column width comes from getFieldLength over the projectId values, so every row lines up
   * with the bold header. The name comes from each item's configuration. A missing name prints as
   * empty, while a missing projectId or configuration makes the getters throw.
   */
  private String formatVerboseOutput(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray projects = jsonObject.getJSONArray("items");
    int maxLengthOfId = ConsoleFormatHelper.getFieldLength(projects, "projectId", 5);
    response
        .append(bold(padRight("ID", maxLengthOfId)))
        .append(bold("name"));
    projects.forEach(
        projectObj -> {
          JSONObject project = (JSONObject) projectObj;
          response
              .append(System.lineSeparator())
              .append(padRight(project.getString("projectId"), maxLengthOfId))
              .append(project.getJSONObject("configuration").optString("name"));
        });
    return response.toString();
  }
}
