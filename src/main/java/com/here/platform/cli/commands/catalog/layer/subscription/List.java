/*
 * Lists subscriptions by fetching all of them through AdminApi.listSubscriptions and filtering
 * them client-side by optional type, source catalog and destination catalog. The kept entries are
 * serialized by SubscriptionSerializer into a JSON object. Both formatters read the array under
 * "items" from that object. Verbose output is a padded table of HRN, name and description followed
 * by a usage hint; quiet output is one HRN per line.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.SubscriptionSerializer;
import com.here.platform.cli.enums.SubscriptionType;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.SubscriptionTypeValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.SubscriptionConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.OptionalInt;
import java.util.concurrent.ExecutionException;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists all available subscriptions"
)
public class List extends JsonScopedCommand {

  private static final String ERROR_MESSAGE = "Failed to list subscriptions";
  /**
   * Key of the array that both formatters read from the serialized result.
   */
  private static final String ITEMS_KEY = "items";

  @Parameter(
      names = "--type",
      description =
          "Filters the list of returned subscriptions exactly matching the subscription type"
              + " <transaction|feature|change>",
      validateWith = SubscriptionTypeValidator.class
  )
  private String type;

  /**
   * Compared by exact string equality with the subscription's source catalog HRN rendered by
   * toString.
   */
  @Parameter(
      names = "--source-catalog",
      description =
          "Filters the list of returned subscriptions exactly matching the source catalog HRN",
      validateWith = HrnValidator.class
  )
  private String sourceCatalog;

  @Parameter(
      names = "--destination-catalog",
      description =
          "Filters the list of returned subscriptions exactly matching the destination catalog HRN",
      validateWith = HrnValidator.class
  )
  private String destinationCatalog;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    try {
      // An empty OptionalInt passes no limit to the list call; all filtering happens locally
      // afterwards.
      Iterator<SubscriptionConfiguration> subscriptionsIterator =
          adminApi.listSubscriptions(OptionalInt.empty())
              .toCompletableFuture()
              .get();
      java.util.List<SubscriptionConfiguration> subscriptions = new ArrayList<>();

      // Consumes the iterator once; each subscription is kept only if it passes every active
      // filter.
      subscriptionsIterator.forEachRemaining(
          subscription -> {
            if (filterSubscriptions().test(subscription)) {
              subscriptions.add(subscription);
            }
          }
      );

      return SubscriptionSerializer.serializeSubscriptions(subscriptions);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }
  }

  @Override
  public String formatJson(JSONObject result) {
    StringBuilder response = new StringBuilder();
    int padFactor = 20;
    JSONArray subscriptions = result.getJSONArray(ITEMS_KEY);
    // Column widths are derived from the HRN and name values across all items, using padFactor, so
    // all rows line up under the headers.
    int maxHrnLength =
        ConsoleFormatHelper.getFieldLength(subscriptions,
            SubscriptionProperties.SUBSCRIPTION_HRN.toString(), padFactor);
    int maxNameLength =
        ConsoleFormatHelper.getFieldLength(subscriptions,
            SubscriptionProperties.SUBSCRIPTION_NAME.toString(), padFactor);

    // Print table headers:
    response.append(
        ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN ", maxHrnLength)
            + ConsoleFormatHelper.padRight("name ", maxNameLength)
            + "description")
    );

    // Print data:
    for (Object subscriptionObject : subscriptions) {
      JSONObject jsonObject = (JSONObject)subscriptionObject;
      // Each row starts with a line separator, so the output has no trailing newline after the
      // last row.
      response.append(System.lineSeparator());
      response.append(
          ConsoleFormatHelper.formatHrn(
              ConsoleFormatHelper.formatOutput(jsonObject,
                  SubscriptionProperties.SUBSCRIPTION_HRN.toString(), maxHrnLength)
          )
      );
      response.append(
          ConsoleFormatHelper.formatOutput(jsonObject,
              SubscriptionProperties.SUBSCRIPTION_NAME.toString(), maxNameLength)
      );
      // optString yields an empty string when a subscription has no description, so the row still
      // prints.
      response.append(
          jsonObject.optString(SubscriptionProperties.SUBSCRIPTION_DESCRIPTION.toString())
      );
    }

    // The hint about the show command is added only when at least one subscription is listed; an
    // empty result prints just the header.
    if (!result.getJSONArray(ITEMS_KEY).isEmpty()) {
      response.append(System.lineSeparator()).append(System.lineSeparator())
          .append(String.format("Use %s to display more information about a subscription",
              ConsoleFormatHelper.bold("olp catalog layer subscription show <subscription HRN>")));
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    java.util.List<String> response = new ArrayList<>();
    // getString requires every item to carry an HRN field; items are joined with no trailing
    // separator.
    result.getJSONArray(ITEMS_KEY).forEach(subscription ->
        response.add(((JSONObject)subscription)
            .getString(SubscriptionProperties.SUBSCRIPTION_HRN.toString()))
    );
    return String.join(System.lineSeparator(), response);
  }

  /**
   * An unset filter always passes; set filters must all match. The type string is mapped through
   * SubscriptionType before it is compared with the subscription's interactive map type, and
   * catalogs are compared as HRN strings.
   */
  private Predicate<SubscriptionConfiguration> filterSubscriptions() {
    return subscription ->
        (type == null || SubscriptionType.fromString(type).getType()
            .equals(subscription.getInteractiveMapSubscription().getInteractiveMapSubscriptionType()))
        &&
        (sourceCatalog == null || sourceCatalog.equals(subscription.getSourceCatalog().toString()))
        &&
        (destinationCatalog == null
            || destinationCatalog.equals(subscription.getDestinationCatalog().toString()));
  }
}
