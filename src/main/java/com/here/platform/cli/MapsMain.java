/*
 * Entry point like Main, but it runs the maps command group under the name "maps" with an
 * ExecutionContext built from true.
 */
package com.here.platform.cli;

import com.here.platform.cli.commands.maps.MapsRootCommandGroup;

public class MapsMain {

  public static void main(String[] args) {
    CommandExecutor commandExecutor = new CommandExecutor();
    commandExecutor.execute(args, new MapsRootCommandGroup(), "maps", new ExecutionContext(true));
  }
}
