/*
 * Groups the catalog version subcommands by registering Delete under "delete"; each
 * createChildCommands call builds a new map and a new Delete instance.
 */
package com.here.platform.cli.commands.catalog.version;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Deletes catalogs versions")
public class VersionCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> map = new HashMap<>();
        map.put("delete", new Delete());
        return map;
    }
}
