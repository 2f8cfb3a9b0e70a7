/*
 * Command group whose only subcommand is "list", which is backed by a new List command instance
 * each time the children are created.
 */
package com.here.platform.cli.commands.org.user;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists users")
public class UserCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("list", new List());
        return commands;
    }
}
