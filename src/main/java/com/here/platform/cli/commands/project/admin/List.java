/*
 * Lists a project's administrators. executeJson queries roles by the project HRN, takes the first
 * role named ProjectAdmin, fetches that role's entities and puts each one into an "admins" array,
 * optionally keeping only one --type. formatJson renders that array as a table with a bold header,
 * while formatJsonAsQuiet prints one HRN per line. Both formatters read entityType and an "info"
 * object from each entry, using keys taken from RoleEntryProperties.
 */
package com.here.platform.cli.commands.project.admin;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.apiclient.ProjectsClientFactory;
import com.here.platform.cli.commands.project.RolesApi;
import com.here.platform.cli.commands.project.access.ProjectMemberType;
import com.here.platform.cli.commands.project.model.RoleEntity;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.ProjectMemberTypeConverter;
import com.here.platform.cli.parameters.validators.ProjectMemberTypeValidator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(
    separators = "=",
    commandDescription = "Lists administrators in a project"
)
public class List extends NullScopedJsonCommand {

  private static final int PROJECT_HRN = 0;

  @Parameter(description = "<project HRN>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * Left null when --type is omitted, in which case every entity is listed.
   */
  @Parameter(names = "--type", description = "The type of project administrator. <user|app>",
      converter = ProjectMemberTypeConverter.class, validateWith = ProjectMemberTypeValidator.class)
  private ProjectMemberType type;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String projectHRN = params.get(PROJECT_HRN);
    ProjectsClientFactory projectsClientFactory = new ProjectsClientFactory(context);
    RolesApi rolesApi = projectsClientFactory.build(RolesApi.class);

    Map<String, Object> queryMap = new HashMap<>();
    // The project HRN is sent as the resource query parameter, so the stream below checks only the
    // role name; if several roles share that name, the first one returned is used.
    queryMap.put("resource", projectHRN);

    java.util.List<Role> roles = rolesApi.getRoles(queryMap).getData();
    Optional<Role> projectAdminRole = roles.stream()
        .filter(role -> role.getName().equals(AdminProject.PROJECT_ADMIN_ROLE_NAME))
        .findFirst();

    // Thrown before any entity is fetched, so no partial list is produced.
    if (!projectAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the project");
    }

    JSONArray projectAdminsJson = new JSONArray();
    java.util.List<RoleEntity> roleEntityList = rolesApi
        .getRoleEntities(projectAdminRole.get().getHrn(), new HashMap<>()).getData();
    for (RoleEntity roleEntity : roleEntityList) {

      // An entity is kept only when the string form of --type equals the value of its entity type;
      // with no --type, every entity passes.
      if (type != null && !type.toString().equals(roleEntity.getEntityType().getValue())) {
        continue;
      }

      // Each kept entity is serialised with the factory's object mapper so that its fields appear
      // as JSON keys.
      projectAdminsJson.put(toJSON(projectsClientFactory.getObjectMapper(), roleEntity));
    }

    // Returns the shape {"admins": [...]}, which both formatters below read back.
    return new JSONObject().put("admins", projectAdminsJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    // Column widths are 15 for type, 79 for HRN and 43 for ID; the name column comes last and is
    // left unpadded.
    int typePadFactor = 15;
    int idPadFactor = 43;
    int hrnPadFactor = 79;

    // The header order of type, HRN, ID and name must match the order in which each row is
    // appended below.
    response.append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(RoleEntryProperties.ENTITY_TYPE.getTitle(), typePadFactor)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(RoleEntryProperties.CLIENT_HRN.getTitle(), hrnPadFactor)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(RoleEntryProperties.APP_ID.getTitle(), idPadFactor)))
        .append(ConsoleFormatHelper.bold(RoleEntryProperties.NAME.getTitle()));

    jsonObject.getJSONArray("admins").forEach(memberObj -> {
      JSONObject member = (JSONObject) memberObj;
      // A space is appended to the type value before it is padded to 15 columns.
      response.append(System.lineSeparator()).append(ConsoleFormatHelper.padRight(
          member.getString(RoleEntryProperties.ENTITY_TYPE.toString()) + " ", typePadFactor));
      JSONObject memberInfo = member.getJSONObject("info");
      // Apps show clientHrn and users show userHrn; any other type gets a blank 79-wide cell so
      // that the ID and name columns stay aligned.
      if (member.getString(RoleEntryProperties.ENTITY_TYPE.toString()).equals("app")) {
        response.append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(
            memberInfo.getString(RoleEntryProperties.CLIENT_HRN.toString()), hrnPadFactor)));
      } else if (member.getString(RoleEntryProperties.ENTITY_TYPE.toString()).equals("user")) {
        response.append(ConsoleFormatHelper.formatHrn(ConsoleFormatHelper.padRight(
            memberInfo.getString(RoleEntryProperties.USER_HRN.toString()), hrnPadFactor)));
      } else {
        response.append(ConsoleFormatHelper.padRight("", hrnPadFactor));
      }
      // The presence of clientId marks application info, which is shown as clientId followed by
      // name; otherwise the entry is treated as a user.
      if (memberInfo.has(RoleEntryProperties.APP_ID.toString())) {
        response.append(
            ConsoleFormatHelper.padRight(memberInfo.getString(RoleEntryProperties.APP_ID.toString()), idPadFactor))
            .append(memberInfo.getString(RoleEntryProperties.NAME.toString()));
      } else {
        // userId is read with getString, so it must be present, while optString turns a missing
        // first or last name into an empty string. The USER_NAME title supplies the last-name key.
        response.append(ConsoleFormatHelper.padRight(memberInfo.getString(RoleEntryProperties.USER_ID.toString()), idPadFactor))
            .append(memberInfo.optString(RoleEntryProperties.USER_NAME.toString())).append(" ")
            .append(memberInfo.optString(RoleEntryProperties.USER_NAME.getTitle()));
      }
    });
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Produces one line per entry in array order, with an empty line for unknown types, so the
    // line count always equals the entry count.
    ArrayList<String> response = new ArrayList<>();

    result.getJSONArray("admins").forEach(memberObj -> {
      JSONObject member = (JSONObject) memberObj;
      JSONObject memberInfo = member.getJSONObject("info");
      if (member.getString(RoleEntryProperties.ENTITY_TYPE.toString()).equals("app")) {
        response.add(memberInfo.getString(RoleEntryProperties.CLIENT_HRN.toString()));
      } else if (member.getString(RoleEntryProperties.ENTITY_TYPE.toString()).equals("user")) {
        response.add(memberInfo.getString(RoleEntryProperties.USER_HRN.toString()));
      } else {
        response.add("");
      }
    });
    // Lines are joined without a trailing separator, so an empty array yields an empty string.
    return String.join(System.lineSeparator(), response);
  }

}
