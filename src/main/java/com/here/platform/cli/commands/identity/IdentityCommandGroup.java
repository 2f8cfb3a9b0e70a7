/*
 * Maps the subcommand word "provider" to a new ProviderCommandGroup, so SAML identity provider
 * commands sit under this group. Each call to createChildCommands builds a fresh map with a fresh
 * child, so callers never share command instances.
 */
package com.here.platform.cli.commands.identity;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.identity.provider.ProviderCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages SAML Identity Providers")
public class IdentityCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> commands = new HashMap<>();

        commands.put("provider", new ProviderCommandGroup());

        return commands;
    }
}
