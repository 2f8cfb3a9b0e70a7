/*
 * Lists the grants on a catalog across realms. It checks that the HRN names a catalog and pages
 * through the cross-realm grants API until the limit is reached or no page token is left. Each
 * grant is converted to JSON with its actions simplified, and the results are wrapped under the
 * entityGrants key. Verbose output renders that JSON as a padded table, with actions merged per
 * entity HRN. Quiet output prints one entity HRN per line.
 */
package com.here.platform.cli.commands.catalog.permission;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.EntityGrantCrossRealm;
import com.here.platform.cli.aaa.project.management.model.EntityGrantsCrossRealm;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.auth.Action;
import com.here.platform.cli.commands.group.CrossRealmGrantsApi;
import com.here.platform.cli.commands.project.model.ProjectMember;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.commands.resource.ResourceCommandUtil;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.PermissionEntityTypeValidator;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists grants across all organizations on "
        + "users, apps or groups for catalogs"
)
public class List extends NullScopedJsonCommand {

  /**
   * This value is both the default for --limit and the number shown in its help text.
   */
  private static final int DEFAULT_LIMIT = 100;
  /**
   * Minimum column width: every table column is at least 15 characters wide, even when all its
   * values are shorter.
   */
  private static final int DEFAULT_PAD = 15;
  @Parameter(
      description = "<catalog HRN>",
      required = true
  )
  private String catalogHrn;

  /**
   * Optional; when it is null no entity type filter is added to the query.
   */
  @Parameter(
      names = "--type",
      description = "Specifies the type of entity to list",
      validateWith = PermissionEntityTypeValidator.class
  )
  private String entityType;

  @Parameter(
      names = "--limit",
      description = "Specifies the maximum number of entities returned in the result, "
          + "the default value is " + DEFAULT_LIMIT
  )
  private int limit = DEFAULT_LIMIT;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // The HRN is checked before any client is built, so a non-catalog HRN fails early.
    ResourceCommandUtil.validateResourceHrn(catalogHrn, Type.CATALOG);
    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    CrossRealmGrantsApi grantsApi =
        groupManagementClientFactory.build(CrossRealmGrantsApi.class);
    // The helper returns at most limit grants, even when the last page fetched holds more.
    java.util.List<EntityGrantCrossRealm> entityGrants =
        List.getCrossRealmGrants(grantsApi, catalogHrn, entityType, limit);

    JSONArray entityGrantsJson = new JSONArray();

    for (EntityGrantCrossRealm eg : entityGrants) {
      // The factory's object mapper serializes the model, and the action names inside the JSON are
      // then simplified in place.
      JSONObject entityGrantJson = toJSON(groupManagementClientFactory.getObjectMapper(), eg);
      entityGrantsJson.put(List.formatGrantsJsonWithSimplifiedAction(entityGrantJson));
    }

    // The result holds a single key, and both the verbose and quiet formatters read their array
    // from it.
    return new JSONObject().put(PermissionCommandGroup.Constants.ENTITY_GRANTS, entityGrantsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return formatEntityGrantsVerboseOutput(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return formatEntityGrantsQuietOutput(result);
  }

  /**
   * Emits the entity HRN of each grant entry, joined by line separators with no trailing newline.
   * An entity with several entries appears several times, and an empty array gives an empty
   * string.
   */
  public static String formatEntityGrantsQuietOutput(JSONObject result) {
    java.util.List<String> response = new ArrayList<>();
    result.getJSONArray(PermissionCommandGroup.Constants.ENTITY_GRANTS)
        .forEach(entityGrantObj -> {
          JSONObject data = (JSONObject) entityGrantObj;
          response.add(data.getJSONObject(PermissionCommandGroup.Constants.ENTITY_ID).
                           getString(PermissionCommandGroup.Constants.HRN));
        });
    return String.join(System.lineSeparator(), response);
  }

  /**
   * The first request is always sent. Later requests copy the filters and add the previous page
   * token, and the loop ends once count is reached or the token is null. For example, with count
   * 100 and pages of 60, the list reaches 120 after two pages and is trimmed to 100. If the first
   * page has null data, its token is not followed and an empty list is returned.
   */
  public static java.util.List<EntityGrantCrossRealm> getCrossRealmGrants(
      CrossRealmGrantsApi crossRealmGrantsApi, String resourceHrn, String entityType, int count) {
    java.util.List<EntityGrantCrossRealm> entityGrantCrossRealmList = new ArrayList<>();

    CrossRealmGrantsApi.ListGrantsQueryParams queryParams = new CrossRealmGrantsApi.ListGrantsQueryParams();
    // Cross-realm grants are always requested, whatever the other options.
    queryParams.includeCrossRealmGrants(true);
    if (entityType != null) {
      // The type is lowercased before enum lookup, so "USER" and "user" select the same value, and
      // the enum's own value is what gets sent.
      queryParams.entityType(ProjectMember.IdentityTypeEnum.fromValue(entityType.toLowerCase())
                                 .getValue());
    }

    EntityGrantsCrossRealm page = crossRealmGrantsApi
        .listGrants(resourceHrn, queryParams);
    if (page.getData() != null) {
      entityGrantCrossRealmList.addAll(page.getData());
      while (entityGrantCrossRealmList.size() < count && page.getPageToken() != null) {
        // A new parameter object is made for each page; putAll copies the filters, so the original
        // query never holds a page token.
        CrossRealmGrantsApi.ListGrantsQueryParams queryParamsNext = new CrossRealmGrantsApi.ListGrantsQueryParams();
        queryParamsNext.putAll(queryParams);
        queryParamsNext.pageToken(page.getPageToken());
        page = crossRealmGrantsApi.listGrants(resourceHrn, queryParamsNext);
        if (page.getData() != null) {
          entityGrantCrossRealmList.addAll(page.getData());
        }
      }

    }
    // subList returns a view of the collected list, trimmed to count. For example, 120 collected
    // with count 100 returns the first 100.
    return entityGrantCrossRealmList
        .subList(0, Math.min(count, entityGrantCrossRealmList.size()));
  }

  /**
   * Works in two passes. The first collects the entityId objects in order and builds, for each
   * entity HRN, a list of distinct simplified actions. The second writes the header and then one
   * row per collected entityId.
   */
  public static String formatEntityGrantsVerboseOutput(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();
    JSONArray entityGrantsArray =
        jsonObject.getJSONArray(PermissionCommandGroup.Constants.ENTITY_GRANTS);

    // Get list of entityIds to retrieve field lengths
    JSONArray entityIdArray = new JSONArray();

    // We want to aggregate the actions on the same entity
    JSONObject entityPermissions = new JSONObject();

    entityGrantsArray.forEach(entityGrantObject -> {
      JSONObject entityGrantJson = (JSONObject) entityGrantObject;
      JSONObject entityIdJson =
          entityGrantJson.getJSONObject(PermissionCommandGroup.Constants.ENTITY_ID);

      if (entityIdJson != null) {
        entityIdArray.put(entityIdJson);

        JSONArray entityGrants =
            entityGrantJson.getJSONArray(PermissionCommandGroup.Constants.PERMISSIONS);
          if (entityGrants != null) {
              String entityHrn = (String) entityIdJson.get(PermissionCommandGroup.Constants.HRN);
              entityGrants.forEach(entityGrant -> {
                  // Actions for one HRN accumulate across all of its grant entries. noneMatch
                  // keeps each simplified name once, so two entries whose actions simplify to the
                  // same name give a single listing.
                  JSONArray actions = entityPermissions.optJSONArray(entityHrn);
                  if (actions == null) {
                      actions = new JSONArray();
                  }
                  String action = ((JSONObject) entityGrant).optString(PermissionCommandGroup.Constants.ACTION);
                  if (action != null) {
                      final String simplifiedAction = getSimplifiedAction(action);
                      if (actions.toList().stream().noneMatch(a -> a.toString().equals(simplifiedAction))) {
                          actions.put(simplifiedAction);
                      }
                  }
                  entityPermissions.put(entityHrn, actions);
              });
          }
      }
    });

    // Each column width is the longer of its longest value and DEFAULT_PAD, so rows and headers
    // line up.
    final int maxLengthOfEntityHrn = Math.max(ConsoleFormatHelper.getFieldLength(entityIdArray,
            PermissionCommandGroup.Constants.HRN), DEFAULT_PAD);
    final int maxLengthOfType = Math.max(ConsoleFormatHelper.getFieldLength(entityIdArray,
            PermissionCommandGroup.Constants.TYPE), DEFAULT_PAD);
    final int maxLengthOfRealmHrn = Math.max(ConsoleFormatHelper.getFieldLength(entityIdArray,
            PermissionCommandGroup.Constants.REALM_HRN), DEFAULT_PAD);
    response.append(
            ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PermissionCommandGroup.Constants.ENTITY_HRN_HEADER,
                    maxLengthOfEntityHrn)))
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PermissionCommandGroup.Constants.TYPE_HEADER,
                    maxLengthOfType)))
            .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(PermissionCommandGroup.Constants.REALM_HRN_HEADER,
                    maxLengthOfRealmHrn)));

    // The actions column is last, so it is not padded.
    response.append(ConsoleFormatHelper.bold(PermissionCommandGroup.Constants.ACTIONS_HEADER));

    // Rows follow the order of the grant entries, so an entity with several entries gets several
    // rows, each showing the same merged action list. A missing realm HRN is shown as an empty
    // padded cell because optString is used.
    entityIdArray.forEach(entityIdObj -> {
      JSONObject entityId = (JSONObject) entityIdObj;

      String entityHrn = entityId.getString(PermissionCommandGroup.Constants.HRN);
      response.append(System.lineSeparator())
              .append(ConsoleFormatHelper.formatHrn(
                      ConsoleFormatHelper.padRight(entityHrn, maxLengthOfEntityHrn)))
              .append(ConsoleFormatHelper.padRight(entityId.getString(PermissionCommandGroup.Constants.TYPE), maxLengthOfType))
              .append(ConsoleFormatHelper.formatHrn(
                      ConsoleFormatHelper.padRight(entityId.optString(PermissionCommandGroup.Constants.REALM_HRN),
                              maxLengthOfRealmHrn)));
        // join wraps each string in quotes, and replace strips them. For example, ["read","write"]
        // becomes read, write.
        response.append(
                entityPermissions.getJSONArray(entityHrn).join(", ").replace("\"", ""));
    });

    return response.toString();
  }

  /**
   * Action.fromValue throws IllegalArgumentException for action strings it does not know, and
   * those are shown unchanged instead of failing the listing.
   */
  public static String getSimplifiedAction(String action) {
    // check for actions supported by permissions command
    String simplifiedAction;
    try {
      simplifiedAction = Action.fromValue(action).getSimplifiedName();
    } catch (IllegalArgumentException e) {
      simplifiedAction = action;
    }
    return simplifiedAction;
  }

  /**
   * Rewrites each permission's action to its simplified name in place and returns the same object
   * it was given.
   */
  public static JSONObject formatGrantsJsonWithSimplifiedAction(JSONObject entityGrantJson) {
    final JSONArray permissionsJson = entityGrantJson.getJSONArray(PermissionCommandGroup.Constants.PERMISSIONS);
    for (int i = 0; i < permissionsJson.length(); ++i) {
      final JSONObject permissionJson = permissionsJson.getJSONObject(i);
      final String action = permissionJson.optString(PermissionCommandGroup.Constants.ACTION);
      if (action != null) {
        final String simplifiedAction = getSimplifiedAction(action);
        permissionJson.put(PermissionCommandGroup.Constants.ACTION, simplifiedAction);
      }
    }
    return entityGrantJson;
  }
}
