/*
 * Publishes an artifact in two calls to the artifact service: it registers the group and artifact
 * IDs, then uploads a local file under an HRN built from the returned prefix and the requested
 * version. executeJson puts the resulting HRN and file name into a JSON object, and the two
 * formatters turn that object into console text.
 */
package com.here.platform.cli.commands.artifact;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.ArtifactClientFactory;
import com.here.platform.cli.artifact.api.ArtifactsApi;
import com.here.platform.cli.artifact.model.RegisterArtifactRequest;
import com.here.platform.cli.artifact.model.RegisterArtifactResponse;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.io.File;
import java.util.List;

import org.apache.commons.lang3.tuple.Pair;
import org.json.JSONObject;

@Parameters(
        separators = "=",
        commandDescription = "Publishes an artifact"
)
public class Put extends JsonScopedCommand {
    /**
     * Positions within params, which JCommander fills in the order the user gives the four
     * positional values.
     */
    private static final int GROUP_ID = 0;
    private static final int ARTIFACT_ID = 1;
    private static final int VERSION = 2;
    private static final int FILE_NAME = 3;
    private static final String ARTIFACT = "artifact";
    private static final String HRN = "hrn";


    /**
     * Exactly four values are required, so the index constants above always address an existing
     * element.
     */
    @Parameter(
            description = "<group ID> <artifact ID> <version> < file name>",
            arity = 4,
            required = true
    )
    private List<String> params;

    /**
     * Builds an ArtifactsApi client from the execution context and takes the user ID from the
     * context's credentials for the registration request.
     */
    @Override
    protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        ArtifactClientFactory artifactClientFactory = new ArtifactClientFactory(context);
        ArtifactsApi artifactsApi = artifactClientFactory.build(ArtifactsApi.class);
        String userId = context.getCredentials().getUserId();

        // The HRN becomes the "hrn" key and the uploaded file's name becomes the "artifact" key;
        // both formatters read these keys back.
        Pair<String, String> artifact  = registerAndPut(params.get(FILE_NAME), artifactsApi, userId);
        JSONObject artifactJson = new JSONObject();
        artifactJson.put(HRN, artifact.getKey());
        artifactJson.put(ARTIFACT, artifact.getValue());
        return artifactJson;
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        // Quiet output joins the two keys with a slash, for example "X:1.0/lib.jar".
        return String.format("%s/%s", result.get(HRN),  result.get(ARTIFACT));
    }

    @Override
    protected String formatJson(JSONObject jsonObject) {
        return String.format("%s has been successfully uploaded",
                ConsoleFormatHelper.formatHrn(jsonObject.getString(HRN) + "/" + jsonObject.getString(ARTIFACT)));
    }

    /**
     * Any exception from registration or upload is wrapped in a RuntimeException, so a failed
     * upload never returns a partial result.
     */
    private Pair<String, String> registerAndPut(String filePath, ArtifactsApi artifactsApi, String userId) {
        File artifactFile = new File(filePath);
        String artifactId = params.get(ARTIFACT_ID);

        try {
            RegisterArtifactResponse registerResponse = artifactsApi
                    .registerArtifact(params.get(GROUP_ID),
                            artifactId,
                            new RegisterArtifactRequest().userId(userId));
            // Appends the user's version to the registered prefix: a prefix "X" and version "1.0"
            // give "X:1.0".
            String artifactHrn = String.format("%s:%s", registerResponse.getHrnPrefix(), params.get(VERSION));
            // Only the last path component is sent as the file name, so "build/lib.jar" is
            // uploaded as "lib.jar".
            artifactsApi.putArtifactFile(artifactHrn, artifactFile.getName(), artifactFile);
            return Pair.of(artifactHrn, artifactFile.getName());
        } catch (Exception e) {
            throw new RuntimeException("Cannot publish an artifact", e);
        }
    }

    /**
     * Reports this command as hidden by returning true.
     */
    @Override
    public boolean hidden() {
        return true;
    }
}
