/*
 * Registers the invitation subcommands, mapping the name "list" to the invitation List command,
 * the only child this map holds; each call builds a new map and command.
 */
package com.here.platform.cli.commands.org.invitation;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Lists invitations")
public class InvitationCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("list", new List());
        return commands;
    }
}
