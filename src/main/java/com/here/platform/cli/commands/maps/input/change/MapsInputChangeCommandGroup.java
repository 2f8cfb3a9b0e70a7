/*
 * Registers the tail, list and get input-change commands as children of this group, under those
 * names.
 */
package com.here.platform.cli.commands.maps.input.change;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Shows input map changes")
public class MapsInputChangeCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Each call builds a new map with new command instances, so parsed option values are never
        // shared between the maps it returns.
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("tail", new Tail());
        commands.put("list", new List());
        commands.put("get", new Get());
        return commands;
    }
}
