/*
 * Builds the command tree under the local group, with three children: catalog, inspect and server.
 */
package com.here.platform.cli.commands.local;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.commands.catalog.CatalogCommandGroup;
import com.here.platform.cli.commands.local.catalog.copy.CopyCommandGroup;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages local copies of remote catalogs")
public class LocalCommandGroup extends CommandGroup {

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put(
        "catalog",
        new CatalogCommandGroup(true) {
          @Override
          public Map<String, BaseCommand> createChildCommands() {
            Map<String, BaseCommand> m = super.createChildCommands();
            m.put("copy", new CopyCommandGroup());
            return m;
          }
        });
    m.put("inspect", new Inspect());
    m.put("server", new Server());
    return m;
  }
}
