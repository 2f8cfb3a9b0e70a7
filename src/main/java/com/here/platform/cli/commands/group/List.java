/*
 * Lists the caller's groups. executeJson fetches them with an empty query map and keeps only those
 * that FilterUtil matches against the filter, using the group's name and ID; the kept groups are
 * stored under "groups". formatJson prints a bold header and one row per group, with a fixed-width
 * ID column followed by the name. formatJsonAsQuiet prints only the IDs. Both formatters rely on
 * the "groups" key and on each entry having an "id".
 */
package com.here.platform.cli.commands.group;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.util.FilterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available groups")
public class List extends NullScopedJsonCommand {
  /**
   * Optional single positional argument; it defaults to an empty string.
   */
  @Parameter(description = "[filter]", arity = 1)
  private String filter = "";

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    // No query parameters are sent, so the listing is made from a single getMyGroups call.
    Map<String, Object> queryParams = new HashMap<>();
    JSONArray groupsJson = new JSONArray();

    for (Group group : groupsApi.getMyGroups(queryParams).getData()) {
      if (FilterUtil.applyFilter(filter, group.getName(), group.getId())) {
        JSONObject groupJSON = toJSON(groupManagementClientFactory.getObjectMapper(), group);
        groupsJson.put(groupJSON);
      }
    }
    return new JSONObject().put("groups", groupsJson);
  }

  /** Formats and returns list of groups. */
  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    // Fixed width of the ID column; unlike the undeployment table, it is not derived from the
    // data.
    int padFactor = 48;

    // The header is "ID" in upper case padded to 48 characters, followed by "name", which stays
    // lower case because toString returns the raw key, with the whole header bolded.
    response.append(
        ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(GroupProperties.ID.toString().toUpperCase(), padFactor)
                + GroupProperties.NAME.toString()));

    jsonObject
        .getJSONArray("groups")
        .forEach(
            groupObj -> {
              response.append(System.lineSeparator());
              JSONObject pipeline = (JSONObject) groupObj;
              // A space is appended before padding, so an ID that fills the whole column is still
              // separated from the name; getString throws if a group has no "id".
              response.append(
                  ConsoleFormatHelper.padRight(
                      pipeline.getString(GroupProperties.ID.toString()) + " ", padFactor));
              // A missing name prints as an empty string.
              response.append(pipeline.optString(GroupProperties.NAME.toString()));
            });

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("groups")
        .forEach(
            groupObj -> {
              JSONObject pipeline = (JSONObject) groupObj;
              response.add(pipeline.getString(GroupProperties.ID.toString()));
            });

    // No groups produce an empty string.
    return String.join(System.lineSeparator(), response);
  }

  @Override
  public String getExtendedHelp() {
    return "Lists available groups "
        + System.lineSeparator()
        + "[filter] is an optional case-sensitive argument that allows to display only groups with a matching name field "
        + System.lineSeparator()
        + "Example: olp group list my-group";
  }
}
