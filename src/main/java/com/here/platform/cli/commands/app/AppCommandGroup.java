/*
 * Registers the app subcommands, both leaf commands and nested groups, and offers two helpers that
 * build typed HTTP clients from the execution context. Commands such as create and delete call
 * buildApplicationManagementApi to reach the application endpoints. The trusted-domain helper is
 * public, so it can be reached from outside this package, while the other helper is
 * package-private.
 */
package com.here.platform.cli.commands.app;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.authentication.api.TrustedDomainManagementApi;
import com.here.platform.cli.apiclient.AuthenticationClientFactory;
import com.here.platform.cli.commands.app.domain.DomainCommandGroup;
import com.here.platform.cli.commands.app.key.KeyCommandGroup;
import com.here.platform.cli.commands.app.manager.ManagerCommandGroup;
import com.here.platform.cli.commands.app.scope.ScopeCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages apps")
public class AppCommandGroup extends CommandGroup {

    @Override
    public Map<String, BaseCommand> createChildCommands() {
        // A fresh instance of every child is made on each call, and the HashMap gives no order.
        Map<String, BaseCommand> commands = new HashMap<>();
        commands.put("create", new Create());
        commands.put("update", new Update());
        commands.put("delete", new Delete());
        commands.put("show", new Show());
        commands.put("manager", new ManagerCommandGroup());
        commands.put("list", new List());
        commands.put("key", new KeyCommandGroup());
        commands.put("scope", new ScopeCommandGroup());
        commands.put("domain", new DomainCommandGroup());
        return commands;
    }

    public static TrustedDomainManagementApi buildTrustedDomainManagementApi(ExecutionContext context) {
        // Each helper builds a new factory per call, so the clients share nothing through this
        // class.
        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        return authenticationClientFactory.build(TrustedDomainManagementApi.class);
    }

    static ApplicationManagementApi buildApplicationManagementApi(ExecutionContext context) {
        AuthenticationClientFactory authenticationClientFactory = new AuthenticationClientFactory(context);
        return authenticationClientFactory.build(ApplicationManagementApi.class);
    }
}
