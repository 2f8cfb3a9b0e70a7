/*
 * Registers the flow pipeline profile command group, whose only child is the list command under
 * the key "list", and reports itself as hidden by returning true from hidden().
 */
package com.here.platform.cli.commands.flow.pipeline.profile;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays flow pipeline profiles")
public class FlowPipelineProfileCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("list", new List());
        return m;
    }

    @Override
    public boolean hidden() {
        return true;
    }

}
