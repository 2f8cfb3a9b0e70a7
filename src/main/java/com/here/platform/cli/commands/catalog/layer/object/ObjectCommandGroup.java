/*
 * Groups the get, put, copy, delete and list object store subcommands under one command. Its local
 * flag is passed to each child, so the whole group runs in the same client configuration mode.
 */
package com.here.platform.cli.commands.catalog.layer.object;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

/** Manages object store layer objects. */
@Parameters(commandDescription = "Manages object store objects")
public class ObjectCommandGroup extends CommandGroup {

  private boolean local = false;

  public ObjectCommandGroup() {
    // default constructor for non-local mode
  }

  public ObjectCommandGroup(boolean local) {
    this.local = local;
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    // Each call builds a new map with new child instances, keyed by subcommand name.
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("get", new GetObject(local));
    m.put("put", new PutObject(local));
    m.put("copy", new CopyObject(local));
    m.put("delete", new DeleteObject(local));
    m.put("list", new ListObjects(local));

    return m;
  }
}
