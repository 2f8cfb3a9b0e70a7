/*
 * Implements the CLI command that deletes a catalog given as an HRN. It first confirms that the
 * catalog exists, then deletes it and blocks until the call completes, mapping failures through
 * DataCommandUtil so permission problems get a specific message. The confirmation text is returned
 * only after a successful delete.
 */
package com.here.platform.cli.commands.catalog;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * ############### CLI command ###############
 *
 * <p>Command: delete catalog
 *
 * <p>Usage: [options] delete [options] <catalog HRN>
 *
 * <p>Description: Removes a catalog.
 *
 * <p>Note: A catalog cannot be deleted, if it's marked as 'Ready for Marketplace'
 *
 * <p>############## Example ##############
 *
 * <p>Delete a catalog 'catalog' under project 'demo' in realm 'sample'. Use: delete
 * hrn:sample:data:::demo:catalog
 */
@Parameters(separators = "=", commandDescription = "Deletes a catalog")
public class Delete extends ScopedCommand {

  /**
   * Exactly one positional value, parsed as an HRN in executeVerbose.
   */
  @Parameter(description = "<catalog HRN>", arity = 1, required = true)
  private List<String> catalogIds;
  /**
   * When true, getClientConfigurationMode switches the client to LOCAL_OFFLINE.
   */
  private boolean local;

  public Delete() {
    this(false);
  }

  public Delete(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    } else {
      return super.getClientConfigurationMode();
    }
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    // HRN.fromString parses the single required argument, before any client is built.
    HRN hrn = HRN.fromString(catalogIds.get(0));
    DataClient dataClient = DataClient.get(context.getActorSystem());
    final Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    final String errorMsg = "Failed to delete " + ConsoleFormatHelper.formatHrn(hrn) + " catalog";

    try {
      // Checked first so that a missing catalog is reported as ResourceNotFoundException rather
      // than as a delete failure.
      DataCommandUtil.checkIfCatalogExists(adminApi, hrn);
      adminApi.deleteCatalog(hrn).toCompletableFuture().get();
    } catch (InterruptedException e) {
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // checkPermissions always throws, so the success message below is reached only when the
      // delete completed.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
    }

    return "Catalog " + ConsoleFormatHelper.formatHrn(hrn) + " has been removed";
  }

  @Override
  public String getExtendedHelp() {
    // Help text repeats the restriction on catalogs marked 'Ready for Marketplace'.
    return "Deletes a catalog"
        + System.lineSeparator()
        + ConsoleFormatHelper.formatNoteMessage(
            "A catalog cannot be deleted, if it's marked as 'Ready for Marketplace'");
  }
}
