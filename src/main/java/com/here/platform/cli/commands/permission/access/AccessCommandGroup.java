/*
 * Maps the access command's subcommand names to new command objects: "filter" opens a nested group
 * of filter commands, while "set" and "show" act on an entity HRN given on the command line.
 */
package com.here.platform.cli.commands.permission.access;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.permission.access.filter.FilterCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages accesses")
public class AccessCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap();
        commands.put("filter", new FilterCommandGroup());
        commands.put("set", new Set());
        commands.put("show", new Show());
        return commands;
    }
}
