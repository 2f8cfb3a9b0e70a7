/*
 * Command group that routes "get" to GetLevel and "set" to SetLevel. Each call to
 * createChildCommands returns a new map with new command instances, so no command objects are
 * shared between calls.
 */
package com.here.platform.cli.commands.pipeline.version.log;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages logging levels")
public class LogLevelCommandGroup extends CommandGroup {

    public LogLevelCommandGroup() {
    }

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("get", new GetLevel());
        m.put("set", new SetLevel());
        return m;
    }
}
