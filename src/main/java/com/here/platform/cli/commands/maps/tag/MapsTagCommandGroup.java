/*
 * Registers the four map tag subcommands under their CLI names create, list, update and delete,
 * each mapped to a fresh instance of the matching command class in this package.
 */
package com.here.platform.cli.commands.maps.tag;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages map tags")
public class MapsTagCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> childCommands = new HashMap<>();
        childCommands.put("create", new Create());
        childCommands.put("list", new List());
        childCommands.put("update", new Update());
        childCommands.put("delete", new Delete());

        return childCommands;
    }
}
