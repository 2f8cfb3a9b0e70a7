/*
 * Lists the subscription IDs of a notification stream layer. executeJson builds a client for the
 * notification catalog, asks it for the layer's subscriptions and stores the returned IDs as a
 * JSON array. Both formatters print that array one ID per line.
 */
package com.here.platform.cli.commands.catalog.layer.notification;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.NotificationClientFactory;
import com.here.platform.cli.notification.api.NotificationApiV2Api;
import com.here.platform.cli.parameters.JsonScopedCommand;

import java.util.ArrayList;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Gets a list of subscriptions to layer changes notifications")
public class List extends JsonScopedCommand {

  private static final int CATALOG_HRN_INDEX = 0;
  private static final int LAYER_ID_INDEX = 1;
  private static final String SUBSCRIPTION_IDS_KEY = "subscriptionIds";

  @Parameter(
      description = "<notification catalog HRN> <notification stream layer ID>",
      required = true,
      arity = 2)
  private java.util.List<String> catLayer;

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {
    final HRN notificationCatalogHRN = HRN.fromString(catLayer.get(CATALOG_HRN_INDEX));
    final String notificationStreamLayerId = catLayer.get(LAYER_ID_INDEX);

    final NotificationClientFactory notificationClientFactory =
        new NotificationClientFactory(context, notificationCatalogHRN);

    final NotificationApiV2Api notificationApi =
        notificationClientFactory.build(NotificationApiV2Api.class);

    // Only the layer ID is sent; the catalog HRN serves just to build the client.
    java.util.List<String> subscriptionIds = notificationApi.getSubscriptions(notificationStreamLayerId);
    return new JSONObject().put(SUBSCRIPTION_IDS_KEY, subscriptionIds);
  }

  @Override
  public String formatJson(JSONObject result) {
    // Each ID is followed by a line separator. With IDs a and b the output ends with a separator
    // after b, and an empty list prints an empty string.
    final StringBuilder response = new StringBuilder();
    result
        .getJSONArray(SUBSCRIPTION_IDS_KEY)
        .forEach(
            idObj -> {
              String id = (String) idObj;
              response.append(id);
              response.append(System.lineSeparator());
            });
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    final ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray(SUBSCRIPTION_IDS_KEY)
        .forEach(
            idObj -> {
              String id = (String) idObj;
              response.add(id);
            });
    // Joining puts separators only between IDs, so unlike formatJson the quiet output has no
    // trailing line break.
    return String.join(System.lineSeparator(), response);
  }

}
