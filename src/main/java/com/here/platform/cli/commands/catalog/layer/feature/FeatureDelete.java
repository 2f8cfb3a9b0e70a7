/*
 * Deletes features from an interactive map layer by their IDs. It parses the catalog HRN and layer
 * ID, builds data client settings from the execution context, and checks through the admin API
 * that the catalog exists. Only then does it send the delete through the publish API and wait for
 * the answer. The IDs the server reports as deleted become a success message.
 */
package com.here.platform.cli.commands.catalog.layer.feature;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.PublishApi;
import com.here.platform.data.client.model.geojson.FeatureCollection;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(
    separators = "=",
    commandDescription = "Deletes features from an interactive map layer")
public class FeatureDelete extends ScopedCommand {

  /**
   * Positions inside catLayer. With arity = 2 JCommander requires exactly two positional values,
   * so indexes 0 and 1 are always present.
   */
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;

  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2)
  private List<String> catLayer;

  @Parameter(
      names = "--ids",
      description = "List of IDs of the features to delete, separated by space",
      required = true,
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class)
  private List<String> ids;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    String layerName = catLayer.get(LAYER_ID);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);

    AdminApi adminApi = dataClient.adminApi(settings);
    // This check runs before the publish API is created, so a missing catalog fails here before
    // any delete is sent.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    PublishApi publishApi = dataClient.publishApi(hrn, settings);

    FeatureCollection deletedFc;

    try {
      // The call blocks until the delete completes. Interruption and failure of the future are
      // both rethrown as one RuntimeException with the original exception as its cause.
      deletedFc = publishApi.deleteFeatures(layerName, ids).toCompletableFuture().get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to delete features from the interactive map layer", e);
    }

    // getDeleted is null when the answer holds no deleted list. Both null and an empty list mean
    // nothing matched, which is reported as a message rather than an error.
    if (deletedFc.getDeleted() == null || deletedFc.getDeleted().isEmpty()) {
      return "No features found for given IDs";
    }

    // The deleted IDs are put into the message through their own toString form.
    return String.format("Features %s have been successfully deleted", deletedFc.getDeleted());
  }
}
