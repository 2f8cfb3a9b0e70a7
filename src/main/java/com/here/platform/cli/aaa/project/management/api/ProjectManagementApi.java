package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.PatchProject;
import com.here.platform.cli.aaa.project.management.model.ProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ProjectRequest;
import com.here.platform.cli.aaa.project.management.model.ProjectResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectManagementApi extends ApiClient.Api {


  /**
   * Check whether a project exists.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   */
  @RequestLine(value = "HEAD /projects/{project}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void checkProjectExistance(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Create a project.
   *
   * @param projectRequest Details of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @return ProjectResponse
   */
  @RequestLine(value = "POST /projects", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectResponse createProject(
      ProjectRequest projectRequest,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete a project.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   */
  @RequestLine(value = "DELETE /projects/{project}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  void deleteProject(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Return all the projects accessible by the acting account.
   *
   * @param q Query-Terms to filter collection. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @return ProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects?q={q}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectListWithPageToken getAllProjectList(
      @Param("q") String q,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Return all the projects accessible by the acting account.
   * Note, this is equivalent to <code>getAllProjectList(String,Integer,String,String)</code>
   * with the same parameters.
   *
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getAllProjectListQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>q - Query-Terms to filter collection. (optional)</li>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    </ul>
   * @return ProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects?q={q}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectListWithPageToken getAllProjectList(
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getAllProjectListQueryParams);

  /**
   * Show details of a project.
   *
   * @param project ID of a project. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @return ProjectResponse
   */
  @RequestLine(value = "GET /projects/{project}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectResponse getProject(
      @Param("project") String project,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get projects of the acting account.
   *
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param limit Maximum number of results to return. (optional)
   * @param pageToken Pagination token. (optional)
   * @param canManage Filter by whether the user can manage the project. (optional)
   * @param isMember Filter by whether the user is a member of the project. (optional)
   * @return ProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects/me?limit={limit}&pageToken={pageToken}&canManage={canManage}&isMember={isMember}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectListWithPageToken getProjectList(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken,
      @Param("canManage") Boolean canManage,
      @Param("isMember") Boolean isMember);

  /**
   * Get projects of the acting account.
   * Note, this is equivalent to <code>getProjectList(String,Integer,String,Boolean,Boolean)</code>
   * with the same parameters.
   *
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @param getProjectListQueryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * 	    <ul>
   * 	    <li>limit - Maximum number of results to return. (optional)</li>
   * 	    <li>pageToken - Pagination token. (optional)</li>
   * 	    <li>canManage - Filter by whether the user can manage the project. (optional)</li>
   * 	    <li>isMember - Filter by whether the user is a member of the project. (optional)</li>
   * 	    </ul>
   * @return ProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects/me?limit={limit}&pageToken={pageToken}&canManage={canManage}&isMember={isMember}", decodeSlash = false)
  @Headers({"Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectListWithPageToken getProjectList(
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded = true) Map<String, Object> getProjectListQueryParams);

  /**
   * Update a project.
   *
   * @param project ID of a project. (required)
   * @param patchProject Details of the update request. (required)
   * @param xCorrelationID Value sent in the X-Correlation-ID header. (optional)
   * @return ProjectResponse
   */
  @RequestLine(value = "PATCH /projects/{project}", decodeSlash = false)
  @Headers({"Content-Type: application/json", "Accept: application/json", "X-Correlation-ID: {xCorrelationID}"})
  ProjectResponse patchProject(
      @Param("project") String project,
      PatchProject patchProject,
      @Param("xCorrelationID") String xCorrelationID);


/**
 * Builder for the query map of getAllProjectList. As a member of the interface it is implicitly
 * public and static. Values are stored already encoded because the map is passed with encoded =
 * true and Feign sends it as stored.
 */
@SuppressWarnings("serial")
class GetAllProjectListQueryParams extends HashMap<String, Object> {
    /**
     * Returns this for chaining, as in new GetAllProjectListQueryParams().q(terms).limit(20).
     * Calling it again overwrites the earlier q.
     */
    public GetAllProjectListQueryParams q(final String value) {
        put("q", EncodingUtils.encode(value));
        return this;
    }
public GetAllProjectListQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public GetAllProjectListQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
}
/**
 * Builder for the query map of getProjectList. canManage and isMember take Boolean and go through
 * the same encoder as limit and pageToken. The keys must match the names in the /projects/me
 * request line.
 */
@SuppressWarnings("serial")
class GetProjectListQueryParams extends HashMap<String, Object> {
    public GetProjectListQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
public GetProjectListQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
public GetProjectListQueryParams canManage(final Boolean value) {
        put("canManage", EncodingUtils.encode(value));
        return this;
    }
public GetProjectListQueryParams isMember(final Boolean value) {
        put("isMember", EncodingUtils.encode(value));
        return this;
    }
}
}
