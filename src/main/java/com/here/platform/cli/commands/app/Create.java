/*
 * Creates an application from a name and an optional description. If --app-creation-enabled=true
 * was given, it then turns on app creation for the new app in a second request. The returned App
 * is adjusted locally and serialized, and formatJson and the quiet form both read its hrn key.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.CreateAppRequest;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;

import java.util.Optional;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates an application")
public class Create extends NullScopedJsonCommand {

    private static final int APP_NAME = 0;

    @Parameter(description = "<app name>", arity = 1, required = true)
    private java.util.List<String> params;

    @Parameter(names = "--description", description = "The description of the application")
    private String description;

    /**
     * arity 1 makes the flag take an explicit true or false value; it defaults to false.
     */
    @Parameter(names = "--app-creation-enabled",
            description = "Defines if the app should be allowed to create another apps",
            arity = 1)
    private boolean appCreationEnabled = false;

    @Override
    public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
        ApplicationManagementApi applicationManagementApi = AppCommandGroup.buildApplicationManagementApi(context);
        App result = createApplication(applicationManagementApi);
        // This runs after creation because it needs the new app's HRN; if it throws, the app
        // already exists on the server.
        enableAppCreation(applicationManagementApi, result);
        return AppSerializer.serializeApp(result);
    }

    private App createApplication(ApplicationManagementApi applicationManagementApi) {
        String appName = params.get(APP_NAME);
        CreateAppRequest request = new CreateAppRequest();
        request.setName(appName);
        // The description is set only when given, so otherwise the request carries none.
        Optional.ofNullable(description).ifPresent(request::setDescription);

        return applicationManagementApi.createApplication(request);
    }

    private void enableAppCreation(ApplicationManagementApi applicationManagementApi, App app) {
        if (!appCreationEnabled) {
            return;
        }

        applicationManagementApi.enableAppCreation(
                app.getHrn()
        );
        // The enable call returns nothing, so the local object is updated to make the serialized
        // output show the new state without refetching.
        app.setAppCreationEnabled(true);
    }

    @Override
    protected String formatJson(JSONObject result) {
        return String.format("Application %s has been created", ConsoleFormatHelper.formatHrn(result.getString("hrn")));
    }

    @Override
    protected String formatJsonAsQuiet(JSONObject result) {
        return result.getString("hrn");
    }

}
