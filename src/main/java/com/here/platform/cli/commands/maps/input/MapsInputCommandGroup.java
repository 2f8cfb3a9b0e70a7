/*
 * Registers the subcommands of the map input group under the names used on the command line. These
 * include a nested group for changes.
 */
package com.here.platform.cli.commands.maps.input;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.maps.input.change.MapsInputChangeCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Groups child commands which will allow to manage map input data.
 */
@Parameters(commandDescription = "Manages map input")
public class MapsInputCommandGroup extends CommandGroup {

    @Override
    @SuppressWarnings("UnstableApiUsage")
    public Map<String, BaseCommand> createChildCommands() {
        // Keys are the subcommand names. A HashMap gives no fixed order, and a repeated key would
        // replace the earlier command.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("show", new Show());
        m.put("list", new List());
        m.put("put", new Put());
        m.put("get", new Get());
        m.put("check", new Check());
        m.put("change", new MapsInputChangeCommandGroup());
        return m;
    }
}
