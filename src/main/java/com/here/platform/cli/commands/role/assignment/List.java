/*
 * Lists the roles assigned to a user or app HRN, optionally narrowed to one role name. executeJson
 * derives a realm HRN from the member's partition and account and pages through that realm's role
 * assignments for the entity. It collects the results into a JSON object with a "roles" array.
 * formatJsonAsQuiet and formatJson both render that same object, the first as bare HRNs and the
 * second as an aligned table followed by a hint line.
 */
package com.here.platform.cli.commands.role.assignment;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.api.RealmsApi;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.aaa.project.management.model.RolePageWithToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.HrnUtil;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists assigned roles")
public class List extends NullScopedJsonCommand {

  /**
   * Page size, sent as the "limit" query parameter on every page request.
   */
  private static final int DEFAULT_LIMIT = 100;

  @Parameter(
      description = "<entity HRN>",
      descriptionKey = "Either user/app HRN",
      required = true,
      arity = 1)
  private String entityHrn;

  @Parameter(names = "--role-name",
      description = "Filters the returned list of roles by their name")
  private String roleName;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RealmsApi realmsApi = projectsClientFactory.build(RealmsApi.class);

    HRN memberHrn = HRN.fromString(entityHrn);
    HrnResourceValidator.validateHrnResource(memberHrn,
        Sets.newHashSet(PrincipalEnum.APP, PrincipalEnum.USER));

    // The member's account is passed for both of buildHRN's last two arguments, so the realm HRN
    // comes wholly from the member HRN's partition and account.
    @SuppressWarnings("checkstyle:LineLength") String memberRealmHrn = HrnUtil
        .buildHRN(PrincipalEnum.REALM, memberHrn.partition(), memberHrn.account(), memberHrn.account());

    // Shared base query; each page request copies it before adding paging values, so values from
    // one page never leak into the next request.
    Map<String, Object> queryParams = new HashMap<>();
    queryParams.put("limit", DEFAULT_LIMIT);

    // PageSpliterator calls the lambda with paging parameters and turns each response into a page
    // via PaginationUtil::toTokenizedPage. toList gathers the items of every page into one list
    // before any filtering happens.
    java.util.List<Role> roles = PageSpliterator
        .from(params -> {
              Map<String, Object> pageParams = new HashMap<>(queryParams);
              pageParams.putAll(params);
              // The entity is sent as the user's original string, not the parsed HRN object.
              return realmsApi.getEntityRoleAssignments(memberRealmHrn, entityHrn, pageParams);
            },
            PaginationUtil::toTokenizedPage)
        .itemSpliterator(RolePageWithToken::getItems)
        .toList();

    JSONArray rolesJson = new JSONArray();

    // Name filtering is done locally after all pages are fetched and ignores case, so "Admin"
    // matches a role named "admin". A role whose name is null never matches, because
    // equalsIgnoreCase returns false for null.
    for (Role role : roles) {
      if (roleName != null) {
        if (roleName.equalsIgnoreCase(role.getName())) {
          JSONObject roleJSON = toJSON(projectsClientFactory.getObjectMapper(), role);
          rolesJson.put(roleJSON);
        }
      } else {
        JSONObject roleJSON = toJSON(projectsClientFactory.getObjectMapper(), role);
        rolesJson.put(roleJSON);
      }
    }

    return new JSONObject().put("roles", rolesJson);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    for (Object hrnObj : result.getJSONArray("roles")) {
      response.add(((JSONObject) hrnObj).optString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {

    // Column widths come from ConsoleFormatHelper.getFieldLength over every role's value for that
    // field, with the pad factor of 10 passed along, so all rows line up under the bold header.
    StringBuilder response = new StringBuilder();
    int defaultPadFactor = 10;

    JSONArray roles = jsonObject.getJSONArray("roles");

    int hrnMaxLength = ConsoleFormatHelper.getFieldLength(roles, "hrn", defaultPadFactor);
    int resourceMaxLength = ConsoleFormatHelper.getFieldLength(roles, "resource", defaultPadFactor);

    // With no roles, nothing is appended, and the method returns an empty string instead of a bare
    // header.
    if (!roles.isEmpty()) {
      response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", hrnMaxLength)))
          .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("resource", resourceMaxLength)))
          .append(ConsoleFormatHelper.bold("name"));

      roles.forEach(roleObj -> {
        JSONObject roleJson = (JSONObject) roleObj;
        response.append(System.lineSeparator())
            .append(ConsoleFormatHelper.formatHrn(
                ConsoleFormatHelper.formatOutput(roleJson, "hrn", hrnMaxLength)))
            .append(ConsoleFormatHelper.formatOutput(roleJson, "resource", resourceMaxLength))
            .append(roleJson.optString("name"));
      });

      // After the rows, a blank line and a hint pointing to the role show command are appended.
      if (!roles.isEmpty()) {
        response.append(System.lineSeparator())
            .append(System.lineSeparator())
            .append("Use ")
            .append(ConsoleFormatHelper.bold("olp role show <role HRN>"))
            .append(" to display more information about a role");
      }
    }
    return response.toString();
  }

}
