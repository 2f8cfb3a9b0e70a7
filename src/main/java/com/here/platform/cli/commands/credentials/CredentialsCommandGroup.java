/*
 * Groups the credentials subcommands; createChildCommands maps each subcommand word to a new
 * instance of its command class.
 */
package com.here.platform.cli.commands.credentials;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Configures CLI access credentials")
public class CredentialsCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // Each call builds a new map holding new command objects, keyed by the subcommand words.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("import", new Import());
        m.put("list", new List());
        m.put("delete", new Delete());
        m.put("update", new Update());
        return m;
    }
}
