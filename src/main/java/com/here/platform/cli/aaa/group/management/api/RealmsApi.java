package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.AccessFilter;
import com.here.platform.cli.aaa.group.management.model.AccessFilterIdentifier;
import com.here.platform.cli.aaa.group.management.model.AttachedResourcePlanPageWithToken;
import com.here.platform.cli.aaa.group.management.model.AttachedResourcePolicyPageWithToken;
import com.here.platform.cli.aaa.group.management.model.AttachedUnscopedPlanPageWithToken;
import com.here.platform.cli.aaa.group.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.group.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.group.management.model.InvitePageWToken;
import com.here.platform.cli.aaa.group.management.model.InviteTargets;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.group.management.model.PermissionWithSubresourcesPageWithToken;
import com.here.platform.cli.aaa.group.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.RealmAuthInviteResponse;
import com.here.platform.cli.aaa.group.management.model.RealmAuthorizationInvite;
import com.here.platform.cli.aaa.group.management.model.RealmLimitPageWithToken;
import com.here.platform.cli.aaa.group.management.model.RealmMember;
import com.here.platform.cli.aaa.group.management.model.RealmMemberPageWToken;
import com.here.platform.cli.aaa.group.management.model.RolePageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface RealmsApi extends ApiClient.Api {


  /**
   * Create access filter for realm.
   * Create access filter for a realm.
   * @param realm Realm (required)
   * @param accessFilterIdentifier accessFilterIdentifier (optional)
   * @return AccessFilter
   */
  @RequestLine("POST /realms/{realm}/filter")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AccessFilter attachRealmAccessFilter(@Param("realm") String realm, AccessFilterIdentifier accessFilterIdentifier);


  /**
   * Cancel realm member invite
   * Cancels a pending realm member invite.
   * @param realm Realm (required)
   * @param invite Invite id (required)
   */
  @RequestLine("DELETE /realms/{realm}/invites/{invite}")
  @Headers({
    "Accept: application/json",
  })
  void cancelRealmMemberInvite(@Param("realm") String realm, @Param("invite") String invite);


  /**
   * Create realm member authorization invite
   * Create a realm member authorization invite.
   * @param realm Realm (required)
   * @param realmAuthorizationInvite realmAuthorizationInvite (optional)
   * @return RealmAuthInviteResponse
   */
  @RequestLine("POST /realms/{realm}/invites")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  RealmAuthInviteResponse createRealmMemberInvite(@Param("realm") String realm, RealmAuthorizationInvite realmAuthorizationInvite);


  /**
   * Find the groups that an entity is a member of
   * Get the list of groups that an entity is a member of
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param pageToken Page token (optional)
   * @param count Maximum number of results per page (optional)
   * @return GroupPageWToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/groups?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getEntityGroupMembership(@Param("realm") String realm, @Param("member") String member, @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Find the groups that an entity is a member of
   * Get the list of groups that an entity is a member of
   * Note, this is equivalent to the other <code>getEntityGroupMembership</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityGroupMembershipQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>count - Maximum number of results per page (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/groups?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getEntityGroupMembership(@Param("realm") String realm, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityGroupMembership}.
   */
  class GetEntityGroupMembershipQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetEntityGroupMembershipQueryParams pageToken(final String value) {
      // The map overload declares @QueryMap(encoded=true), so Feign places these values in the URL
      // exactly as stored and does not encode them again. That is why every setter passes its
      // value through EncodingUtils.encode before storing it. This class is a HashMap, so a plain
      // put() on it skips that step and sends the value unencoded. Calling a setter twice replaces
      // the earlier value, because put overwrites the key.
      put("pageToken", EncodingUtils.encode(value));
      // Returns this same map so setters can be chained before the map is passed to the API
      // method. No copy is made.
      return this;
    }
    /** Maximum number of results per page */
    public GetEntityGroupMembershipQueryParams count(final Integer value) {
      // This endpoint names its page size "count", not "limit". The key must match the name in its
      // @RequestLine, because the key is sent as the query name as-is.
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get the groups that an entity is managing
   * List the groups that a member is managing
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param count Max number of items returned (optional)
   * @param pageToken Page token (optional)
   * @return GroupPageWToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/managedGroups?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getEntityManagedGroups(@Param("realm") String realm, @Param("member") String member, @Param("count") Integer count, @Param("pageToken") String pageToken);

  /**
   * Get the groups that an entity is managing
   * List the groups that a member is managing
   * Note, this is equivalent to the other <code>getEntityManagedGroups</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityManagedGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>count - Max number of items returned (optional)</li>
   * <li>pageToken - Page token (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/managedGroups?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  GroupPageWToken getEntityManagedGroups(@Param("realm") String realm, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityManagedGroups}.
   */
  class GetEntityManagedGroupsQueryParams extends HashMap<String, Object> {
    /** Max number of items returned */
    public GetEntityManagedGroupsQueryParams count(final Integer value) {
      // Page size for this endpoint is also "count". A HashMap keeps no insertion order, so the
      // order of setter calls does not fix the order of query values.
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /** Page token */
    public GetEntityManagedGroupsQueryParams pageToken(final String value) {
      // Optional page token. The key spelling "pageToken" matches the managed-groups query
      // template.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get the permissions for entity
   * List the permissions for entity.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param serviceId Filter by serviceId (optional)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getEntityPermissions(@Param("realm") String realm, @Param("member") String member, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Get the permissions for entity
   * List the permissions for entity.
   * Note, this is equivalent to the other <code>getEntityPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>serviceId - Filter by serviceId (optional)</li>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getEntityPermissions(@Param("realm") String realm, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPermissions}.
   */
  class GetEntityPermissionsQueryParams extends HashMap<String, Object> {
    /** Filter by serviceId */
    public GetEntityPermissionsQueryParams serviceId(final String value) {
      // Optional serviceId filter. Here it is a query value, not a path segment, so it travels in
      // this map.
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    /** Page token */
    public GetEntityPermissionsQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetEntityPermissionsQueryParams limit(final Integer value) {
      // This endpoint names its page size "limit". The Integer goes through the same encode call
      // as the string values.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List policies for a member&#39;s plan with filter options
   * List of policies for a member&#39;s plan with filter options.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param plan Plan id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getEntityPlanPolicies(@Param("realm") String realm, @Param("member") String member, @Param("plan") String plan, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List policies for a member&#39;s plan with filter options
   * List of policies for a member&#39;s plan with filter options.
   * Note, this is equivalent to the other <code>getEntityPlanPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlanPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param plan Plan id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getEntityPlanPolicies(@Param("realm") String realm, @Param("member") String member, @Param("plan") String plan, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPlanPolicies}.
   */
  class GetEntityPlanPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token. When this is not called, no pageToken key is stored. The correlation id
     * for this call is a header argument and is not set here.
     */
    public GetEntityPlanPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetEntityPlanPoliciesQueryParams limit(final Integer value) {
      // Page size under the key "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Find permissions listed in a policy for a member&#39;s plan.
   * List policy permissions for a member&#39;s plan.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param plan Plan id (required)
   * @param policy Policy id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getEntityPlanPolicyPermissions(@Param("realm") String realm, @Param("member") String member, @Param("plan") String plan, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Find permissions listed in a policy for a member&#39;s plan.
   * List policy permissions for a member&#39;s plan.
   * Note, this is equivalent to the other <code>getEntityPlanPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlanPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param plan Plan id (required)
   * @param policy Policy id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getEntityPlanPolicyPermissions(@Param("realm") String realm, @Param("member") String member, @Param("plan") String plan, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPlanPolicyPermissions}.
   */
  class GetEntityPlanPolicyPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token for the permissions page. The plan and policy ids are path values passed
     * as separate arguments, not map entries.
     */
    public GetEntityPlanPolicyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetEntityPlanPolicyPermissionsQueryParams limit(final Integer value) {
      // Page size under "limit", as named in the query template for this operation.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Find plans that are assigned to a member.
   * List plans assigned to the member.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPlanPageWithToken getEntityPlans(@Param("realm") String realm, @Param("member") String member, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Find plans that are assigned to a member.
   * List plans assigned to the member.
   * Note, this is equivalent to the other <code>getEntityPlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/plans?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPlanPageWithToken getEntityPlans(@Param("realm") String realm, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPlans}.
   */
  class GetEntityPlansQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token. When this is not called, the map holds no pageToken key.
     */
    public GetEntityPlansQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetEntityPlansQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List the policies assigned to an entity.
   * List policies assigned to the entity.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getEntityPolicies(@Param("realm") String realm, @Param("member") String member, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List the policies assigned to an entity.
   * List policies assigned to the entity.
   * Note, this is equivalent to the other <code>getEntityPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getEntityPolicies(@Param("realm") String realm, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPolicies}.
   */
  class GetEntityPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token, stored encoded under the key "pageToken".
     */
    public GetEntityPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetEntityPoliciesQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List the policy permissions assigned to entity.
   * Find permissions listed in a policy for a member
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param policy Policy id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getEntityPolicyPermissions(@Param("realm") String realm, @Param("member") String member, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List the policy permissions assigned to entity.
   * Find permissions listed in a policy for a member
   * Note, this is equivalent to the other <code>getEntityPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param policy Policy id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getEntityPolicyPermissions(@Param("realm") String realm, @Param("member") String member, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityPolicyPermissions}.
   */
  class GetEntityPolicyPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token. The policy id for this call is a path argument, not a map entry.
     */
    public GetEntityPolicyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetEntityPolicyPermissionsQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get projects that an entity is a member of.
   * Get projects that an entity is a member of.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @return ProjectListWithPageToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/projects?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  ProjectListWithPageToken getEntityProjectMembership(@Param("realm") String realm, @Param("member") String member, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Get projects that an entity is a member of.
   * Get projects that an entity is a member of.
   * Note, this is equivalent to the other <code>getEntityProjectMembership</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityProjectMembershipQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return ProjectListWithPageToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/projects?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  ProjectListWithPageToken getEntityProjectMembership(@Param("realm") String realm, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityProjectMembership}.
   */
  class GetEntityProjectMembershipQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetEntityProjectMembershipQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetEntityProjectMembershipQueryParams limit(final Integer value) {
      // This endpoint uses "limit", unlike the membership and member-search endpoints, which use
      // "count".
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get the roles that an entity is directly/indirectly assigned to
   * Get the roles that an entity is directly/indirectly assigned to
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @return RolePageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/roles?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWithToken getEntityRoleAssignments(@Param("realm") String realm, @Param("member") String member, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Get the roles that an entity is directly/indirectly assigned to
   * Get the roles that an entity is directly/indirectly assigned to
   * Note, this is equivalent to the other <code>getEntityRoleAssignments</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityRoleAssignmentsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param member Member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return RolePageWithToken
   */
  @RequestLine("GET /realms/{realm}/members/{member}/roles?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWithToken getEntityRoleAssignments(@Param("realm") String realm, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getEntityRoleAssignments}.
   */
  class GetEntityRoleAssignmentsQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetEntityRoleAssignmentsQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetEntityRoleAssignmentsQueryParams limit(final Integer value) {
      // Page size under "limit", as named in the roles query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List policy permissions.
   * Find permissions listed in a policy
   * @param realm Realm (required)
   * @param policy Policy id (required)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getPolicyPermissions(@Param("realm") String realm, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List policy permissions.
   * Find permissions listed in a policy
   * Note, this is equivalent to the other <code>getPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param policy Policy id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getPolicyPermissions(@Param("realm") String realm, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getPolicyPermissions}.
   */
  class GetPolicyPermissionsQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetPolicyPermissionsQueryParams pageToken(final String value) {
      // Optional page token. The correlation id stays an argument of getPolicyPermissions.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetPolicyPermissionsQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get access filter for realm.
   * Get access filter for a realm
   * @param realm Realm (required)
   * @return AccessFilter
   */
  @RequestLine("GET /realms/{realm}/filter")
  @Headers({
    "Accept: application/json",
  })
  AccessFilter getRealmAccessFilter(@Param("realm") String realm);


  /**
   * Get a list of the realm limits
   * List of realm limits.
   * @param realm Realm (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param xRequestID Unique id for this request (required)
   * @param pageToken Page token (optional)
   * @param limit Max results per page (optional)
   * @param type Filter by type (optional)
   * @return RealmLimitPageWithToken
   */
  @RequestLine("GET /realms/{realm}/limits?pageToken={pageToken}&limit={limit}&type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  RealmLimitPageWithToken getRealmLimits(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("type") String type);

  /**
   * Get a list of the realm limits
   * List of realm limits.
   * Note, this is equivalent to the other <code>getRealmLimits</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmLimitsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param xRequestID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * <li>type - Filter by type (optional)</li>
   * </ul>
   * @return RealmLimitPageWithToken
   */
  @RequestLine("GET /realms/{realm}/limits?pageToken={pageToken}&limit={limit}&type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  RealmLimitPageWithToken getRealmLimits(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmLimits}.
   */
  class GetRealmLimitsQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetRealmLimitsQueryParams pageToken(final String value) {
      // The two request headers for this operation are separate arguments of getRealmLimits and
      // cannot be set through this map. Only pageToken, limit and type belong here.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmLimitsQueryParams limit(final Integer value) {
      // Page size under "limit". It is independent of the type filter, and either may be absent.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /** Filter by type */
    public GetRealmLimitsQueryParams type(final String value) {
      // The key "type" must match the name in the @RequestLine template, because the map key is
      // used as the query name unchanged.
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Find permissions that can be linked to a resource or set of resources
   * Find permissions that can be linked to a resource or set of resources.
   * @param realm Realm (required)
   * @param resourceType Resource type (required)
   * @param serviceId Service id (required)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getRealmLinkablePermissions(@Param("realm") String realm, @Param("resourceType") String resourceType, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Find permissions that can be linked to a resource or set of resources
   * Find permissions that can be linked to a resource or set of resources.
   * Note, this is equivalent to the other <code>getRealmLinkablePermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmLinkablePermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>resourceType - Resource type (required)</li>
   * <li>serviceId - Service id (required)</li>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getRealmLinkablePermissions(@Param("realm") String realm, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmLinkablePermissions}.
   */
  class GetRealmLinkablePermissionsQueryParams extends HashMap<String, Object> {
    /** Resource type */
    public GetRealmLinkablePermissionsQueryParams resourceType(final String value) {
      // The operation's Javadoc marks resourceType as required, but this builder checks nothing.
      // Callers must call both resourceType and serviceId before passing the map. A key left unset
      // is simply absent from the map.
      put("resourceType", EncodingUtils.encode(value));
      return this;
    }
    /** Service id */
    public GetRealmLinkablePermissionsQueryParams serviceId(final String value) {
      // Required, like resourceType. The map overload has no separate argument for it, so this
      // setter is the only way to supply it there.
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    /** Page token */
    public GetRealmLinkablePermissionsQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetRealmLinkablePermissionsQueryParams limit(final Integer value) {
      // Page size under "limit". Optional, unlike resourceType and serviceId.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Get realm member
   * Returns realm member
   * @param realm Realm (required)
   * @param member Member id (required)
   * @return RealmMember
   */
  @RequestLine("GET /realms/{realm}/members/{member}")
  @Headers({
    "Accept: application/json",
  })
  RealmMember getRealmMember(@Param("realm") String realm, @Param("member") String member);


  /**
   * Get realm member invite targets for realm.
   * Get realm member invite targets for realm
   * @param realm Realm (required)
   * @return InviteTargets
   */
  @RequestLine("GET /realms/{realm}/invites/targets")
  @Headers({
    "Accept: application/json",
  })
  InviteTargets getRealmMemberInviteTargets(@Param("realm") String realm);


  /**
   * Find members for realm
   * Find members for realm.
   * @param realm Realm (required)
   * @param pageToken Page token (optional)
   * @param count Maximum number of results per page (optional)
   * @param entityType Comma separated list of (user,group) entity types to search (optional)
   * @param q Search term to filter on entity name (optional)
   * @param state Find entities with state (optional)
   * @return RealmMemberPageWToken
   */
  @RequestLine("GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType={entityType}&q={q}&state={state}")
  @Headers({
    "Accept: application/json",
  })
  RealmMemberPageWToken getRealmMembers(@Param("realm") String realm, @Param("pageToken") String pageToken, @Param("count") Integer count, @Param("entityType") String entityType, @Param("q") String q, @Param("state") String state);

  /**
   * Find members for realm
   * Find members for realm.
   * Note, this is equivalent to the other <code>getRealmMembers</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmMembersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>count - Maximum number of results per page (optional)</li>
   * <li>entityType - Comma separated list of (user,group) entity types to search (optional)</li>
   * <li>q - Search term to filter on entity name (optional)</li>
   * <li>state - Find entities with state (optional)</li>
   * </ul>
   * @return RealmMemberPageWToken
   */
  @RequestLine("GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType={entityType}&q={q}&state={state}")
  @Headers({
    "Accept: application/json",
  })
  RealmMemberPageWToken getRealmMembers(@Param("realm") String realm, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmMembers}.
   */
  class GetRealmMembersQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetRealmMembersQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Maximum number of results per page */
    public GetRealmMembersQueryParams count(final Integer value) {
      // Page size for member search is named "count", matching the getRealmMembers query template.
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /** Comma separated list of (user,group) entity types to search */
    public GetRealmMembersQueryParams entityType(final String value) {
      // Pass the whole comma-separated list as one string, for example "user,group". The commas go
      // through EncodingUtils.encode with the rest of the value rather than being split into
      // repeated keys.
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
    /** Search term to filter on entity name */
    public GetRealmMembersQueryParams q(final String value) {
      // Free search text, which can contain spaces or reserved URL characters. It reaches the URL
      // only in the form EncodingUtils.encode gives it, because Feign adds no encoding of its own
      // for this map.
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /** Find entities with state */
    public GetRealmMembersQueryParams state(final String value) {
      // Optional state filter. When this is not called, no state key is stored and the query
      // carries no state value.
      put("state", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List realm&#39;s permissions.
   * List realm&#39;s permissions
   * @param realm Realm (required)
   * @param pageToken Page token (optional)
   * @param limit Page limit (optional)
   * @return PermissionPageWToken
   */
  @RequestLine("GET /realms/{realm}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWToken getRealmPermissions(@Param("realm") String realm, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * List realm&#39;s permissions.
   * List realm&#39;s permissions
   * Note, this is equivalent to the other <code>getRealmPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Page token (optional)</li>
   * <li>limit - Page limit (optional)</li>
   * </ul>
   * @return PermissionPageWToken
   */
  @RequestLine("GET /realms/{realm}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWToken getRealmPermissions(@Param("realm") String realm, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmPermissions}.
   */
  class GetRealmPermissionsQueryParams extends HashMap<String, Object> {
    /** Page token */
    public GetRealmPermissionsQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Page limit */
    public GetRealmPermissionsQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List policies in a plan
   * List of policies in a plan.
   * @param realm Realm (required)
   * @param plan Plan Id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getRealmPlanPolicies(@Param("realm") String realm, @Param("plan") String plan, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List policies in a plan
   * List of policies in a plan.
   * Note, this is equivalent to the other <code>getRealmPlanPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlanPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param plan Plan Id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getRealmPlanPolicies(@Param("realm") String realm, @Param("plan") String plan, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmPlanPolicies}.
   */
  class GetRealmPlanPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token for the plan's policy list. It is stored encoded, like every other value
     * in this map.
     */
    public GetRealmPlanPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmPlanPoliciesQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List the permissions in a policy for a realm&#39;s plan.
   * List the permissions for a realm&#39;s plan.
   * @param realm Realm (required)
   * @param plan Plan id (required)
   * @param policy Policy id (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getRealmPlanPolicyPolicies(@Param("realm") String realm, @Param("plan") String plan, @Param("policy") String policy, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List the permissions in a policy for a realm&#39;s plan.
   * List the permissions for a realm&#39;s plan.
   * Note, this is equivalent to the other <code>getRealmPlanPolicyPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlanPolicyPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param plan Plan id (required)
   * @param policy Policy id (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionPageWithToken getRealmPlanPolicyPolicies(@Param("realm") String realm, @Param("plan") String plan, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmPlanPolicyPolicies}.
   */
  class GetRealmPlanPolicyPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token. The plan and policy ids for this call are path arguments, not map
     * entries.
     */
    public GetRealmPlanPolicyPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmPlanPolicyPoliciesQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Inventory of plans within the realm
   * Inventory of plans within the realm.
   * @param realm Realm (required)
   * @param serviceId (optional)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPlanPageWithToken getRealmPlans(@Param("realm") String realm, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Inventory of plans within the realm
   * Inventory of plans within the realm.
   * Note, this is equivalent to the other <code>getRealmPlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>serviceId - (optional)</li>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/plans?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPlanPageWithToken getRealmPlans(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmPlans}.
   */
  class GetRealmPlansQueryParams extends HashMap<String, Object> {
    /**
     * Optional filter with no description in the operation's Javadoc. When this is not called, no
     * serviceId key is stored and the query carries no filter.
     */
    public GetRealmPlansQueryParams serviceId(final String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Optional page token. When this is not called, no pageToken key is stored.
     */
    public GetRealmPlansQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmPlansQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Inventory of policies within the realm
   * Inventory of policies within the realm.
   * @param realm Realm (required)
   * @param serviceId (optional)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/policies?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getRealmPolicies(@Param("realm") String realm, @Param("serviceId") String serviceId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Inventory of policies within the realm
   * Inventory of policies within the realm.
   * Note, this is equivalent to the other <code>getRealmPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>serviceId - (optional)</li>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/policies?serviceId={serviceId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedUnscopedPolicyPageWithToken getRealmPolicies(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmPolicies}.
   */
  class GetRealmPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Optional filter. When this is not called, no serviceId key is put in the map.
     * X-Correlation-ID is not set here: it stays an argument of getRealmPolicies.
     */
    public GetRealmPoliciesQueryParams serviceId(final String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Optional page token, stored encoded under "pageToken".
     */
    public GetRealmPoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmPoliciesQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List a resource plan&#39;s resource policies.
   * List the resource policies of a resources plan.
   * @param realm Realm (required)
   * @param resourcePlan Resource planId (required)
   * @param externalId External id (optional)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedResourcePolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies?externalId={externalId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedResourcePolicyPageWithToken getRealmResourcePlanResourcePolicies(@Param("realm") String realm, @Param("resourcePlan") String resourcePlan, @Param("externalId") String externalId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List a resource plan&#39;s resource policies.
   * List the resource policies of a resources plan.
   * Note, this is equivalent to the other <code>getRealmResourcePlanResourcePolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlanResourcePoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param resourcePlan Resource planId (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>externalId - External id (optional)</li>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedResourcePolicyPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies?externalId={externalId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedResourcePolicyPageWithToken getRealmResourcePlanResourcePolicies(@Param("realm") String realm, @Param("resourcePlan") String resourcePlan, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmResourcePlanResourcePolicies}.
   */
  class GetRealmResourcePlanResourcePoliciesQueryParams extends HashMap<String, Object> {
    /** External id */
    public GetRealmResourcePlanResourcePoliciesQueryParams externalId(final String value) {
      // Optional. When this is not called, no externalId key is stored. The key spelling must
      // match the externalId name in the operation's query template.
      put("externalId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Optional page token. It is set independently of externalId, and either can be absent.
     */
    public GetRealmResourcePlanResourcePoliciesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmResourcePlanResourcePoliciesQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List the permissions in a resource policy for a resource plan
   * List the permissions of a resource policy in a resources plan.
   * @param realm Realm (required)
   * @param resourcePlan Resource planId (required)
   * @param resourcePolicy Resource policyId (required)
   * @param externalId External id (optional)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return PermissionWithSubresourcesPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies/{resourcePolicy}/permissions?externalId={externalId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionWithSubresourcesPageWithToken getRealmResourcePlanResourcePolicyPermissions(@Param("realm") String realm, @Param("resourcePlan") String resourcePlan, @Param("resourcePolicy") String resourcePolicy, @Param("externalId") String externalId, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List the permissions in a resource policy for a resource plan
   * List the permissions of a resource policy in a resources plan.
   * Note, this is equivalent to the other <code>getRealmResourcePlanResourcePolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlanResourcePolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param resourcePlan Resource planId (required)
   * @param resourcePolicy Resource policyId (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>externalId - External id (optional)</li>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return PermissionWithSubresourcesPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies/{resourcePolicy}/permissions?externalId={externalId}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  PermissionWithSubresourcesPageWithToken getRealmResourcePlanResourcePolicyPermissions(@Param("realm") String realm, @Param("resourcePlan") String resourcePlan, @Param("resourcePolicy") String resourcePolicy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmResourcePlanResourcePolicyPermissions}.
   */
  class GetRealmResourcePlanResourcePolicyPermissionsQueryParams extends HashMap<String, Object> {
    /** External id */
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams externalId(final String value) {
      // Optional externalId filter, stored under the same key the @RequestLine names. The resource
      // plan and resource policy ids are path values and are not set through this map.
      put("externalId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Optional page token, stored encoded under "pageToken".
     */
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * List resources plans.
   * List resources plans.
   * @param realm Realm (required)
   * @param pageToken (optional)
   * @param limit Max results per page (optional)
   * @param xCorrelationID Unique id for this request (required)
   * @return AttachedResourcePlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedResourcePlanPageWithToken getRealmResourcePlans(@Param("realm") String realm, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List resources plans.
   * List resources plans.
   * Note, this is equivalent to the other <code>getRealmResourcePlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param xCorrelationID Unique id for this request (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - (optional)</li>
   * <li>limit - Max results per page (optional)</li>
   * </ul>
   * @return AttachedResourcePlanPageWithToken
   */
  @RequestLine("GET /realms/{realm}/resourcePlans?pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AttachedResourcePlanPageWithToken getRealmResourcePlans(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #getRealmResourcePlans}.
   */
  class GetRealmResourcePlansQueryParams extends HashMap<String, Object> {
    /**
     * Optional page token for the resource plan list. The correlation id stays an argument of
     * getRealmResourcePlans.
     */
    public GetRealmResourcePlansQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Max results per page */
    public GetRealmResourcePlansQueryParams limit(final Integer value) {
      // Page size under "limit", matching this operation's query template.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Resend member authorization invite
   * Resend a realm member authorization invite.
   * @param realm Realm (required)
   * @param invite Invite id (required)
   */
  @RequestLine("POST /realms/{realm}/invites/{invite}")
  @Headers({
    "Accept: application/json",
  })
  void resendRealmMemberInvite(@Param("realm") String realm, @Param("invite") String invite);


  /**
   * Search member invites for realm
   * Search the realm member invites.
   * @param realm Realm (required)
   * @param group group filter query (optional)
   * @param pageToken Page token (optional)
   * @param count Maximum number of results per page (optional)
   * @param q Search query (optional)
   * @return InvitePageWToken
   */
  @RequestLine("GET /realms/{realm}/invites?group={group}&pageToken={pageToken}&count={count}&q={q}")
  @Headers({
    "Accept: application/json",
  })
  InvitePageWToken searchRealmMemberInvites(@Param("realm") String realm, @Param("group") String group, @Param("pageToken") String pageToken, @Param("count") Integer count, @Param("q") String q);

  /**
   * Search member invites for realm
   * Search the realm member invites.
   * Note, this is equivalent to the other <code>searchRealmMemberInvites</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SearchRealmMemberInvitesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm Realm (required)
   * @param queryParams Map of query parameters as name-value pairs
   * </p>
   * The following elements may be specified in the query map:
   * <ul>
   * <li>group - group filter query (optional)</li>
   * <li>pageToken - Page token (optional)</li>
   * <li>count - Maximum number of results per page (optional)</li>
   * <li>q - Search query (optional)</li>
   * </ul>
   * @return InvitePageWToken
   */
  @RequestLine("GET /realms/{realm}/invites?group={group}&pageToken={pageToken}&count={count}&q={q}")
  @Headers({
    "Accept: application/json",
  })
  InvitePageWToken searchRealmMemberInvites(@Param("realm") String realm, @QueryMap(encoded=true) Map<String, Object> queryParams);
  /**
   * A collection of query parameters for {@link #searchRealmMemberInvites}.
   */
  class SearchRealmMemberInvitesQueryParams extends HashMap<String, Object> {
    /** group filter query */
    public SearchRealmMemberInvitesQueryParams group(final String value) {
      // Optional group filter. The key "group" must match the name in the invite search query
      // template.
      put("group", EncodingUtils.encode(value));
      return this;
    }
    /** Page token */
    public SearchRealmMemberInvitesQueryParams pageToken(final String value) {
      // Optional page token, stored encoded under "pageToken".
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /** Maximum number of results per page */
    public SearchRealmMemberInvitesQueryParams count(final Integer value) {
      // Page size for invite search is named "count", matching the searchRealmMemberInvites query
      // template.
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /** Search query */
    public SearchRealmMemberInvitesQueryParams q(final String value) {
      // Free search text for invites. It is encoded here because the map is declared already
      // encoded.
      put("q", EncodingUtils.encode(value));
      return this;
    }
  }



  /**
   * Update realm member authorization invite
   * Send an updated realm member authorization invite.
   * @param realm Realm (required)
   * @param invite Invite id (required)
   * @param realmAuthorizationInvite realmAuthorizationInvite (optional)
   * @return RealmAuthInviteResponse
   */
  @RequestLine("PUT /realms/{realm}/invites/{invite}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  RealmAuthInviteResponse sendUpdatedRealmMemberInvite(@Param("realm") String realm, @Param("invite") String invite, RealmAuthorizationInvite realmAuthorizationInvite);

}
