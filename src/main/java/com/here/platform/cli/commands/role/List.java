/*
 * Lists the roles attached to a realm, project or group HRN, optionally filtered by role name.
 * executeJson parses and validates the HRN and then pages through getRoles with PageSpliterator,
 * flattening every page's data into one list. Each role is serialized into a "roles" JSON array.
 * formatJson renders that array as an HRN/name table followed by a hint, while formatJsonAsQuiet
 * prints only the role HRNs, one per line. JCommander fills the HRN and the name filter before
 * execution.
 */
package com.here.platform.cli.commands.role;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.google.common.collect.Sets;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the roles of a realm, project or group
 */
@Parameters(separators = "=", commandDescription = "Lists roles")
public class List extends NullScopedJsonCommand {

  /**
   * Page size, sent as "count" on every page request.
   */
  private static final int DEFAULT_LIMIT = 100;

  /**
   * The raw string is used twice: parsed into an HRN for validation and sent unchanged as the
   * "resource" request parameter.
   */
  @Parameter(description = "<resource HRN>",
             descriptionKey = "Either realm/project/group HRN",
             required = true, arity = 1)
  private String resourceHrn;

  /**
   * Optional; when absent, no roleName parameter is sent and roles are not filtered by name.
   */
  @Parameter(names = "--role-name",
             description = "Filters the returned list of roles by their name")
  private String roleName;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectsClientFactory.build(RolesApi.class);

    final HRN hrn = HRN.fromString(resourceHrn);
    // Validation runs before any request, limiting the HRN to the realm, group and project
    // principal kinds.
    HrnResourceValidator.validateHrnResource(
        hrn,
        Sets.newHashSet(PrincipalEnum.REALM, PrincipalEnum.GROUP, PrincipalEnum.PROJECT)
    );

    // The lambda fills the params map for each page request. PaginationUtil::toTokenizedPage
    // adapts each RolePageWToken, and itemSpliterator flattens each page's getData items into one
    // list in page order.
    java.util.List<Role> roles = PageSpliterator
        .from(params -> {
          params.put("count", DEFAULT_LIMIT);
          params.put("resource", resourceHrn);
          // A null check rather than an empty check, so --role-name= with an empty value is still
          // sent.
          if (roleName != null) {
            params.put("roleName", roleName);
          }
          return  rolesApi.getRoles(params);
        }, PaginationUtil::toTokenizedPage)
        .itemSpliterator(RolePageWToken::getData)
        .toList();

    JSONArray rolesJson = new JSONArray();
    for (Role role : roles) {
      // Each Role is serialized with the client factory's mapper, keeping the list order.
      JSONObject roleJSON = toJSON(projectsClientFactory.getObjectMapper(), role);
      rolesJson.put(roleJSON);
    }

    return new JSONObject().put("roles", rolesJson);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    // One HRN per role; a role without "hrn" contributes an empty line.
    for (Object hrnObj : result.getJSONArray("roles")) {
      response.add(((JSONObject) hrnObj).optString("hrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    // Default width passed to getFieldLength for the HRN column.
    final int defaultPadFactor = 10;

    JSONArray roles = jsonObject.getJSONArray("roles");
    int hrnMaxLength = ConsoleFormatHelper.getFieldLength(roles, "hrn", defaultPadFactor);

    // The header has no trailing line separator; each row starts with one instead, so the table
    // never ends with a newline.
    response.append(ConsoleFormatHelper.bold(
        ConsoleFormatHelper.padRight("HRN", hrnMaxLength)))
            .append(ConsoleFormatHelper.bold("name"));

    roles.forEach(roleObj -> {
      JSONObject roleJson = (JSONObject) roleObj;
      // The HRN cell is built by formatOutput with the computed column width and then passed
      // through formatHrn; the name is appended unpadded.
      response
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper.formatHrn(
              ConsoleFormatHelper.formatOutput(roleJson, "hrn", hrnMaxLength)
          ))
          .append(roleJson.optString("name"));
    });

    // The hint to run role show is added only when at least one role was found; with no roles,
    // only the header is printed.
    if (!roles.isEmpty()) {
      response.append(System.lineSeparator()).append(System.lineSeparator()).append("Use ")
          .append(ConsoleFormatHelper.bold("olp role show <role HRN>"))
          .append(" to display more information about a role");
    }

    return response.toString();
  }
}
