/*
 * Registers the single "list" subcommand under this group, so link availability for a project's
 * resources is reached as "availability list".
 */
package com.here.platform.cli.commands.project.resource.availability;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists the link availability for the specified resource")
public class AvailabilityCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("list", new List());
        return commands;
    }
}
