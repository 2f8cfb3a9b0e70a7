/*
 * Builds the child commands of the stream group, keyed by the name typed on the command line: get
 * and put always, passing on the local flag, and ingest only when not local.
 */
package com.here.platform.cli.commands.catalog.layer.stream;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.parameters.BaseCommand;
import com.here.platform.cli.parameters.CommandGroup;

import java.util.HashMap;
import java.util.Map;

@Parameters(commandDescription = "Manages stream layers partitions")
public class StreamCommandGroup extends CommandGroup {

  private boolean local = false;

  public StreamCommandGroup() {
  }

  public StreamCommandGroup(boolean local) {
    this.local = local;
  }

  @Override
  public Map<String, BaseCommand> createChildCommands() {
    Map<String, BaseCommand> m = new HashMap<>();
    m.put("get", new StreamGet(local));
    m.put("put", new StreamPut(local));
    if (!local) {
      m.put("ingest", new Ingest());
    }
    return m;
  }
}
