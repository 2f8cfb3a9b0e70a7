/*
 * Groups the list, show, put, get and delete artifact subcommands, hides the group from help, and
 * holds text shared between its commands.
 */
package com.here.platform.cli.commands.artifact;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(
    commandDescription =
        "Manages artifacts"
)
public class ArtifactCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> commandMap = new HashMap<>();
    commandMap.put("list", new List());
    commandMap.put("show", new Show());
    commandMap.put("put", new Put());
    commandMap.put("get", new Get());
    commandMap.put("delete", new Delete());
    return commandMap;
  }

  /**
   * Returning true keeps the whole artifact group out of the visible command listing.
   */
  @Override
  public boolean hidden() {
    return true;
  }

  /**
   * FORCE_OPTION_DESCRIPTION feeds the --force annotation in Delete, which needs a compile-time
   * constant.
   */
  public interface Constants {
    String FORCE_OPTION_DESCRIPTION =
        "If set - forces the artifact to be deleted even if it is linked to a project and forces"
            + " deletion of all existing versions if no version is specified in HRN";
  }
}
