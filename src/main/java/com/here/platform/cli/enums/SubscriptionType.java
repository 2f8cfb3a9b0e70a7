/*
 * Links a short subscription name to the matching InteractiveMapSubscriptionType of the data
 * client, so a parsed name can be turned into the client's type.
 */
package com.here.platform.cli.enums;

import com.here.platform.data.client.model.InteractiveMapSubscriptionType;

import java.util.Arrays;

public enum SubscriptionType {
  PER_TRANSACTION("transaction", InteractiveMapSubscriptionType.PER_TRANSACTION()),
  PER_FEATURE("feature", InteractiveMapSubscriptionType.PER_FEATURE()),
  CONTENT_CHANGE("change", InteractiveMapSubscriptionType.CONTENT_CHANGE());

  private String value;
  private InteractiveMapSubscriptionType type;

  SubscriptionType(String value, InteractiveMapSubscriptionType type) {
    this.value = value;
    this.type = type;
  }

  /**
   * Matches the short name without regard to case, so "Feature" yields PER_FEATURE; an unknown or
   * null name makes get() throw NoSuchElementException.
   */
  public static SubscriptionType fromString(String s) {
    return Arrays.stream(values())
        .filter(t -> t.getValue().equalsIgnoreCase(s))
        .findFirst()
        .get();
  }

  public String getValue() {
    return value;
  }

  public InteractiveMapSubscriptionType getType() {
    return type;
  }
}
