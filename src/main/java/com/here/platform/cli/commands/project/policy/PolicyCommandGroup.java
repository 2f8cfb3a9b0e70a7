/*
 * Groups the project policy subcommands and holds the JSON keys, table headers and option texts
 * they share. createChildCommands maps each subcommand name to its command instance.
 */
package com.here.platform.cli.commands.project.policy;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages project policies")
public class PolicyCommandGroup extends CommandGroup {

    /**
     * The formatters look fields up with these keys in JSON made from the service responses, so
     * each value must match the field name the object mapper writes.
     */
    public interface Constants {

        String ID = "id";
        String HRN = "hrn";
        String NAME = "name";
        String DESCRIPTION = "description";
        String RESOURCE = "resource";
        String RESOURCE_TYPE = "resourceType";
        String PERMISSIONS = "permissions";
        String NON_HRN_PERMISSIONS = "nonHrnPermissions";
        String TYPE = "type";
        String ALLOWED_ACTIONS = "allowedActions";
        String POLICIES = "policies";

        /**
         * Header labels printed in bold above the table columns by List and Show.
         */
        String RESOURCE_HEADER = "resource";
        String PERMISSIONS_HEADER = "permissions";
        String HRN_HEADER = "HRN";
        String TYPE_HEADER = "type";
        String ALLOWED_ACTIONS_HEADER = "allowed actions";

        String CONFIG_PARAM_DESCRIPTION = "The path to the configuration file to create/update the project policy with";
        String FORCE_OPTION_DESCRIPTION = "If set - forces the policy deletion and also deletes the policy attachments to identities";
    }

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A new instance of each command is created on every call, so option values parsed into
        // one instance are not seen by another; HashMap keeps no insertion order.
        Map<String, BaseCommand> commands = new HashMap<>();

        commands.put("create", new Create());
        commands.put("show", new Show());
        commands.put("delete", new Delete());
        commands.put("update", new Update());
        commands.put("list", new List());

        return commands;
    }
}
