/*
 * Registers the create, list, update and delete tag commands under those names, and marks this
 * group as hidden.
 */
package com.here.platform.cli.commands.maps.layer.tag;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages layer tags")

public class MapsLayerTagCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Each call builds a new map with new command instances, so no parsed state carries over
        // between the maps it returns.
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("create", new Create());
        commands.put("list", new List());
        commands.put("update", new Update());
        commands.put("delete", new Delete());
        return commands;
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
