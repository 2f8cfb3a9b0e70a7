/*
 * Implements a subcommand that fetches resource profiles from the pipeline API, keeps those that
 * pass an optional filter, and renders them. executeJson builds a client, serializes each kept
 * profile with that client factory's object mapper, and stores the results in a JSON array under
 * the "profiles" key. formatJson turns that array into an aligned table and formatJsonAsQuiet into
 * a list of IDs, both reading it back by the same key. Column keys and headings come from
 * PipelineResourceProfileProperties.
 */
package com.here.platform.cli.commands.pipeline.profile;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.PipelineClientFactory;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.pipeline.api.ResourceProfilesApi;
import com.here.platform.cli.pipeline.model.ResourceProfiles;
import com.here.platform.cli.util.FilterUtil;
import com.here.platform.cli.util.UUIDUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Displays a list of available resource profiles for a specific pipeline")
public class List extends JsonScopedCommand {
    /**
     * Single key under which executeJson stores the profile array and from which both formatters
     * read it, so all three stay in step.
     */
    private static final String PROFILES_KEY = "profiles";

    /**
     * Optional positional argument; when it is not given it stays empty and is still passed to
     * FilterUtil.applyFilter for every profile.
     */
    @Parameter(description = "[filter]", arity = 1)
    private String filter = "";

    @Override
    protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
        // The same factory instance supplies both the API client and the object mapper used to
        // serialize each profile, so the JSON field names follow that mapper's settings.
        final PipelineClientFactory pipelineClientFactory = new PipelineClientFactory(context);
        final ResourceProfilesApi resourceProfilesApi =
            pipelineClientFactory.build(ResourceProfilesApi.class);

        final JSONArray profilesJson = new JSONArray();

        final ResourceProfiles profiles = resourceProfilesApi.listResourceProfiles(UUIDUtil.randomUUID(),
            UUIDUtil.randomUUID());

        if (!profiles.getAvailableResourceProfiles().isEmpty()) {
            profiles.getAvailableResourceProfiles().forEach(profile -> {
                // Each profile's name and ID are handed to FilterUtil.applyFilter with the filter
                // text; only profiles for which it returns true are serialized, in the order the
                // API returned them.
                if (FilterUtil.applyFilter(filter, profile.getName(), profile.getId())) {
                    profilesJson.put(toJSON(pipelineClientFactory.getObjectMapper(), profile));
                }
            });
        }

        return new JSONObject()
            .put(PROFILES_KEY, profilesJson);
    }

    @Override
    public String formatJson(final JSONObject jsonObject) {

        // Passed to getFieldLength for every column; the width returned for each column is used
        // for both the header and every row, so the columns line up.
        final int DEFAULT_PAD = 10;
        StringBuilder response = new StringBuilder();

        final JSONArray jsonArray = jsonObject.getJSONArray(PROFILES_KEY);

        int maxLengthOfId = ConsoleFormatHelper.getFieldLength(jsonArray,
                PipelineResourceProfileProperties.ID.toString(), DEFAULT_PAD);
        int maxLengthOfName = ConsoleFormatHelper.getFieldLength(jsonArray,
                PipelineResourceProfileProperties.NAME.toString(), DEFAULT_PAD);
        int maxLengthOfCpu = ConsoleFormatHelper.getFieldLength(jsonArray,
                PipelineResourceProfileProperties.CPU.toString(), DEFAULT_PAD);
        int maxLengthOfMemory = ConsoleFormatHelper.getFieldLength(jsonArray,
                PipelineResourceProfileProperties.MEMORY.toString(), DEFAULT_PAD);

        // The header row is built as one string and bolded as a whole; the disc column comes last
        // and is not padded because nothing follows it.
        response.append(ConsoleFormatHelper.bold(
            ConsoleFormatHelper.padRight(PipelineResourceProfileProperties.ID.getTitle(), maxLengthOfId)
                + ConsoleFormatHelper.padRight(PipelineResourceProfileProperties.NAME.getTitle(),
                    maxLengthOfName)
            + ConsoleFormatHelper.padRight(PipelineResourceProfileProperties.CPU.getTitle(),
                    maxLengthOfCpu)
            + ConsoleFormatHelper.padRight(PipelineResourceProfileProperties.MEMORY.getTitle(),
                    maxLengthOfMemory)
            + PipelineResourceProfileProperties.DISC.getTitle()));

        // Each row starts with a line separator rather than ending with one, so the header is the
        // first line and the table has no trailing newline.
        jsonArray.forEach(profileObj -> {
            response.append(System.lineSeparator());
            JSONObject profile = (JSONObject) profileObj;
            // The space is appended before padding, so it counts toward the column width; an
            // 8-character ID becomes 9 characters before padRight is applied. optString gives an
            // empty cell when a key is missing.
            response.append(ConsoleFormatHelper
                .padRight(profile.optString(
                        PipelineResourceProfileProperties.ID.toString()) + " ", maxLengthOfId));

            response.append(ConsoleFormatHelper
                .padRight(profile.optString(
                        PipelineResourceProfileProperties.NAME.toString()) + " ", maxLengthOfName));

            response.append(ConsoleFormatHelper
                .padRight(profile.optString(
                        PipelineResourceProfileProperties.CPU.toString()) + " ", maxLengthOfCpu));

            response.append(ConsoleFormatHelper.padRight(profile
                .optString(PipelineResourceProfileProperties.MEMORY.toString()) + " ",
                maxLengthOfMemory));

            response
                .append(profile
                    .optString(PipelineResourceProfileProperties.DISC.toString()));
        });

        // The hint is added only when at least one profile is shown; with no profiles, or none
        // matching the filter, the output is the header line alone.
        if (!jsonArray.isEmpty()) {
            response.append(System.lineSeparator());
            response.append(System.lineSeparator());
            response.append("Use")
                    .append(ConsoleFormatHelper.bold(" olp pipeline environment list"))
                    .append(" to get supported resource profiles on a particular environment");
        }

        return response.toString();
    }

    @Override
    protected String formatJsonAsQuiet(final JSONObject result) {
        // Quiet output is one ID per line in table order; an empty array joins to an empty string.
        ArrayList<String> response = new ArrayList<>();

        result.getJSONArray(PROFILES_KEY)
                .forEach(profileObj -> {
                    JSONObject profile = (JSONObject) profileObj;
                    response.add(profile.optString(PipelineResourceProfileProperties.ID.toString()));
                }
        );

        return String.join(System.lineSeparator(), response);
    }

    @Override
    public String getExtendedHelp() {
        return "Displays a list of available resource profiles for a specific pipeline "
                + System.lineSeparator()

                + "Resource profile is a predefined ratio of hardware assets (amount of CPU, "
                + "memory (GB) and disc space (GB)) allocated per resource unit that you can use "
                + "for executing a pipeline "
                + System.lineSeparator() + System.lineSeparator()

                + "[filter] is an optional case-sensitive argument that allows "
                + "to display only resource profiles with a matching ID or name field "
                + System.lineSeparator()
                + "Example: olp pipeline profile \"Memory Intensive\"";
    }
}
