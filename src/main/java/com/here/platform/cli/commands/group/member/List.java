/*
 * Command that lists the direct members of one group, optionally filtered by member type. It
 * renders them either as a padded table or, in the quiet variant, as bare member HRNs. executeJson
 * builds the group HRN and makes one getGroupMembers call, sending entityType only when --type is
 * given. It converts each returned GroupMember to JSON under a "members" array, and formatJson and
 * formatJsonAsQuiet both read that key, so all three methods must agree on its shape. No page
 * token is sent, so only the page returned by that single call is listed.
 */
package com.here.platform.cli.commands.group.member;

import com.beust.jcommander.Parameter;
import com.beust.jcommander.Parameters;
import com.here.platform.cli.ExecutionContext;
import com.here.platform.cli.aaa.group.management.model.GroupMember;
import com.here.platform.cli.apiclient.GroupManagementClientFactory;
import com.here.platform.cli.enums.PrincipalEnum;
import com.here.platform.cli.parameters.ConsoleFormatHelper;
import com.here.platform.cli.parameters.NullScopedJsonCommand;
import com.here.platform.cli.parameters.converter.MemberTypeConverter;
import com.here.platform.cli.parameters.validators.MemberTypeValidator;
import com.here.platform.cli.util.HrnUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@Parameters(separators = "=", commandDescription = "Lists available members in a group")
public class List extends NullScopedJsonCommand {

  private static final int GROUP_ID = 0;

  @Parameter(description = "<group ID>", arity = 1, required = true)
  private java.util.List<String> params;

  /**
   * Null when --type is omitted, in which case no entityType filter is sent; the converter turns
   * the text into a MemberType.
   */
  @Parameter(
      names = "--type",
      description = "The type of group members. <user|app|invite>",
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

    // Passed to the QueryMap overload of getGroupMembers; it stays empty unless --type is set.
    Map<String, Object> queryParams = new HashMap<>();

    if (type != null) {
      // The enum's toString gives the lowercase value, for example MemberType.USER sends
      // entityType=user.
      queryParams.put("entityType", type.toString());
    }

    JSONArray groupMembersJson = new JSONArray();
    // Each member is serialized with the factory's ObjectMapper, and the formatting methods later
    // read its entityType, memberHrn and info keys.
    for (GroupMember group : groupsApi.getGroupMembers(groupHrn, queryParams).getData()) {
      groupMembersJson.put(toJSON(groupManagementClientFactory.getObjectMapper(), group));
    }

    return new JSONObject().put("members", groupMembersJson);
  }

  @Override
  public String formatJson(JSONObject jsonObject) {
    StringBuilder response = new StringBuilder();

    // The type column is 15 characters, the HRN column 95 and the ID column 53 (namePadFactor
    // sizes the ID column), and the name column is last and unpadded. Rows must append their cells
    // in the same order as the header.
    int typePadFactor = 15;
    int namePadFactor = 53;
    int hrnPadFactor = 95;

    // Header cells use each property's title, giving type, HRN, ID and name.
    response
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(MemberProperties.ENTITY_TYPE.getTitle(), typePadFactor)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(MemberProperties.MEMBER_HRN.getTitle(), hrnPadFactor)))
        .append(ConsoleFormatHelper.bold(ConsoleFormatHelper.padRight(MemberProperties.APP_ID.getTitle(), namePadFactor)))
        .append(ConsoleFormatHelper.bold(MemberProperties.NAME.getTitle()));

    jsonObject
        .getJSONArray("members")
        .forEach(
            memberObj -> {
              JSONObject member = (JSONObject) memberObj;
              // Each row starts on a new line; the space after the entity type keeps it apart from
              // the HRN even when the type reaches the column width.
              response
                  .append(System.lineSeparator())
                  .append(
                      ConsoleFormatHelper.padRight(
                          member.getString(MemberProperties.ENTITY_TYPE.toString()) + " ",
                          typePadFactor))
                  .append(
                      ConsoleFormatHelper.formatHrn(
                          ConsoleFormatHelper.padRight(
                              member.getString(MemberProperties.MEMBER_HRN.toString()),
                              hrnPadFactor)));

              JSONObject memberInfo = member.getJSONObject("info");

              // The ID column is chosen by the first key present and non-null in info, in the
              // order clientId (followed by name), inviteId, then userId; a JSON null counts as
              // absent.
              if (memberInfo.has(MemberProperties.APP_ID.toString())
                  && !memberInfo.get(MemberProperties.APP_ID.toString()).equals(JSONObject.NULL)) {
                response
                    .append(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(MemberProperties.APP_ID.toString()), namePadFactor))
                    .append(memberInfo.getString(MemberProperties.NAME.toString()));
              } else if (memberInfo.has((MemberProperties.INVITE_ID.toString()))
                  && !memberInfo
                      .get(MemberProperties.INVITE_ID.toString())
                      .equals(JSONObject.NULL)) {
                // Invite rows print firstname, a space, then the value under lastname (USER_NAME's
                // title); optString gives an empty string for a missing key.
                response
                    .append(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(MemberProperties.INVITE_ID.toString()),
                            namePadFactor))
                    .append(memberInfo.optString(MemberProperties.USER_NAME.toString()))
                    .append(" ")
                    .append(memberInfo.optString(MemberProperties.USER_NAME.getTitle()));
              } else {
                // Reached when info has neither a usable clientId nor inviteId; getString throws
                // if userId is missing too.
                response
                    .append(
                        ConsoleFormatHelper.padRight(
                            memberInfo.getString(MemberProperties.USER_ID.toString()), namePadFactor))
                    .append(memberInfo.optString(MemberProperties.USER_NAME.toString()))
                    .append(" ")
                    .append(memberInfo.optString(MemberProperties.USER_NAME.getTitle()));
              }
            });

    return response.toString();
  }

  @Override
  protected String formatJsonAsQuiet(JSONObject result) {
    // One member HRN per line with no header; an empty members array yields an empty string.
    ArrayList<String> response = new ArrayList<>();

    result
        .getJSONArray("members")
        .forEach(
            memberObj -> {
              JSONObject member = (JSONObject) memberObj;
              response.add(member.getString(MemberProperties.MEMBER_HRN.toString()));
            });
    return String.join(System.lineSeparator(), response);
  }
}
