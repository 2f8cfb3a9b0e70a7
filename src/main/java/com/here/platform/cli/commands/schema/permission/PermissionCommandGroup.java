/*
 * Registers the schema permission subcommands under the names grant, list and revoke. Its nested
 * Constants interface holds the HRN pattern and the message templates that those commands share.
 */
package com.here.platform.cli.commands.schema.permission;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages permissions of a schema")
public class PermissionCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Fresh command instances are created on each call; a HashMap gives no fixed order among the
    // three names.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("grant", new Grant());
    m.put("list", new List());
    m.put("revoke", new Revoke());
    return m;
  }

  /**
   * Constants that are used in schema permission command family.
   */
  public interface Constants {

    /**
     * After "hrn:" and a partition, a literal "schema::" must follow, then an optional segment and
     * three non-empty segments; List uses a match to decide whether to strip the last segment.
     */
    String HRN_SCHEMA_FORMAT_REGEXP = "^hrn:(.+):schema::(.*):(.+):(.+):(.+)$";
    /**
     * The four placeholders are filled in order with the permission text, the principal kind with
     * its article, the principal ID, and the schema HRN.
     */
    String GRANTED_ACCESS_MESSAGE = "Granted %s access for %s %s to the schema %s";
    String REVOKED_ACCESS_MESSAGE = "Revoked %s access for %s %s to the schema %s";
    String CANNOT_REVOKE_ACCESS_MESSAGE = "Cannot revoke %s access for %s %s to the schema %s";
    String CANNOT_GRANT_ACCESS_MESSAGE = "Cannot grant %s access for %s %s to the schema %s";

    /**
     * Same wording as the literals thrown in validate of Grant and Revoke; editing these constants
     * does not change those messages.
     */
    String ENTITY_PARAMETER_MISSING_MESSAGE =
        "You must specify at least one of the parameters --user, --group or --app";
    String PERMISSION_PARAMETER_MISSING_MESSAGE =
        "You must specify at least one of the permissions --read, --modify, --share";

  }
}
