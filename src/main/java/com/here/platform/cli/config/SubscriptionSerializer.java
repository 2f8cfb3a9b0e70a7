/*
 * Converts SubscriptionConfiguration objects into org.json JSONObjects keyed by
 * SubscriptionProperties names. serializeSubscriptions wraps each serialized subscription in an
 * "items" array. serializeSubscription copies the fields, passes the owner to CatalogSerializer,
 * and nests separate objects for the interactive-map subscription type and the status. Optional
 * description and status message are written only when present, and JSONObject.put removes a key
 * whose value is null.
 */
package com.here.platform.cli.config;

import com.here.platform.cli.commands.catalog.layer.subscription.SubscriptionProperties;
import com.here.platform.data.client.model.InteractiveMapSubscriptionConfiguration;
import com.here.platform.data.client.model.SubscriptionConfiguration;
import com.here.platform.data.client.model.SubscriptionPropertiesStatus;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubscriptionSerializer {

  /**
   * Array order follows list order; an empty list yields {"items":[]}.
   */
  public static JSONObject serializeSubscriptions(List<SubscriptionConfiguration> subscriptionConfigurations) {
    JSONObject jsonObject = new JSONObject();
    JSONArray jsonArray = new JSONArray();

    for (SubscriptionConfiguration subscriptionConfiguration : subscriptionConfigurations) {
      jsonArray.put(serializeSubscription(subscriptionConfiguration));
    }

    jsonObject.put("items", jsonArray);

    return jsonObject;
  }

  /**
   * JSONObject does not keep insertion order, so the order of keys in the output is not the order
   * of these puts.
   */
  public static JSONObject serializeSubscription(SubscriptionConfiguration subscriptionConfiguration) {
    JSONObject subscriptionJson = new JSONObject();

    // The HRN and both catalogs are written through toString(), so these getters must return
    // non-null values or a NullPointerException is thrown.
    subscriptionJson.put(
        SubscriptionProperties.SUBSCRIPTION_HRN.toString(),
        subscriptionConfiguration.getSubscriptionHrn().toString());
    subscriptionJson.put(
        SubscriptionProperties.SUBSCRIPTION_NAME.toString(),
        subscriptionConfiguration.getSubscriptionName());
    // An absent description leaves the key out entirely instead of writing an empty value.
    subscriptionConfiguration
        .getDescription()
        .ifPresent(
            _desc ->
                subscriptionJson.put(SubscriptionProperties.SUBSCRIPTION_DESCRIPTION.toString(), _desc));
    subscriptionJson.put(
        SubscriptionProperties.SOURCE_CATALOG.toString(),
        subscriptionConfiguration.getSourceCatalog().toString());
    subscriptionJson.put(
        SubscriptionProperties.SOURCE_LAYER.toString(),
        subscriptionConfiguration.getSourceLayer());
    subscriptionJson.put(
        SubscriptionProperties.DESTINATION_CATALOG.toString(),
        subscriptionConfiguration.getDestinationCatalog().toString());
    subscriptionJson.put(
        SubscriptionProperties.DESTINATION_LAYER.toString(),
        subscriptionConfiguration.getDestinationLayer());
    subscriptionJson.put(
        SubscriptionProperties.CREATED.toString(), subscriptionConfiguration.getCreated());
    subscriptionJson.put(
        SubscriptionProperties.UPDATED.toString(), subscriptionConfiguration.getUpdated());
    subscriptionJson.put(
        SubscriptionProperties.VERSION.toString(), subscriptionConfiguration.getVersion());
    subscriptionJson.put(
        SubscriptionProperties.OWNER.toString(),
        CatalogSerializer.serializeOwner(subscriptionConfiguration.getOwner()));
    // Always nested; the helper dereferences its argument, so a subscription without
    // interactive-map configuration fails here.
    subscriptionJson.put(
        SubscriptionProperties.INTERACTIVE_MAP_SUBSCRIPTION.toString(),
        serializeInteractiveMapSubscription(
            subscriptionConfiguration.getInteractiveMapSubscription()));
    subscriptionJson.put(
        SubscriptionProperties.STATUS.toString(),
        serializeSubscriptionStatus(subscriptionConfiguration.getStatus()));

    return subscriptionJson;
  }

  /**
   * Produces a one-key object holding only the subscription type string taken from the type enum's
   * getType().
   */
  private static JSONObject serializeInteractiveMapSubscription(
      InteractiveMapSubscriptionConfiguration interactiveMapSubscription) {
    JSONObject interactiveMapSubscriptionJson = new JSONObject();

    interactiveMapSubscriptionJson.put(
        SubscriptionProperties.SUBSCRIPTION_TYPE.toString(),
        interactiveMapSubscription.getInteractiveMapSubscriptionType().getType());

    return interactiveMapSubscriptionJson;
  }

  /**
   * The state is always put, although a null state leaves its key out; the message key appears
   * only when a message is present.
   */
  private static JSONObject serializeSubscriptionStatus(
      SubscriptionPropertiesStatus subscriptionStatus) {
    JSONObject subscriptionStatusJson = new JSONObject();

    subscriptionStatusJson.put(
        SubscriptionProperties.STATUS_STATE.toString(), subscriptionStatus.getState());
    subscriptionStatus
        .getMessage()
        .ifPresent(_msg -> subscriptionStatusJson.put(SubscriptionProperties.STATUS_MESSAGE.toString(), _msg));

    return subscriptionStatusJson;
  }
}
