/*
 * Builds the "maps" command group by mapping each subcommand name to a command or a nested command
 * group. Each call creates new instances, so no parsed option state is shared between separate
 * maps.
 */
package com.here.platform.cli.commands.maps;

import com.here.platform.cli.commands.maps.base.MapsBaseCommandGroup;
import com.here.platform.cli.commands.maps.change.MapsChangeCommandGroup;
import com.here.platform.cli.commands.maps.conflate.MapsConflateCommandGroup;
import com.here.platform.cli.commands.maps.input.MapsInputCommandGroup;
import com.here.platform.cli.commands.maps.layer.MapsLayerCommandGroup;
import com.here.platform.cli.commands.maps.project.MapsProjectCommandGroup;
import com.here.platform.cli.commands.maps.tag.MapsTagCommandGroup;
import com.here.platform.cli.commands.maps.validate.MapsValidateCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

public class MapsRootCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap does not keep the order below, and a repeated key would replace the earlier
    // command.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("configure", new Configure());
    m.put("export", new Export());
    m.put("conflate", new MapsConflateCommandGroup());
    m.put("validate", new MapsValidateCommandGroup());
    m.put("rebase", new Rebase());
    m.put("project", new MapsProjectCommandGroup());
    m.put("input", new MapsInputCommandGroup());
    m.put("list", new List());
    m.put("get", new Get());
    m.put("show", new Show());
    m.put("change", new MapsChangeCommandGroup());
    m.put("base", new MapsBaseCommandGroup());
    m.put("tag", new MapsTagCommandGroup());
    m.put("layer", new MapsLayerCommandGroup());

    return m;
  }

}
