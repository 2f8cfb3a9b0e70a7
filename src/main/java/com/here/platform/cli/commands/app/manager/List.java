/*
 * Lists the principals holding manager access on one application HRN. executeJson fetches up to
 * --limit grants and keeps those whose permissions include the MANAGE action; when --type is set,
 * it also requires the entity type to equal that value. The kept grants are wrapped as
 * {"managers": [...]}. While filtering, it records the longest type and HRN in fields that
 * formatJson uses for column widths, so formatJson aligns columns only after executeJson has run
 * on the same instance. formatJsonAsQuiet prints just the HRNs, one per line.
 */
package com.here.platform.cli.commands.app.manager;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.apiclient.AuthorizationGrantsApi;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.AppManagerTypeValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Displays list of permissions (granted to the current app)"
)
public class List extends NullScopedJsonCommand {

  /**
   * Default for --limit; the value is sent to listGrants as the count query parameter.
   */
  private static final int LIMIT = 100;
  /**
   * Spaces added after the widest value in each column.
   */
  private static final int PAD = 5;

  private static final int APP_HRN = 0;

  @Parameter(arity = 1, required = true, description = "<app HRN>")
  private java.util.List<String> applicationHrn;

  @Parameter(
      names = "--type",
      description = "Filters by type of a manager. <user|app|group>",
      validateWith = AppManagerTypeValidator.class
  )
  private String type;

  @Parameter(
      names = "--limit",
      description = "Specifies the maximum number of records returned, the default value is "
          + LIMIT
  )
  private int limit = LIMIT;

  /**
   * Widest HRN and type among the kept rows; they start at zero, only grow, are set by executeJson
   * and read by formatJson.
   */
  private int maxHrnLength;
  private int maxTypeLength;

  @Override
  protected JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    String hrnString = applicationHrn.get(APP_HRN);

    // The parsed value is discarded; this call only matters for a malformed HRN, which stops the
    // command before any request.
    HRN.fromString(hrnString);

    GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(
        context);

    AuthorizationGrantsApi grantsApi = groupManagementClientFactory.build(
        AuthorizationGrantsApi.class);

    JSONObject result = toJSON(
        groupManagementClientFactory.getObjectMapper(),
        grantsApi.listGrants(
            hrnString,
            Collections.singletonMap("count", limit)
        )
    );

    JSONArray data = result.getJSONArray("data");
    JSONArray dataFiltered = new JSONArray();

    data.forEach(element -> {

      JSONObject item = (JSONObject) element;

      // toList turns each permission object into a Map, so the cast holds; one MANAGE entry
      // anywhere in the list is enough to keep the grant.
      if (item.getJSONArray("permissions").toList()
          .stream()
          .anyMatch(permission -> ((Map<String, Object>) permission).get("action")
          .equals(Action.MANAGE.toString()))) {

        JSONObject entityId = item.getJSONObject("entityId");
        String type = entityId.getString("type");

        // The local type shadows the field, hence this.type; without --type every manager passes.
        if (this.type == null || this.type.equals(type)) {

          String entityHrn = entityId.getString("hrn");

          maxTypeLength = Math.max(maxTypeLength, type.length());
          maxHrnLength = Math.max(maxHrnLength, entityHrn.length());

          dataFiltered.put(item);
        }
      }
    });

    JSONObject resultFiltered = new JSONObject();
    resultFiltered.put("managers", dataFiltered);

    return resultFiltered;
  }

  /**
   * Joins the actions whose effect is exactly "allow" with commas and no spaces; for example
   * allowed actions A and B with a denied C give "A,B".
   */
  private String permissionsToString(JSONArray permissions) {

    java.util.List<String> allowPermissions = new ArrayList<>();

    Iterator<Object> iterator = permissions.iterator();

    while (iterator.hasNext()) {
      JSONObject permission = (JSONObject) iterator.next();

      if (permission.getString("effect").equals("allow")) {
        allowPermissions.add(permission.getString("action"));
      }
    }

    return String.join(",", allowPermissions);
  }

  @Override
  protected String formatJson(JSONObject result) {

    StringBuilder response = new StringBuilder();
    JSONArray data = result.getJSONArray("managers");

    // For example, a longest HRN of 30 characters gives hrnPad 35, and a longest type of 4
    // characters gives typePad 9.
    int pad = PAD;
    int hrnPad = maxHrnLength + pad;
    int typePad = maxTypeLength + pad;

    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("HRN", hrnPad)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight("type", typePad)))
        .append(ConsoleFormatHelper.bold("allow"));

    // The header gets a line break only when rows follow, and rows are separated without a
    // trailing one, so an empty result prints the header alone.
    Iterator iterator = data.iterator();
    if (iterator.hasNext()) {
      response.append(System.lineSeparator());
    }

    while (iterator.hasNext()) {

      JSONObject item = (JSONObject) iterator.next();
      JSONObject entityId = item.getJSONObject("entityId");

      String type = entityId.getString("type");
      String hrn = entityId.getString("hrn");


      response.append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(hrn, hrnPad)));
      response.append(ConsoleFormatHelper.padRight(type, typePad));

      response.append(permissionsToString(item.getJSONArray("permissions")));

      if (iterator.hasNext()) {
        response.append(System.lineSeparator());
      }
    }

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {

    StringBuilder response = new StringBuilder();
    JSONArray data = result.getJSONArray("managers");

    Iterator iterator = data.iterator();

    while (iterator.hasNext()) {

      JSONObject item = (JSONObject) iterator.next();
      JSONObject entityId = item.getJSONObject("entityId");
      String hrn = entityId.getString("hrn");
      response.append(hrn);

      if (iterator.hasNext()) {
        response.append(System.lineSeparator());
      }
    }

    return response.toString();
  }
}
