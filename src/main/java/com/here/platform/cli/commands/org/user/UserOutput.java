/*
 * Immutable flattened view of one realm member's info, holding the values the list command's
 * writers print.
 */
package com.here.platform.cli.commands.org.user;

import com.here.platform.cli.aaa.project.management.model.RealmMemberInfo;

import java.util.HashSet;

public class UserOutput {

  private final String userId;

  private final String userHrn;

  private final String fullName;

  private final String email;

  private final RealmMemberInfo.StateEnum state;

  private final String roles;

  public UserOutput(RealmMemberInfo info) {
    userId = info.getUserId();
    userHrn = info.getUserHrn();
    // Plain concatenation turns a missing name part into the text "null", so first name "Ann" with
    // a null last name gives "Ann null".
    fullName = info.getFirstname() + " " + info.getLastname();
    email = info.getEmail();
    state = info.getState();
    // Passing the roles through a HashSet removes duplicates but does not keep their order; null
    // or empty roles give "".
    roles =
        info.getRoles() != null && !info.getRoles().isEmpty()
            ? String.join(", ", new HashSet<>(info.getRoles()))
            : "";
  }
}
