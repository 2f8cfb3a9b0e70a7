package com.here.platform.cli.commands.group.member;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.aaa.group.management.model.GroupMember;
import com.here.platform.cli.aaa.group.management.model.GroupMemberPageWToken;
import com.here.platform.cli.aaa.group.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.group.management.model.RolePageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface GroupApi extends ApiClient.Api {

  /**
   * Add a member to the group
   *
   * @param group The entityHrn of the existing group (required)
   * @param member The entityHrn of the new group member. (required)
   */
  @RequestLine(value = "POST /groups/{group}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void addGroupMember(@Param("group") String group, @Param("member") String member);

  /**
   * Create new group in current realm
   *
   * @param newGroup Group attributes (required)
   */
  @RequestLine("POST /groups")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Group createGroup(Group newGroup);

  /**
   * Delete a group
   *
   * @param group The entityHrn of existing group (required)
   */
  @RequestLine(value = "DELETE /groups/{group}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void deleteGroup(@Param("group") String group);

  /**
   * Retrieve group details
   *
   * @param group The entityHrn of existing group (required)
   */
  @RequestLine(value = "GET /groups/{group}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  Group getGroup(@Param("group") String group);

  /**
   * Retrieve a group member details
   *
   * @param group The entityHrn of existing group (required)
   * @param member The entityHrn of existing member. (required)
   */
  @RequestLine(value = "GET /groups/{group}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupMember getGroupMember(@Param("group") String group, @Param("member") String member);

  /**
   * Retrieve group direct members
   *
   * @param group The entityHrn of existing group (required)
   * @param pageToken token to specify next page (optional)
   * @param count count of items in page starting from pageToken (optional)
   * @param entityType filter group members by entityType (optional)
   */
  @RequestLine(
      value = "GET /groups/{group}/members?pageToken={pageToken}&count={count}&entityType={entityType}",
      decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupMemberPageWToken getGroupMembers(
      @Param("group") String group,
      @Param("pageToken") String pageToken,
      @Param("count") Integer count,
      @Param("entityType") String entityType);

  /**
   * Retrieve group direct members
   *
   * <p>Note, this is equivalent to the other <code>getGroupMembers</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetGroupMembersQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param group The entityHrn of existing group (required)
   * @param queryParams Map of query parameters
   */
  @RequestLine(
      value = "GET /groups/{group}/members?pageToken={pageToken}&count={count}&entityType={entityType}",
      decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupMemberPageWToken getGroupMembers(
      @Param("group") String group, @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Retrieve group roles
   *
   * @param group The entityHrn of existing group (required)
   * @param pageToken token to specify next page (optional)
   * @param count count of items in page starting from pageToken (optional)
   */
  @RequestLine(value = "GET /groups/{group}/roles?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  RolePageWToken getGroupRoles(
      @Param("group") String group,
      @Param("pageToken") String pageToken,
      @Param("count") Integer count);

  /**
   * Retrieve group roles
   *
   * <p>Note, this is equivalent to the other <code>getGroupRoles</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetGroupRolesQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param group The entityHrn of existing group (required)
   * @param queryParams Map of query parameters
   */
  @RequestLine(value = "GET /groups/{group}/roles?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  RolePageWToken getGroupRoles(
      @Param("group") String group, @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Returns all the visible groups in the selected realm
   *
   * @param pageToken token to specify next page (optional)
   * @param count count of items in page starting from pageToken (optional)
   */
  @RequestLine(value = "GET /groups?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupPageWToken getGroups(
      @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Returns all the visible groups in the selected realm
   *
   * <p>Note, this is equivalent to the other <code>getGroups</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetGroupsQueryParams} class
   * that allows for building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters
   */
  @RequestLine(value = "GET /groups?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupPageWToken getGroups(@QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Retrieve groups of current user or application
   *
   * @param pageToken token to specify next page (optional)
   * @param count count of items in page starting from pageToken (optional)
   */
  @RequestLine(value = "GET /groups/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupPageWToken getMyGroups(
      @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Retrieve groups of current user or application
   *
   * <p>Note, this is equivalent to the other <code>getMyGroups</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetMyGroupsQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param queryParams Map of query parameters
   */
  @RequestLine(value = "GET /groups/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  GroupPageWToken getMyGroups(@QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Remove a member from the group
   *
   * @param group The entityHrn of existing group (required)
   * @param member The entityHrn of the group member. (required)
   */
  @RequestLine(value = "DELETE /groups/{group}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void removeGroupMember(@Param("group") String group, @Param("member") String member);

  /**
   * Update group details
   *
   * @param group The entityHrn of existing group (required)
   * @param body Group attributes (required)
   */
  @RequestLine(value = "POST /groups/{group}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Group updateGroup(@Param("group") String group, Group body);

  /**
   * Fluent builder for the Map overload of getGroupMembers. Each setter encodes its value on
   * insert because the map is sent without further encoding. Setting a key twice replaces the
   * earlier value.
   */
  class GetGroupMembersQueryParams extends HashMap<String, Object> {
    public GetGroupMembersQueryParams pageToken(final String value) {
      // Encoding at insert lets the map be passed straight to the Map overload.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The count goes through the same encoding as the text values before it is stored.
     */
    public GetGroupMembersQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Filters members by entity type. List fills this same key directly with the MemberType text.
     */
    public GetGroupMembersQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Fluent builder for the Map overload of getGroupRoles. Values are encoded on insert for the
   * same reason as above, and a repeated key overwrites the earlier value.
   */
  class GetGroupRolesQueryParams extends HashMap<String, Object> {
    public GetGroupRolesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetGroupRolesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Fluent builder for the Map overload of getGroups. Values are encoded on insert, and a repeated
   * key overwrites the earlier value.
   */
  class GetGroupsQueryParams extends HashMap<String, Object> {
    public GetGroupsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetGroupsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Fluent builder for the Map overload of getMyGroups. Values are encoded on insert, and a
   * repeated key overwrites the earlier value.
   */
  class GetMyGroupsQueryParams extends HashMap<String, Object> {
    public GetMyGroupsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetMyGroupsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }
}
