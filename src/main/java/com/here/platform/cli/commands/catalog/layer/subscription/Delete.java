/*
 * Deletes the subscription named by a single HRN argument, waiting for AdminApi.unsubscribe to
 * finish. Verbose output is a formatted confirmation; quiet output is the argument string exactly
 * as typed.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.settings.Settings;

import java.util.concurrent.ExecutionException;

@Parameters(
    separators = "=",
    commandDescription = "Deletes a subscription for a layer"
)
public class Delete extends ScopedCommand {

  private static final String ERROR_MESSAGE = "Failed to delete subscription";

  /**
   * Checked by HrnValidator during argument parsing, before executeVerbose parses it with
   * HRN.fromString.
   */
  @Parameter(
      description = "<subscription HRN>",
      required = true,
      validateWith = HrnValidator.class
  )
  private String subscriptionHrn;

  @Override
  protected String executeVerbose(ExecutionContext context) throws RuntimeException {
    HRN hrn = HRN.fromString(subscriptionHrn);

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    try {
      // Blocks until the service finishes the deletion; an interrupt or a failed future is wrapped
      // with the ERROR_MESSAGE text and its cause.
      adminApi
          .unsubscribe(hrn)
          .toCompletableFuture()
          .get();
      return String.format("Subscription %s has been deleted",
          ConsoleFormatHelper.formatHrn(hrn.toString()));
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }
  }

  @Override
  public String formatVerboseAsQuiet(String verboseOutput) {
    return subscriptionHrn;
  }
}
