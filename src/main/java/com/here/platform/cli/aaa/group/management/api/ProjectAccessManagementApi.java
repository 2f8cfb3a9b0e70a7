package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.AttachedPolicies;
import com.here.platform.cli.aaa.group.management.model.AttachedPolicy;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWithToken;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWithTokenNoTotal;
import com.here.platform.cli.aaa.group.management.model.ProjectMember;
import com.here.platform.cli.aaa.group.management.model.ProjectMemberListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.group.management.model.ProjectPolicyRequestBody;
import com.here.platform.cli.aaa.group.management.model.ProjectPolicyResponse;
import com.here.platform.cli.aaa.group.management.model.ProjectSettings;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectAccessManagementApi extends ApiClient.Api {


  /**
   * Adds a member to a Project
   * 
   * @param project The unique identifier of a project
   * @param member The member to add
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   */
  @RequestLine("POST /projects/{project}/members/{member}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void addProjectMember(@Param("project") String project, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Attach a Project Policy to a member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param policy The ID of a Project Policy
   */
  @RequestLine("POST /projects/{project}/members/{member}/policies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  void attachProjectPolicyToMember(@Param("project") String project, @Param("member") String member, @Param("policy") String policy);

  /**
   * Attach a Project Policy to a Project
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   */
  @RequestLine("POST /projects/{project}/attachedPolicies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  void attachProjectPolicyToProject(@Param("project") String project, @Param("policy") String policy);

  /**
   * Create a Project Policy
   * 
   * @param project The unique identifier of a project
   * @param projectPolicyRequestBody The Project Policy to create
   * @return ProjectPolicyResponse
   */
  @RequestLine("POST /projects/{project}/policies")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectPolicyResponse createProjectPolicy(@Param("project") String project, ProjectPolicyRequestBody projectPolicyRequestBody);

  /**
   * Removes a member from a Project
   * 
   * @param project The unique identifier of a project
   * @param member The member to remove
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   */
  @RequestLine("DELETE /projects/{project}/members/{member}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProjectMember(@Param("project") String project, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Deletes a Project Policy
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   */
  @RequestLine("DELETE /projects/{project}/policies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  void deleteProjectPolicy(@Param("project") String project, @Param("policy") String policy);

  /**
   * Detach a Project Policy from a member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param policy The ID of a Project Policy
   */
  @RequestLine("DELETE /projects/{project}/members/{member}/policies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  void detachProjectPolicyFromMember(@Param("project") String project, @Param("member") String member, @Param("policy") String policy);

  /**
   * Detach a Project Policy from a Project
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   */
  @RequestLine("DELETE /projects/{project}/attachedPolicies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  void detachProjectPolicyFromProject(@Param("project") String project, @Param("policy") String policy);

  /**
   * List all project members with a specific attached Project Policy
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param limit The number of items to return
   * @param pageToken Token identifying a page of results
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine("GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(@Param("project") String project, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * This is the map overload of the listing above. encoded=true tells Feign the map values are
   * already percent-encoded and must not be encoded again. Add values through
   * GetAllProjectMembersWithAttachedPolicyQueryParams rather than putting raw strings into the
   * map.
   */
  @RequestLine("GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(@Param("project") String project, @Param("policy") String policy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List all Project Policies attached to a specified member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param limit The number of items to return
   * @param pageToken Token identifying a page of results
   * @return ProjectPolicyListResponse
   */
  @RequestLine("GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(@Param("project") String project, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * This map overload takes its query values from a
   * GetAttachedProjectPoliciesForMemberQueryParams. Those setters encode each value, because
   * encoded=true stops Feign from encoding it.
   */
  @RequestLine("GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(@Param("project") String project, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List all Project Policies attached to a specified Project
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param limit The number of items to return
   * @param pageToken Token identifying a page of results
   * @return ProjectPolicyListResponse
   */
  @RequestLine("GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * This map overload is fed by GetAttachedProjectPoliciesForProjectQueryParams. As with the other
   * map overloads, values arrive already encoded.
   */
  @RequestLine("GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a Project Policy attached to a member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param policy The ID of a Project Policy
   * @return AttachedPolicy
   */
  @RequestLine("GET /projects/{project}/members/{member}/policies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  AttachedPolicy getAttachedProjectPolicyForMember(@Param("project") String project, @Param("member") String member, @Param("policy") String policy);

  /**
   * Get a Project level attached Project Policy
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   * @return AttachedPolicy
   */
  @RequestLine("GET /projects/{project}/attachedPolicies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  AttachedPolicy getAttachedProjectPolicyForProject(@Param("project") String project, @Param("policy") String policy);

  /**
   * List permissions of a member in a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param serviceId Service filter
   * @param resource Resource filter
   * @param resourceType Resource type filter
   * @param pageToken Token identifying a page of results
   * @param limit Max amount of results to be returned
   * @return PermissionPageWithTokenNoTotal
   */
  @RequestLine("GET /projects/{project}/members/{member}/permissions?serviceId={serviceId}&resource={resource}&resourceType={resourceType}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithTokenNoTotal getEffectiveProjectPermissionsForMember(@Param("project") String project, @Param("member") String member, @Param("serviceId") String serviceId, @Param("resource") String resource, @Param("resourceType") String resourceType, @Param("pageToken") String pageToken, @Param("limit") Integer limit);
  /**
   * Like its positional form above, this map overload sends no X-Correlation-ID header, unlike
   * most overloads in this interface. Feed it a GetEffectiveProjectPermissionsForMemberQueryParams
   * so each value is encoded exactly once.
   */
  @RequestLine("GET /projects/{project}/members/{member}/permissions?serviceId={serviceId}&resource={resource}&resourceType={resourceType}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithTokenNoTotal getEffectiveProjectPermissionsForMember(@Param("project") String project, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List the linkable permissions of a member in a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param resourceType Resource type filter
   * @param serviceId Service filter
   * @param resource Resource filter
   * @param pageToken Token identifying a page of results
   * @param limit Max amount of results to be returned
   * @return PermissionPageWithToken
   */
  @RequestLine("GET /projects/{project}/members/{member}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&resource={resource}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getProjectLinkablePermissions(@Param("project") String project, @Param("member") String member, @Param("resourceType") String resourceType, @Param("serviceId") String serviceId, @Param("resource") String resource, @Param("pageToken") String pageToken, @Param("limit") Integer limit);
  /**
   * The positional form above orders its filters resourceType, serviceId, resource. The
   * effective-permissions method orders them serviceId, resource, resourceType. All three are
   * Strings, so swapping them compiles and sends each filter under the wrong name. The named
   * setters of GetProjectLinkablePermissionsQueryParams avoid that.
   */
  @RequestLine("GET /projects/{project}/members/{member}/linkable/permissions?resourceType={resourceType}&serviceId={serviceId}&resource={resource}&pageToken={pageToken}&limit={limit}")
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWithToken getProjectLinkablePermissions(@Param("project") String project, @Param("member") String member, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @return ProjectMember
   */
  @RequestLine("GET /projects/{project}/members/{member}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectMember getProjectMember(@Param("project") String project, @Param("member") String member, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a Project Policy
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   * @return ProjectPolicyResponse
   */
  @RequestLine("GET /projects/{project}/policies/{policy}")
  @Headers({
    "Accept: application/json",
  })
  ProjectPolicyResponse getProjectPolicy(@Param("project") String project, @Param("policy") String policy);

  /**
   * List the Project Policies of a Project
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param projectPolicyType Project Policy type filter
   * @param limit Max amount of results to be returned
   * @param pageToken Token identifying a page of results
   * @return ProjectPolicyListResponse
   */
  @RequestLine("GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getProjectPolicyList(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @Param("projectPolicyType") String projectPolicyType, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * In this map overload the policy type filter, limit and page token all travel in the map, built
   * with GetProjectPolicyListQueryParams.
   */
  @RequestLine("GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectPolicyListResponse getProjectPolicyList(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the settings of a specified Project
   * 
   * @param project The unique identifier of a project
   * @return ProjectSettings
   */
  @RequestLine("GET /projects/{project}/settings")
  @Headers({
    "Accept: application/json",
  })
  ProjectSettings getProjectSettings(@Param("project") String project);

  /**
   * Leave a Project
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   */
  @RequestLine("DELETE /projects/{project}/members/me")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void leaveProject(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List all members of a specified Project
   * 
   * @param project The unique identifier of a project
   * @param onlyIncludeIdentities Whether to only include identities in the response
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param limit The number of items to return
   * @param pageToken Token identifying a page of results
   * @return ProjectMemberListWithPageToken
   */
  @RequestLine("GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectMemberListWithPageToken listProjectMembers(@Param("project") String project, @Param("onlyIncludeIdentities") Boolean onlyIncludeIdentities, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * This overload drops the onlyIncludeIdentities argument and moves xCorrelationID to second
   * place. The flag is set instead through ListProjectMembersQueryParams.onlyIncludeIdentities.
   */
  @RequestLine("GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectMemberListWithPageToken listProjectMembers(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Attach multiple Project Policies to a specified member of a Project
   * 
   * @param project The unique identifier of a project
   * @param member The Project member
   * @param attachedPolicies The Project Policies to attach
   * @return AttachedPolicies
   */
  @RequestLine("POST /projects/{project}/members/{member}/policies")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AttachedPolicies setAttachedProjectPoliciesToMember(@Param("project") String project, @Param("member") String member, AttachedPolicies attachedPolicies);

  /**
   * Attach multiple Project Policies to a specified Project
   * 
   * @param project The unique identifier of a project
   * @param attachedPolicies The Project Policies to attach
   * @return AttachedPolicies
   */
  @RequestLine("POST /projects/{project}/attachedPolicies")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AttachedPolicies setAttachedProjectPoliciesToProject(@Param("project") String project, AttachedPolicies attachedPolicies);

  /**
   * Update a Project Policy
   * 
   * @param project The unique identifier of a project
   * @param policy The ID of a Project Policy
   * @param projectPolicyRequestBody The updated Project Policy
   * @return ProjectPolicyResponse
   */
  @RequestLine("PUT /projects/{project}/policies/{policy}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectPolicyResponse updateProjectPolicy(@Param("project") String project, @Param("policy") String policy, ProjectPolicyRequestBody projectPolicyRequestBody);

  /**
   * Modify the settings of a specified Project
   * 
   * @param project The unique identifier of a project
   * @param projectSettings The modified Project settings
   * @return ProjectSettings
   */
  @RequestLine("PATCH /projects/{project}/settings")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectSettings updateProjectSettings(@Param("project") String project, ProjectSettings projectSettings);


  /**
   * This is the query map for the map overload of getAllProjectMembersWithAttachedPolicy. Each
   * setter encodes its value before storing it, because that overload declares the map as already
   * encoded. Keys must match the query names in the request line. Calling a setter twice keeps
   * only the last value, and each setter returns this so calls chain.
   */
  class GetAllProjectMembersWithAttachedPolicyQueryParams extends HashMap<String, Object>  {
    public GetAllProjectMembersWithAttachedPolicyQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetAllProjectMembersWithAttachedPolicyQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for getAttachedProjectPoliciesForMember. The same rules apply as in the
   * class above: values are encoded on put, and the last value wins.
   */
  class GetAttachedProjectPoliciesForMemberQueryParams extends HashMap<String, Object>  {
    public GetAttachedProjectPoliciesForMemberQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetAttachedProjectPoliciesForMemberQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for getAttachedProjectPoliciesForProject, with the same encode-on-put
   * and last-value-wins rules.
   */
  class GetAttachedProjectPoliciesForProjectQueryParams extends HashMap<String, Object>  {
    public GetAttachedProjectPoliciesForProjectQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetAttachedProjectPoliciesForProjectQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for getEffectiveProjectPermissionsForMember. A filter whose setter is
   * never called is simply absent from the map. Its key is not stored with an empty value.
   */
  class GetEffectiveProjectPermissionsForMemberQueryParams extends HashMap<String, Object>  {
    public GetEffectiveProjectPermissionsForMemberQueryParams serviceId(String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }

    public GetEffectiveProjectPermissionsForMemberQueryParams resource(String value) {
      put("resource", EncodingUtils.encode(value));
      return this;
    }

    public GetEffectiveProjectPermissionsForMemberQueryParams resourceType(String value) {
      put("resourceType", EncodingUtils.encode(value));
      return this;
    }

    public GetEffectiveProjectPermissionsForMemberQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetEffectiveProjectPermissionsForMemberQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for getProjectLinkablePermissions. Its named setters sidestep the
   * differing argument orders of the two permission listings.
   */
  class GetProjectLinkablePermissionsQueryParams extends HashMap<String, Object>  {
    public GetProjectLinkablePermissionsQueryParams resourceType(String value) {
      put("resourceType", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectLinkablePermissionsQueryParams serviceId(String value) {
      put("serviceId", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectLinkablePermissionsQueryParams resource(String value) {
      put("resource", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectLinkablePermissionsQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectLinkablePermissionsQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for getProjectPolicyList. Each value is encoded here because the map
   * overload is declared encoded.
   */
  class GetProjectPolicyListQueryParams extends HashMap<String, Object>  {
    public GetProjectPolicyListQueryParams projectPolicyType(String value) {
      put("projectPolicyType", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectPolicyListQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectPolicyListQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This is the query map for listProjectMembers. It is the only way to send onlyIncludeIdentities
   * through the map overload, which has no parameter for it.
   */
  class ListProjectMembersQueryParams extends HashMap<String, Object>  {
    /**
     * The Boolean is encoded like the other values. Leaving the setter uncalled keeps the key out
     * of the map.
     */
    public ListProjectMembersQueryParams onlyIncludeIdentities(Boolean value) {
      put("onlyIncludeIdentities", EncodingUtils.encode(value));
      return this;
    }

    public ListProjectMembersQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public ListProjectMembersQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
