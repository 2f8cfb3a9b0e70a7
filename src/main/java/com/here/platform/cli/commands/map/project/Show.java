/*
 * Implements a hidden command that prints the details of a map project. executeJson scopes the
 * context to the given project HRN and lists projects through the map projects API with no query
 * parameters. It then serializes the first returned item into a JSONObject, or an empty status
 * when the list is empty. formatJson renders that object as a header, aligned key/value lines and
 * an optional resources table, while formatJsonAsQuiet prints only the configuration name. Both
 * formatters read only the JSON, so they depend on the field names that the shared ObjectMapper
 * produces.
 */
package com.here.platform.cli.commands.map.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.MapProjectsClientFactory;
import com.here.platform.cli.mapmaking.api.MapProjectsApi;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;
import com.here.platform.cli.mapmaking.model.ProjectStatus;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.Collections;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;
import org.openapitools.jackson.nullable.JsonNullableModule;

/**
 * Provides verbose information about map project.
 */
@Parameters(separators = "=", commandDescription = "Show map project details")
public class Show extends NullScopedJsonCommand {

    /**
     * Index of the project HRN within the positional parameters.
     */
    private static final int PROJECT_HRN = 0;

    /**
     * Handed to ConsoleFormatHelper.getFieldLength as the padding argument when sizing the format
     * and hrn columns of the resources table.
     */
    static final int DEFAULT_PAD = 10;

    /**
     * Filled by JCommander from the single required positional argument; index PROJECT_HRN holds
     * the project HRN.
     */
    private java.util.List<String> params;

    @Parameter(description = "<project HRN>", arity = 1, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The HRN is used only to scope the context, and the scope is set before the client
        // factory is built from that same context.
        context.setScope(params.get(PROJECT_HRN));

        MapProjectsClientFactory mapProjectsClientFactory = new MapProjectsClientFactory(context);
        MapProjectsApi projectsApi = mapProjectsClientFactory.build(MapProjectsApi.class);
        ObjectMapper objectMapper = mapProjectsClientFactory.getObjectMapper();
        // Registering JsonNullableModule lets toJSON serialize JsonNullable-wrapped model fields
        // by their contained value rather than as wrapper objects.
        objectMapper.registerModules(new JsonNullableModule());

        // The empty map sends no query parameters. Only the first returned item is used, and an
        // empty list yields a blank ProjectStatus so the formatters still receive an object.
        ProjectListResponse projectListResponse = projectsApi.listProjects(Collections.emptyMap());
        ProjectStatus projectStatus = !projectListResponse.getItems().isEmpty()
                        ? projectListResponse.getItems().get(0)
                        : new ProjectStatus();

        return toJSON(objectMapper, projectStatus);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // optString yields "" when projectHrn is absent, so the header line is still printed for a
        // blank status.
        response.append(
                String.format(
                        "Details of the %s map project:",
                        ConsoleFormatHelper.formatHrn(jsonObject.optString("projectHrn"))));

        response.append(System.lineSeparator());
        response.append(formatProjectDetails(jsonObject));

        return response.toString();
    }

    private String formatProjectDetails(JSONObject projectDetails) {
        StringBuilder builder = new StringBuilder();

        // Some fields below come from the nested configuration object and others from the
        // top-level object, and each is padded to 25 characters.
        JSONObject projectConfiguration = projectDetails.optJSONObject("configuration");

        // A missing configuration, as in the blank status, leaves only the header in the output.
        if (projectConfiguration == null) {
            return "";
        }

        builder.append(ConsoleFormatHelper.formatOutput(projectConfiguration, "name", "name", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "projectId", "projectId", 25))
                .append(ConsoleFormatHelper.formatOutput(projectConfiguration, "description", "description", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "projectHrn", "projectHrn", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "mapProjectHrn", "mapProjectHrn", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "state", "state", 25))
                .append(ConsoleFormatHelper.formatOutput(projectConfiguration, "baseMapSource", "baseMapSource", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "baseMapHrn", "baseMapHrn", 25))
                .append(ConsoleFormatHelper.formatOutput(projectDetails, "rootProjectHrn", "rootProjectHrn", 25));

        // The resources table is added only when the key exists; getJSONArray throws if the value
        // is not an array.
        if (projectDetails.has("resources")) {
            builder.append(formatResourceReferences(projectDetails.getJSONArray("resources")));
        }

        return builder.toString();
    }

    private String formatResourceReferences(JSONArray items) {
        StringBuilder result = new StringBuilder();

        // Column widths are derived from the data, and the header labels are padded to the same
        // widths so that the rows line up under them.
        int maxLengthOfFormat = ConsoleFormatHelper.getFieldLength(items, "format", DEFAULT_PAD);
        // Each hrn sits inside the resource's value object rather than at the top level, so its
        // width is measured separately.
        int maxLengthOfHRN = getMaxResourceHrnLength(items);

        result.append(System.lineSeparator());
        result.append(ConsoleFormatHelper.bold("Resources: "));
        result.append(System.lineSeparator());
        result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("format", maxLengthOfFormat)));
        result.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("hrn", maxLengthOfHRN)));
        result.append(ConsoleFormatHelper.bold("phases"));

        for (int i = 0; i < items.length(); i++) {
            JSONObject resourceReference = items.getJSONObject(i);

            // A resource is listed when it has no value object, or when its value carries a
            // non-empty hrn. For example, {"format":"x","value":{"hrn":""}} is skipped, because
            // optString returns "" for an empty or missing hrn.
            if ((resourceReference.optJSONObject("value") == null)
                    || !resourceReference.getJSONObject("value").optString("hrn").isEmpty()) {

                result.append(System.lineSeparator())
                        .append(ConsoleFormatHelper.formatOutput(
                                resourceReference, "format", maxLengthOfFormat))
                        .append(ConsoleFormatHelper.formatHrn(
                                ConsoleFormatHelper.formatOutput(
                                        resourceReference.optJSONObject("value"),
                                        "hrn",
                                        maxLengthOfHRN)))
                        .append(formatEnums(resourceReference.optString("phases")));
            }
        }

        return result.toString();
    }

    private int getMaxResourceHrnLength(JSONArray resourceList) {
        JSONArray resourceConfigList = new JSONArray();

        // Gathers only the value objects so that getFieldLength can measure their hrn fields. The
        // cast requires every element to be a JSON object, and getJSONObject throws if a value is
        // not an object.
        resourceList.forEach(
                res -> {
                    JSONObject resource = (JSONObject) res;
                    if (resource.has("value")) {
                        resourceConfigList.put(resource.getJSONObject("value"));
                    }
                });

        return ConsoleFormatHelper.getFieldLength(resourceConfigList, "hrn", DEFAULT_PAD);
    }

    /**
     * optString on a JSON array returns its JSON text, so ["a","b"] becomes a,b after the first
     * replace. The second replace drops any backslashes left over from JSON escaping.
     */
    private String formatEnums(String enums) {
        return enums
                .replaceAll("[\\[\\]\"]", "")
                .replaceAll("\\\\", "");
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject jsonObject) {
        // Prints the configuration name, or an empty string when the configuration or the name is
        // missing.
        return Optional.ofNullable(jsonObject.optJSONObject("configuration"))
                .map(conf -> conf.optString("name"))
                .orElse("");
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
