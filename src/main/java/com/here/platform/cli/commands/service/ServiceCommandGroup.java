/*
 * Registers the subcommands of the service command by name, nesting three further command groups
 * (manifest, openapi, version) beside the direct commands. Every call builds fresh command
 * instances.
 */
package com.here.platform.cli.commands.service;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.service.manifest.ServiceManifestCommandGroup;
import com.here.platform.cli.commands.service.openapi.ServiceOpenApiCommandGroup;
import com.here.platform.cli.commands.service.version.ServiceVersionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages services")
public class ServiceCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap keeps no insertion order, so iterating the map does not follow the order of these
    // put calls.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("show", new Show());
    m.put("manifest", new ServiceManifestCommandGroup());
    m.put("openapi", new ServiceOpenApiCommandGroup());
    m.put("add", new Add());
    m.put("update", new Update());
    m.put("delete", new Delete());
    m.put("version", new ServiceVersionCommandGroup());

    return m;
  }
}
