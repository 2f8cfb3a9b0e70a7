/*
 * Runs the resource-type action listing, as in the class Javadoc example. executeJson reads the
 * two positional arguments and turns the filter into a ResourceActionType. It builds the API
 * client from a ProjectsClientFactory, requests the allowed actions, and converts the response to
 * JSON with that same factory's object mapper. The two formatters then render the response's
 * "allowedActions" array, one entry per line.
 */
package com.here.platform.cli.commands.resource.action;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ServiceActionsList;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.resource.ResourceInfoAndManagementApi;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.ResourceActionTypeFilterConverter;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the resource actions <br>
 * Example:
 * <i>cli resource action list catalog project-enabled</i>
 */

@Parameters(separators = "=", commandDescription = "Lists resource type specific actions based on action type filters applied\n\n" +
        "<type> The type of a resource to list actions for. eg: catalog\n\n" +
        "<filter> could be either \"project-enabled\" or \"available-to-link\"")

public class List extends JsonScopedCommand {

    /**
     * Positions in params, matching the "<type> <filter>" order: the resource type comes first and
     * the filter second.
     */
    private static final int RESOURCE_TYPE_INDEX = 0;
    private static final int ACTION_TYPE_FILTER_INDEX = 1;

    /**
     * With arity 2 and required set, the command takes the two positional values that executeJson
     * reads by index.
     */
    @Parameter(description = "<type> <filter>", arity = 2, required = true)
    private java.util.List<String> params;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        String resourceType = params.get(RESOURCE_TYPE_INDEX);
        // The converter parses the filter text, and getValue() gives the string sent as the
        // endpoint's type query parameter.
        ResourceActionType resourceActionType = new ResourceActionTypeFilterConverter().convert(params.get(ACTION_TYPE_FILTER_INDEX));

        // Keep this factory in a variable, because it builds the client and also supplies the
        // object mapper used for toJSON below.
        ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
        ResourceInfoAndManagementApi resourceInfoAndManagementApi = projectsClientFactory.build(ResourceInfoAndManagementApi.class);
        ServiceActionsList serviceActionsList = resourceInfoAndManagementApi.getResourceTypeActionList(resourceType, resourceActionType.getValue());

        return toJSON(projectsClientFactory.getObjectMapper(), serviceActionsList);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        // The full format is the bold heading followed by exactly the quiet output.
        response.append(ConsoleFormatHelper.bold("allowed actions"))
                .append(formatJsonAsQuiet(jsonObject));
        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();

        // getJSONArray throws if the key is missing or is not an array, and the cast fails for
        // non-string entries. For example, ["read","write"] gives a line break, "read", a line
        // break, "write" and a final line break, while an empty array gives only the final line
        // break.
        JSONArray allowedActions = jsonObject.getJSONArray("allowedActions");
        allowedActions.forEach(
                allowedAction -> response.append(System.lineSeparator()).append((String) allowedAction));
        response.append(System.lineSeparator());
        return response.toString();
    }
}
