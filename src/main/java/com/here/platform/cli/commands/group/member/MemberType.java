/*
 * Member types for the --type filter; toString gives the lowercase value sent as entityType.
 */
package com.here.platform.cli.commands.group.member;

public enum MemberType {
  APP("app"),
  USER("user"),
  INVITE("invite");

  private final String value;

  MemberType(final String value) {
    this.value = value;
  }

  /**
   * Uppercases the input, so "User" gives USER; an unknown name makes valueOf throw.
   */
  public static MemberType getEnumByValue(final String value) {
    return valueOf(value.toUpperCase());
  }

  @Override
  public String toString() {
    return value;
  }
}
