/*
 * Implements the catalog inspect command, which checks that a catalog exists and then opens it in
 * an inspector. The HRN is parsed and passed to HrnUtil.validateLocal. The admin API is asked
 * whether the catalog exists, and the command then picks either a LocalInspector or a
 * PortalInspector. In local mode the constructor flag also switches the client configuration to
 * LOCAL_ONLINE, and the local inspector is installed before the data client is built. Only portal
 * mode returns a note message.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.LocalInspectorDownloader;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.exception.ResourceNotFoundException;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.Optional;
import java.util.concurrent.ExecutionException;

@Parameters(commandDescription = "Inspects a catalog")
public class Inspect extends ScopedCommand {

  @Parameter(
      description = "<Catalog HRN>",
      required = true
  )
  private String catalogHrn;
  /**
   * Set only through the constructor; it selects the client mode, the HrnUtil check, the setup
   * steps and the inspector implementation.
   */
  private boolean local;

  public Inspect(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_ONLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catalogHrn);
    HrnUtil.validateLocal(hrn, local);
    if (local) {
      // The port is set on the context before installLocalInspector runs and before the data
      // client settings are read from the same context.
      context.setLocalDataServicePort(31005);
      LocalInspectorDownloader.installLocalInspector(context);
    }
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    Inspector inspector;
    String message = "";
    try {
      // get() blocks until the existence check completes. A false result throws
      // ResourceNotFoundException, which the catch below does not wrap, because that catch handles
      // only InterruptedException and ExecutionException.
      if (!adminApi.checkIfCatalogExists(hrn).toCompletableFuture().get()) {
        throw new ResourceNotFoundException("Catalog " + ConsoleFormatHelper.formatHrn(hrn) + " does not exist");
      }
      if (local) {
        inspector = new LocalInspector(context.getLocalDataService(), context.getPartition(), Optional.of(hrn),
            Optional.empty());
      } else {
        // The configuration result is discarded; the blocking call only lets a failure surface as
        // an ExecutionException and stop the command before a browser opens.
        adminApi.getConfiguration(hrn).toCompletableFuture().get();
        inspector = new PortalInspector(context.getPartition(), hrn, Optional.empty());
        message = ConsoleFormatHelper.formatNoteMessage("Your platform user must have read access to " + hrn);
      }
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Catalog inspection failed", e);
    }
    // Runs outside the try, so it is reached only after every check has passed; in local mode it
    // blocks until the local service stops, and only then is the message returned.
    inspector.inspect();
    return message;
  }
}
