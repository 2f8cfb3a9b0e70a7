package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.EncodingUtils;
import com.here.platform.cli.mapmaking.model.BranchProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.MapProjectPatchRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectActivityListResponse;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;
import com.here.platform.cli.mapmaking.model.ProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface MapProjectsApi extends ApiClient.Api {


  /**
   * Delete map project indicated by HRN
   * Deletes map project indicated by HRN
   * @param mapProjectHrn Map Project HRN (required)
   */
  @RequestLine(value = "DELETE /mapProjects/{mapProjectHrn}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  void deleteProject(@Param("mapProjectHrn") String mapProjectHrn);


  /**
   * Retrieves map project indicated by HRN
   * Retrieves map project indicated by HRN
   * @param mapProjectHrn Map Project HRN (required)
   * @return ProjectListResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectListResponse getProject(@Param("mapProjectHrn") String mapProjectHrn);


  /**
   * List map project activities for map project indicated by HRN
   * List map project activities for map project indicated by HRN. Pagination is supported.
   * @param mapProjectHrn Map Project HRN (required)
   * @param limit The maximum number of project activities to be returned by this request. (optional)
   * @param pageToken Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)
   * @return ProjectActivityListResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/activities?limit={limit}&pageToken={pageToken}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectActivityListResponse getProjectActivities(@Param("mapProjectHrn") String mapProjectHrn, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * List map project activities for map project indicated by HRN
   * List map project activities for map project indicated by HRN. Pagination is supported.
   * Note, this is equivalent to the other <code>getProjectActivities</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProjectActivitiesQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param mapProjectHrn Map Project HRN (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>limit - The maximum number of project activities to be returned by this request. (optional)</li>
   * <li>pageToken - Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)</li>
   * </ul>
   * @return ProjectActivityListResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/activities?limit={limit}&pageToken={pageToken}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectActivityListResponse getProjectActivities(@Param("mapProjectHrn") String mapProjectHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetProjectActivitiesQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getProjectActivities</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetProjectActivitiesQueryParams extends HashMap<String, Object> {
    
    /**
     * Optional page size for project activities. A repeated call replaces the earlier value.
     */
    public GetProjectActivitiesQueryParams limit(Integer value) {
      // Stored already encoded, because the map is passed to Feign with encoded=true and is not
      // escaped again.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Token for the next page, taken from the previous response. Leaving it out starts at the
     * first page.
     */
    public GetProjectActivitiesQueryParams pageToken(String value) {
      // The opaque token is escaped here before Feign appends it verbatim.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * List all available map projects
   * List all map projects
   * @param verbose verbose list response (optional)
   * @return ProjectListResponse
   */
  @RequestLine(value = "GET /mapProjects?verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectListResponse listProjects(@Param("verbose") Boolean verbose);
  /**
   * List all available map projects
   * List all map projects
   * Note, this is equivalent to the other <code>listProjects</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListProjectsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>verbose - verbose list response (optional)</li>
   * </ul>
   * @return ProjectListResponse
   */
  @RequestLine(value = "GET /mapProjects?verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectListResponse listProjects(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ListProjectsQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>listProjects</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class ListProjectsQueryParams extends HashMap<String, Object> {
    
    /**
     * Switches the list to the verbose response. Leaving the key out sends no verbose parameter,
     * so the service's default form is used.
     */
    public ListProjectsQueryParams verbose(Boolean value) {
      // The Boolean is encoded into its query string form, since Feign passes encoded map values
      // unchanged.
      put("verbose", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * Setup new map branch project
   * Setup new map project from a map project already present in the olp-portal. The original map project (identified by the rootMapProjectHrn) will be modified as described in the request body, and the branch map project will be with the branchMapId from the request body and will be a copy of the original map project including map layers.
   * @param rootMapProjectHrn Map Project root HRN (required)
   * @param branchProjectSetupRequestBody    (required)
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /mapProjects/{rootMapProjectHrn}/branch/setup", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupBranchProject(@Param("rootMapProjectHrn") String rootMapProjectHrn, BranchProjectSetupRequestBody branchProjectSetupRequestBody);


  /**
   * Setup new map project from client-server message
   * Setup new map project from client-server message
   * @param projectSetupRequestBody    (required)
   * @param profiles The main difference of profiles are the default configured sources for data dependencies:  * All API defines by default platform storage as data source, with profile parameter it is possible to change the source to external, check more details in the APIs  * In adittion some maps project may have HERE constraint checker(HCC) checks disabled with source option.  Possible values for this parameter: - external | platform :  - default :  (optional)
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /mapProjects?profiles={profiles}", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupProject(ProjectSetupRequestBody projectSetupRequestBody, @Param("profiles") String profiles);
  /**
   * Setup new map project from client-server message
   * Setup new map project from client-server message
   * Note, this is equivalent to the other <code>setupProject</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SetupProjectQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param projectSetupRequestBody    (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>profiles - The main difference of profiles are the default configured sources for data dependencies:  * All API defines by default platform storage as data source, with profile parameter it is possible to change the source to external, check more details in the APIs  * In adittion some maps project may have HERE constraint checker(HCC) checks disabled with source option.  Possible values for this parameter: - external | platform :  - default :  (optional)</li>
   * </ul>
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /mapProjects?profiles={profiles}", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupProject(ProjectSetupRequestBody projectSetupRequestBody, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link SetupProjectQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>setupProject</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class SetupProjectQueryParams extends HashMap<String, Object> {
    
    /**
     * profiles is passed as a single string. The builder does not check it against the allowed
     * values, so a wrong profile is only rejected, if at all, by the service. A repeated call
     * overwrites the earlier value.
     */
    public SetupProjectQueryParams profiles(String value) {
      // Encoded here because the setupProject map is declared as already encoded.
      put("profiles", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * Update map project indicated by HRN given in client-server message
   * Update map project indicated by HRN given in client-server message
   * @param mapProjectHrn Map Project HRN (required)
   * @param mapProjectPatchRequestBody    (required)
   * @return ProjectStatus
   */
  @RequestLine(value = "PATCH /mapProjects/{mapProjectHrn}", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus updateProject(@Param("mapProjectHrn") String mapProjectHrn, MapProjectPatchRequestBody mapProjectPatchRequestBody);

}
