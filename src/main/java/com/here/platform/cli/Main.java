/*
 * Entry point that runs the root command group under the application name with an ExecutionContext
 * built from false.
 */
package com.here.platform.cli;

import com.here.platform.cli.commands.RootCommandGroup;

@SuppressWarnings("WeakerAccess")
public class Main {

  public static void main(String[] args) {
    CommandExecutor commandExecutor = new CommandExecutor();
    commandExecutor.execute(args, new RootCommandGroup(), AppInfo.getAppName(), new ExecutionContext(false));
  }
}
