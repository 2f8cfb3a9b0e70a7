package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.group.management.model.Group;
import com.here.platform.cli.aaa.group.management.model.GroupMember;
import com.here.platform.cli.aaa.group.management.model.GroupMemberPageWToken;
import com.here.platform.cli.aaa.group.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.group.management.model.RolePageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Group
 */
public interface GroupsApi extends ApiClient.Api {


  /**
   * Create Group
   * Create group.
   * @param body Group (required)
   * @return Group
   */
  @RequestLine("POST /groups")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Group createGroup(Group body);

  /**
   * Add group Member
   * Add a user to a group.
   * @param groupId  (required)
   * @param member  (required)
   */
  @RequestLine("POST /groups/{groupId}/members/{member}")
  @Headers({
    "Accept: application/json",
  })
  void addGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Delete a Group
   * Delete a group.
   * @param groupId  (required)
   */
  @RequestLine("DELETE /groups/{groupId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteGroup(@Param("groupId") String groupId);

  /**
   * Get a Group
   * Get a group.
   * @param groupId ID of the group to look up (required)
   * @return Group
   */
  @RequestLine("GET /groups/{groupId}")
  @Headers({
    "Accept: application/json",
  })
  Group getGroup(@Param("groupId") String groupId);

  /**
   * Get Group Member
   * Get a member of a group.
   * @param groupId  (required)
   * @param member  (required)
   * @return GroupMember
   */
  @RequestLine("GET /groups/{groupId}/members/{member}")
  @Headers({
    "Accept: application/json",
  })
  GroupMember getGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Get group Members
   * Get members of a group.
   * @param groupId  (required)
   * @param pageToken Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param count Maximum number of members returned per page. (optional)
   * @param entityType Optional filter by entity types. (optional)
   * @return GroupMemberPageWToken
   */
  @RequestLine("GET /groups/{groupId}/members?pageToken={pageToken}&count={count}&entityType={entityType}")
  @Headers({
    "Accept: application/json",
  })
  GroupMemberPageWToken getGroupMembers(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("count") Integer count, @Param("entityType") String entityType);
  
  /**
   * Get group Members
   * Get members of a group.
   * Note, this is equivalent to the other <code>getGroupMembers</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupMembersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>count - Maximum number of members returned per page. (optional)</li>
   * <li>entityType - Optional filter by entity types. (optional)</li>
   * </ul>
   * @return GroupMemberPageWToken
   */
  @RequestLine("GET /groups/{groupId}/members?pageToken={pageToken}&count={count}&entityType={entityType}")
  @Headers({
    "Accept: application/json",
  })
  GroupMemberPageWToken getGroupMembers(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get The Group&#39;s Directly Assigned Permissions.
   * Lists all permissions directly assigned to the group. Can be filtered by serviceId.
   * @param groupId  (required)
   * @param serviceId If specified, return only the permissions with the specified serviceId (optional)
   * @param pageToken Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param limit Maximum number of permissions returned per page. (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getGroupPermissions(@Param("groupId") String groupId, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit);
  
  /**
   * Get The Group&#39;s Directly Assigned Permissions.
   * Lists all permissions directly assigned to the group. Can be filtered by serviceId.
   * Note, this is equivalent to the other <code>getGroupPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>serviceId - If specified, return only the permissions with the specified serviceId (optional)</li>
   * <li>pageToken - Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>limit - Maximum number of permissions returned per page. (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getGroupPermissions(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get The Group&#39;s Directly Assigned Policies.
   * Lists all policies directly assigned to the group.
   * @param groupId  (required)
   * @param pageToken Pagination cursor as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param limit Maximum number of policies returned per page. (optional)
   * @param xCorrelationID A correlation ID for tracing (optional)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getGroupPolicies(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);
  
  /**
   * Get The Group&#39;s Directly Assigned Policies.
   * Lists all policies directly assigned to the group.
   * Note, this is equivalent to the other <code>getGroupPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>limit - Maximum number of policies returned per page. (optional)</li>
   * </ul>
   * @param xCorrelationID A correlation ID for tracing (optional)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getGroupPolicies(@Param("groupId") String groupId, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get a Directly Assigned Policy&#39;s Permissions
   * Lists permissions in a directly assigned policy of the group.
   * @param groupId  (required)
   * @param policy Policy ID (required)
   * @param pageToken Pagination cursor as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param limit Maximum number of permissions returned per page. (optional)
   * @param xCorrelationID A correlation ID for tracing (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getGroupPolicyPermissions(@Param("groupId") String groupId, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);
  
  /**
   * Get a Directly Assigned Policy&#39;s Permissions
   * Lists permissions in a directly assigned policy of the group.
   * Note, this is equivalent to the other <code>getGroupPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId  (required)
   * @param policy Policy ID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>limit - Maximum number of permissions returned per page. (optional)</li>
   * </ul>
   * @param xCorrelationID A correlation ID for tracing (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /groups/{groupId}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getGroupPolicyPermissions(@Param("groupId") String groupId, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get group Roles
   * Get roles of a group.
   * @param groupId  (required)
   * @param pageToken Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param count Maximum number of roles returned per page. (optional)
   * @return RolePageWToken
   */
  @RequestLine("GET /groups/{groupId}/roles?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getGroupRoles(@Param("groupId") String groupId, @Param("pageToken") String pageToken, @Param("count") Integer count);
  
  /**
   * Get group Roles
   * Get roles of a group.
   * Note, this is equivalent to the other <code>getGroupRoles</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupRolesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param groupId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>count - Maximum number of roles returned per page. (optional)</li>
   * </ul>
   * @return RolePageWToken
   */
  @RequestLine("GET /groups/{groupId}/roles?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getGroupRoles(@Param("groupId") String groupId, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get Groups
   * Get all groups matching the query.
   * @param pageToken Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param count Maximum number of groups returned per page. (optional)
   * @param q query string (optional)
   * @return GroupPageWToken
   */
  @RequestLine("GET /groups?pageToken={pageToken}&count={count}&q={q}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getGroups(@Param("pageToken") String pageToken, @Param("count") Integer count, @Param("q") String q);
  
  /**
   * Get Groups
   * Get all groups matching the query.
   * Note, this is equivalent to the other <code>getGroups</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>count - Maximum number of groups returned per page. (optional)</li>
   * <li>q - query string (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine("GET /groups?pageToken={pageToken}&count={count}&q={q}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getGroups(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Get my groups.
   * Get all groups that the requesting user is a member of.
   * @param pageToken Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)
   * @param count Maximum number of groups returned per page. (optional)
   * @return GroupPageWToken
   */
  @RequestLine("GET /groups/me?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getMyGroups(@Param("pageToken") String pageToken, @Param("count") Integer count);
  
  /**
   * Get my groups.
   * Get all groups that the requesting user is a member of.
   * Note, this is equivalent to the other <code>getMyGroups</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetMyGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * 
   * The following elements may be specified in the query map:
   * 
   * <ul>
   * <li>pageToken - Pagination cursor, as returned in the &#39;next&#39; response of the previous page. (optional)</li>
   * <li>count - Maximum number of groups returned per page. (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine("GET /groups/me?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getMyGroups(@QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Leave a group.
   * Leave the specified group.
   * @param groupId  (required)
   */
  @RequestLine("DELETE /groups/{groupId}/members/me")
  @Headers({
    "Accept: application/json",
  })
  void leaveGroup(@Param("groupId") String groupId);

  /**
   * Remove group Member
   * Remove a user from the specified group.
   * @param groupId  (required)
   * @param member  (required)
   */
  @RequestLine("DELETE /groups/{groupId}/members/{member}")
  @Headers({
    "Accept: application/json",
  })
  void removeGroupMember(@Param("groupId") String groupId, @Param("member") String member);

  /**
   * Update a Group
   * Update a group.
   * @param groupId  (required)
   * @param body Group (required)
   * @return Group
   */
  @RequestLine("POST /groups/{groupId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  Group updateGroup(@Param("groupId") String groupId, Group body);


  class GetGroupMembersQueryParams extends HashMap<String, Object> {
    /**
     * Every setter returns this so the calls can be chained, and the finished builder is then
     * passed as the query map.
     */
    public GetGroupMembersQueryParams pageToken(final String value) {
      // Each value is encoded here because the interface methods take this map with
      // @QueryMap(encoded=true), which tells Feign the values are already encoded, so Feign passes
      // them through as they are. Putting a raw value in the map would send any reserved
      // characters in it unescaped. Calling the setter again for the same key replaces the earlier
      // value, since this is a plain HashMap put.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetGroupMembersQueryParams count(final Integer value) {
      // The Integer goes through the same encoder as the strings, so every value in the map is in
      // the encoded form that encoded=true expects.
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * entityType is sent as a single encoded string, so any filter value has to be combined into
     * that one string before it is set.
     */
    public GetGroupMembersQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  class GetGroupPermissionsQueryParams extends HashMap<String, Object> {
    public GetGroupPermissionsQueryParams serviceId(final String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    public GetGroupPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key must be "limit" here. A "count" entry would not match any parameter in the
     * permissions request line.
     */
    public GetGroupPermissionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  class GetGroupPoliciesQueryParams extends HashMap<String, Object> {
    public GetGroupPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetGroupPoliciesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Like GetGroupPoliciesQueryParams, this map carries only pageToken and limit. The policy path
   * segment and the X-Correlation-ID header are separate arguments of the Map-based
   * getGroupPolicyPermissions.
   */
  class GetGroupPolicyPermissionsQueryParams extends HashMap<String, Object> {
    public GetGroupPolicyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetGroupPolicyPermissionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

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
   * Builder for the Map-based getGroups, the only listing here that also takes the "q" query
   * string.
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
    public GetGroupsQueryParams q(final String value) {
      // Free text in a query string is the value most likely to contain reserved characters, so it
      // especially depends on being encoded before it goes into the map.
      put("q", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the Map-based getMyGroups. It has the same keys as GetGroupRolesQueryParams but
   * targets the /groups/me listing.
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
