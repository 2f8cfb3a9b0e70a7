/*
 * Registers the two snapshot subcommands, "list" and "show", each as a new instance per
 * createChildCommands call; the HashMap gives the names no order.
 */
package com.here.platform.cli.commands.pipeline.snapshot;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays pipeline snapshots")
public class SnapshotCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("list", new List());
        m.put("show", new Show());
        return m;
    }
}
