package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicies;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicy;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWithTokenNoTotal;
import com.here.platform.cli.aaa.project.management.model.ProjectMember;
import com.here.platform.cli.aaa.project.management.model.ProjectMemberListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBody;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectSettings;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectAccessManagementApi extends ApiClient.Api {


  /**
   * Add project member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void addProjectMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Attach a policy to a member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param policy ID of a policy. (required)
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void attachProjectPolicyToMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("policy") String policy);


  /**
   * Attach a policy to a project.
   *
   * @param project    ID of a project. (required)
   * @param policy     ID of a policy. (required)
   */
  @RequestLine(value = "POST /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void attachProjectPolicyToProject(
      @Param("project") String project,
      @Param("policy") String policy);

  /**
   * Create a policy in a project.
   *
   * @param project ID of a project. (required)
   * @param projectPolicyRequestBody The policy details. (required)
   * @return ProjectPolicyResponse
   */
  @RequestLine(value = "POST /projects/{project}/policies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectPolicyResponse createProjectPolicy(
      @Param("project") String project,
      ProjectPolicyRequestBody projectPolicyRequestBody);

  /**
   * Delete project member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   */
  @RequestLine(value = "DELETE /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void deleteProjectMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete a policy defined on a project.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   */
  @RequestLine(value = "DELETE /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void deleteProjectPolicy(
      @Param("project") String project,
      @Param("policy") String policy);

  /**
   * Detach a policy from a member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param policy ID of a policy. (required)
   */
  @RequestLine(value = "DELETE /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void detachProjectPolicyFromMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("policy") String policy);

  /**
   * Detach a policy from a project.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   */
  @RequestLine(value = "DELETE /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void detachProjectPolicyFromProject(
      @Param("project") String project,
      @Param("policy") String policy);

  /**
   * Get all members associated with the project policy.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(
      @Param("project") String project,
      @Param("policy") String policy,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * Get all members associated with the project policy.
   * Note, this is equivalent to <code>getAllProjectMembersWithAttachedPolicy(String,String,String,Integer,String)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getAllProjectMembersWithAttachedPolicyQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(
      @Param("project") String project,
      @Param("policy") String policy,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getAllProjectMembersWithAttachedPolicyQueryParams);

  /**
   * Get policies attached to a member in the context of a project.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * Get policies attached to a member in the context of a project.
   * Note, this is equivalent to <code>getAttachedProjectPoliciesForMember(String,String,String,Integer,String)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getAttachedProjectPoliciesForMemberQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getAttachedProjectPoliciesForMemberQueryParams);

  /**
   * Get policies attached to a project.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * Get policies attached to a project.
   * Note, this is equivalent to <code>getAttachedProjectPoliciesForProject(String,String,Integer,String)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getAttachedProjectPoliciesForProjectQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getAttachedProjectPoliciesForProjectQueryParams);

  /**
   * Get a specific policy attached to a member in the context of a project.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param policy ID of a policy. (required)
   * @return AttachedPolicy
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  AttachedPolicy getAttachedProjectPolicyForMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("policy") String policy);

  /**
   * Get a specific policy attached to a project.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   * @return AttachedPolicy
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  AttachedPolicy getAttachedProjectPolicyForProject(
      @Param("project") String project,
      @Param("policy") String policy);

  /**
   * Get effective project permissions for member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param serviceId The service id. (optional)
   * @param resource The resource. (optional)
   * @param resourceType The resource type. (optional)
   * @param pageToken Pagination token. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @return PermissionPageWithTokenNoTotal
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/permissions?serviceId={serviceId}&resource={resource}&resourceType={resourceType}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  PermissionPageWithTokenNoTotal getEffectiveProjectPermissionsForMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("serviceId") String serviceId,
      @Param("resource") String resource,
      @Param("resourceType") String resourceType,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * Get effective project permissions for member.
   * Note, this is equivalent to <code>getEffectiveProjectPermissionsForMember(String,String,String,String,String,String,Integer)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param getEffectiveProjectPermissionsForMemberQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>serviceId - The service id. (optional)</li>
   * 	    <li>resource - The resource. (optional)</li>
   * 	    <li>resourceType - The resource type. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    </ul>
   * @return PermissionPageWithTokenNoTotal
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/permissions?serviceId={serviceId}&resource={resource}&resourceType={resourceType}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  PermissionPageWithTokenNoTotal getEffectiveProjectPermissionsForMember(
      @Param("project") String project,
      @Param("member") String member,
      @QueryMap(encoded = true) Map<String, Object> getEffectiveProjectPermissionsForMemberQueryParams);

  /**
   * Get paged project-level linkable permissions for the specified resource.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param resourceType The resource type. (optional)
   * @param serviceId The service id. (optional)
   * @param resource The resource. (optional)
   * @param pageToken Pagination token. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&resource={resource}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  PermissionPageWithToken getProjectLinkablePermissions(
      @Param("project") String project,
      @Param("member") String member,
      @Param("resourceType") String resourceType,
      @Param("serviceId") String serviceId,
      @Param("resource") String resource,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * Get paged project-level linkable permissions for the specified resource.
   * Note, this is equivalent to <code>getProjectLinkablePermissions(String,String,String,String,String,String,Integer)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param getProjectLinkablePermissionsQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>resourceType - The resource type. (optional)</li>
   * 	    <li>serviceId - The service id. (optional)</li>
   * 	    <li>resource - The resource. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    </ul>
   * @return PermissionPageWithToken
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&resource={resource}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  PermissionPageWithToken getProjectLinkablePermissions(
      @Param("project") String project,
      @Param("member") String member,
      @QueryMap(encoded = true) Map<String, Object> getProjectLinkablePermissionsQueryParams);

  /**
   * Show details of project member.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @return ProjectMember
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectMember getProjectMember(
      @Param("project") String project,
      @Param("member") String member,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a policy defined on a project.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   * @return ProjectPolicyResponse
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyResponse getProjectPolicy(
      @Param("project") String project,
      @Param("policy") String policy);

  /**
   * Get paged list of policies defined for the project.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param projectPolicyType Type of policy to filter on. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getProjectPolicyList(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("projectPolicyType") String projectPolicyType,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * Get paged list of policies defined for the project.
   * Note, this is equivalent to <code>getProjectPolicyList(String,String,String,Integer,String)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getProjectPolicyListQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>projectPolicyType - Type of policy to filter on. (optional)</li>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectPolicyListResponse
   */
  @RequestLine(value = "GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectPolicyListResponse getProjectPolicyList(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getProjectPolicyListQueryParams);

  /**
   * Get the settings for a project.
   *
   * @param project ID of a project. (required)
   * @return ProjectSettings
   */
  @RequestLine(value = "GET /projects/{project}/settings", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectSettings getProjectSettings(
      @Param("project") String project);

  /**
   * Leave project as the acting account.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   */
  @RequestLine(value = "DELETE /projects/{project}/members/me", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void leaveProject(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * List project members.
   *
   * @param project ID of a project. (required)
   * @param onlyIncludeIdentities Member data filter. (optional)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectMemberListWithPageToken listProjectMembers(
      @Param("project") String project,
      @Param("onlyIncludeIdentities") Boolean onlyIncludeIdentities,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * List project members.
   * Note, this is equivalent to <code>listProjectMembers(String,Boolean,String,Integer,String)</code>
   * with the same parameters.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param listProjectMembersQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>onlyIncludeIdentities - Member data filter. (optional)</li>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectMemberListWithPageToken listProjectMembers(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> listProjectMembersQueryParams);

  /**
   * Set policies attached to a member in the context of a project.
   *
   * @param project ID of a project. (required)
   * @param member ID of a member. (required)
   * @param attachedPolicies Policies to attach to the member. (required)
   * @return AttachedPolicies
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}/policies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AttachedPolicies setAttachedProjectPoliciesToMember(
      @Param("project") String project,
      @Param("member") String member,
      AttachedPolicies attachedPolicies);

  /**
   * Set policies attached to a project.
   *
   * @param project ID of a project. (required)
   * @param attachedPolicies Policies to attach to the project. (required)
   * @return AttachedPolicies
   */
  @RequestLine(value = "POST /projects/{project}/attachedPolicies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AttachedPolicies setAttachedProjectPoliciesToProject(
      @Param("project") String project,
      AttachedPolicies attachedPolicies);

  /**
   * Update an existing project-level policy.
   *
   * @param project ID of a project. (required)
   * @param policy ID of a policy. (required)
   * @param projectPolicyRequestBody Details of a project-level policy. (required)
   * @return ProjectPolicyResponse
   */
  @RequestLine(value = "PUT /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectPolicyResponse updateProjectPolicy(
      @Param("project") String project,
      @Param("policy") String policy,
      ProjectPolicyRequestBody projectPolicyRequestBody);

  /**
   * Update the settings of a project.
   *
   * @param project ID of a project. (required)
   * @param projectSettings details of project settings. (required)
   * @return ProjectSettings
   */
  @RequestLine(value = "PATCH /projects/{project}/settings", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectSettings updateProjectSettings(
      @Param("project") String project,
      ProjectSettings projectSettings);

@SuppressWarnings("serial")
class GetAllProjectMembersWithAttachedPolicyQueryParams extends HashMap<String, Object> {
    /**
     * Returns this so calls chain, as in new
     * GetAllProjectMembersWithAttachedPolicyQueryParams().limit(50).pageToken(token). A second
     * call replaces the earlier value, because put overwrites an existing key.
     */
    public GetAllProjectMembersWithAttachedPolicyQueryParams limit(final Integer value) {
        // The key must match the query name in the request line exactly. Feign adds every map
        // entry as a query parameter, so a misspelled key is still sent, as an extra parameter the
        // server does not expect.
        put("limit", EncodingUtils.encode(value));
        return this;
    }
/**
 * The token goes through EncodingUtils.encode like every other value, because an encoded query map
 * is sent exactly as stored.
 */
public GetAllProjectMembersWithAttachedPolicyQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getAttachedProjectPoliciesForMember. The overload accepts any
 * Map<String, Object>, so this class only fixes the key names and applies the encoding. A plain
 * map would also work, but only if its values are already encoded, since they are not encoded
 * again.
 */
@SuppressWarnings("serial")
class GetAttachedProjectPoliciesForMemberQueryParams extends HashMap<String, Object> {
    /**
     * Key is the literal limit used in the request line; keep the two spellings in step.
     */
    public GetAttachedProjectPoliciesForMemberQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public GetAttachedProjectPoliciesForMemberQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getAttachedProjectPoliciesForProject. HashMap keeps no order, so
 * the order of parameters in the sent query need not follow the order of the setter calls.
 */
@SuppressWarnings("serial")
class GetAttachedProjectPoliciesForProjectQueryParams extends HashMap<String, Object> {
    /**
     * Same limit key as the per-member builder above, with the same chaining and overwrite
     * behaviour.
     */
    public GetAttachedProjectPoliciesForProjectQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public GetAttachedProjectPoliciesForProjectQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getEffectiveProjectPermissionsForMember. Its five keys are
 * serviceId, resource, resourceType, pageToken and limit, matching the names in that request line.
 * The map overload for this route has no xCorrelationID argument, in line with its headers, which
 * declare only Accept.
 */
@SuppressWarnings("serial")
class GetEffectiveProjectPermissionsForMemberQueryParams extends HashMap<String, Object> {
    /**
     * Stored under serviceId, the exact placeholder name in the request line.
     */
    public GetEffectiveProjectPermissionsForMemberQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
public GetEffectiveProjectPermissionsForMemberQueryParams resource(final String value) {
        put("resource", EncodingUtils.encode(value));
        return this;
    }
public GetEffectiveProjectPermissionsForMemberQueryParams resourceType(final String value) {
        put("resourceType", EncodingUtils.encode(value));
        return this;
    }
/**
 * Same pageToken key as the other paged builders; the encoded form is stored because the map is
 * not encoded again.
 */
public GetEffectiveProjectPermissionsForMemberQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
/**
 * limit is an Integer but goes through the same encoder as the string filters. Its position in the
 * request line has no bearing on where it lands in the map.
 */
public GetEffectiveProjectPermissionsForMemberQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getProjectLinkablePermissions. It has the same five keys as the
 * effective-permissions builder, but the request line lists resourceType first. Key order in the
 * map has no effect, only the names matter.
 */
@SuppressWarnings("serial")
class GetProjectLinkablePermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Stored under resourceType, the first placeholder in this route's query string.
     */
    public GetProjectLinkablePermissionsQueryParams resourceType(final String value) {
        put("resourceType", EncodingUtils.encode(value));
        return this;
    }
public GetProjectLinkablePermissionsQueryParams serviceId(final String value) {
        put("serviceId", EncodingUtils.encode(value));
        return this;
    }
public GetProjectLinkablePermissionsQueryParams resource(final String value) {
        put("resource", EncodingUtils.encode(value));
        return this;
    }
public GetProjectLinkablePermissionsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
public GetProjectLinkablePermissionsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getProjectPolicyList. projectPolicyType is the policy-type filter
 * named in that method's doc, and it sits beside the usual limit and pageToken.
 */
@SuppressWarnings("serial")
class GetProjectPolicyListQueryParams extends HashMap<String, Object> {
    /**
     * Key must stay spelled projectPolicyType to match the request line.
     */
    public GetProjectPolicyListQueryParams projectPolicyType(final String value) {
        put("projectPolicyType", EncodingUtils.encode(value));
        return this;
    }
public GetProjectPolicyListQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public GetProjectPolicyListQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of listProjectMembers. onlyIncludeIdentities takes a Boolean and
 * passes through the same encoder as the string values.
 */
@SuppressWarnings("serial")
class ListProjectMembersQueryParams extends HashMap<String, Object> {
    public ListProjectMembersQueryParams onlyIncludeIdentities(final Boolean value) {
        put("onlyIncludeIdentities", EncodingUtils.encode(value));
        return this;
    }
/**
 * Same limit key as the other paged builders; a repeated call overwrites the earlier value.
 */
public ListProjectMembersQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public ListProjectMembersQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
}
