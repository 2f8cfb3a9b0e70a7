/*
 * Registers the subcommands of the api group: two leaf commands, get and list, plus the nested
 * token and service groups. Each is created fresh whenever the child map is built.
 */
package com.here.platform.cli.commands.api;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.api.service.ApiServiceCommandGroup;
import com.here.platform.cli.commands.token.TokenCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays Platform APIs, OAuth2 Token and service information")
public class ApiCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A HashMap keeps no insertion order, and a repeated key would replace the earlier entry.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("get", new Get());
        m.put("list", new List());
        m.put("token", new TokenCommandGroup());
        m.put("service", new ApiServiceCommandGroup());
        return m;
    }
}
