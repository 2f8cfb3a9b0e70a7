/*
 * Looks up the APIs available for one resource and prints them. executeJson parses the single
 * positional HRN, builds a lookup client and converts each returned API into JSON under the key
 * apis. Both formatters read that same array back: formatJson prints an aligned table with a bold
 * header, and formatJsonAsQuiet prints one space-separated line per API.
 */
package com.here.platform.cli.commands.api;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ApiLookupClientFactory;
import com.here.platform.cli.lookup.api.ResourcesApi;
import com.here.platform.cli.lookup.model.API;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Shows the list of services for a given resource")
public class Get extends JsonScopedCommand {

    /**
     * Exactly one positional value is accepted and it is required, so executeJson reads index 0
     * without a size check.
     */
    @Parameter(description = "<resource HRN>", arity = 1, required = true)
    private java.util.List<String> resourceHrns;

    @Override
    public boolean hidden() {
        return true;
    }

    @SuppressWarnings("checkstyle:RedundantModifier")
    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // The argument goes through HRN.fromString and back to a string before the request, so the
        // lookup receives the parsed form rather than the raw text.
        HRN hrn = HRN.fromString(resourceHrns.get(0));
        ApiLookupClientFactory apiLookupClientFactory =
                new ApiLookupClientFactory(context, true);
        ResourcesApi resourcesApi = apiLookupClientFactory.build(ResourcesApi.class);
        JSONArray apis = new JSONArray();
        for (API api : resourcesApi.resourceAPIList(hrn.toString(), Collections.emptyMap())) {
            apis.put(toJSON(apiLookupClientFactory.getObjectMapper(), api));
        }
        return new JSONObject().put("apis", apis);
    }

    @Override
    public String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        response.append(
                ConsoleFormatHelper.bold(
                        ConsoleFormatHelper.padRight("API", 40)
                                + ConsoleFormatHelper.padRight("version", 20)
                                + ("base URL")));
        jsonObject
                .getJSONArray("apis")
                .forEach(
                        apiObj -> {
                            // The separator comes before each row rather than after it, so the
                            // table has no trailing newline.
                            response.append(System.lineSeparator());
                            JSONObject api = (JSONObject) apiObj;
                            // Each cell is the value plus one space, padded to its column width.
                            // For api "foo" and version "v1", the row is "foo " padded to 40, then
                            // "v1 " padded to 20, then the base URL. getString needs api and
                            // version to be present, while optString turns a missing baseURL into
                            // an empty string.
                            response.append(ConsoleFormatHelper.padRight(api.getString("api") + " ", 40));
                            response.append(ConsoleFormatHelper.padRight(api.getString("version") + " ", 20));
                            response.append(api.optString("baseURL"));
                        });

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        StringBuilder response = new StringBuilder();
        result.getJSONArray("apis")
                .forEach(apiObj -> {
                    JSONObject api = (JSONObject) apiObj;
                    // Unlike the table, every line here, including the last, ends with a
                    // separator; an empty apis array yields an empty string.
                    response
                            .append(api.getString("api"))
                            .append(" ")
                            .append(api.getString("version"))
                            .append(" ")
                            .append(api.optString("baseURL"))
                            .append(System.lineSeparator());
                });
        return response.toString();
    }
}
