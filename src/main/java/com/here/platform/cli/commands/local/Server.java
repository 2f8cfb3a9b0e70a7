/*
 * Starts the local data service on the chosen port and blocks until the service stops. The port is
 * stored on the context before the service is fetched from it, and --offline-mode switches the
 * client configuration mode from LOCAL_ONLINE to LOCAL_OFFLINE.
 */
package com.here.platform.cli.commands.local;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.data.local.dataservice.server.LocalDataService;

@Parameters(commandDescription = "Starts a local Data server")
public class Server extends ScopedCommand {

  @Parameter(
      names = "--port",
      description =
          "Server TCP port. By default the first " + "available port from 31005 is used")
  private int port = 31005;

  @Parameter(
      names = "--offline-mode",
      description = "Starts the server in offline mode. Remote " + "catalogs will not be accessible")
  private boolean offlineMode = false;

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (offlineMode) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return ClientConfigurationMode.LOCAL_ONLINE;
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    context.setLocalDataServicePort(port);

    LocalDataService service = context.getLocalDataService();

    try {
      ConsolePrinter.printDefault("Local Data server running at " + service.url());
      // In quiet output, the bare URL is also printed through printInfo, while the two other
      // messages go through printDefault.
      if (isQuiet(context.getDefaultOutputFormat())) {
        ConsolePrinter.printInfo(service.url().toString());
      }
      ConsolePrinter.printDefault("Press CTRL-C to stop the server...");
      // join blocks the command until the service ends, so the empty return is reached only after
      // that. Any exception from the service is rethrown as a RuntimeException that carries only
      // its message.
      service.join();
    } catch (Exception e) {
      throw new RuntimeException(e.getMessage());
    }
    return "";
  }
}
