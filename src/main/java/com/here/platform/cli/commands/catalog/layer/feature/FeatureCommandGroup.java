/*
 * Groups the feature subcommands, mapping each name (get, update, put, delete, list) to the
 * command object that runs it.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages interactive map layers features")
public class FeatureCommandGroup extends CommandGroup {

  /**
   * Each call builds new command instances, so no parsed option state is shared between calls. A
   * HashMap does not keep the order in which the names were inserted.
   */
  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("get", new FeatureGet());
    m.put("update", new FeatureUpdate());
    m.put("put", new FeaturePut());
    m.put("delete", new FeatureDelete());
    m.put("list", new FeatureList());

    return m;
  }

}
