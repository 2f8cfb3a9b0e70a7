/*
 * Registers the service manifest command group, whose single child command "show" is keyed by that
 * name in a fresh map built on each createChildCommands call.
 */
package com.here.platform.cli.commands.service.manifest;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Displays service manifest")
public class ServiceManifestCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> subcommands = new HashMap<>();

    subcommands.put("show", new Show());

    return subcommands;
  }
}
