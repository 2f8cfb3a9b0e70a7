package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.aaa.project.management.model.AccessFilterIdentifier;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedResourcePolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPlanPageWithToken;
import com.here.platform.cli.aaa.project.management.model.AttachedUnscopedPolicyPageWithToken;
import com.here.platform.cli.aaa.project.management.model.GroupPageWToken;
import com.here.platform.cli.aaa.project.management.model.InvitePageWToken;
import com.here.platform.cli.aaa.project.management.model.InviteTargets;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.project.management.model.PermissionWithSubresourcesPageWithToken;
import com.here.platform.cli.aaa.project.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.RealmAuthInviteResponse;
import com.here.platform.cli.aaa.project.management.model.RealmAuthorizationInvite;
import com.here.platform.cli.aaa.project.management.model.RealmLimitPageWithToken;
import com.here.platform.cli.aaa.project.management.model.RealmMember;
import com.here.platform.cli.aaa.project.management.model.RealmMemberPageWToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface RealmsApi extends ApiClient.Api {

  /**
   * Attach an access filter to a realm (attachRealmAccessFilter)
   *
   * @param realm realm of the entity (required)
   * @param body (optional)
   * @return AccessFilter
   */
  @RequestLine(
    value = "POST /realms/{realm}/filter",
    decodeSlash = false
  )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  AccessFilter attachRealmAccessFilter(
    @Param("realm") String realm,
    AccessFilterIdentifier body);

  /**
   * Cancel a realm member invitation (cancelRealmMemberInvite)
   *
   * @param realm realm of the entity (required)
   * @param invite id of the invitation (required)
   */
  @RequestLine(
    value = "DELETE /realms/{realm}/invites/{invite}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  void cancelRealmMemberInvite(
    @Param("realm") String realm,
    @Param("invite") String invite);

  /**
   * Create a realm member invitation (createRealmMemberInvite)
   *
   * @param realm realm of the entity (required)
   * @param body (optional)
   * @return RealmAuthInviteResponse
   */
  @RequestLine(
    value = "POST /realms/{realm}/invites",
    decodeSlash = false
  )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  RealmAuthInviteResponse createRealmMemberInvite(
    @Param("realm") String realm,
    RealmAuthorizationInvite body);

  /**
   * Get group memberships for the specified realm member (getEntityGroupMembership)
   *
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param count The number of elements requested by the client (optional)
   * @return GroupPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/groups?pageToken={pageToken}&count={count}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  GroupPageWToken getEntityGroupMembership(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("pageToken") String pageToken,
    @Param("count") Integer count);

  /**
   * Method getEntityGroupMembership
   *
   * Note, this is equivalent to the other <code>getEntityGroupMembership</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityGroupMembershipQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>count - The number of elements requested by the client (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/groups?pageToken={pageToken}&count={count}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  GroupPageWToken getEntityGroupMembership(
    @Param("realm") String realm,
    @Param("member") String member,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the groups managed by the specified realm member (getEntityManagedGroups)
   *
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param count The number of elements requested by the client (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @return GroupPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/managedGroups?count={count}&pageToken={pageToken}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  GroupPageWToken getEntityManagedGroups(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("count") Integer count,
    @Param("pageToken") String pageToken);

  /**
   * Method getEntityManagedGroups
   *
   * Note, this is equivalent to the other <code>getEntityManagedGroups</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityManagedGroupsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>count - The number of elements requested by the client (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * </ul>
   * @return GroupPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/managedGroups?count={count}&pageToken={pageToken}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  GroupPageWToken getEntityManagedGroups(
    @Param("realm") String realm,
    @Param("member") String member,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the permissions of the specified realm member (getEntityPermissions)
   *
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param serviceId The service id to filter for. (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWithToken getEntityPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("serviceId") String serviceId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit);

  /**
   * Method getEntityPermissions
   *
   * Note, this is equivalent to the other <code>getEntityPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member realm member id (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>serviceId - The service id to filter for. (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/permissions?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWithToken getEntityPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the policies granted to the specified member in the specified plan. (getEntityPlanPolicies)
   *
   * @param realm realm of the plan (required)
   * @param member entity id (required)
   * @param plan plan identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getEntityPlanPolicies(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("plan") String plan,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getEntityPlanPolicies
   *
   * Note, this is equivalent to the other <code>getEntityPlanPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlanPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param member entity id (required)
   * @param plan plan identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getEntityPlanPolicies(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("plan") String plan,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permissions for a policy in a plan assigned to a member (getEntityPlanPolicyPermissions)
   *
   * @param realm realm of the plan (required)
   * @param member member identifier (required)
   * @param plan plan identifier (required)
   * @param policy policy identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getEntityPlanPolicyPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("plan") String plan,
    @Param("policy") String policy,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getEntityPlanPolicyPermissions
   *
   * Note, this is equivalent to the other <code>getEntityPlanPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlanPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param member member identifier (required)
   * @param plan plan identifier (required)
   * @param policy policy identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getEntityPlanPolicyPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("plan") String plan,
    @Param("policy") String policy,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get plans for a member (getEntityPlans)
   *
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPlanPageWithToken getEntityPlans(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getEntityPlans
   *
   * Note, this is equivalent to the other <code>getEntityPlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/plans?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPlanPageWithToken getEntityPlans(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the policies granted to the specified member. (getEntityPolicies)
   *
   * @param realm realm of the member (required)
   * @param member entity id (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getEntityPolicies(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getEntityPolicies
   *
   * Note, this is equivalent to the other <code>getEntityPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member entity id (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getEntityPolicies(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permissions for a policy assigned to a member (getEntityPolicyPermissions)
   *
   * @param realm realm of the policy (required)
   * @param member member identifier (required)
   * @param policy policy identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getEntityPolicyPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("policy") String policy,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getEntityPolicyPermissions
   *
   * Note, this is equivalent to the other <code>getEntityPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the policy (required)
   * @param member member identifier (required)
   * @param policy policy identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getEntityPolicyPermissions(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("policy") String policy,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the projects the specified member belongs to (getEntityProjectMembership)
   *
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @return ProjectListWithPageToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/projects?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  ProjectListWithPageToken getEntityProjectMembership(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit);

  /**
   * Method getEntityProjectMembership
   *
   * Note, this is equivalent to the other <code>getEntityProjectMembership</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityProjectMembershipQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return ProjectListWithPageToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/projects?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  ProjectListWithPageToken getEntityProjectMembership(
    @Param("realm") String realm,
    @Param("member") String member,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the role assignments of the specified member (getEntityRoleAssignments)
   *
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @return RolePageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/roles?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  RolePageWithToken getEntityRoleAssignments(
    @Param("realm") String realm,
    @Param("member") String member,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit);

  /**
   * Method getEntityRoleAssignments
   *
   * Note, this is equivalent to the other <code>getEntityRoleAssignments</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetEntityRoleAssignmentsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param member member identifier (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return RolePageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}/roles?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  RolePageWithToken getEntityRoleAssignments(
    @Param("realm") String realm,
    @Param("member") String member,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permissions in a policy (getPolicyPermissions)
   *
   * @param realm realm of the policy (required)
   * @param policy policy identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getPolicyPermissions(
    @Param("realm") String realm,
    @Param("policy") String policy,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getPolicyPermissions
   *
   * Note, this is equivalent to the other <code>getPolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetPolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the policy (required)
   * @param policy policy identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getPolicyPermissions(
    @Param("realm") String realm,
    @Param("policy") String policy,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the access filter of a realm (getRealmAccessFilter)
   *
   * @param realm realm's name (required)
   * @return AccessFilter
   */
  @RequestLine(
    value = "GET /realms/{realm}/filter",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  AccessFilter getRealmAccessFilter(
    @Param("realm") String realm);

  /**
   * Get limits for the specified realm (getRealmLimits)
   *
   * @param realm realm (required)
   * @param xCorrelationID (required)
   * @param xRequestID (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param type filter by limit type (optional)
   * @return RealmLimitPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/limits?pageToken={pageToken}&limit={limit}&type={type}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  RealmLimitPageWithToken getRealmLimits(
    @Param("realm") String realm,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("type") String type);

  /**
   * Method getRealmLimits
   *
   * Note, this is equivalent to the other <code>getRealmLimits</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmLimitsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm (required)
   * @param xCorrelationID (required)
   * @param xRequestID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * <li>type - filter by limit type (optional)</li>
   * </ul>
   * @return RealmLimitPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/limits?pageToken={pageToken}&limit={limit}&type={type}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  RealmLimitPageWithToken getRealmLimits(
    @Param("realm") String realm,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the linkable permissions of a realm (getRealmLinkablePermissions)
   *
   * @param realm realm of search (required)
   * @param resourceType filter by this resource type id (optional)
   * @param serviceId filter by service id (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWithToken getRealmLinkablePermissions(
    @Param("realm") String realm,
    @Param("resourceType") String resourceType,
    @Param("serviceId") String serviceId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit);

  /**
   * Method getRealmLinkablePermissions
   *
   * Note, this is equivalent to the other <code>getRealmLinkablePermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmLinkablePermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of search (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>resourceType - filter by this resource type id (optional)</li>
   * <li>serviceId - filter by service id (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWithToken getRealmLinkablePermissions(
    @Param("realm") String realm,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a single realm member (getRealmMember)
   *
   * @param realm realm of the entity (required)
   * @param member member identifier (required)
   * @return RealmMember
   */
  @RequestLine(
    value = "GET /realms/{realm}/members/{member}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  RealmMember getRealmMember(
    @Param("realm") String realm,
    @Param("member") String member);

  /**
   * Get the possible targets of a realm member invitation (getRealmMemberInviteTargets)
   *
   * @param realm realm of the entity (required)
   * @return InviteTargets
   */
  @RequestLine(
    value = "GET /realms/{realm}/invites/targets",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  InviteTargets getRealmMemberInviteTargets(
    @Param("realm") String realm);

  /**
   * Get realm members. (getRealmMembers)
   *
   * @param realm realm of the entity (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param count The number of elements requested by the client (optional)
   * @param entityType the type of entity to include in the response (optional)
   * @param q (optional)
   * @param state realm member state for search condition (optional)
   * @return RealmMemberPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType={entityType}&q={q}&state={state}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  RealmMemberPageWToken getRealmMembers(
    @Param("realm") String realm,
    @Param("pageToken") String pageToken,
    @Param("count") Integer count,
    @Param("entityType") String entityType,
    @Param("q") String q,
    @Param("state") String state);

  /**
   * Method getRealmMembers
   *
   * Note, this is equivalent to the other <code>getRealmMembers</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmMembersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the entity (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>count - The number of elements requested by the client (optional)</li>
   * <li>entityType - the type of entity to include in the response (optional)</li>
   * <li>q - (optional)</li>
   * <li>state - realm member state for search condition (optional)</li>
   * </ul>
   * @return RealmMemberPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/members?pageToken={pageToken}&count={count}&entityType={entityType}&q={q}&state={state}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  RealmMemberPageWToken getRealmMembers(
    @Param("realm") String realm,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the permissions of a realm (getRealmPermissions)
   *
   * @param realm realm of the member (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @return PermissionPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWToken getRealmPermissions(
    @Param("realm") String realm,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit);

  /**
   * Method getRealmPermissions
   *
   * Note, this is equivalent to the other <code>getRealmPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the member (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  PermissionPageWToken getRealmPermissions(
    @Param("realm") String realm,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the policies granted to the specified plan. (getRealmPlanPolicies)
   *
   * @param realm realm of the plan (required)
   * @param plan plan identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getRealmPlanPolicies(
    @Param("realm") String realm,
    @Param("plan") String plan,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmPlanPolicies
   *
   * Note, this is equivalent to the other <code>getRealmPlanPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlanPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param plan plan identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans/{plan}/policies?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getRealmPlanPolicies(
    @Param("realm") String realm,
    @Param("plan") String plan,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get permissions for a policy in a plan (getRealmPlanPolicyPolicies)
   *
   * @param realm realm of the plan (required)
   * @param plan plan identifier (required)
   * @param policy policy identifier (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getRealmPlanPolicyPolicies(
    @Param("realm") String realm,
    @Param("plan") String plan,
    @Param("policy") String policy,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmPlanPolicyPolicies
   *
   * Note, this is equivalent to the other <code>getRealmPlanPolicyPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlanPolicyPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param plan plan identifier (required)
   * @param policy policy identifier (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans/{plan}/policies/{policy}/permissions?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionPageWithToken getRealmPlanPolicyPolicies(
    @Param("realm") String realm,
    @Param("plan") String plan,
    @Param("policy") String policy,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get plans for a realm (getRealmPlans)
   *
   * @param realm realm of the plan (required)
   * @param serviceId filter by service identifier (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPlanPageWithToken getRealmPlans(
    @Param("realm") String realm,
    @Param("serviceId") String serviceId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmPlans
   *
   * Note, this is equivalent to the other <code>getRealmPlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>serviceId - filter by service identifier (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/plans?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPlanPageWithToken getRealmPlans(
    @Param("realm") String realm,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the policies of a realm (getRealmPolicies)
   *
   * @param realm realm of the policy (required)
   * @param serviceId service identifier (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/policies?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getRealmPolicies(
    @Param("realm") String realm,
    @Param("serviceId") String serviceId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmPolicies
   *
   * Note, this is equivalent to the other <code>getRealmPolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmPoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the policy (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>serviceId - service identifier (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedUnscopedPolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/policies?serviceId={serviceId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedUnscopedPolicyPageWithToken getRealmPolicies(
    @Param("realm") String realm,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the resource policies of a resource plan (getRealmResourcePlanResourcePolicies)
   *
   * @param realm realm of the plan (required)
   * @param resourcePlan resource plan id (required)
   * @param externalId filter by external resource id (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedResourcePolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies?externalId={externalId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedResourcePolicyPageWithToken getRealmResourcePlanResourcePolicies(
    @Param("realm") String realm,
    @Param("resourcePlan") String resourcePlan,
    @Param("externalId") String externalId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmResourcePlanResourcePolicies
   *
   * Note, this is equivalent to the other <code>getRealmResourcePlanResourcePolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlanResourcePoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param resourcePlan resource plan id (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>externalId - filter by external resource id (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedResourcePolicyPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies?externalId={externalId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedResourcePolicyPageWithToken getRealmResourcePlanResourcePolicies(
    @Param("realm") String realm,
    @Param("resourcePlan") String resourcePlan,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the permissions of a resource policy in a resource plan (getRealmResourcePlanResourcePolicyPermissions)
   *
   * @param realm realm of the plan (required)
   * @param resourcePlan resource plan id (required)
   * @param resourcePolicy resource policy id (required)
   * @param externalId filter by external resource id (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return PermissionWithSubresourcesPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies/{resourcePolicy}/permissions?externalId={externalId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionWithSubresourcesPageWithToken getRealmResourcePlanResourcePolicyPermissions(
    @Param("realm") String realm,
    @Param("resourcePlan") String resourcePlan,
    @Param("resourcePolicy") String resourcePolicy,
    @Param("externalId") String externalId,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmResourcePlanResourcePolicyPermissions
   *
   * Note, this is equivalent to the other <code>getRealmResourcePlanResourcePolicyPermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlanResourcePolicyPermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param resourcePlan resource plan id (required)
   * @param resourcePolicy resource policy id (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>externalId - filter by external resource id (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return PermissionWithSubresourcesPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans/{resourcePlan}/resourcePolicies/{resourcePolicy}/permissions?externalId={externalId}&pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  PermissionWithSubresourcesPageWithToken getRealmResourcePlanResourcePolicyPermissions(
    @Param("realm") String realm,
    @Param("resourcePlan") String resourcePlan,
    @Param("resourcePolicy") String resourcePolicy,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the resource plans of a realm (getRealmResourcePlans)
   *
   * @param realm realm of the plan (required)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param limit The limit count of elements requested by the client (optional)
   * @param xCorrelationID (required)
   * @return AttachedResourcePlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedResourcePlanPageWithToken getRealmResourcePlans(
    @Param("realm") String realm,
    @Param("pageToken") String pageToken,
    @Param("limit") Integer limit,
    @Param("xCorrelationID") String xCorrelationID);

  /**
   * Method getRealmResourcePlans
   *
   * Note, this is equivalent to the other <code>getRealmResourcePlans</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRealmResourcePlansQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the plan (required)
   * @param xCorrelationID (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>limit - The limit count of elements requested by the client (optional)</li>
   * </ul>
   * @return AttachedResourcePlanPageWithToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/resourcePlans?pageToken={pageToken}&limit={limit}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AttachedResourcePlanPageWithToken getRealmResourcePlans(
    @Param("realm") String realm,
    @Param("xCorrelationID") String xCorrelationID,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Resend a realm member invitation (resendRealmMemberInvite)
   *
   * @param realm realm of the entity (required)
   * @param invite id of the invitation (required)
   */
  @RequestLine(
    value = "POST /realms/{realm}/invites/{invite}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  void resendRealmMemberInvite(
    @Param("realm") String realm,
    @Param("invite") String invite);

  /**
   * Search for realm member invites (searchRealmMemberInvites)
   *
   * @param realm realm of the entity (required)
   * @param group group of the member (optional)
   * @param pageToken A token used by the client to fetch custom number of elements defined by 'count' field (optional)
   * @param count The number of elements requested by the client (optional)
   * @param q (optional)
   * @return InvitePageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/invites?group={group}&pageToken={pageToken}&count={count}&q={q}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  InvitePageWToken searchRealmMemberInvites(
    @Param("realm") String realm,
    @Param("group") String group,
    @Param("pageToken") String pageToken,
    @Param("count") Integer count,
    @Param("q") String q);

  /**
   * Method searchRealmMemberInvites
   *
   * Note, this is equivalent to the other <code>searchRealmMemberInvites</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SearchRealmMemberInvitesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param realm realm of the entity (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>group - group of the member (optional)</li>
   * <li>pageToken - A token used by the client to fetch custom number of elements defined by &#x27;count&#x27; field (optional)</li>
   * <li>count - The number of elements requested by the client (optional)</li>
   * <li>q - (optional)</li>
   * </ul>
   * @return InvitePageWToken
   */
  @RequestLine(
    value = "GET /realms/{realm}/invites?group={group}&pageToken={pageToken}&count={count}&q={q}",
    decodeSlash = false
  )
  @Headers({
    "Accept: application/json"
  })
  InvitePageWToken searchRealmMemberInvites(
    @Param("realm") String realm,
    @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Responds with an updated invitation (sendUpdatedRealmMemberInvite)
   *
   * @param realm realm of the entity (required)
   * @param invite id of the invitation (required)
   * @param body (optional)
   * @return RealmAuthInviteResponse
   */
  @RequestLine(
    value = "PUT /realms/{realm}/invites/{invite}",
    decodeSlash = false
  )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  RealmAuthInviteResponse sendUpdatedRealmMemberInvite(
    @Param("realm") String realm,
    @Param("invite") String invite,
    RealmAuthorizationInvite body);


  class GetEntityGroupMembershipQueryParams extends HashMap<String, Object> {
    public GetEntityGroupMembershipQueryParams pageToken(final String value) {
        // The key is the query name sent to the server and must match the request line letter for
        // letter. Calling the same setter twice keeps only the last value, because HashMap.put
        // replaces the earlier entry for that key.
        put("pageToken", EncodingUtils.encode(value));
        // Returning this lets calls chain, e.g. new
        // GetEntityGroupMembershipQueryParams().pageToken(t).count(50). The builder itself is then
        // passed as the queryParams argument.
        return this;
    }
    /**
     * The Integer goes through the same encoding step as the text values, so the map holds what
     * EncodingUtils.encode returns, not the raw number.
     */
    public GetEntityGroupMembershipQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityManagedGroups, which also uses count rather than
   * limit. Its request line puts count before pageToken. Neither that order nor the order of the
   * setter calls fixes the order of the sent query, because HashMap keeps no insertion order.
   */
  class GetEntityManagedGroupsQueryParams extends HashMap<String, Object> {
    public GetEntityManagedGroupsQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Same key and encoding as in the other builders. Only the position in this class differs, and
     * that has no effect on the request.
     */
    public GetEntityManagedGroupsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPermissions. Next to the paging values it carries
   * an optional serviceId filter. Page size here is limit, unlike the group endpoints above, which
   * use count.
   */
  class GetEntityPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Filters the member's permissions by service id. If this setter is never called, the key is
     * absent from the map.
     */
    public GetEntityPermissionsQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * limit is this endpoint's page size; a count key would be sent under a name its request line
     * does not use.
     */
    public GetEntityPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPlanPolicies. Realm, member and plan are path
   * values and the X-Correlation-ID header is required; all of them stay separate arguments. Only
   * pageToken and limit belong here.
   */
  class GetEntityPlanPoliciesQueryParams extends HashMap<String, Object> {
    public GetEntityPlanPoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPlanPoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPlanPolicyPermissions, one level below the plan
   * policies: realm, member, plan and policy are path values. The correlation header is a separate
   * required argument; only the two paging keys go in the map.
   */
  class GetEntityPlanPolicyPermissionsQueryParams extends HashMap<String, Object> {
    public GetEntityPlanPolicyPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPlanPolicyPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPlans. The member's realm and id stay in the path
   * and the correlation id stays a header argument. Only pageToken and limit are stored.
   */
  class GetEntityPlansQueryParams extends HashMap<String, Object> {
    public GetEntityPlansQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPlansQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPolicies, the member's policies outside any plan.
   * It pages with pageToken and limit, while the correlation id is passed to the call itself.
   */
  class GetEntityPoliciesQueryParams extends HashMap<String, Object> {
    public GetEntityPoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityPolicyPermissions, the permissions of one policy
   * held by a member. The policy id is a path value, not a map entry.
   */
  class GetEntityPolicyPermissionsQueryParams extends HashMap<String, Object> {
    public GetEntityPolicyPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityPolicyPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityProjectMembership, whose reply is a
   * ProjectListWithPageToken. This call sends no correlation header, so realm and member are its
   * only other arguments.
   */
  class GetEntityProjectMembershipQueryParams extends HashMap<String, Object> {
    public GetEntityProjectMembershipQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityProjectMembershipQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getEntityRoleAssignments. Like the project membership call
   * it takes no headers beyond Accept. It pages with limit.
   */
  class GetEntityRoleAssignmentsQueryParams extends HashMap<String, Object> {
    public GetEntityRoleAssignmentsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetEntityRoleAssignmentsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getPolicyPermissions. Its path starts at the realm's policy
   * (/realms/{realm}/policies/{policy}/permissions), not at a member. The correlation id is a
   * required separate argument.
   */
  class GetPolicyPermissionsQueryParams extends HashMap<String, Object> {
    public GetPolicyPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetPolicyPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmLimits. That call also needs both X-Correlation-ID
   * and X-Request-ID; they are passed as their own arguments and never go into this map. Page size
   * here is limit.
   */
  class GetRealmLimitsQueryParams extends HashMap<String, Object> {
    public GetRealmLimitsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmLimitsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Filters the limits by limit type. The key is plain "type", as in the request line.
     */
    public GetRealmLimitsQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmLinkablePermissions, the only realm call here with
   * two filters, resourceType and serviceId. Both are optional and may be combined with paging.
   */
  class GetRealmLinkablePermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Filters by resource type id. The key keeps the camel-case spelling of the request line.
     */
    public GetRealmLinkablePermissionsQueryParams resourceType(final String value) {
        put("resourceType", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Filters by service id. Leaving it unset leaves the key out of the map.
     */
    public GetRealmLinkablePermissionsQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmLinkablePermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmLinkablePermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmMembers, the widest member query here with five
   * keys. Page size is count, not limit. An instance holds the values of one request: nothing
   * clears it, so reusing it for a second call sends every entry set before. HashMap does no
   * locking, so fill an instance from one thread only.
   */
  class GetRealmMembersQueryParams extends HashMap<String, Object> {
    public GetRealmMembersQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * count is this endpoint's page size; unlike most realm calls here it is not called limit.
     */
    public GetRealmMembersQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Restricts the reply to one type of entity. The value is stored after the same encoding as
     * every other entry.
     */
    public GetRealmMembersQueryParams entityType(final String value) {
        put("entityType", EncodingUtils.encode(value));
        return this;
    }
    /**
     * q is the free-form search value. The key is the single letter q, exactly as in the request
     * line.
     */
    public GetRealmMembersQueryParams q(final String value) {
        put("q", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Search condition on the realm member state.
     */
    public GetRealmMembersQueryParams state(final String value) {
        put("state", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmPermissions. Its reply type is PermissionPageWToken,
   * not the PermissionPageWithToken returned by the member and policy permission calls, though the
   * query keys are the same.
   */
  class GetRealmPermissionsQueryParams extends HashMap<String, Object> {
    public GetRealmPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmPlanPolicies, the policies of one plan in a realm.
   * Plan id and realm are path values; the correlation id is a separate required argument.
   */
  class GetRealmPlanPoliciesQueryParams extends HashMap<String, Object> {
    public GetRealmPlanPoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPlanPoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmPlanPolicyPolicies. Its request line is
   * /realms/{realm}/plans/{plan}/policies/{policy}/permissions and it returns a
   * PermissionPageWithToken. Only paging goes in the map.
   */
  class GetRealmPlanPolicyPoliciesQueryParams extends HashMap<String, Object> {
    public GetRealmPlanPolicyPoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPlanPolicyPoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmPlans. It holds an optional serviceId filter beside
   * pageToken and limit; the correlation id stays a separate argument.
   */
  class GetRealmPlansQueryParams extends HashMap<String, Object> {
    /**
     * Filters the realm's plans by service identifier.
     */
    public GetRealmPlansQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPlansQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPlansQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmPolicies, with the same three keys as the plan
   * builder above: serviceId, pageToken and limit.
   */
  class GetRealmPoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Filters the realm's policies by service identifier.
     */
    public GetRealmPoliciesQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmPoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmResourcePlanResourcePolicies. The resource plan id
   * is a path value, while externalId is an optional query filter.
   */
  class GetRealmResourcePlanResourcePoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Filters by external resource id. The key is externalId, sent as given after encoding.
     */
    public GetRealmResourcePlanResourcePoliciesQueryParams externalId(final String value) {
        put("externalId", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmResourcePlanResourcePoliciesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmResourcePlanResourcePoliciesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmResourcePlanResourcePolicyPermissions, whose reply
   * is a PermissionWithSubresourcesPageWithToken. Resource plan and resource policy are path
   * values; externalId filters the result.
   */
  class GetRealmResourcePlanResourcePolicyPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Filters the permissions by external resource id.
     */
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams externalId(final String value) {
        put("externalId", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmResourcePlanResourcePolicyPermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of getRealmResourcePlans. Only the paging keys belong here; the
   * realm and the correlation id are passed to the call.
   */
  class GetRealmResourcePlansQueryParams extends HashMap<String, Object> {
    public GetRealmResourcePlansQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    public GetRealmResourcePlansQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * Query builder for the map form of searchRealmMemberInvites. Like the member list, it pages
   * with count rather than limit and takes a free-form q. The realm stays a separate argument of
   * the call.
   */
  class SearchRealmMemberInvitesQueryParams extends HashMap<String, Object> {
    /**
     * Narrows the invite search to one group of the member.
     */
    public SearchRealmMemberInvitesQueryParams group(final String value) {
        put("group", EncodingUtils.encode(value));
        return this;
    }
    public SearchRealmMemberInvitesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * count is this search's page size; a limit key would not match its request line.
     */
    public SearchRealmMemberInvitesQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Free-form search value under the one-letter key q.
     */
    public SearchRealmMemberInvitesQueryParams q(final String value) {
        put("q", EncodingUtils.encode(value));
        return this;
    }
  }
}
