/*
 * Lists the administrators of one group as JSON and renders that JSON either as an aligned table
 * or as bare HRNs. executeJson resolves the group HRN and finds the group's role named
 * AdminGroup.GROUP_ADMIN_ROLE_NAME. It then fetches the entities assigned to that role, keeps
 * those matching the optional --type, and wraps them under the key "admins". formatJson and
 * formatJsonAsQuiet both read that array and expect each entry to carry an entity type and an
 * "info" object.
 */
package com.here.platform.cli.commands.group.admin;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.Role;
import com.here.platform.cli.aaa.group.management.model.RoleEntity;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.commands.group.member.GroupApi;
import com.here.platform.cli.commands.group.member.MemberType;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.MemberTypeConverter;
import com.here.platform.cli.parameters.validators.MemberTypeValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists administrators in a group")
public class List extends NullScopedJsonCommand {

  private static final int GROUP_ID = 0;

  @Parameter(
      description = "<group ID>",
      arity = 1,
      required = true)
  private java.util.List<String> params;

  /**
   * When the option is absent, type stays null and every entity is listed.
   */
  @Parameter(
      names = "--type",
      description = "The type of group administrator. <user|app>",
      converter = MemberTypeConverter.class,
      validateWith = MemberTypeValidator.class)
  private MemberType type;

  @Override
  public JSONObject executeJson(ExecutionContext context) throws RuntimeException {
    String groupId = params.get(GROUP_ID);
    String realm = context.getRealm();

    GroupManagementClientFactory groupManagementClientFactory =
        new GroupManagementClientFactory(context);
    GroupApi groupsApi = groupManagementClientFactory.build(GroupApi.class);

    String groupHrn = HrnUtil.buildHRN(PrincipalEnum.GROUP, context.getPartition(), realm, groupId);

    JSONArray groupMembersJson = new JSONArray();

    java.util.List<Role> roles = groupsApi.getGroupRoles(groupHrn, new HashMap<String, Object>()).getData();
    Optional<Role> groupAdminRole =
        roles.stream()
            .filter(role -> role.getName().equals(AdminGroup.GROUP_ADMIN_ROLE_NAME))
            .findFirst();

    // With no admin role, the command fails rather than printing an empty list.
    if (!groupAdminRole.isPresent()) {
      throw new RuntimeException("No admin role found for the group");
    }

    RolesApi rolesApi = groupManagementClientFactory.build(RolesApi.class);
    // No page token or count is passed, so only the entities in this one response are listed and
    // further pages are not requested.
    for (RoleEntity roleEntity :
        rolesApi.getRoleEntities(groupAdminRole.get().getHrn(), new HashMap<String, Object>())
            .getData()) {
      // A null type keeps every entity; otherwise the string form of type must equal the entity's
      // type value exactly, and entities of other types are dropped.
      if (type == null || type.toString().equals(roleEntity.getEntityType().getValue())) {
        groupMembersJson.put(toJSON(groupManagementClientFactory.getObjectMapper(), roleEntity));
      }
    }

    return new JSONObject().put("admins", groupMembersJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    // Column widths are type 15, HRN 79 and ID 43, and the name column is last and unpadded. The
    // header order is type, HRN, ID, name, which matches the row order built below.
    int typePadFactor = 15;
    int idPadFactor = 43;
    int hrnPadFactor = 79;

    response
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(RoleEntryProperties.ENTITY_TYPE.getTitle(), typePadFactor)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(RoleEntryProperties.CLIENT_HRN.getTitle(), hrnPadFactor)))
        .append(
            ConsoleFormatHelper.bold(
                ConsoleFormatHelper.padRight(RoleEntryProperties.APP_ID.getTitle(), idPadFactor)))
        .append(ConsoleFormatHelper.bold(RoleEntryProperties.NAME.getTitle()));

    jsonObject
        .getJSONArray("admins")
        .forEach(
            memberObj -> {
              JSONObject member = (JSONObject) memberObj;
              // Each row begins with a line separator, so the output neither starts nor ends with
              // a blank line.
              response
                  .append(System.lineSeparator())
                  .append(
                      ConsoleFormatHelper.padRight(
                          member.getString(RoleEntryProperties.ENTITY_TYPE.toString()) + " ", typePadFactor));
              JSONObject memberInfo = member.getJSONObject("info");
              // The HRN column is picked by type: "app" reads info.clientHrn, "user" reads
              // info.userHrn, and any other type gets an empty padded column. getString throws if
              // the chosen key is missing.
              if (member.getString(RoleEntryProperties.ENTITY_TYPE.toString()).equals("app")) {
                response.append(
                    ConsoleFormatHelper.formatHrn(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(RoleEntryProperties.CLIENT_HRN.toString()), hrnPadFactor)));
              } else if (member
                  .getString(RoleEntryProperties.ENTITY_TYPE.toString())
                  .equals("user")) {
                response.append(
                    ConsoleFormatHelper.formatHrn(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(RoleEntryProperties.USER_HRN.toString()), hrnPadFactor)));
              } else {
                response.append(ConsoleFormatHelper.padRight("", hrnPadFactor));
              }
              // An entry whose info has a non-null clientId is shown as an application, with
              // clientId then name. Otherwise it is shown as a user and must carry userId, or
              // getString throws.
              if (memberInfo.has(RoleEntryProperties.APP_ID.toString())
                  && !memberInfo.get(RoleEntryProperties.APP_ID.toString()).equals(JSONObject.NULL)) {
                response
                    .append(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(RoleEntryProperties.APP_ID.toString()), idPadFactor))
                    .append(memberInfo.getString(RoleEntryProperties.NAME.toString()));
              } else {
                // USER_NAME holds the first-name key in its value and the last-name key in its
                // title, so this prints firstname, a space, then lastname. optString yields an
                // empty string for a missing key, so an entry with only a first name prints that
                // name followed by a space.
                response
                    .append(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(RoleEntryProperties.USER_ID.toString()), idPadFactor))
                    .append(memberInfo.optString(RoleEntryProperties.USER_NAME.toString()))
                    .append(" ")
                    .append(memberInfo.optString(RoleEntryProperties.USER_NAME.getTitle()));
              }
            });
    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // Produces one line per admin: the application's clientHrn, the user's userHrn, or an empty
    // line for any other type. An empty admins array yields an empty string.
    ArrayList<String> response = new ArrayList<>();
    result
        .getJSONArray("admins")
        .forEach(
            memberObj -> {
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

    return String.join(System.lineSeparator(), response);
  }
}
