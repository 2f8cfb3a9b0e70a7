package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.Group;
import com.here.platform.cli.aaa.project.management.model.GroupMember;
import com.here.platform.cli.aaa.project.management.model.GroupMemberPageWToken;
import com.here.platform.cli.aaa.project.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface GroupsApi extends ApiClient.Api {


  /**
   * Add member into group.
   * Add the specified user or group into a group.
   * @param groupId Group identifier (required)
   * @param member Member identifier (required)
   */
  @RequestLine(value = "POST /groups/{groupId}/members/{member}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void addGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Create group.
   * Create a new group.
   * @param body  (required)
   * @return Group
   */
  @RequestLine(value = "POST /groups", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Group createGroup(Group body);

  /**
   * Delete group.
   * Delete a group with the specified group identifier.
   * @param groupId Group identifier (required)
   */
  @RequestLine(value = "DELETE /groups/{groupId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void deleteGroup(@Param("groupId") String groupId);

  /**
   * Get group details.
   * Get details of a group with specified group identifier.
   * @param groupId Group identifier (required)
   * @return Group
   */
  @RequestLine(value = "GET /groups/{groupId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  Group getGroup(@Param("groupId") String groupId);

  /**
   * Get group member.
   * Check if the requested user or group is a member of this group.
   * @param groupId Group identifier (required)
   * @param member Member identifier (required)
   * @return GroupMember
   */
  @RequestLine(value = "GET /groups/{groupId}/members/{member}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupMember getGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Get group member list with paging.
   * List group members with paging.
   * Note, this is equivalent to <code>getGroupMembers</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupMembersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId Group identifier (required)
   * @param queryParams The optional query parameters
   * @return GroupMemberPageWToken
   */
  @RequestLine(value = "GET /groups/{groupId}/members?pageToken={pageToken}&count={count}&entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupMemberPageWToken getGroupMembers(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get group member list with paging.
   * List group members with paging.
   * @param groupId Group identifier (required)
   * @param pageToken Page token (optional)
   * @param count Item count per page (optional)
   * @param entityType Entity type - group members type (optional)
   * @return GroupMemberPageWToken
   */
  @RequestLine(value = "GET /groups/{groupId}/members?pageToken={pageToken}&count={count}&entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupMemberPageWToken getGroupMembers(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("count") Integer count, @Param("entityType") String entityType);


  /**
   * Builder for the map form of getGroupMembers. Entries are stored encoded because the query map
   * is declared encoded=true and Feign sends them unchanged. Every builder in this interface
   * follows that rule, and a value put into the map directly is sent unescaped.
   */
  class GetGroupMembersQueryParams extends HashMap<String, Object> {
    /**
     * Token from the previous member page. A second call overwrites it.
     */
    public GetGroupMembersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Member listing sizes pages with "count". An entry under "limit" would not match its request
     * line.
     */
    public GetGroupMembersQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Restricts the listing to one member type. The documented members of a group are users and
     * groups.
     */
    public GetGroupMembersQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get permission list.
   * List permissions group is granted for each service.
   * Note, this is equivalent to <code>getGroupPermissions</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId Group identifier (required)
   * @param queryParams The optional query parameters
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getGroupPermissions(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permission list.
   * List permissions group is granted for each service.
   * @param groupId Group identifier (required)
   * @param serviceId Service identifier (optional)
   * @param pageToken Page token (optional)
   * @param limit Maximum number of entries (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getGroupPermissions(@Param("groupId") String groupId, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit);


  /**
   * Builder for the map form of getGroupPermissions. Unlike the member and role listings, its page
   * size key is "limit".
   */
  class GetGroupPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Optional service filter, stored encoded under the key named in the request line.
     */
    public GetGroupPermissionsQueryParams serviceId(final String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Replaces any earlier token, since a HashMap holds one value per key.
     */
    public GetGroupPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Encoded like the string values. The key is "limit" for this endpoint.
     */
    public GetGroupPermissionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get policy list.
   * Get a list of policies attached to the group.
   * Note, this is equivalent to <code>getGroupPolicies</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId Group identifier (required)
   * @param xCorrelationID  (optional)
   * @param queryParams The optional query parameters
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/policies?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getGroupPolicies(@Param("groupId") String groupId, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get policy list.
   * Get a list of policies attached to the group.
   * @param groupId Group identifier (required)
   * @param pageToken Page token (optional)
   * @param limit Maximum number of Policies (optional)
   * @param xCorrelationID  (optional)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/policies?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getGroupPolicies(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);


  /**
   * Builder for the map form of getGroupPolicies. The correlation ID is a header passed as its own
   * argument, so this class has no setter for it.
   */
  class GetGroupPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Token from a previous policy page. The last call wins.
     */
    public GetGroupPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Policies are paged with "limit", not "count".
     */
    public GetGroupPoliciesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get permission list for policy.
   * List permissions group is granted by policy.
   * Note, this is equivalent to <code>getGroupPolicyPermissions</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId Group identifier (required)
   * @param policy A unique identifier for the group&#39;s Policy (required)
   * @param xCorrelationID  (optional)
   * @param queryParams The optional query parameters
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getGroupPolicyPermissions(@Param("groupId") String groupId, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permission list for policy.
   * List permissions group is granted by policy.
   * @param groupId Group identifier (required)
   * @param policy A unique identifier for the group&#39;s Policy (required)
   * @param pageToken Page token (optional)
   * @param limit Maximum number of entries (optional)
   * @param xCorrelationID  (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /groups/{groupId}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getGroupPolicyPermissions(@Param("groupId") String groupId, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);


  /**
   * Builder for the map form of getGroupPolicyPermissions. The group and policy come from the
   * path, so only paging values go in the map.
   */
  class GetGroupPolicyPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Later calls overwrite the stored token.
     */
    public GetGroupPolicyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key must match the "limit" name in this request line.
     */
    public GetGroupPolicyPermissionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get role list.
   * Get roles for a group with specified group identifier.
   * Note, this is equivalent to <code>getGroupRoles</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupRolesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId Group identifier (required)
   * @param queryParams The optional query parameters
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /groups/{groupId}/roles?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getGroupRoles(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get role list.
   * Get roles for a group with specified group identifier.
   * @param groupId Group identifier (required)
   * @param pageToken Page token to use (optional)
   * @param count Number of items in single page (optional)
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /groups/{groupId}/roles?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getGroupRoles(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("count") Integer count);


  /**
   * Builder for the map form of getGroupRoles. Roles are paged with "count".
   */
  class GetGroupRolesQueryParams extends HashMap<String, Object> {
    /**
     * Token from a previous role page, stored encoded.
     */
    public GetGroupRolesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Integer passes through the same encoder as the token.
     */
    public GetGroupRolesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get group list.
   * List groups.
   * Note, this is equivalent to <code>getGroups</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters
   * @return GroupPageWToken
   */
  @RequestLine(value = "GET /groups?pageToken={pageToken}&count={count}&q={q}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getGroups(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get group list.
   * List groups.
   * @param pageToken Page token to use (optional)
   * @param count Number of items in single page (optional)
   * @param q Filter groups by search query applicable to the names of groups. (optional)
   * @return GroupPageWToken
   */
  @RequestLine(value = "GET /groups?pageToken={pageToken}&count={count}&q={q}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getGroups(@Param("pageToken") String pageToken, @Param("count") Integer count, @Param("q") String q);


  /**
   * Builder for the map form of getGroups, the only group listing with a search query.
   */
  class GetGroupsQueryParams extends HashMap<String, Object> {
    /**
     * A second call replaces the previous token.
     */
    public GetGroupsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Group listing uses "count" as its page size key.
     */
    public GetGroupsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The search text is encoded before storage. Characters such as '&' or '=' put raw into this
     * encoded=true map would not be escaped by Feign.
     */
    public GetGroupsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get current user's group list.
   * List groups which current user is member of.
   * Note, this is equivalent to <code>getMyGroups</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetMyGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters
   * @return GroupPageWToken
   */
  @RequestLine(value = "GET /groups/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getMyGroups(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get current user's group list.
   * List groups which current user is member of.
   * @param pageToken Page token to use (optional)
   * @param count Number of items in single page (optional)
   * @return GroupPageWToken
   */
  @RequestLine(value = "GET /groups/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getMyGroups(@Param("pageToken") String pageToken, @Param("count") Integer count);


  /**
   * Builder for the map form of getMyGroups. Its path has no group id, so only the paging keys
   * apply.
   */
  class GetMyGroupsQueryParams extends HashMap<String, Object> {
    /**
     * The token is stored encoded, and the last call wins.
     */
    public GetMyGroupsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Paged with "count", matching the request line.
     */
    public GetMyGroupsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Leave group
   * Remove the current user from a group.
   * @param groupId Group identifier (required)
   */
  @RequestLine(value = "DELETE /groups/{groupId}/members/me", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void leaveGroup(@Param("groupId") String groupId);

  /**
   * Remove group member.
   * Remove a particular group member from a group.
   * @param groupId Group identifier (required)
   * @param member Member identifier (required)
   */
  @RequestLine(value = "DELETE /groups/{groupId}/members/{member}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void removeGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Update a group.
   * Update the details of a group.
   * @param groupId Group identifier (required)
   * @param body  (required)
   * @return Group
   */
  @RequestLine(value = "POST /groups/{groupId}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Group updateGroup(@Param("groupId") String groupId, Group body);
}
