/*
 * Builds the table of subcommands for the flow group, keyed by the word typed after the group
 * name. Most entries are single commands. The pattern, version and pipeline entries are nested
 * command groups that build their own children.
 */
package com.here.platform.cli.commands.flow;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.flow.pattern.FlowPatternCommandGroup;
import com.here.platform.cli.commands.flow.pipeline.FlowPipelineCommandGroup;
import com.here.platform.cli.commands.flow.version.FlowVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages flow-related resources
 */
@Parameters(commandDescription = "Manages flow-related resources")
public class FlowCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A new map and new command objects are created on each call, so no command instance is
        // shared between calls.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("create", new Create());
        m.put("delete", new Delete());
        m.put("list", new List());
        m.put("show", new Show());
        m.put("update", new Update());
        m.put("deploy", new Deploy());
        m.put("undeploy", new Undeploy());
        m.put("pattern", new FlowPatternCommandGroup());
        m.put("version", new FlowVersionCommandGroup());
        m.put("pipeline", new FlowPipelineCommandGroup());
        return m;
    }

    @Override
    public boolean hidden() {
        // The flag only reports true. What hiding means is decided by the CommandGroup base and
        // its callers.
        return true;
    }

}
