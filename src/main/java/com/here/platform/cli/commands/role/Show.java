/*
 * Shows the permissions granted by one role, given its HRN. executeJson validates that the HRN
 * names a role, collects all permission pages through PageSpliterator calling getRolePermissions,
 * and serializes each permission into a "permissions" JSON array. formatJson prints that array as
 * a service ID/action/resource table. formatJsonAsQuiet prints only the actions, one per line.
 */
package com.here.platform.cli.commands.role;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.ActivePermission;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Displays the permissions granted by a role
 */
@Parameters(separators = "=", commandDescription = "Shows details of the role")
public class Show extends NullScopedJsonCommand {

  /**
   * Positional and required; parsed for validation and passed as the raw string to
   * getRolePermissions.
   */
  @Parameter(description = "<role HRN>",
             required = true, arity = 1)
  private String roleHrn;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectsClientFactory.build(RolesApi.class);

    final HRN hrn = HRN.fromString(roleHrn);
    // Validation runs before any request, accepting only the role principal kind.
    HrnResourceValidator.validateHrnResource(
        hrn,
        Collections.singleton(PrincipalEnum.ROLE)
    );

    // Each page request calls getRolePermissions with the role HRN string. toTokenizedPage adapts
    // each PermissionPageWToken, and getData supplies the items that are flattened into one list.
    java.util.List<ActivePermission> permissionList = PageSpliterator
        .from(params -> rolesApi.getRolePermissions(roleHrn), PaginationUtil::toTokenizedPage)
        .itemSpliterator(PermissionPageWToken::getData)
        .toList();

    JSONArray permissionsJSON = new JSONArray();
    for (ActivePermission permission : permissionList) {
      // Each permission is serialized with the client factory's mapper, keeping the list order.
      JSONObject permissionJSON = toJSON(projectsClientFactory.getObjectMapper(), permission);
      permissionsJSON.put(permissionJSON);
    }

    return new JSONObject().put("permissions", permissionsJSON);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    for (Object hrnObj : result.getJSONArray("permissions")) {
      // Actions are listed without deduplication, so the same action granted on several resources
      // appears once per permission.
      response.add(((JSONObject) hrnObj).optString("action"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {
    final StringBuilder response = new StringBuilder();
    // Default width passed to getFieldLength for both the service ID and action columns.
    final int defaultPadFactor = 10;

    JSONArray permissions = jsonObject.getJSONArray("permissions");
    int serviceIdMaxLength = ConsoleFormatHelper
        .getFieldLength(permissions, "serviceId",  defaultPadFactor);
    int actionMaxLength = ConsoleFormatHelper
        .getFieldLength(permissions, "action", defaultPadFactor);

    // Service ID and action headers are padded to their column widths; resource is the last column
    // and stays unpadded.
    response.append(ConsoleFormatHelper.bold(
                  ConsoleFormatHelper.padRight("service ID", serviceIdMaxLength)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("action", actionMaxLength)))
        .append(ConsoleFormatHelper.bold("resource"));

    permissions.forEach(pemissionObj -> {
      JSONObject permissionJson = (JSONObject) pemissionObj;
      // Each row starts with a line separator, so the output has no trailing newline. Service ID
      // and action are padded and passed through formatHrn, and optString turns missing keys into
      // blank cells.
      response
          .append(System.lineSeparator())
          .append(ConsoleFormatHelper
              .formatHrn(ConsoleFormatHelper
                  .padRight(permissionJson.optString("serviceId"), serviceIdMaxLength)))
          .append(ConsoleFormatHelper
              .formatHrn(ConsoleFormatHelper
                  .padRight(permissionJson.optString("action"), actionMaxLength)))
          .append(permissionJson.optString("resource"));
    });

    // With an empty permissions array, the result is just the header line.
    return response.toString();
  }
}
