/*
 * Removes the partitions that match a query from an index layer, then waits for the removal to
 * finish. The command reads the catalog and layer from its two positional arguments and confirms
 * that the catalog exists. It submits a query-based delete through the publish API, then polls the
 * delete status through the query API. Polling stops on success, on failure, or when the timeout
 * is used up, and the returned text reports the deleted count, the failure message or the timeout.
 */
package com.here.platform.cli.commands.catalog.layer.partition;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.beust.jcommander.validators.PositiveInteger;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.commands.catalog.DataCommandUtil;
import com.here.platform.cli.commands.pipeline.version.Wait;
import com.here.platform.cli.enums.ClientConfigurationMode;
import com.here.platform.cli.parameters.Command;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.javadsl.PublishApi;
import com.here.platform.data.client.javadsl.QueryApi;
import com.here.platform.data.client.model.DeleteIndexesStatusResponse;
import com.here.platform.data.client.model.LayerTypeName;
import com.here.platform.data.client.settings.Settings;

import java.util.List;
import java.util.concurrent.ExecutionException;

@Parameters(
    separators = "=",
    commandDescription = "Deletes a partition from the index layer")
public class LayerPartitionDelete extends Command {

  /**
   * These are the status values compared against the state of the delete request; any other state
   * keeps the polling loop running.
   */
  private static final String FAILED = "Failed";
  private static final String SUCCEEDED = "Succeeded";
  private static final long POLLING_INTERVAL_SECONDS = 10;
  private static final long DEFAULT_TIMEOUT = 3600;
  private static final int CATALOG_HRN = 0;
  private static final int LAYER_ID = 1;
  private static final String WAIT_MESSAGE =
      "Please wait while the partitions are deleted. This may take several minutes";

  @Parameter(
      description = "<catalog HRN> <layer ID>",
      required = true,
      arity = 2)
  private List<String> catLayer;

  @Parameter(
      names = {"--filter"},
      description = "The query string required for Index layer",
      validateWith = RequiredFieldValidator.class,
      required = true)
  private String filter;

  /**
   * This is the number of seconds to keep polling; PositiveInteger rejects zero and negative
   * input, so at least one poll is always made.
   */
  @Parameter(
      names = {"--timeout"},
      description =
          "The timeout duration of delete request in seconds (3600 seconds by default)",
      validateWith = PositiveInteger.class)
  private Long timeout = DEFAULT_TIMEOUT;

  /**
   * When set through the constructor, the command uses the local offline client configuration
   * instead of the inherited mode.
   */
  private boolean local = false;

  public LayerPartitionDelete() {}

  public LayerPartitionDelete(boolean local) {
    this.local = local;
  }

  @Override
  protected ClientConfigurationMode getClientConfigurationMode() {
    if (local) {
      return ClientConfigurationMode.LOCAL_OFFLINE;
    }
    return super.getClientConfigurationMode();
  }

  @Override
  public String executeVerbose(ExecutionContext context) throws RuntimeException {
    final HRN hrn = HRN.fromString(catLayer.get(CATALOG_HRN));
    final String layerName = catLayer.get(LAYER_ID);

    final DataClient dataClient = DataClient.get(context.getActorSystem());
    final Settings settings =
        DataClientSettingsHelper.getSettings(context, dataClient);

    final AdminApi adminApi = dataClient.adminApi(settings);
    // Fails before any delete is submitted if the catalog does not exist.
    DataCommandUtil.checkIfCatalogExists(adminApi, hrn);

    final QueryApi queryApi = dataClient.queryApi(hrn, settings);
    final PublishApi publishApi = dataClient.publishApi(hrn, settings);
    // Submits the delete and yields the request id used for every status poll; it throws if the
    // layer is not an index layer.
    final String deleteRequestId =
        deletePartitionsByQuery(layerName, queryApi, publishApi);

    ConsolePrinter.printDefault(WAIT_MESSAGE);

    // The poll count is the timeout divided by the interval, rounded up; a timeout of 25 gives 2 +
    // 1 = 3 polls.
    long times = timeout / POLLING_INTERVAL_SECONDS
        + (timeout % POLLING_INTERVAL_SECONDS > 0 ? 1 : 0);
    // Each pass reads the status first and only then sleeps, so a Succeeded or Failed state
    // returns at once. With a timeout of 25, passes one and two sleep 10 and pass three sleeps the
    // remainder of 5, so the sleeps add up to the timeout. With a timeout of 30 the remainder is
    // 0, so the last sleep is 0.
    for (int i = 1; i <= times; i++) {
      final DeleteIndexesStatusResponse deleteRequestStatus =
          getDeleteRequestStatus(layerName, queryApi, deleteRequestId);
      final String deleteId = deleteRequestStatus.deleteId();
      final String state = deleteRequestStatus.state();
      if (SUCCEEDED.equals(state)) {
        return getDeleteSucceededMessage(deleteRequestStatus.count());
      } else if (FAILED.equals(state)) {
        return String.format("Delete request failed %s%s%s", deleteId,
            System.lineSeparator(), deleteRequestStatus.message());
      }
      if (i == times) {
        Wait.sleep(timeout % POLLING_INTERVAL_SECONDS);
      } else {
        Wait.sleep(POLLING_INTERVAL_SECONDS);
      }
    }
    // Reached only when every poll saw a state other than Succeeded or Failed.
    return String.format(
        "Delete partitions request %s takes longer than %s seconds. "
            +
            "Please try again later with longer timeout", deleteRequestId, timeout);
  }

  /**
   * Picks singular or plural wording; a count of zero or below gives the no-partitions message.
   */
  private String getDeleteSucceededMessage(int count) {
    if (count > 1) {
      return String.format("%s partitions have been successfully deleted", count);
    } else if (count == 1) {
      return String.format("%s partition has been successfully deleted", count);
    }
    return "No partitions have been deleted";
  }

  private DeleteIndexesStatusResponse getDeleteRequestStatus(
      String layerName, QueryApi queryApi, String deleteRequestId) {
    // Blocks on the asynchronous status query and wraps interruption or a failed future in an
    // unchecked exception, so executeVerbose declares no checked exceptions.
    try {
      return queryApi.queryIndexDeleteStatus(layerName, deleteRequestId)
          .toCompletableFuture().get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to get delete status", e);
    }
  }

  private String deletePartitionsByQuery(String layerName, QueryApi queryApi,
      PublishApi publishApi) {
    try {
      // The layer type is checked before anything is sent, so no delete reaches a non-index layer;
      // that exception is not one of the caught types and passes through unwrapped.
      LayerTypeName layerType = DataCommandUtil.getLayerType(queryApi, layerName);
      if (!LayerTypeName.Index.equals(layerType)) {
        throw new RuntimeException("Partitions can be deleted only from the index layer");
      }
      return publishApi.deleteIndex(layerName, filter).toCompletableFuture().get();
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException("Failed to delete partition(s)", e);
    }
  }

}
