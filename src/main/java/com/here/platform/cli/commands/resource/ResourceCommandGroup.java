/*
 * Builds the top-level "resource" command and registers its action, link, project and type
 * subgroups. The nested Constants interface holds the shared strings for JSON field names, console
 * table headers and resource kinds.
 */
package com.here.platform.cli.commands.resource;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.resource.action.ActionCommandGroup;
import com.here.platform.cli.commands.resource.link.LinkCommandGroup;
import com.here.platform.cli.commands.resource.project.ProjectCommandGroup;
import com.here.platform.cli.commands.resource.type.TypeCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages resources")
public class ResourceCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {

    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("action", new ActionCommandGroup());
    commands.put("link", new LinkCommandGroup());
    commands.put("project", new ProjectCommandGroup());
    commands.put("type", new TypeCommandGroup());
    return commands;
  }

  /**
   * Keys and labels used by the resource subcommands; the JSON field names must match the keys
   * written to and read from the result objects.
   */
  public interface Constants {

    /**
     * Value that selects every project rather than one project HRN.
     */
    String ALL_PROJECTS = "all-projects";

    String OUTPUT_HEADER_HRN = "HRN";

    String OUTPUT_HEADER_ALLOWED_ACTIONS = "allowed actions";

    String OUTPUT_HEADER_RELATION = "relation";

    String JSON_FIELD_RESOURCES = "resources";

    String JSON_FIELD_HRN = "hrn";

    String JSON_FIELD_ALLOWED_ACTIONS = "allowedActions";

    String PROJECTS = "projects";

    String RELATION = "relation";

    String DATA = "data";

    String SCHEMA = "schema";

    String ARTIFACT = "artifact";

    String HRN = "hrn";

    /**
     * Message shown when a command that updates link availability is given the schema type.
     */
    String SCHEMA_LINK_AVAILABILITY_UPDATE_ERROR_MESSAGE =
        "The schema resource type is not supported by the command";
  }
}
