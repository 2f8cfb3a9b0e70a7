/*
 * Holds the managers of one app and renders them as one string. The entries are joined with ';',
 * and each entry is in its own '|'-separated form. Managers come from a list of grants, or from
 * accessDenied when the grant lookup returned 403.
 */
package com.here.platform.cli.commands.org.app;

import com.here.platform.cli.aaa.group.management.model.EntityGrant;

import java.util.Collections;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class ManagersOutput {

  private final java.util.List<Managers> managers;

  /**
   * Produces a single entry whose text is Access denied, so the managers column shows that text in
   * place of a list.
   */
  public static ManagersOutput accessDenied() {
    return new ManagersOutput(Collections.singletonList(new AccessDenied()));
  }

  private static class AccessDenied implements Managers {

    @Override
    public String toString() {
      return "Access denied";
    }
  }

  public ManagersOutput(java.util.List<Managers> managers) {
    this.managers = managers;
  }

  public ManagersOutput(
      java.util.List<EntityGrant> entityGrant, String hrn, String description, String status) {
    // Each grant is read three times: users first, then apps, then groups. Output is therefore
    // grouped by kind, not by grant order, and a grant carrying both a user and a group yields two
    // entries.
    this(
        Stream.of(
                entityGrant.stream()
                    .map(EntityGrant::getUser)
                    .filter(Objects::nonNull)
                    .map(User::new),
                entityGrant.stream().map(EntityGrant::getApp).filter(Objects::nonNull).map(App::new),
                entityGrant.stream()
                    .map(EntityGrant::getGroup)
                    .filter(Objects::nonNull)
                    .map(g -> new Group(g, hrn, status, description)))
            .<Managers>flatMap(Function.identity())
            .collect(Collectors.toList()));
  }

  @Override
  public String toString() {
    // An empty managers list renders as an empty string; for example, a user and an app give
    // USER|u1|Jo Ng|m;APP|c1|tool.
    return managers.stream().map(Object::toString).collect(Collectors.joining(";"));
  }
}
