package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.PatchProject;
import com.here.platform.cli.aaa.group.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ProjectRequest;
import com.here.platform.cli.aaa.group.management.model.ProjectResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectManagementApi extends ApiClient.Api {


  /**
   * Check the existence of a Project based on its identification
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   */
  @RequestLine("HEAD /projects/{project}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void checkProjectExistance(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Create a Project
   * 
   * @param projectRequest The Project to create
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @return ProjectResponse
   */
  @RequestLine("POST /projects")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectResponse createProject(ProjectRequest projectRequest, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete a Project
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   */
  @RequestLine("DELETE /projects/{project}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProject(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get all Projects that the user is able to retrieve
   * 
   * @param q Filter on which projects to return
   * @param limit Max amount of results to be returned
   * @param pageToken Token identifying a page of results
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @return ProjectListWithPageToken
   */
  @RequestLine("GET /projects?q={q}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectListWithPageToken getAllProjectList(@Param("q") String q, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("xCorrelationID") String xCorrelationID);
  /**
   * Compared with the positional form, xCorrelationID moves from last to first argument, so
   * callers switching forms must reorder. Values come pre-encoded from
   * GetAllProjectListQueryParams, since encoded=true stops Feign from encoding them again.
   */
  @RequestLine("GET /projects?q={q}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectListWithPageToken getAllProjectList(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a Project based on its identification
   * 
   * @param project The unique identifier of a project
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @return ProjectResponse
   */
  @RequestLine("GET /projects/{project}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectResponse getProject(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get the Projects of the requesting user
   * 
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @param limit Max amount of results to be returned
   * @param pageToken Token identifying a page of results
   * @param canManage Flag to only return projects that the user can manage
   * @param isMember Flag to only return projects that the user is a member of
   * @return ProjectListWithPageToken
   */
  @RequestLine("GET /projects/me?limit={limit}&pageToken={pageToken}&canManage={canManage}&isMember={isMember}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectListWithPageToken getProjectList(@Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("canManage") Boolean canManage, @Param("isMember") Boolean isMember);
  /**
   * This is the map overload for /projects/me. The limit, page token, and the canManage and
   * isMember flags all come from GetProjectListQueryParams.
   */
  @RequestLine("GET /projects/me?limit={limit}&pageToken={pageToken}&canManage={canManage}&isMember={isMember}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectListWithPageToken getProjectList(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Update a Project
   * 
   * @param project The unique identifier of a project
   * @param patchProject The project update request
   * @param xCorrelationID Identifier sent in the X-Correlation-ID header
   * @return ProjectResponse
   */
  @RequestLine("PATCH /projects/{project}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ProjectResponse patchProject(@Param("project") String project, PatchProject patchProject, @Param("xCorrelationID") String xCorrelationID);


  /**
   * This builds the map for the getAllProjectList overload. Each setter encodes before storing,
   * because the map is declared encoded, and a repeated call replaces the earlier value.
   */
  class GetAllProjectListQueryParams extends HashMap<String, Object>  {
    /**
     * The free-text filter q is encoded here. Putting raw text straight into the map would bypass
     * encoding, since Feign does not encode values in an encoded map.
     */
    public GetAllProjectListQueryParams q(String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }

    public GetAllProjectListQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetAllProjectListQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * This builds the map for the getProjectList overload. Flags left unset never enter the map.
   */
  class GetProjectListQueryParams extends HashMap<String, Object>  {
    public GetProjectListQueryParams limit(Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectListQueryParams pageToken(String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectListQueryParams canManage(Boolean value) {
      put("canManage", EncodingUtils.encode(value));
      return this;
    }

    public GetProjectListQueryParams isMember(Boolean value) {
      put("isMember", EncodingUtils.encode(value));
      return this;
    }
  }
}
