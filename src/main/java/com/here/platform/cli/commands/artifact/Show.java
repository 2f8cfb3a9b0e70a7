/*
 * Fetches one artifact by its HRN and prints its details. executeJson gets the artifact and its
 * file list from the artifact service and passes them to ArtifactSerializer to build a JSON
 * object. formatJson renders that object as an aligned, bolded listing followed by a download
 * hint, and formatJsonAsQuiet prints only the artifact ID.
 */
package com.here.platform.cli.commands.artifact;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.GetArtifactResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shows the details of the specified artifact.
 */
@Parameters(
        separators = "=",
        commandDescription = "Shows the details of a artifact"
)
public class Show extends JsonScopedCommand {
    /**
     * Index of the single required positional value in params.
     */
    private static final int ARTIFACT_HRN_ID = 0;

    @Parameter(
            description = "<artifact HRN>",
            arity = 1,
            required = true
    )
    private List<String> params;

    public Show() {
    }

    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
        ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);
        // The HRN is passed to the service as the user typed it, with no local checks.
        GetArtifactResponse artifactResponse = artifactsApi.getArtifact(params.get(ARTIFACT_HRN_ID));

        // The JSON keys read by the formatters below ("hrn", "groupId", "artifactId", "version",
        // "files") come from this serializer.
        return ArtifactSerializer.serializeArtifact(artifactResponse.getArtifact(), artifactResponse.getFiles());
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        StringBuilder response = new StringBuilder();
        // Width that each label is padded to, so that all the values start in the same column.
        final int padFactor = 25;
        // get("hrn") throws if the key is absent, while the optString calls print an empty string
        // for a missing field.
        response.append("Details of the ").append(jsonObject.get("hrn"))
                .append(" artifact:").append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("group ID", padFactor))).append(jsonObject.optString("groupId")).append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("artifact ID", padFactor))).append(jsonObject.optString("artifactId")).append(System.lineSeparator())
                .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("version ", padFactor))).append(jsonObject.optString("version"));
        response.append(System.lineSeparator());
        response.append(System.lineSeparator());
        // optJSONArray returns null when "files" is missing or is not an array, and in that case
        // the whole files section is skipped.
        JSONArray files = jsonObject.optJSONArray("files");
        if (files != null) {
            appendFiles(response, files);
        }




        // A trailing hint pointing to the get command is always appended, even when no files were
        // listed.
        return response.append(System.lineSeparator()).append("Use ").append(ConsoleFormatHelper.bold("olp artifact get <artifact HRN>"))
                .append(" to download the artifact file").toString();
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet mode prints only the artifact ID, and get throws if that key is absent.
        return result.get("artifactId").toString();
    }

    /**
     * Each element is cast to JSONObject and its "name" is printed on its own line; getString
     * throws if an entry has no name.
     */
    private void appendFiles(final StringBuilder response, final JSONArray files) {
        response.append("Artifact files: ");
        response.append(System.lineSeparator());
        files.forEach(file -> {
            JSONObject api = (JSONObject) file;
            response.append(api.getString("name")).append(System.lineSeparator());
        });
    }

    /**
     * Returns true to mark this command as hidden.
     */
    @Override
    public boolean hidden() {
        return true;
    }
}
