/*
 * Maps each schema subcommand name to a new command object; permission opens a nested group, and
 * List refers to a command class in this package rather than java.util.List.
 */
package com.here.platform.cli.commands.schema;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.schema.permission.PermissionCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages schemas")
public class SchemaCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A key that is put twice would keep only the later command, so each name must be unique.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("list", new List());
    m.put("get", new Get());
    m.put("delete", new Delete());
    m.put("generate", new Generate());
    m.put("package", new Package());
    m.put("permission", new PermissionCommandGroup());
    return m;
  }
}
