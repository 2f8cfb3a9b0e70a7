/*
 * Removes one layer from a catalog through the data client's admin API. The two positional
 * arguments become a catalog HRN and a layer ID, and the catalog's existence is checked first. The
 * delete call is then awaited synchronously, so the outcome is known before any message is
 * returned. The local flag only changes the client configuration mode, to local offline.
 */
package com.here.platform.cli.commands.catalog.layer;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(separators = "=", commandDescription = "Deletes a layer from the catalog")
public class Delete extends ScopedCommand {

  /**
   * These index into catLayer: the first positional argument is the catalog HRN and the second is
   * the layer ID.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String FAILED_TO_REMOVE_LAYER_MESSAGE_TEMPLATE =
      "Failed to remove layer %s from catalog %s.";

  /**
   * Arity 2 makes the parser take exactly two positional values, so both index lookups below find
   * an element.
   */
  @Parameter(
      description = "<catalog HRN> <layer ID>",
      arity = 2,
      required = true,
      validateWith = RequiredFieldValidator.class)
  private List<String> catLayer;

  private boolean local;

  public Delete() {
    this(false);
  }

  public Delete(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    // A local delete runs in offline mode; otherwise the scoped command's default mode applies.
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {

    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerId = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    AdminApi adminApi =
        dataClient.adminApi(DataClientSettingsHelper.getSettings(context, dataClient));
    // This runs before the delete, so if the check throws, no deletion request is sent.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    // This message would be used at two different places below
    final String errorMsg = String.format(FAILED_TO_REMOVE_LAYER_MESSAGE_TEMPLATE, layerId, hrn);
    try {
      // Execute deletion request
      adminApi.deleteLayer(hrn, layerId).toCompletableFuture().get();
    } catch (InterruptedException e) {
      // Interruption is wrapped with the formatted message; for layer "roads" the message reads
      // "Failed to remove layer roads from catalog " followed by the HRN.
      throw new RuntimeException(errorMsg, e);
    } catch (ExecutionException e) {
      // A failed future is passed, with the same message and the catalog HRN, to checkPermissions;
      // if that returns without throwing, the command yields null instead of the success text.
      DataCommandUtil.checkPermissions(errorMsg, e, hrn);
      return null;
    }
    return "Layer " + layerId + " has been deleted";
  }

  @Override
  public String getExtendedHelp() {
    final String noteMessage =
        ConsoleFormatHelper.formatNoteMessage(
            "Deleting a layer will permanently and irrevocably delete"
                + " both the data and the metadata associated with the layer");
    // The note follows the one-line summary on a new line, using the platform's line separator.
    return String.format("Removes a layer from a catalog%s%s", System.lineSeparator(), noteMessage);
  }
}
