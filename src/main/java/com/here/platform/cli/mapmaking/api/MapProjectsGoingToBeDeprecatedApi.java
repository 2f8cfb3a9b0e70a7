package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.EncodingUtils;
import com.here.platform.cli.mapmaking.model.BranchProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectListResponse;
import com.here.platform.cli.mapmaking.model.ProjectPatchRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectSetupRequestBody;
import com.here.platform.cli.mapmaking.model.ProjectStatus;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface MapProjectsGoingToBeDeprecatedApi extends ApiClient.Api {


  /**
   * Delete project indicated by projectHrn
   * Deletes project indicated by projectHrn header or HRN the HRN header, all the maps/project/operation created by current user if HRN and projectHrn header are not present\\ Project HRN format is does not support branch maps: hrn:here:platform:<olp-realm-id>:<olp-catalog-hrn>:maps-project:<map-project-id>
   * @param projectHrn Project HRN (optional)
   * @return ProjectStatus
   */
  @RequestLine(value = "DELETE /projects", decodeSlash = false )
  @Headers({
    "Accept: application/json",
    "projectHrn: {projectHrn}",
  })
  ProjectStatus deleteProjectDeprecated(@Param("projectHrn") String projectHrn);


  /**
   * List all available map projects
   * List all map projects for current namespace
   * @param verbose verbose list response (optional)
   * @return ProjectListResponse
   */
  @RequestLine(value = "GET /projects?verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectListResponse listProjectsDeprecated(@Param("verbose") Boolean verbose);
  /**
   * List all available map projects
   * List all map projects for current namespace
   * Note, this is equivalent to the other <code>listProjectsDeprecated</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListProjectsDeprecatedQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>verbose - verbose list response (optional)</li>
   * </ul>
   * @return ProjectListResponse
   */
  @RequestLine(value = "GET /projects?verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  ProjectListResponse listProjectsDeprecated(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ListProjectsDeprecatedQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>listProjectsDeprecated</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class ListProjectsDeprecatedQueryParams extends HashMap<String, Object> {
    
    /**
     * Switches the namespace project list to the verbose response. A repeated call overwrites the
     * earlier value, and leaving the key out sends no verbose parameter.
     */
    public ListProjectsDeprecatedQueryParams verbose(Boolean value) {
      // Encoded before storage, because Feign sends encoded=true map values verbatim.
      put("verbose", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * Update project indicated by client-server message given in request body
   * Update project indicated by client-server message given in request body
   * @param projectPatchRequestBody    (required)
   */
  @RequestLine(value = "PATCH /projects", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void patchProjectDeprecated(ProjectPatchRequestBody projectPatchRequestBody);


  /**
   * Setup new map branch project
   * Setup new map project from a map project already present in the olp-portal. The original map project (identified by the rootMapProjectHrn) will be modified as described in the request body, and the branch map project will be with the branchMapId from the request body and will be a copy of the original map project including map layers.
   * @param branchProjectSetupRequestBody    (required)
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /branch/setup", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupBranchProjectDeprecated(BranchProjectSetupRequestBody branchProjectSetupRequestBody);


  /**
   * Setup new map project from client-server message
   * Setup new map project from client-server message
   * @param projectSetupRequestBody    (required)
   * @param profiles The main difference of profiles are the default configured sources for data dependencies:  * All API defines by default platform storage as data source, with profile parameter it is possible to change the source to external, check more details in the APIs  * In adittion some maps project may have HERE constraint checker(HCC) checks disabled with source option.  Possible values for this parameter: - external | platform :  - default :  (optional)
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /projects?profiles={profiles}", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupProjectDeprecated(ProjectSetupRequestBody projectSetupRequestBody, @Param("profiles") String profiles);
  /**
   * Setup new map project from client-server message
   * Setup new map project from client-server message
   * Note, this is equivalent to the other <code>setupProjectDeprecated</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link SetupProjectDeprecatedQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param projectSetupRequestBody    (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>profiles - The main difference of profiles are the default configured sources for data dependencies:  * All API defines by default platform storage as data source, with profile parameter it is possible to change the source to external, check more details in the APIs  * In adittion some maps project may have HERE constraint checker(HCC) checks disabled with source option.  Possible values for this parameter: - external | platform :  - default :  (optional)</li>
   * </ul>
   * @return ProjectStatus
   */
  @RequestLine(value = "POST /projects?profiles={profiles}", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProjectStatus setupProjectDeprecated(ProjectSetupRequestBody projectSetupRequestBody, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link SetupProjectDeprecatedQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>setupProjectDeprecated</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class SetupProjectDeprecatedQueryParams extends HashMap<String, Object> {
    
    /**
     * A single profile string, not checked here against the allowed values. A repeated call
     * replaces the earlier one.
     */
    public SetupProjectDeprecatedQueryParams profiles(String value) {
      // Encoded here because the setupProjectDeprecated map reaches Feign flagged as already
      // encoded.
      put("profiles", EncodingUtils.encode(value));
      return this;
    }
  }        

}
