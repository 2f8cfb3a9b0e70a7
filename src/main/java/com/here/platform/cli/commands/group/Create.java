/*
 * Creates a group whose name is the single positional argument, and returns the created group as
 * JSON. Both formatters read the "id" field of that JSON, so the service response must include an
 * ID.
 */
package com.here.platform.cli.commands.group;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a group")
public class Create extends NullScopedJsonCommand {
  private static final int GROUP_NAME = 0;

  @Parameter(description = "<group name>", arity = 1, required = true)
  private java.util.List<String> params;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    // The request body sets only the name; any other fields come from the service's response.
    Group groupRequestBody = new Group().name(params.get(GROUP_NAME));

    Group group = groupsApi.createGroup(groupRequestBody);

    return toJSON(groupManagementClientFactory.getObjectMapper(), group);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    // JSONObject.get throws a JSONException if the response has no "id".
    return "Group " + jsonObject.get("id").toString() + " has been created";
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject jsonObject) {
    // Quiet output is the bare group ID, one value with no extra text.
    return jsonObject.get("id").toString();
  }
}
