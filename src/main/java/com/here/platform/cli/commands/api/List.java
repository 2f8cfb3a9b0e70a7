/*
 * Lists the platform-wide APIs. executeJson asks the lookup client for the platform list, which
 * takes no resource argument, and stores each API as JSON under apis. formatJson renders the same
 * table layout as the resource lookup, while the quiet form prints only base URLs.
 */
package com.here.platform.cli.commands.api;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ApiLookupClientFactory;
import com.here.platform.cli.lookup.api.PlatformApi;
import com.here.platform.cli.lookup.model.API;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonCommand;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available platform-wide, general APIs")
public class List extends JsonCommand {

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        // Unlike the per-resource lookup, the factory here is built from the context alone.
        ApiLookupClientFactory apiLookupClientFactory = new ApiLookupClientFactory(context);
        PlatformApi platformApi = apiLookupClientFactory.build(PlatformApi.class);
        JSONArray apis = new JSONArray();
        for (API api : platformApi.platformAPIList()) {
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
                            // Rows start with a separator, so the header is always the first line
                            // and nothing trails the last row.
                            response.append(System.lineSeparator());
                            JSONObject api = (JSONObject) apiObj;
                            response.append(ConsoleFormatHelper.padRight(api.getString("api") + " ", 40));
                            response.append(ConsoleFormatHelper.padRight(api.getString("version") + " ", 20));
                            response.append(api.optString("baseURL"));
                        });

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        ArrayList<String> response = new ArrayList<>();
        result.getJSONArray("apis")
                .forEach(apiObj -> {
                    JSONObject api = (JSONObject) apiObj;
                    // Only the base URL is kept; optString gives an empty string when it is
                    // missing, which shows up as a blank line.
                    response.add(api.optString("baseURL"));
                });
        // Joining puts separators only between entries, so there is no trailing newline, and an
        // empty list yields an empty string.
        return String.join(System.lineSeparator(), response);
    }
}
