/*
 * Enumerates permission actions, each tied to its exact wire string; toString returns that string
 * and fromValue maps it back, throwing IllegalArgumentException for any other text, including a
 * difference in case.
 */
package com.here.platform.cli.auth;

import java.util.Arrays;

public enum Action {
  READ_RESOURCE("readResource"),
  WRITE_RESOURCE("writeResource"),
  MANAGE_RESOURCE("manageResource"),
  SHARE_RESOURCE("shareResource"),
  MODIFY_RESOURCE("modifyResource"),
  READ("read"),
  WRITE("write"),
  MANAGE("manage"),
  UPDATE("update"),
  DELETE("delete"),
  SHARE("share");


  private final String value;

  Action(final String value) {
    this.value = value;
  }

  /**
   * Drops the Resource suffix, so readResource becomes read, while plain values such as read stay
   * unchanged.
   */
  public String getSimplifiedName() {
    return value.replace("Resource", "");
  }

  public static Action fromValue(final String text) {
    return Arrays.stream(values())
        .filter(action -> action.value.equals(text))
        .findFirst()
        .orElseThrow(() -> new IllegalArgumentException("Unexpected value '" + text + "'"));
  }

  @Override
  public String toString() {
    return value;
  }
}
