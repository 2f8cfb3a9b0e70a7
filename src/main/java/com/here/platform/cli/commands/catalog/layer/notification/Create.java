/*
 * Creates a subscription so that changes in layers of the source catalog produce notifications in
 * a notification stream layer. executeJson reads the two positional arguments and passes them with
 * the option fields to buildSubscribeRequest. It sends the resulting SubscribeRequest through a
 * NotificationApiV2Api client and wraps the returned subscription ID in a JSON object under one
 * key. formatJson and formatJsonAsQuiet read that same key back to print either a sentence or the
 * bare ID, so the key written and the key read must stay identical.
 */
package com.here.platform.cli.commands.catalog.layer.notification;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.NotificationClientFactory;
import com.here.platform.cli.enums.SubscriptionAreaType;
import com.here.platform.cli.notification.api.NotificationApiV2Api;
import com.here.platform.cli.notification.model.Attribute;
import com.here.platform.cli.notification.model.SubscribeRequest;
import com.here.platform.cli.parameters.JsonScopedCommand;
import com.here.platform.cli.parameters.converter.HrnConverter;
import com.here.platform.cli.parameters.converter.SubscriptionAreaConverter;
import com.here.platform.cli.parameters.validators.HrnValidator;
import com.here.platform.cli.parameters.validators.ParameterValueNotSupportedValidator;
import com.here.platform.cli.parameters.validators.SubscriptionAreaValidator;
import com.here.platform.cli.parameters.validators.SubscriptionResultTypeValidator;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Creates a subscription to layer changes notifications")
public class Create extends JsonScopedCommand {

  /**
   * Positions within catLayer, which JCommander fills in argument order with exactly two values
   * because of arity = 2.
   */
  private static final int CATALOG_HRN_INDEX = 0;
  private static final int LAYER_ID_INDEX = 1;

  private static final String SUBSCRIPTION_ID_KEY = "subscriptionId";

  @Parameter(
      description = "<notification catalog HRN> <notification stream layer ID>",
      required = true,
      arity = 2)
  private java.util.List<String> catLayer;

  @Parameter(
      names = {"--source-catalog"},
      converter = HrnConverter.class,
      validateWith = HrnValidator.class,
      description = "Source catalog HRN",
      required = true)
  private HRN sourceCatalog;

  @Parameter(
      names = {"--source-layers"},
      variableArity = true,
      validateWith = ParameterValueNotSupportedValidator.class,
      description = "List of the source layers IDs in format <layerID1 layerID2 ...>",
      required = true)
  private java.util.List<String> sourceLayers;

  /**
   * Kept as the raw option text. SubscriptionAreaConverter turns it into the request's area only
   * when the request is built, and the default is the ALL value.
   */
  @Parameter(
      names = {"--subscription-area"},
      description =
          "Part of the layer in format <all|wkt[:\"WKT Geometry Object\"]> which changes "
              + "generate notifications. Default is all",
      validateWith = SubscriptionAreaValidator.class)
  private String subscriptionArea = SubscriptionAreaType.ALL.getValue();

  /**
   * Stored in lower case to match the help text. buildSubscribeRequest upper-cases it before the
   * enum lookup, so the default "full" maps back to the FULL constant.
   */
  @Parameter(
      names = {"--subscription-type"},
      description =
          "Level of detail included in notification messages in format <short|list|full>."
              + " Default is full",
      validateWith = SubscriptionResultTypeValidator.class)
  private String subscriptionResultType =
      Attribute.SubscriptionResultTypeEnum.FULL.getValue().toLowerCase();

  @Override
  protected JSONObject executeJson(final ExecutionContext context) throws RuntimeException {

    final HRN notificationCatalogHrn = HRN.fromString(catLayer.get(CATALOG_HRN_INDEX));
    final String notificationStreamLayerId = catLayer.get(LAYER_ID_INDEX);
    final SubscribeRequest request =
        buildSubscribeRequest(notificationCatalogHrn.toString(), notificationStreamLayerId);
    // The client is built against the source catalog HRN. The notification catalog only travels
    // inside the request body.
    final NotificationClientFactory notificationClientFactory =
        new NotificationClientFactory(context, sourceCatalog);

    final NotificationApiV2Api notificationApi =
        notificationClientFactory.build(NotificationApiV2Api.class);

    final String billingTag = "";
    final String authorization = "";

    // The returned ID is the whole result of the command, stored under SUBSCRIPTION_ID_KEY so the
    // formatters can read it.
    String subscriptionId = notificationApi.subscribe(request, billingTag, authorization);
    return new JSONObject().put(SUBSCRIPTION_ID_KEY, subscriptionId);
  }

  @Override
  public String formatJson(JSONObject result) {
    return String.format("Subscription %s has been created", result.getString(SUBSCRIPTION_ID_KEY));
  }

  @Override
  public String formatJsonAsQuiet(JSONObject result) {
    return result.getString(SUBSCRIPTION_ID_KEY);
  }

  private SubscribeRequest buildSubscribeRequest(
      String notificationCatalog, String notificationStreamLayerId) {
    // One Attribute carries all source layers, the result type and the area. For example,
    // --source-layers a b gives layerIds the parsed list [a, b].
    final Attribute attribute =
        new Attribute()
            .layerIds(sourceLayers)
            .subscriptionResultType(
                Attribute.SubscriptionResultTypeEnum.fromValue(
                    subscriptionResultType.toUpperCase()))
            .subscriptionArea(SubscriptionAreaConverter.convert(subscriptionArea));

    final SubscribeRequest request = new SubscribeRequest();
    // Copying into an ArrayList gives the request a modifiable list rather than the fixed-size
    // Arrays.asList view.
    request.setAttributes(new ArrayList<>(Arrays.asList(attribute)));
    request.setNotificationCatalogHRN(notificationCatalog);
    request.setNotificationStreamLayerId(notificationStreamLayerId);
    return request;
  }
}
