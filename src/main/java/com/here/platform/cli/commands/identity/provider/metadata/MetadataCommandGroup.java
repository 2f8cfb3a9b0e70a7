/*
 * Groups metadata subcommands, mapping the name "validate" to a new Validate instance on each
 * createChildCommands call; it is the only child registered.
 */
package com.here.platform.cli.commands.identity.provider.metadata;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages metadata XML")
public class MetadataCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("validate", new Validate());
        return m;
    }
}
