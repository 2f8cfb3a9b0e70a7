/*
 * Pairs each JSON key read from member records, returned by toString, with a column title used in
 * the List table header.
 */
package com.here.platform.cli.commands.group.member;

public enum MemberProperties {
  ENTITY_TYPE("entityType", "type"),
  MEMBER_HRN("memberHrn", "HRN"),
  APP_ID("clientId", "ID"),
  INVITE_ID("inviteId", "ID"),
  USER_ID("userId", "ID"),
  NAME("name", "name"),
  /**
   * USER_NAME's title is itself a JSON key, lastname, which List reads after firstname.
   */
  USER_NAME("firstname", "lastname");

  private final String value;
  private final String title;

  MemberProperties(final String value, final String title) {
    this.value = value;
    this.title = title;
  }

  public String getTitle() {
    return this.title;
  }

  @Override
  public String toString() {
    return value;
  }
}
