package com.here.platform.cli.commands.resource.action;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * The command group to list a particular resource type's actions <br>
 * Example:
 * <i>cli resource action list</i>
 */
@Parameters(commandDescription = "Lists actions specific to a resource")
public class ActionCommandGroup extends CommandGroup
{
    @Override
    public Map<String, BaseCommand> createChildCommands()
    {
        // "list" is the only subcommand name here. Each call builds a new map and a new List
        // command instance.
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("list", new List());
        return commands;
    }
}
