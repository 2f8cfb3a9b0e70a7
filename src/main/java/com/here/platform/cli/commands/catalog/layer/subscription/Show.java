/*
 * Shows one subscription, fetched by HRN through AdminApi.getSubscriptionConfiguration and
 * serialized by SubscriptionSerializer into JSON. formatJson prints a header line and then one
 * labelled line per SubscriptionProperties key present in that JSON, in the enum's declaration
 * order. Status, owner and interactive map entries are reduced to selected nested fields. Quiet
 * output is only the subscription name.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.DataClientSettingsHelper;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.config.SubscriptionSerializer;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.data.client.javadsl.AdminApi;
import com.here.platform.data.client.javadsl.DataClient;
import com.here.platform.data.client.model.SubscriptionConfiguration;
import com.here.platform.data.client.settings.Settings;

import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Shows the subscription details"
)
public class Show extends JsonScopedCommand {

  private static final String ERROR_MESSAGE = "Failed to show subscription";

  @Parameter(
      description = "<subscription HRN>",
      required = true,
      validateWith = HrnValidator.class
  )
  private String subscriptionHrn;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    DataClient dataClient = DataClient.get(context.getActorSystem());
    Settings settings = DataClientSettingsHelper.getSettings(context, dataClient);
    AdminApi adminApi = dataClient.adminApi(settings);

    try {
      // Parsing sits inside the try, but a malformed HRN is not among the caught exceptions and
      // propagates unwrapped.
      HRN hrn = HRN.fromString(subscriptionHrn);
      SubscriptionConfiguration subscriptionConfiguration = adminApi
          .getSubscriptionConfiguration(hrn)
          .toCompletableFuture()
          .get();
      return SubscriptionSerializer.serializeSubscription(subscriptionConfiguration);
    } catch (InterruptedException | ExecutionException e) {
      throw new RuntimeException(ERROR_MESSAGE, e);
    }
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    // optString makes the header print an empty HRN rather than fail when the field is missing.
    response
        .append("Details of the ")
        .append(
            ConsoleFormatHelper.formatHrn(
                jsonObject.optString(SubscriptionProperties.SUBSCRIPTION_HRN.toString())))
        .append(" subscription:")
        .append(System.lineSeparator());

    // The enum's declaration order fixes the output order; keys absent from the JSON are skipped
    // in formatSubscription.
    Arrays.stream(SubscriptionProperties.values())
        .map(SubscriptionProperties::toString)
        .forEach(key -> formatSubscription(response, jsonObject, key));

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // getString fails when the serialized subscription has no name field.
    return result.getString(SubscriptionProperties.SUBSCRIPTION_NAME.toString());
  }

  private void formatSubscription(StringBuilder response, JSONObject jsonObject, String key) {
    int padFactor = 20;
    // Keys absent from the JSON produce no line at all, not even a label.
    if (jsonObject.has(key)) {
      // Each key is a label of the response.
      // There is one exception: the interactive map subscription type. In this case, the "label"
      // is skipped and the details are shown directly.
      if (!SubscriptionProperties.INTERACTIVE_MAP_SUBSCRIPTION.toString().equals(key)) {
        response
            .append(System.lineSeparator())
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(key, padFactor)));
      }

      // Each key's value is also formatted depending on the needs.
      if (SubscriptionProperties.STATUS.toString().equals(key)) {
        // The status value is a nested object; only its state field is printed.
        response.append(
            jsonObject.getJSONObject(key).getString(SubscriptionProperties.STATUS_STATE.toString()));
      } else if (SubscriptionProperties.INTERACTIVE_MAP_SUBSCRIPTION.toString().equals(key)) {
        // Instead of its own label, the interactive map entry is printed as a subscription type
        // line built by formatInteractiveMapSubscriptionType.
        formatInteractiveMapSubscriptionType(response, jsonObject.optJSONObject(key), padFactor);
      } else if (SubscriptionProperties.OWNER.toString().equals(key)) {
        // Owner is rendered as creator ID and organisation ID separated by a comma.
        formatOwner(response, jsonObject.optJSONObject(key));
      } else {
        // Any other key prints its JSON value's toString, so nested objects or arrays appear as
        // raw JSON text.
        response.append(jsonObject.get(key).toString());
      }
    }
  }

  /**
   * Expects the nested object to contain the subscription type as a string; getString fails
   * otherwise.
   */
  private void formatInteractiveMapSubscriptionType(StringBuilder response, JSONObject jsonObject,
      int padFactor) {
    response
        .append(System.lineSeparator())
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(
            SubscriptionProperties.SUBSCRIPTION_TYPE.toString(), padFactor)))
        .append(
            jsonObject.getString(SubscriptionProperties.SUBSCRIPTION_TYPE.toString()));
  }

  /**
   * Requires both the creator and org objects to exist, while a missing ID inside either prints as
   * an empty string; a creator "u1" and org "o1" print as "u1, o1".
   */
  private void formatOwner(StringBuilder response, JSONObject owner) {
    String creatorId =
        owner.getJSONObject(SubscriptionProperties.OWNER_CREATOR.toString())
            .optString(SubscriptionProperties.OWNER_ID.toString());
    String orgId =
        owner.getJSONObject(SubscriptionProperties.OWNER_ORG.toString())
            .optString(SubscriptionProperties.OWNER_ID.toString());
    response.append(creatorId).append(", ").append(orgId);
  }
}
