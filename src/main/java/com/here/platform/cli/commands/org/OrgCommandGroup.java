/*
 * Builds the org command tree, mapping the names invitation, user, group, app and trust to their
 * nested command groups. Each call of createChildCommands creates fresh group instances.
 */
package com.here.platform.cli.commands.org;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.org.app.AppCommandGroup;
import com.here.platform.cli.commands.org.group.GroupCommandGroup;
import com.here.platform.cli.commands.org.invitation.InvitationCommandGroup;
import com.here.platform.cli.commands.org.trust.TrustCommandGroup;
import com.here.platform.cli.commands.org.user.UserCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages organization users, groups, and apps")
public class OrgCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // A HashMap keeps no insertion order, so anything that iterates this map should not rely on
    // the order of the put calls.
    Map<String, BaseCommand> commands = new HashMap<>();
    commands.put("invitation", new InvitationCommandGroup());
    commands.put("user", new UserCommandGroup());
    commands.put("group", new GroupCommandGroup());
    commands.put("app", new AppCommandGroup());
    commands.put("trust", new TrustCommandGroup());
    return commands;
  }
}
