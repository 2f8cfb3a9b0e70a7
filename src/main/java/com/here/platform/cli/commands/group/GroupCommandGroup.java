/*
 * Registers the group subcommands under their command-line names and offers a shared check that at
 * least one member was supplied.
 */
package com.here.platform.cli.commands.group;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.group.admin.AdminGroup;
import com.here.platform.cli.commands.group.member.MemberGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages groups used for sharing resources")
public class GroupCommandGroup extends CommandGroup {

  /**
   * Throws unless at least one of users or apps is non-null and non-empty; both null, both empty,
   * or a mix of null and empty all fail.
   */
  public static void validate(java.util.List<String> users, java.util.List<String> apps) {
    if ((users == null || users.isEmpty()) && (apps == null || apps.isEmpty())) {
      throw new RuntimeException(
          "Please provide the member you want to add with --app or --user option");
    }
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    // List here resolves to this package's group-listing command, since java.util.List is not
    // imported.
    m.put("list", new List());
    m.put("create", new Create());
    m.put("delete", new Delete());
    m.put("member", new MemberGroup());
    m.put("admin", new AdminGroup());

    return m;
  }
}
