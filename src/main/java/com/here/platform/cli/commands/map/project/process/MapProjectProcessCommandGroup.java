/*
 * Registers the subcommands of the hidden map project process group, mapping each name to a new
 * command instance. Because a HashMap is used, the returned names have no defined order.
 */
package com.here.platform.cli.commands.map.project.process;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/** Provides command group for managing map project processes */
@Parameters(commandDescription = "Manages map-related processes")
public class MapProjectProcessCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Each call builds new instances, so commands from separate calls share no parameter
        // state.
        final Map<String, BaseCommand> m = new HashMap<>();

        m.put("list", new List());
        m.put("show", new Show());
        m.put("activate", new Activate());
        m.put("deactivate", new Deactivate());
        m.put("wait", new Wait());

        return m;
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
