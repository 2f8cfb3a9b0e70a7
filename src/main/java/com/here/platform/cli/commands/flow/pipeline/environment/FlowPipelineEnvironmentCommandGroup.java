/*
 * Groups the runtime-environment commands: the only registered child is "list", mapped to this
 * package's List command, not java.util.List. The group reports itself as hidden.
 */
package com.here.platform.cli.commands.flow.pipeline.environment;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays runtime environments")
public class FlowPipelineEnvironmentCommandGroup extends CommandGroup {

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
