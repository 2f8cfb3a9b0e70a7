/*
 * Declares the app key command group, whose children are looked up by name: api maps to
 * ApiKeyCommandGroup and access maps to AccessKeyCommandGroup.
 */
package com.here.platform.cli.commands.app.key;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.app.key.access.AccessKeyCommandGroup;
import com.here.platform.cli.commands.app.key.api.ApiKeyCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages application keys")
public class KeyCommandGroup extends CommandGroup {
    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A new map is built on each call, so every call returns fresh child command instances.
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("api", new ApiKeyCommandGroup());
        m.put("access", new AccessKeyCommandGroup());
        return m;
    }
}
