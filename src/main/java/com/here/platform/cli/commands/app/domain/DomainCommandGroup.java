/*
 * Maps the names add, delete, show and list to new command objects, creating fresh instances on
 * each call.
 */
package com.here.platform.cli.commands.app.domain;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages trusted domains")
public class DomainCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> createChildCommands = new HashMap<>();
        createChildCommands.put("add", new Add());
        createChildCommands.put("delete", new Delete());
        createChildCommands.put("show", new Show());
        // List here is this package's command class, not java.util.List.
        createChildCommands.put("list", new List());
        return createChildCommands;
    }
}
