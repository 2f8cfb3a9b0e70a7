package com.here.platform.cli.commands.device;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * This class is the representation of device command group that keeps a reference
 * to all device related commands
 */

@Parameters(commandDescription = "Manages devices")
public class DeviceCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Keys are the subcommand names typed after the group. A HashMap keeps no listing order,
        // and a repeated key would replace the earlier command.
        final Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("find", new Find());
        commands.put("show", new Show());
        commands.put("update", new Update());
        commands.put("delete", new Delete());
        return commands;
    }

}
