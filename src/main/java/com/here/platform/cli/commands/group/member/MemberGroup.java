/*
 * Command group that maps the subcommand names add, remove and list to new Add, Remove and List
 * instances.
 */
package com.here.platform.cli.commands.group.member;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/** Root parameter class that encapsulates all group member management commands. */
@Parameters(commandDescription = "Manages group members")
public class MemberGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A fresh map and fresh command objects are created on every call.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("add", new Add());
    m.put("remove", new Remove());
    m.put("list", new List());
    return m;
  }
}
