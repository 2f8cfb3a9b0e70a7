/*
 * Registers the subcommands that manage project members, mapping each name (grant, revoke, list,
 * show) to a command instance; every call builds a fresh map and fresh instances.
 */
package com.here.platform.cli.commands.project.access;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages project members")
public class AccessCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("grant", new Grant());
        commands.put("revoke", new Revoke());
        commands.put("list", new List());
        commands.put("show", new Show());
        return commands;
    }
}
