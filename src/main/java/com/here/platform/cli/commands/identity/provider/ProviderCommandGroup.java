/*
 * Assembles the children of the provider command: two nested groups, template and metadata, plus
 * seven leaf commands covering create, update, enable, disable, delete, list and show.
 */
package com.here.platform.cli.commands.identity.provider;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.identity.provider.metadata.MetadataCommandGroup;
import com.here.platform.cli.commands.identity.provider.template.TemplateCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages SAML Identity Providers")
public class ProviderCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A HashMap keeps no insertion order, so nothing may depend on the order of the entries;
        // each call creates new command objects.
        Map<String, BaseCommand> commands = new HashMap<>();

        commands.put("template", new TemplateCommandGroup());
        commands.put("metadata", new MetadataCommandGroup());
        commands.put("create", new Create());
        commands.put("update", new Update());
        commands.put("enable", new Enable());
        commands.put("disable", new Disable());
        commands.put("delete", new Delete());
        // List here is this package's list command, not java.util.List.
        commands.put("list", new List());
        commands.put("show", new Show());

        return commands;
    }
}
