/*
 * Declares the Feign client for project access management: project membership, project policies,
 * and the policies attached to members or directly to the project. Feign generates the
 * implementation from the annotations. It expands each @Param into the request line and sends the
 * single unannotated argument, where there is one, as a JSON body. Every list endpoint has two
 * overloads: one takes limit and pageToken as separate values, and one takes a query map. The
 * nested QueryParams builders fill that map with values already run through EncodingUtils.encode,
 * because encoded = true tells Feign not to encode them again.
 */
package com.here.platform.cli.commands.project;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicies;
import com.here.platform.cli.aaa.project.management.model.AttachedPolicy;
import com.here.platform.cli.aaa.project.management.model.ProjectMember;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyListResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyRequestBody;
import com.here.platform.cli.aaa.project.management.model.ProjectPolicyResponse;
import com.here.platform.cli.aaa.project.management.model.ProjectSettings;
import com.here.platform.cli.commands.project.model.ProjectMemberListWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Every path uses decodeSlash = false, so an encoded slash inside a project, member or policy
 * value stays %2F rather than being turned back into "/". That keeps each value inside its own
 * path segment. Only the methods with a Content-Type header send a body: createProjectPolicy, both
 * setAttached methods, updateProjectPolicy and updateProjectSettings. leaveProject needs no member
 * argument because its path uses the literal segment me.
 */
public interface ProjectAccessManagementApi extends ApiClient.Api {


  /**
   * Add a principal (group or user) as member to the project.
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void addProjectMember(
          @Param("project") String project
          , @Param("member") String member
  );



  /**
   * Add a policy to the principal (user, group or client) in the project.
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void attachProjectPolicyToMember(
          @Param("project") String project
          , @Param("member") String member
          , @Param("policy") String policy
  );



  /**
   * Add a policy to project <code>{project}</code>.
   */
  @RequestLine(value = "POST /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void attachProjectPolicyToProject(
          @Param("project") String project
          , @Param("policy") String policy
  );

  /**
   * Create a policy within the project.
   */
  @RequestLine(value = "POST /projects/{project}/policies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectPolicyResponse createProjectPolicy(
          @Param("project") String project
  , ProjectPolicyRequestBody createProjectPolicyByProjectIdRequest
  );



  /**
   * Revoke principal's (user's or group's) membership in project <code>{project}</code>.
   */
  @RequestLine(value = "DELETE /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void deleteProjectMember(
          @Param("project") String project
          , @Param("member") String member
  );



  /**
   * Delete a policy of project <code>{project}</code> by ID.
   */
  @RequestLine(value = "DELETE /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void deleteProjectPolicy(
          @Param("project") String project
          , @Param("policy") String policy
  );



  /**
   * Remove a policy from the member (user, group or client) in project <code>{project}</code>.
   */
  @RequestLine(value = "DELETE /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void detachProjectPolicyFromMember(
          @Param("project") String project
          , @Param("member") String member
          , @Param("policy") String policy
  );



  /**
   * Removes a direct policy from project <code>{project}</code>.
   */
  @RequestLine(value = "DELETE /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void detachProjectPolicyFromProject(
          @Param("project") String project
          , @Param("policy") String policy
  );

  /**
   * Lists all members that are attached with the provided policy
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(
          @Param("project") String project
          , @Param("policy") String policy
          , @Param("limit") Integer limit
          , @Param("pageToken") String pageToken
  );

  /**
   * Lists all members that are attached with the provided policy
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}/members?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectMemberListWithPageToken getAllProjectMembersWithAttachedPolicy(
          @Param("project") String project
          , @Param("policy") String policy
          , @QueryMap(encoded=true) Map<String, Object> queryParams
  );



  /**
   * List policies that have been attached to the member in the project.
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(
          @Param("project") String project
          , @Param("member") String member
          , @Param("limit") Integer limit
          , @Param("pageToken") String pageToken
  );



  /**
   * List policies that have been attached to the member in the project.
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForMember(
          @Param("project") String project
          , @Param("member") String member
          , @QueryMap(encoded=true) Map<String, Object> queryParams
  );



  /**
   * List direct policies added to the project <code>{project}</code>.
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(
          @Param("project") String project
          , @Param("limit") Integer limit
          , @Param("pageToken") String pageToken
  );



  /**
   * List direct policies added to the project <code>{project}</code>.
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getAttachedProjectPoliciesForProject(
          @Param("project") String project
          , @QueryMap(encoded=true) Map<String, Object> queryParams
  );



  /**
   * Get a policy that has been attached to the member in the project.
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  AttachedPolicy getAttachedProjectPolicyForMember(
          @Param("project") String project
          , @Param("member") String member
          , @Param("policy") String policy
  );



  /**
   * Get a direct project policy that has been attached to project <code>{project}</code>.
   */
  @RequestLine(value = "GET /projects/{project}/attachedPolicies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  AttachedPolicy getAttachedProjectPolicyForProject(
          @Param("project") String project
          , @Param("policy") String policy
  );



  /**
   * Describes membership of the principal (user or group) in the project.
   */
  @RequestLine(value = "GET /projects/{project}/members/{member}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectMember getProjectMember(
          @Param("project") String project
          , @Param("member") String member
  );



  /**
   * Get a policy of project <code>{project}</code> by ID.
   */
  @RequestLine(value = "GET /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyResponse getProjectPolicy(
          @Param("project") String project
          , @Param("policy") String policy
  );

  /**
   * Lists all policies associated with the project.
   */
  @RequestLine(value = "GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getProjectPolicyList(
          @Param("project") String project
          , @Param("projectPolicyType") String projectPolicyType
          , @Param("limit") Integer limit
          , @Param("pageToken") String pageToken
  );

  /**
   * Lists all policies associated with the project.
   */
  @RequestLine(value = "GET /projects/{project}/policies?projectPolicyType={projectPolicyType}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectPolicyListResponse getProjectPolicyList(
          @Param("project") String project
          , @QueryMap(encoded=true) Map<String, Object> queryParams
  );

  /**
   * Reads the project's settings. It pairs with updateProjectSettings, which PATCHes the same path
   * with a ProjectSettings body. ProjectsApi declares these same two endpoints with matching
   * signatures, so either client can be used for them.
   */
  @RequestLine(value = "GET /projects/{project}/settings", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectSettings getProjectSettings(
          @Param("project") String project
  );



  /**
   * Revoke current principal's membership in project <code>{project}</code>.
   */
  @RequestLine(value = "DELETE /projects/{project}/members/me", decodeSlash = false)
  @Headers({"Accept: application/json"})
  void leaveProject(
          @Param("project") String project
  );

  /**
   * Lists all actors that are members of the project.
   */
  @RequestLine(value = "GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectMemberListWithPageToken listProjectMembers(
          @Param("project") String project
          , @Param("onlyIncludeIdentities") Boolean onlyIncludeIdentities
          , @Param("limit") Integer limit
          , @Param("pageToken") String pageToken
  );

  /**
   * Lists all actors that are members of the project.
   */
  @RequestLine(value = "GET /projects/{project}/members?onlyIncludeIdentities={onlyIncludeIdentities}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json"})
  ProjectMemberListWithPageToken listProjectMembers(
          @Param("project") String project
          , @QueryMap(encoded=true) Map<String, Object> queryParams
  );

  /**
   * Set the policies attached to the member in the project.
   */
  @RequestLine(value = "POST /projects/{project}/members/{member}/policies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AttachedPolicies setAttachedProjectPoliciesToMember(
          @Param("project") String project
          , @Param("member") String member
          , AttachedPolicies attachedPolicies
  );



  /**
   * Set direct policies for the project <code>{project}</code>.
   */
  @RequestLine(value = "POST /projects/{project}/attachedPolicies", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AttachedPolicies setAttachedProjectPoliciesToProject(
          @Param("project") String project
  , AttachedPolicies attachedPolicies
  );

  /**
   * Updates a project policy.
   */
  @RequestLine(value = "PUT /projects/{project}/policies/{policy}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectPolicyResponse updateProjectPolicy(
          @Param("project") String project
          , @Param("policy") String policy
  , ProjectPolicyRequestBody projectPolicyBody
  );

  /**
   * Update the project settings.
   */
  @RequestLine(value = "PATCH /projects/{project}/settings", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  ProjectSettings updateProjectSettings(
          @Param("project") String project
  , ProjectSettings projectSettings
  );


  /**
   * Builds the query map for the map overload of getAllProjectMembersWithAttachedPolicy. As a
   * member class of an interface it is implicitly public and static, so it can be created without
   * any client instance. Each setter stores the encoded value under the query name and returns
   * this, so calls chain, for example new
   * GetAllProjectMembersWithAttachedPolicyQueryParams().limit(50).pageToken(token). Calling a
   * setter twice keeps only the second value, because both calls write the same map key.
   */
  class GetAllProjectMembersWithAttachedPolicyQueryParams extends HashMap<String, Object> {
    public GetAllProjectMembersWithAttachedPolicyQueryParams limit(final Integer value) {
      // The value is encoded here rather than by Feign because the map is passed with
      // @QueryMap(encoded = true). Putting a raw value into the map with put would skip this step.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stored under pageToken, the same name as the placeholder in the request line, so both
     * overloads send the parameter under one name.
     */
    public GetAllProjectMembersWithAttachedPolicyQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
  /**
   * Query map builder for getAttachedProjectPoliciesForMember, using the same limit and pageToken
   * keys and the same encoding rule as the builder above.
   */
  class GetAttachedProjectPoliciesForMemberQueryParams extends HashMap<String, Object> {
    public GetAttachedProjectPoliciesForMemberQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Encoded like limit, since this map is also sent with encoded = true.
     */
    public GetAttachedProjectPoliciesForMemberQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
  /**
   * Query map builder for getAttachedProjectPoliciesForProject, with the same two keys and the
   * same chaining and overwrite behaviour.
   */
  class GetAttachedProjectPoliciesForProjectQueryParams extends HashMap<String, Object> {
    public GetAttachedProjectPoliciesForProjectQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Like the other pageToken setters, it stores the encoded value, so the map never holds the
     * raw token.
     */
    public GetAttachedProjectPoliciesForProjectQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
  /**
   * Query map builder for getProjectPolicyList, adding projectPolicyType to the usual limit and
   * pageToken. Any subset of the three may be set; a key that is never set does not appear in the
   * map.
   */
  class GetProjectPolicyListQueryParams extends HashMap<String, Object> {
    /**
     * projectPolicyType is a plain String here, so the builder does not check it against any fixed
     * set of types; whatever is given is encoded and sent.
     */
    public GetProjectPolicyListQueryParams projectPolicyType(final String value) {
      put("projectPolicyType", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Same limit key as the explicit overload of getProjectPolicyList.
     */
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
   * Query map builder for listProjectMembers, the only builder with a Boolean filter. Its map
   * type, Map<String, Object>, also matches the encoded = true query map taken by
   * ProjectsApi.listProjectMembers.
   */
  class ListProjectMembersQueryParams extends HashMap<String, Object> {
    /**
     * The Boolean goes through EncodingUtils.encode like the other values, so the map holds
     * whatever that method returns for it, not the Boolean itself.
     */
    public ListProjectMembersQueryParams onlyIncludeIdentities(final Boolean value) {
      put("onlyIncludeIdentities", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Stored under the limit key, as in the explicit overload.
     */
    public ListProjectMembersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Last setter of the last builder; it follows the same encode, put and return-this pattern as
     * every other setter here.
     */
    public ListProjectMembersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
