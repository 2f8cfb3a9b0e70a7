/*
 * Creates a subscription to layer change notifications from six positional arguments and an
 * optional description. executeJson first checks the type argument, then builds a
 * WritableSubscriptionConfiguration in prepareSubscriptionConfiguration and waits for
 * AdminApi.subscribe to return the new subscription HRN. That HRN is placed in a JSON object under
 * "hrn". formatJson reads it back for the console message, and formatJsonAsQuiet reads it back as
 * bare output.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.enums.SubscriptionType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.RequiredFieldValidator;
import com.here.platform.cli.parameters.validators.SubscriptionTypeValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.InteractiveMapSubscriptionConfiguration;
import com.here.platform.data.client.model.InteractiveMapSubscriptionType;
import com.here.platform.data.client.model.WritableSubscriptionConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Creates a subscription to layer changes notifications"
)
public class Create extends JsonScopedCommand {

  /**
   * Positions inside subscriptionParams; they must follow the order given in the positional
   * parameter description.
   */
  private static final int NAME_INDEX = 0;
  private static final int TYPE_INDEX = 1;
  private static final int SRC_CATALOG_INDEX = 2;
  private static final int SRC_LAYER_INDEX = 3;
  private static final int DEST_CATALOG_INDEX = 4;
  private static final int DEST_LAYER_INDEX = 5;
  private static final String ERROR_MESSAGE = "Failed to create subscription";
  /**
   * Shared key written by executeJson and read back by both formatters.
   */
  private static final String HRN_KEY = "hrn";

  @Parameter(
      description =
          "<subscription name> <subscription type> <source catalog HRN> <source layer ID> "
              + "<destination catalog HRN> <destination layer ID>",
      arity = 6,
      required = true,
      validateWith = RequiredFieldValidator.class
  )
  private java.util.List<String> subscriptionParams;

  /**
   * Optional; it is added to the builder only when supplied.
   */
  @Parameter(
      names = "--description",
      description = "Detailed description of the subscription"
  )
  private String description;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);
    try {
      // The type is validated by hand here, with an empty parameter name, before any configuration
      // is built or any request is sent.
      SubscriptionTypeValidator subscriptionTypeValidator = new SubscriptionTypeValidator();
      subscriptionTypeValidator.validate("", subscriptionParams.get(TYPE_INDEX));

      WritableSubscriptionConfiguration writableSubscriptionConfiguration = prepareSubscriptionConfiguration();

      // Blocks until the service returns the HRN of the created subscription; failures arrive as
      // ExecutionException and are wrapped with their cause.
      HRN hrn = adminApi
          .subscribe(writableSubscriptionConfiguration)
          .toCompletableFuture()
          .get();
      JSONObject result = new JSONObject();
      result.put(HRN_KEY, hrn.toString());

      return result;
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }
  }

  @Override
  public String formatJson(JSONObject result) {
    return String.format("Subscription %s has been created",
        ConsoleFormatHelper.formatHrn(result.getString(HRN_KEY)));
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Quiet mode prints only the raw HRN, without the HRN formatting used in verbose output.
    return result.getString(HRN_KEY);
  }

  @Override
  public String getExtendedHelp() {
    StringBuilder response = new StringBuilder();
    return response
        .append("Creates a subscription to layer changes notifications")
        .append(System.lineSeparator())
        .append("Possible values for subscription type are <transaction|feature|change>")
        .toString();
  }


  /**
   * Parses both catalog HRNs here with HRN.fromString. A malformed HRN therefore fails during
   * building, and it is not caught by executeJson's handler, which covers only interrupted and
   * failed futures.
   */
  private WritableSubscriptionConfiguration prepareSubscriptionConfiguration() {
    // Maps the type argument through SubscriptionType to the interactive map subscription type
    // that the configuration expects.
    InteractiveMapSubscriptionType subscriptionType =
        SubscriptionType.fromString(subscriptionParams.get(TYPE_INDEX)).getType();

    WritableSubscriptionConfiguration.Builder subscription = new WritableSubscriptionConfiguration.Builder()
        .withSubscriptionName(subscriptionParams.get(NAME_INDEX))
        .withSourceCatalog(HRN.fromString(subscriptionParams.get(SRC_CATALOG_INDEX)))
        .withSourceLayer(subscriptionParams.get(SRC_LAYER_INDEX))
        .withDestinationCatalog(HRN.fromString(subscriptionParams.get(DEST_CATALOG_INDEX)))
        .withDestinationLayer(subscriptionParams.get(DEST_LAYER_INDEX))
        .withInteractiveMapSubscription(
            new InteractiveMapSubscriptionConfiguration.Builder()
                .withInteractiveMapSubscriptionType(subscriptionType)
                .build()
        );
    if (description != null) {
      subscription.withDescription(description);
    }

    return subscription.build();
  }
}
