/*
 * Implements "schema permission list": it checks that the argument is a schema HRN and turns it
 * into a wildcard resource pattern. It fetches cross-realm entity grants through the group
 * management client, using the helper in the catalog permission List command. Each grant is
 * serialized to JSON with its action simplified and collected under "entityGrants". Verbose and
 * quiet rendering are delegated to the same catalog helper, so schema and catalog listings format
 * alike.
 */
package com.here.platform.cli.commands.schema.permission;

import static com.here.platform.cli.commands.schema.permission.PermissionCommandGroup.Constants.HRN_SCHEMA_FORMAT_REGEXP;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.EntityGrantCrossRealm;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.CrossRealmGrantsApi;
import com.here.platform.cli.commands.project.model.Type;
import com.here.platform.cli.commands.resource.ResourceCommandUtil;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.validators.PermissionEntityTypeValidator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Class representing "schema permission list" command. Used to list schema access rights for given users, groups
 * and apps.
 */
@Parameters(separators = "=", commandDescription = "Lists grants across all organizations on users, apps or groups for schemas")
public class List extends NullScopedJsonCommand {

  /**
   * Used when --limit is not given.
   */
  private static final int DEFAULT_LIMIT = 100;

  @Parameter(description = "<schema HRN>", required = true)
  private String schemaHrn;

  @Parameter(names = {"--type"}, description = "Specifies the type of entity to list", validateWith = PermissionEntityTypeValidator.class)
  private String entityType;

  /**
   * Passed unchanged to getCrossRealmGrants.
   */
  @Parameter(names = {"--limit"}, description = "Specifies the maximum number of entities returned in the result, the default value is 100")
  private int limit = DEFAULT_LIMIT;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    // Validation runs before the HRN is rewritten, so prepareSchemaHrn only sees input that passed
    // the schema-type check.
    ResourceCommandUtil.validateResourceHrn(schemaHrn, Type.SCHEMA);
    String preparedSchema = prepareSchemaHrn(schemaHrn);

    GroupManagementClientFactory groupManagementClientFactory = new GroupManagementClientFactory(context);
    CrossRealmGrantsApi grantsApi = groupManagementClientFactory.build(CrossRealmGrantsApi.class);

    java.util.List<EntityGrantCrossRealm> entityGrants = com.here.platform.cli.commands.catalog.permission.List.getCrossRealmGrants(grantsApi, preparedSchema, entityType, limit);

    JSONArray entityGrantsJson = new JSONArray();

    for (EntityGrantCrossRealm eg : entityGrants) {
      // Uses the factory's own ObjectMapper so the JSON matches how that client maps its models.
      JSONObject entityGrantJson = toJSON(groupManagementClientFactory.getObjectMapper(), eg);
      entityGrantsJson.put(com.here.platform.cli.commands.catalog.permission.List.formatGrantsJsonWithSimplifiedAction(entityGrantJson));
    }

    // Both formatJson and formatJsonAsQuiet receive this object with its single "entityGrants"
    // array.
    return new JSONObject().put("entityGrants", entityGrantsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    return com.here.platform.cli.commands.catalog.permission.List.formatEntityGrantsVerboseOutput(jsonObject);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    return com.here.platform.cli.commands.catalog.permission.List.formatEntityGrantsQuietOutput(result);
  }

  // Drops the trailing segment of a full schema HRN and appends a wildcard.
  private String prepareSchemaHrn(String resourceHrn){
    String preparedSchemaHrn = resourceHrn;
    // For example "hrn:p:schema::r:g:a:1" matches, the part after its last colon is cut off, and
    // the result is "hrn:p:schema::r:g:a:*"; input that does not match is kept whole and only gets
    // ":*" appended.
    if (preparedSchemaHrn.matches(HRN_SCHEMA_FORMAT_REGEXP)) {
      preparedSchemaHrn = resourceHrn.substring(0, resourceHrn.lastIndexOf(":"));
    }
    return preparedSchemaHrn + ":*";
  }

}
