/*
 * Registers the link, list, unlink and availability subcommands of project resource management. It
 * also holds the package-private JSON keys and column headers that List uses to read responses and
 * size its table columns.
 */
package com.here.platform.cli.commands.project.resource;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.project.resource.availability.AvailabilityCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages project resources")
public class ResourceCommandGroup extends CommandGroup {

  /**
   * These keys must match the property names produced by serializing the response models, or List
   * reads empty values.
   */
  static final String RESOURCES = "resources";
  static final String RESOURCE = "resource";
  static final String TYPE = "type";
  static final String RELATION = "relation";
  static final String ACTIVE = "active";
  static final String ALLOWED_ACTIONS = "allowedActions";
  static final String LINKED_OPTIONS = "linkedOptions";
  static final String EXTERNAL_ID = "externalId";
  static final String SUBRESOURCES = "subresources";

  /**
   * List's format writes identical header text as literals. Changing only these constants would
   * make the column widths disagree with the printed headers.
   */
  static final String ACTIVE_HEADER = "active";
  static final String TYPE_HEADER = "type";
  static final String RELATION_HEADER = "relation";
  static final String RESOURCE_HEADER = "HRN";
  static final String ALLOWED_ACTIONS_HEADER = "allowed actions";
  static final String EXTERNAL_ID_HEADER = "external ID";
  static final String SUBRESOURCES_HEADER = "subresources";

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Map keys are the subcommand names typed after the group name. Each call returns fresh
    // command instances.
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("link", new Link());
    commands.put("list", new List());
    commands.put("unlink", new Unlink());
    commands.put("availability", new AvailabilityCommandGroup());
    return commands;
  }
}
