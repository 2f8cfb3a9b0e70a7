/*
 * Runs the catalog inspector against the local data service. executeVerbose first installs the
 * local inspector, then sets the service port to 31005 before calling getLocalDataService, the
 * same order Server uses. It then inspects the context's partition and returns no text of its own.
 */
package com.here.platform.cli.commands.local;

import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.LocalInspectorDownloader;
import com.here.platform.cli.commands.catalog.Inspector;
import com.here.platform.cli.commands.catalog.LocalInspector;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ScopedCommand;

import java.util.Optional;

@Parameters(commandDescription = "Inspects your local catalogs")
public class Inspect extends ScopedCommand {

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    return ClientConfigurationMode.LOCAL_ONLINE;
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    LocalInspectorDownloader.installLocalInspector(context);
    context.setLocalDataServicePort(31005);

    final Inspector inspector =
        new LocalInspector(
            context.getLocalDataService(), context.getPartition(), Optional.empty(), Optional.empty());
    inspector.inspect();
    return "";
  }
}
