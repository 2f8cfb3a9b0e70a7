/*
 * Registers the flow pipeline snapshot command group with two children, "list" and "show", each a
 * fresh command instance on every call to createChildCommands, and marks the group hidden by
 * returning true.
 */
package com.here.platform.cli.commands.flow.pipeline.snapshot;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays pipeline snapshots")
public class FlowPipelineSnapshotCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("list", new List());
        m.put("show", new Show());
        return m;
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
