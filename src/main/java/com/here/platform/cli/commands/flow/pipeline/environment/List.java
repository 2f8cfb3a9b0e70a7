/*
 * Lists runtime environments from the v3 API and prints them as a six-column table or as bare IDs.
 * executeJson lowercases the filter and each environment's ID, display name and description before
 * calling FilterUtil, which makes matching case-insensitive. It stores the results under the
 * runtimeEnvironments key that both formatters read. formatJson sizes each column from the data.
 * Garbage-collector profiles are objects, so their names are first pulled into a separate array by
 * getGarbageCollectorNames before that column can be measured.
 */
package com.here.platform.cli.commands.flow.pipeline.environment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineV3ClientFactory;
import com.here.platform.cli.commands.flow.pipeline.version.PipelineV3Properties;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.v3.api.RuntimeEnvironmentsApi;
import com.here.platform.cli.pipeline.v3.model.RuntimeEnvironment;
import com.here.platform.cli.pipeline.v3.model.RuntimeEnvironmentList;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Lists runtime environments currently enabled for the customer or their organization"
)
public class List extends JsonScopedCommand {

    /**
     * Key shared by executeJson and both formatters; renaming it in one place breaks the others.
     */
    private static final String RUNTIME_ENVIRONMENTS = "runtimeEnvironments";

    /**
     * Optional positional argument that defaults to an empty string. It is lowercased before use.
     */
    @Parameter(
            description = "[filter]",
            arity = 1
    )
    private String filter = "";

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

        PipelineV3ClientFactory pipelineClientFactory = new PipelineV3ClientFactory(context);
        RuntimeEnvironmentsApi runtimeEnvironmentsApi = pipelineClientFactory.build(RuntimeEnvironmentsApi.class);

        RuntimeEnvironmentList environments = runtimeEnvironmentsApi.listRuntimeEnvironments(UUIDUtil.randomUUID());
        java.util.List<RuntimeEnvironment> availableRuntimes = environments.getResults();

        JSONArray environmentsJson = new JSONArray();
        // Every environment needs a non-null ID, display name and description, because toLowerCase
        // is called on each. For example, filter "Stream" and ID "STREAM" both become "stream"
        // before FilterUtil compares them.
        availableRuntimes.stream()
                .filter(environment -> FilterUtil.applyFilter(filter.toLowerCase(),
                        environment.getId().toLowerCase(),
                        environment.getDisplayName().toLowerCase(),
                        environment.getDescription().toLowerCase()))
                .map(environment -> toJSON(pipelineClientFactory.getObjectMapper(), environment))
                .forEach(environmentsJson::put);

        return new JSONObject().put(RUNTIME_ENVIRONMENTS, environmentsJson);
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {

        final int DEFAULT_PAD = 5;
        StringBuilder response = new StringBuilder();
        JSONArray jsonArray = jsonObject.getJSONArray(RUNTIME_ENVIRONMENTS);

        // ID and name widths come from the data alone. The other three widths are raised to at
        // least title length plus 5, so a header longer than every value still fits; a title of 11
        // characters gives a minimum width of 16.
        int maxLengthOfId = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineV3Properties.ID.toString(), DEFAULT_PAD);
        int maxLengthOfName = ConsoleFormatHelper.getFieldLength(jsonArray, PipelineV3Properties.DISPLAY_NAME.toString(), DEFAULT_PAD);
        int maxLengthOfDescription = Math.max(ConsoleFormatHelper.getFieldLength(jsonArray, PipelineV3Properties.DESCRIPTION.toString(), DEFAULT_PAD), PipelineV3Properties.DESCRIPTION.getTitle().length() + DEFAULT_PAD);
        // Resource profiles are a JSON array per environment, so the array-aware length helper is
        // used here instead of getFieldLength.
        int maxLengthOfResourceProfiles = Math.max(ConsoleFormatHelper.getArrayFieldLength(jsonArray, PipelineV3Properties.AVAILABLE_RESOURCE_PROFILES.toString(), DEFAULT_PAD), PipelineV3Properties.AVAILABLE_RESOURCE_PROFILES.getTitle().length() + DEFAULT_PAD);
        // The raw profiles are objects, so they are measured through the reshaped array of names,
        // which is the same text later printed in this column.
        int maxLengthOfGarbageCollectorProfiles = Math.max(ConsoleFormatHelper.getArrayFieldLength(getGarbageCollectorNames(jsonArray), PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.toString(), DEFAULT_PAD), PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.getTitle().length() + DEFAULT_PAD);

        response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PipelineV3Properties.ID.getTitle(), maxLengthOfId) +
                ConsoleFormatHelper.padRight(PipelineV3Properties.NAME.getTitle(), maxLengthOfName) +
                ConsoleFormatHelper.padRight(PipelineV3Properties.DESCRIPTION.getTitle(), maxLengthOfDescription) +
                ConsoleFormatHelper.padRight(PipelineV3Properties.AVAILABLE_RESOURCE_PROFILES.getTitle(), maxLengthOfResourceProfiles) +
                ConsoleFormatHelper.padRight(PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.getTitle(), maxLengthOfGarbageCollectorProfiles) +
                PipelineV3Properties.MAX_ADDITIONAL_OVERHEAD_MEMORY.getTitle()));

        jsonArray.forEach(environmentObj -> {
            response.append(System.lineSeparator());
            JSONObject environment = (JSONObject) environmentObj;

            response.append(ConsoleFormatHelper.padRight(environment.optString(PipelineV3Properties.ID.toString()) + " ", maxLengthOfId));
            response.append(ConsoleFormatHelper.padRight(environment.optString(PipelineV3Properties.DISPLAY_NAME.toString()) + " ", maxLengthOfName));
            response.append(ConsoleFormatHelper.padRight(environment.optString(PipelineV3Properties.DESCRIPTION.toString()) + " ", maxLengthOfDescription));
            // Array columns are printed through formatStringArray and get no trailing space,
            // unlike the scalar columns above.
            response.append(ConsoleFormatHelper.padRight(ConsoleFormatHelper.formatStringArray(environment.optJSONArray(PipelineV3Properties.AVAILABLE_RESOURCE_PROFILES.toString())), maxLengthOfResourceProfiles));
            // The profile names are extracted again per row here, mirroring
            // getGarbageCollectorNames, so the printed text matches the measured width.
            response.append(ConsoleFormatHelper.padRight(ConsoleFormatHelper.formatStringArray(ConsoleFormatHelper.extractFieldsFromArrayItems(environment.optJSONArray(PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.toString()), "name")), maxLengthOfGarbageCollectorProfiles));
            // Last column, left unpadded, printed as an empty string when the field is absent.
            response.append(environment.optString(PipelineV3Properties.MAX_ADDITIONAL_OVERHEAD_MEMORY.toString()));
        });

        return response.toString();
    }

    /**
     * Builds a parallel array with one object per environment, in the same order. Each object
     * holds the list of profile names under the garbage-collector key, so getArrayFieldLength can
     * measure it as if it were the environment's own field.
     */
    private static JSONArray getGarbageCollectorNames(JSONArray jsonArray) {
        JSONArray garbageCollectorsNames = new JSONArray();

        jsonArray.forEach(environmentObj -> {
            JSONObject environment = (JSONObject) environmentObj;
            garbageCollectorsNames.put(new JSONObject().put(PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.toString(),
                    ConsoleFormatHelper.extractFieldsFromArrayItems(environment.optJSONArray(PipelineV3Properties.GARBAGE_COLLECTOR_PROFILES.toString()),
                            PipelineV3Properties.NAME.toString())));
        });

        return garbageCollectorsNames;
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        java.util.List<String> environmentIds = new ArrayList<>();

        result.getJSONArray(RUNTIME_ENVIRONMENTS).forEach(envObject -> {
            JSONObject environment = (JSONObject) envObject;
            // getString throws JSONException when an environment has no ID, whereas the table view
            // uses optString and prints an empty cell instead.
            environmentIds.add(environment.getString(PipelineV3Properties.ID.toString()));
        });

        return String.join(System.lineSeparator(), environmentIds);
    }


    @Override
    public String getExtendedHelp() {
        // The help text describes case-insensitive matching, which the lowercasing in executeJson
        // provides.
        return "Displays list of available runtime environments " +
                System.lineSeparator() +
                "[filter] is an optional none-sensitive argument that allows to display only runtime environments with a matching ID, name or description field " +
                System.lineSeparator() +
                "Example: olp flow pipeline environment list stream";
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
