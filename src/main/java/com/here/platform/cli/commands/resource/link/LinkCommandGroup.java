/*
 * Gathers the link subcommands and registers "availability" as the only child, backed by
 * AvailabilityCommandGroup.
 */
package com.here.platform.cli.commands.resource.link;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.resource.link.availability.AvailabilityCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages the availability of resources to link to other projects")
public class LinkCommandGroup extends CommandGroup
{
    @Override
    public Map<String, BaseCommand> createChildCommands()
    {
        // Each map key is the subcommand word typed after "link" on the command line.
        final Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("availability", new AvailabilityCommandGroup());
        return commands;
    }
}
