/*
 * Runs the "merge" process through AsyncMapsCommand.activateProcess, and declares no configuration
 * schema.
 */
package com.here.platform.cli.commands.maps.project;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.maps.AsyncMapsCommand;

import java.util.Optional;

@Parameters(separators = "=", commandDescription = "Merges changes from the branch project")
public class Merge extends AsyncMapsCommand {

  /**
   * Process identifier passed to activateProcess.
   */
  private static final String MERGE_PROCESS_ID = "merge";

  @Override
  public String execute(ExecutionContext context) throws RuntimeException {
    return activateProcess(context, MERGE_PROCESS_ID);
  }

  @Override
  public Optional<String> createConfigurationSchema() {
    return Optional.empty();
  }
}
