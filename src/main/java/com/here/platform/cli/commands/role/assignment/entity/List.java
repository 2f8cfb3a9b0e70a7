/*
 * Lists the users and apps holding a role, given either a role HRN or a role name, with an
 * optional entity-type filter. executeJson first resolves the argument to a set of role HRNs. If
 * it parses and validates as a role, that one HRN is used; otherwise it takes every role the roles
 * API returns for that name. It then pages through each role's entities and collects them into an
 * "entities" JSON array. formatJsonAsQuiet prints entity HRNs only, while formatJson prints a
 * table whose name column comes from getEntityName.
 */
package com.here.platform.cli.commands.role.assignment.entity;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.hrn.HRN;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.apiclient.RealmMember;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.commands.project.model.RoleEntity;
import com.here.platform.cli.commands.project.model.RoleEntityPageWToken;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.ConsolePrinter;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.RoleEntityTypeConverter;
import com.here.platform.cli.parameters.validators.HrnResourceValidator;
import com.here.platform.cli.parameters.validators.RoleEntityTypeValidator;
import com.here.platform.cli.util.pagination.PageSpliterator;
import com.here.platform.cli.util.pagination.PaginationUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=",
    commandDescription = "Lists entities with the given role in the realm")
public class List extends NullScopedJsonCommand {

  /**
   * Sent as "count" on each page request, for both the role-name lookup and the entity lookup.
   */
  private static final int DEFAULT_LIMIT = 100;

  @Parameter(description = "<role HRN/role name>",
      required = true, arity = 1)
  private String roleNameOrHrn;

  /**
   * When null, the type filter lets every entity through.
   */
  @Parameter(names = "--entity-type",
      converter = RoleEntityTypeConverter.class,
      validateWith = RoleEntityTypeValidator.class,
      description = "Filters the returned list of entities assigned with a role by their type. "
          + "<user|app>")
  private RoleEntity.EntityTypeEnum entityType;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {

    // Printed before any request, since the command issues one request per page for every matching
    // role.
    ConsolePrinter.printWarning(
        "Please wait while role assignment entity is fetched. "
            + "This may take several minutes");

    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectsClientFactory.build(RolesApi.class);

    java.util.List<RoleEntity> roleEntities = new ArrayList<>();

    Set<String> roleHrnSet;
    // An argument that makes the parse or the role-type check throw IllegalArgumentException falls
    // through to a lookup by name. For example, "admin" goes to the catch, while a valid role HRN
    // yields a one-element set holding the argument exactly as typed.
    try {
      HRN hrn = HRN.fromString(roleNameOrHrn);
      HrnResourceValidator.validateHrnResource(hrn, Collections.singleton(PrincipalEnum.ROLE));
      roleHrnSet = Collections.singleton(roleNameOrHrn);
    } catch (IllegalArgumentException iae) {
      // Not a role hrn, so we retrieve the list of matching roles by rolename
      java.util.List<Role> roles = PageSpliterator
          .from(params -> {
                // The paging map passed in is written to directly, so count and roleName are added
                // alongside whatever paging values it already holds.
                params.put("count", DEFAULT_LIMIT);
                params.put("roleName", roleNameOrHrn);
                return rolesApi.getRoles(params);
              },
              PaginationUtil::toTokenizedPage)
          .itemSpliterator(RolePageWToken::getData).toList();
      // An unknown name yields an empty set, so the loop below runs zero times and the result has
      // an empty "entities" array. Roles sharing an HRN collapse into one set entry, so no role is
      // queried twice.
      roleHrnSet = roles.isEmpty()
          ? Collections.emptySet()
          : roles.stream().map(Role::getHrn).collect(Collectors.toSet());

    }
    // Retrieve all the entities assigned with each matching role
    JSONArray roleEntitiesJson = new JSONArray();
    for (String roleHrn : roleHrnSet) {
      // roleEntities is replaced on each pass and holds only the current role's entities; results
      // across roles accumulate in roleEntitiesJson.
      roleEntities = PageSpliterator
          .from(params -> {
                params.put("count", DEFAULT_LIMIT);
                return rolesApi.getRoleEntities(roleHrn, params);
              },
              PaginationUtil::toTokenizedPage)
          .itemSpliterator(RoleEntityPageWToken::getData)
          .toStream()
          .filter(roleEntity -> entityType == null || roleEntity.getEntityType() == entityType)
          .collect(Collectors.toList());

      for (RoleEntity roleEntity : roleEntities) {
        JSONObject roleEntityJSON = toJSON(projectsClientFactory.getObjectMapper(), roleEntity);
        roleEntitiesJson.put(roleEntityJSON);
      }
    }
    return new JSONObject().put("entities", roleEntitiesJson);
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    ArrayList<String> response = new ArrayList<>();
    // One entity HRN per line, empty when "entityHrn" is absent; the same entity under two
    // matching roles appears twice.
    for (Object hrnObj : result.getJSONArray("entities")) {
      response.add(((JSONObject) hrnObj).optString("entityHrn"));
    }
    return String.join(System.lineSeparator(), response);
  }

  @Override
  protected String formatJson(JSONObject jsonObject) {

    StringBuilder response = new StringBuilder();
    int defaultPadFactor = 10;

    JSONArray roleEntities = jsonObject.getJSONArray("entities");

    // The HRN column width is derived from all rows' "entityHrn" values with a pad factor of 10;
    // the name column needs no padding because it is last.
    int entityHrnMaxLength =
        ConsoleFormatHelper.getFieldLength(roleEntities, "entityHrn", defaultPadFactor);

    // With no entities, the method returns an empty string rather than a header alone.
    if (!roleEntities.isEmpty()) {
      response.append(ConsoleFormatHelper.bold(
              ConsoleFormatHelper.padRight("entity HRN", entityHrnMaxLength)))
          .append(ConsoleFormatHelper.bold("name"));

      roleEntities.forEach(roleObj -> {
        JSONObject roleEntityJson = (JSONObject) roleObj;
        response.append(System.lineSeparator())
            .append(ConsoleFormatHelper.formatHrn(
                ConsoleFormatHelper.formatOutput(roleEntityJson, "entityHrn", entityHrnMaxLength)))
            .append(getEntityName(roleEntityJson));
      });
    }
    return response.toString();
  }

  /**
   * Builds the display name from the entity's "info" object. Users get firstname, a space and
   * lastname, so a user with neither field shows a single space; every other type shows "name", or
   * an empty string when it is absent.
   */
  private String getEntityName(JSONObject roleEntityJson) {
    String entityType = roleEntityJson.optString("entityType");
    JSONObject infoJson = roleEntityJson.optJSONObject("info");
    // Compares the enum's string value with the JSON "entityType". Any other value, including an
    // empty string when the field is missing, takes the "name" branch.
    if (RealmMember.EntityTypeEnum.USER.getValue().equals(entityType)) {
      String firstName = infoJson.optString("firstname", "");
      String lastName = infoJson.optString("lastname", "");
      return firstName + " " + lastName;
    } else {
      return infoJson.optString("name", "");
    }
  }

}
