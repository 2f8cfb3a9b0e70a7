/*
 * Groups a flow version's deployment subcommands under one hidden parent. createChildCommands
 * builds a new map on each call, binding create, list, show, execute and delete to command objects
 * from this package.
 */
package com.here.platform.cli.commands.flow.version.deployment;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages flow deployments")
public class FlowDeploymentCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        Map<String, BaseCommand> m = new HashMap<>();
        m.put("create", new Create());
        m.put("list", new List());
        m.put("show", new Show());
        m.put("execute", new Execute());
        m.put("delete", new Delete());
        return m;
    }

    @Override
    public boolean hidden() {
        return true;
    }
}
