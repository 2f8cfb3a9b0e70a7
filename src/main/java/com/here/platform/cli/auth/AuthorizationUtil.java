/*
 * Builds allow-permission lists for sharing, one kind for catalogs and one for registered
 * services. Each builder pairs every requested action with a resource HRN string and a service id
 * chosen from the action and the environment. Both builders look up service ids through the two
 * getServiceId methods, which throw for any environment outside their switch, so building fails
 * before any list is returned. An empty action list yields an empty permission list and triggers
 * no service id lookup.
 */
package com.here.platform.cli.auth;

import com.here.hrn.HRN;
import com.here.platform.cli.enums.Environment;
import com.here.platform.cli.share.model.NewPermission;
import com.here.platform.cli.share.model.NewPermissions;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class AuthorizationUtil {

  private AuthorizationUtil() {}

  public static NewPermissions buildPermissions(
      Environment environment, HRN catalogHrn, List<Action> actions) {

    // Emits two permissions per action, one on the catalog HRN itself and one on the HRN plus
    // ':*', in action order; e.g. actions [READ, WRITE] give four entries: read on HRN, read on
    // HRN:*, write on HRN, write on HRN:*.
    return new NewPermissions()
        .permissions(
            actions
                .stream()
                .flatMap(
                    action ->
                        Stream.of(catalogHrn.toString(), catalogHrn.toString() + ":*")
                            .map(
                                hrn -> {
                                  NewPermission np = new NewPermission();
                                  np.action(action.toString())
                                      .effect(NewPermission.EffectEnum.ALLOW)
                                      .serviceId(getServiceId(action, environment))
                                      .resource(hrn);
                                  return np;
                                }))
                .collect(Collectors.toList()));
  }

  /**
   * Unlike buildPermissions, this produces exactly one permission per action, on the service HRN
   * alone, with no wildcard entry.
   */
  public static NewPermissions buildPermissionsForServiceRegistry(Environment environment, HRN serviceHrn , List<Action> actions) {

    return new NewPermissions()
            .permissions(
                    actions
      .stream()
      .flatMap(
              action ->
                      Stream.of(serviceHrn.toString())
        .map(
                hrn -> {
                  NewPermission np = new NewPermission();
                  np.action(action.toString())
                          .effect(NewPermission.EffectEnum.ALLOW)
                          .serviceId(getServiceIdForServiceRegistry(action, environment))
                          .resource(hrn);
                  return np;
      }))
      .collect(Collectors.toList()));
  }

  public static String getServiceId(Action action, Environment environment) {
    // The check compares the action's wire string ahead of the switch, so only SHARE ('share')
    // maps to the authorization service, and it does so in every environment; SHARE_RESOURCE
    // ('shareResource') takes the environment branch. A null environment reaching the switch
    // throws NullPointerException.
    if (action.toString().equals("share"))
      return "authorization";
    switch (environment) {
      case PRODUCTION:
        return "SERVICE-3612ea21-67df-4743-b51b-be25a3173173";
      case STAGING:
        return "SERVICE-bdc28f82-ae0b-4592-a954-2711f5a17f07";
      case PRODUCTION_CN:
        return "SERVICE-803a9856-7859-443f-a304-26f5ecf23a16";
      case STAGING_CN:
        return "SERVICE-01684bee-6b25-4355-ae6a-1a7755673ca2";
      default:
        throw new RuntimeException(
            "Sharing catalogs in " + environment + " environment is not available");
    }
  }

  public static String getServiceIdForServiceRegistry(Action action, Environment environment) {
    if (action.toString().equals("share"))
      return "authorization";
    switch (environment) {
      case PRODUCTION:
        return "SERVICE-cc6db5a5-2135-4003-a2fa-5985a52dbcb0";
      case STAGING:
        return "SERVICE-f28faf2e-f647-40c0-8939-640c189e4f2a";
      case PRODUCTION_CN:
        return "SERVICE-f76bef7d-86c7-4f39-9a97-a96514988ed5";
      case STAGING_CN:
        return "SERVICE-d85d4d38-743d-48e5-9241-332ebc8c3beb";
      default:
        throw new RuntimeException(
                "Sharing service in " + environment + " environment is not available");
    }
  }
}
