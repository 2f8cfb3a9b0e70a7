/*
 * Registers the two validate-repair subcommands under the names once and automatic. Each call
 * builds new command instances, so the options one command parses are never seen by the other.
 */
package com.here.platform.cli.commands.maps.validate;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Validates and repair livemap data in the on-demand or automatic modes")
public class MapsValidateCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("once", new Once());
        m.put("automatic", new Automatic());
        return m;
    }

}
