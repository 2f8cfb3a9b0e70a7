/*
 * Names the property keys of a layer subscription, each constant holding the key text that
 * toString returns in place of the constant name.
 */
package com.here.platform.cli.commands.catalog.layer.subscription;

public enum SubscriptionProperties {
  SUBSCRIPTION_NAME("subscriptionName"),
  SUBSCRIPTION_HRN("subscriptionHrn"),
  SUBSCRIPTION_DESCRIPTION("description"),
  SOURCE_CATALOG("sourceCatalog"),
  SOURCE_LAYER("sourceLayer"),
  DESTINATION_CATALOG("destinationCatalog"),
  DESTINATION_LAYER("destinationLayer"),
  CREATED("created"),
  UPDATED("updated"),
  OWNER("owner"),
  OWNER_CREATOR("creator"),
  OWNER_ORG("organisation"),
  OWNER_ID("id"),
  VERSION("version"),
  SUBSCRIPTION_TYPE("type"),
  INTERACTIVE_MAP_SUBSCRIPTION("interactiveMapSubscription"),
  STATUS("status"),
  STATUS_STATE("state"),
  STATUS_MESSAGE("message");

  private final String value;

  private SubscriptionProperties(String value) {
    this.value = value;
  }

  /**
   * toString yields the stored key, so string building or map lookups with a constant use for
   * example "subscriptionHrn" rather than "SUBSCRIPTION_HRN".
   */
  @Override
  public String toString() {
    return this.value;
  }
}
