/*
 * Groups the access key subcommands create, delete, list, enable and disable under one name each,
 * and offers a shared helper that builds the HTTP client those commands call.
 */
package com.here.platform.cli.commands.app.key.access;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages access keys of an application")
public class AccessKeyCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("create", new Create());
        commands.put("delete", new Delete());
        commands.put("list", new List());
        commands.put("enable", new Enable());
        commands.put("disable", new Disable());

        return commands;
    }

    /**
     * Builds a new AuthenticationClientFactory from the context on every call and returns a client
     * for the access key API; Delete, Disable and Enable use it, while Create and List build their
     * own factory to also use its object mapper.
     */
    static ApplicationAccessKeyManagementApi getApplicationAccessKeyManagementApi(ExecutionContext context) {
        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        return authenticationClientFactory.build(ApplicationAccessKeyManagementApi.class);
    }
}
