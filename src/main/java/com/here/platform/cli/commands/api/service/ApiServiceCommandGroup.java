/*
 * Groups the service subcommands; show is the only child, and it is created anew each time the map
 * is built.
 */
package com.here.platform.cli.commands.api.service;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Shows service information")
public class ApiServiceCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("show", new Show());
        return m;
    }
}
