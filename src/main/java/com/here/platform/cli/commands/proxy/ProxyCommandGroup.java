/*
 * Groups the proxy commands; "setup" is the only subcommand registered.
 */
package com.here.platform.cli.commands.proxy;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Configures the proxy used by CLI")
public class ProxyCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("setup", new Setup());
    return m;
  }
}
