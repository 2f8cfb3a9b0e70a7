/*
 * Builds the secret group's subcommands, mapping each verb (create, delete, disable, enable, list,
 * update) to a new command instance. Each call creates fresh instances, and as a HashMap the map
 * keeps no insertion order.
 */
package com.here.platform.cli.commands.secret;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages external secrets")
public class SecretCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("create", new Create());
        m.put("delete", new Delete());
        m.put("disable", new Disable());
        m.put("enable", new Enable());
        m.put("list", new List());
        m.put("update", new Update());

        return m;
    }
}
