/*
 * Deletes either selected subscriptions or every subscription of a notification stream layer.
 * executeJson builds a DeleteRequest from subscriptionIds and sends it through a client built for
 * the notification catalog. It then echoes the requested IDs back as a JSON array, which the two
 * formatters turn into a sentence or a space-separated line. The default list holding only "all"
 * is a marker that buildDeleteRequest maps to a delete-all request.
 */
package com.here.platform.cli.commands.catalog.layer.notification;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.NotificationClientFactory;
import com.here.platform.cli.notification.api.NotificationApiV2Api;
import com.here.platform.cli.notification.model.DeleteRequest;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Deletes a subscription to layer changes notifications")
public class Delete extends JsonScopedCommand {

  private static final int CATALOG_HRN_INDEX = 0;
  private static final int LAYER_ID_INDEX = 1;
  private static final String DEFAULT_DELETION_TYPE = "all";

  private static final String SUBSCRIPTION_IDS_KEY = "subscriptionIds";

  @Parameter(
      description = "<notification catalog HRN> <notification stream layer ID>",
      required = true,
      arity = 2)
  private java.util.List<String> catLayer;

  /**
   * When the option is absent, the list stays the single-element marker. Passing exactly
   * --subscription-ids all gives an equal list and so the same delete-all request.
   */
  @Parameter(
      names = {"--subscription-ids"},
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class,
      description =
          "List of the subscription IDs in format <subscriptionID1 subscriptionID2"
              + " ...>. If not specified all subscriptions for the given notification stream layer will be deleted")
  private java.util.List<String> subscriptionIds = Collections.singletonList(DEFAULT_DELETION_TYPE);

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final HRN notificationCatalogHRN = HRN.fromString(catLayer.get(CATALOG_HRN_INDEX));
    final String notificationStreamLayerId = catLayer.get(LAYER_ID_INDEX);
    final NotificationClientFactory notificationClientFactory =
        new NotificationClientFactory(context, notificationCatalogHRN);

    final NotificationApiV2Api notificationApi =
        notificationClientFactory.build(NotificationApiV2Api.class);

    final DeleteRequest deleteRequest = buildDeleteRequest(subscriptionIds);
    notificationApi.deleteSubscriptions(notificationStreamLayerId, deleteRequest);
    // The result holds the IDs as requested, not as confirmed by the service, because the
    // deleteSubscriptions call yields nothing that is used here.
    return new JSONObject().put(SUBSCRIPTION_IDS_KEY, subscriptionIds);
  }

  @Override
  public String formatJson(JSONObject result) {
    final java.util.List<String> subscriptionIds = new ArrayList<>();
    result
        .getJSONArray(SUBSCRIPTION_IDS_KEY)
        .forEach(
            idObj -> {
              String id = (String) idObj;
              subscriptionIds.add(id);
            });
    // Any element equal to "all" selects the catch-all message. Otherwise two or more IDs give the
    // plural form, for example "Subscriptions a b have been deleted", and a single ID gives the
    // singular one.
    if (subscriptionIds.contains("all")) {
      return "All subscriptions have been deleted";
    } else if (subscriptionIds.size() > 1) {
      return String.format("Subscriptions %s have been deleted", String.join(" ", subscriptionIds));
    } else {
      return String.format(
          "Subscription %s has been deleted", String.join("", subscriptionIds));
    }
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray(SUBSCRIPTION_IDS_KEY)
        .forEach(
            idObj -> {
              String id = (String) idObj;
              response.add(id);
            });
    return String.join(" ", response);
  }

  private DeleteRequest buildDeleteRequest(java.util.List<String> subscriptionIds) {
    final DeleteRequest deleteRequest = new DeleteRequest();
    // Only a list equal to ["all"] turns on deleteAll. Any other list, even one containing "all"
    // next to other IDs, is sent as explicit IDs.
    if (subscriptionIds.equals(Collections.singletonList(DEFAULT_DELETION_TYPE))) {
      deleteRequest.setDeleteAll(true);
    } else {
      deleteRequest.setDeleteAll(false);
      // The IDs go into a HashSet, so a duplicated argument such as a a becomes one ID in the
      // request.
      deleteRequest.setSubscriptionIds(new HashSet<>(subscriptionIds));
    }
    return deleteRequest;
  }
}
