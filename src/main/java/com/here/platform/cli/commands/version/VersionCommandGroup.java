/*
 * Registers the `version` subcommands by name: show, update and publish.
 */
package com.here.platform.cli.commands.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays and updates CLI version")
public class VersionCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Keys are the subcommand names typed after `version`. Each call builds fresh command
        // instances.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("show", new Show());
        m.put("update", new Update());
        m.put("publish", new Publish());
        return m;
    }
}
