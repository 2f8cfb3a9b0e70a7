/*
 * Command group whose only child, "level", is a LogLevelCommandGroup, so the get and set level
 * commands are reached through it. Each call to createChildCommands builds a new map holding a new
 * child instance.
 */
package com.here.platform.cli.commands.pipeline.version.log;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages logging levels")
public class LogCommandGroup extends CommandGroup {

    public LogCommandGroup() {
    }

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("level", new LogLevelCommandGroup());
        return m;
    }
}
