/*
 * Switches the stored map project scope to a project chosen by its ID. execute refuses to run when
 * MapsUtils reports a default project. Otherwise it fetches the project list as JSON through the
 * map project List command and resolves the given ID to its project HRN. It then writes that HRN
 * as the new scope through the credentials Update command, so any lookup failure stops the run
 * before the credentials are touched.
 */
package com.here.platform.cli.commands.maps.project;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.CredentialsProvider;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.credentials.Update;
import com.here.platform.cli.commands.maps.MapsCommand;
import com.here.platform.cli.commands.maps.MapsUtils;
import com.here.platform.cli.parameters.ConsoleFormatHelper;

import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Switches map project")
public class Switch extends MapsCommand {

    /**
     * Holds the positional arguments that JCommander passes to setParams; with arity 1 and
     * required, execute reads only the first element as the project ID.
     */
    private java.util.List<String> params;

    @Parameter(description = "<project ID>", arity = 1, required = true)
    public void setParams(java.util.List<String> params) {
        this.params = params;
    }

    @Override
    public String execute(ExecutionContext context) throws RuntimeException {
        String projectId = params.get(0);
        if (MapsUtils.hasDefaultProject(context)) {
            throw new RuntimeException(
                    "Switching projects is not allowed under the default project scope application");
        }
        com.here.platform.cli.commands.map.project.List olpListCommand =
                new com.here.platform.cli.commands.map.project.List();
        // Kept ahead of executeJson, so the listing runs on the context as ignoreProjectScope
        // leaves it.
        MapsUtils.ignoreProjectScope(context);
        JSONObject projectList = olpListCommand.executeJson(context);
        // Throws InvalidParameterException here when the ID is not listed, so updateProjectScope
        // is never reached.
        String newScope = getProjectHrn(projectId, projectList);
        updateProjectScope(context, newScope);
        return "Switched to use " + ConsoleFormatHelper.bold(projectId) + " map project";
    }

    /**
     * Scans every entry of the "items" array and keeps the projectHrn of the last entry whose
     * projectId equals the argument; for items [a→hrnA, b→hrnB] and ID "b" it returns hrnB.
     */
    private String getProjectHrn(String projectId, JSONObject availableProjects) {
        JSONArray items = availableProjects.getJSONArray("items");
        String projectHrn = null;
        for (int i = 0; i < items.length(); i++) {
            JSONObject project = (JSONObject) items.get(i);
            if (project.getString("projectId").equals(projectId)) {
                projectHrn = project.getString("projectHrn");
            }
        }
        // Null means no entry matched, which includes an empty items array.
        if (projectHrn == null) {
            throw new InvalidParameterException(
                    "Map project " + ConsoleFormatHelper.bold(projectId) + " does not exist");
        }
        return projectHrn;
    }

    private void updateProjectScope(ExecutionContext context, String newScope) {
        Update update = new Update();
        // The credentials Update command, not the tag one, gets "default" as its single positional
        // parameter and the resolved HRN as its new scope.
        update.setParams(Collections.singletonList("default"));
        update.setNewScope(newScope);
        // Uses the HERE_CREDENTIALS environment variable when it is set, otherwise the default
        // credentials file path from CredentialsProvider.
        String credentialsPath = Optional.ofNullable(System.getenv("HERE_CREDENTIALS"))
                .orElseGet(() -> CredentialsProvider.getDefaultCredentialsFile().toString());
        update.setCredentials(credentialsPath);
        update.execute(context);
    }
}
