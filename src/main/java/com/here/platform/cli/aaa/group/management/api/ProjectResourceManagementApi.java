package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.Relation;
import com.here.platform.cli.aaa.group.management.model.ResourceInProjectListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ResourceInProjectResponse;
import com.here.platform.cli.aaa.group.management.model.ResourceLinkActionBody;
import com.here.platform.cli.aaa.group.management.model.ResourceRelation;
import com.here.platform.cli.aaa.group.management.model.ResourceRelationList;
import com.here.platform.cli.aaa.group.management.model.ResourceRelationResponse;
import com.here.platform.cli.aaa.group.management.model.ResourceRelationResponseList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectResourceManagementApi extends ApiClient.Api {


  /**
   * Add a resource to a project
   * 
   * <p><b>201</b> - Resource has been successfully added to the project
   * <p><b>409</b> - Resource has already been added to the project
   * @param project The project HRN. (required)
   * @param resource The HRN of the resource to add in the project. (required)
   * @param relation The relation type that has to be added. (required)
   * @param externalId A unique id of the internal service resource in a project which 
   * references the resource. Allowed patterns: alphanumeric, &#39;-&#39;, &#39;_&#39;,
   * &#39;.&#39;&#39;, and &#39;\&#39;. &#39;/&#39; character may be included in the id and has to be percent-encoded
   * if used. (required)
   * @param type The type of resource. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceRelationResponse
   */
  @RequestLine("POST /projects/{project}/resources/{resource}?relation={relation}&externalId={externalId}&type={type}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponse addProjectResourceRelation(@Param("project") String project, @Param("resource") String resource, @Param("relation") ResourceRelation relation,
                  @Param("externalId") String externalId, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, ResourceLinkActionBody resourceLinkActionBody);

  /**
   * Add a resource to a project
   * 
   * <p><b>201</b> - Resource has been successfully added to the project
   * <p><b>409</b> - Resource has already been added to the project
   * @param project The project HRN. (required)
   * @param resource The HRN of the resource to add in the project. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (relation, externalId, type)
   * @return ResourceRelationResponse
   */
  @RequestLine("POST /projects/{project}/resources/{resource}?relation={relation}&externalId={externalId}&type={type}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponse addProjectResourceRelation(@Param("project") String project, @Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, ResourceLinkActionBody resourceLinkActionBody,  @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Add resources to a project
   * The collection in the response will contain:  * a resource (object) if the entry has been added.  * a create failure (object) if the entry wasnt correctly added. If multiple failure types occured on the same entry, these will be returned under &#39;errorTypes&#39; field. Keep in mind the order of the elements in the response are not guaranteed to match the one in the request.
   * <p><b>201</b> - Mixed result object or all entries success depending on length of execution.
   * @param project The project HRN. (required)
   * @param relation The relation type that has to be added. (required)
   * @param type The type of resource. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param resourceRelationList  (optional)
   * @return ResourceRelationResponseList
   */
  @RequestLine("POST /projects/{project}/resources?relation={relation}&type={type}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponseList addProjectResourceRelations(@Param("project") String project, @Param("relation") ResourceRelation relation,
                  @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, ResourceRelationList resourceRelationList);

  /**
   * Add resources to a project
   * The collection in the response will contain:  * a resource (object) if the entry has been added.  * a create failure (object) if the entry wasnt correctly added. If multiple failure types occured on the same entry, these will be returned under &#39;errorTypes&#39; field. Keep in mind the order of the elements in the response are not guaranteed to match the one in the request.
   * <p><b>201</b> - Mixed result object or all entries success depending on length of execution.
   * @param project The project HRN. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param resourceRelationList  (optional)
   * @param queryParams Map of query parameters (relation, type)
   * @return ResourceRelationResponseList
   */
  @RequestLine("POST /projects/{project}/resources?relation={relation}&type={type}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponseList addProjectResourceRelations(@Param("project") String project,
                                                      @Param("xCorrelationID") String xCorrelationID, ResourceRelationList resourceRelationList,  @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Delete a resource that is added to to a project
   * 
   * <p><b>204</b> - Successful deletion
   * <p><b>404</b> - Resource cannot be found in the project
   * @param project The project HRN. (required)
   * @param resource The HRN of the resource to remove from the project. (required)
   * @param externalId A unique id of the internal service resource in a project which 
   * references the resource. Allowed patterns: alphanumeric, &#39;-&#39;, &#39;_&#39;,
   * &#39;.&#39;&#39;, and &#39;\&#39;. &#39;/&#39; character may be included in the id and has to be percent-encoded
   * if used. (required)
   * @param relation The relation type that has to be deleted. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   */
  @RequestLine("DELETE /projects/{project}/resources/{resource}?externalId={externalId}&relation={relation}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProjectResourceReference(@Param("project") String project, @Param("resource") String resource, @Param("relation") ResourceRelation relation,
                  @Param("externalId") String externalId, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete a resource that is added to to a project
   * 
   * <p><b>204</b> - Successful deletion
   * <p><b>404</b> - Resource cannot be found in the project
   * @param project The project HRN. (required)
   * @param resource The HRN of the resource to remove from the project. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (externalId, relation)
   */
  @RequestLine("DELETE /projects/{project}/resources/{resource}?externalId={externalId}&relation={relation}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProjectResourceReference(@Param("project") String project, @Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get information about a resource in a project
   * 
   * <p><b>200</b> - Details of the resource
   * <p><b>404</b> - Resource cannot be found in the project
   * @param project The project hrn. (required)
   * @param resource The resource hrn. (required)
   * @param relation Relation Type to return. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceInProjectResponse
   */
  @RequestLine("GET /projects/{project}/resources/{resource}?relation={relation}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectResponse getProjectResource(@Param("project") String project, @Param("resource") String resource, @Param("relation") Relation relation, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get information about a resource in a project
   * 
   * <p><b>200</b> - Details of the resource
   * <p><b>404</b> - Resource cannot be found in the project
   * @param project The project hrn. (required)
   * @param resource The resource hrn. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (relation)
   * @return ResourceInProjectResponse
   */
  @RequestLine("GET /projects/{project}/resources/{resource}?relation={relation}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectResponse getProjectResource(@Param("project") String project, @Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List resources in a project
   * If not set, the results will by default contain both collaborator, caller and resource user resources.
   * <p><b>200</b> - List of resources in a project with pageToken parameter.
   * @param project The project hrn. (required)
   * @param type Type of resource to list. (optional)
   * @param relation Relation Type to return. (optional)
   * @param limit The number of records to return in each page. A value of 0 means    there is no limit. The value of this parameter only serves as a maximum    and may return less records than that (specially in the last page).    The given value must be defined between 0 and 100.  (optional, default to 20)
   * @param pageToken A token that identifies the current page, it is returned in the paginated response. (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceInProjectListWithPageToken
   */
  @RequestLine("GET /projects/{project}/resources?type={type}&relation={relation}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectListWithPageToken listProjectResources(@Param("project") String project, @Param("type") String type, @Param("relation") Relation relation, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List resources in a project
   * If not set, the results will by default contain both collaborator, caller and resource user resources.
   * <p><b>200</b> - List of resources in a project with pageToken parameter.
   * @param project The project hrn. (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (type, relation, limit, pageToken)
   * @return ResourceInProjectListWithPageToken
   */
  @RequestLine("GET /projects/{project}/resources?type={type}&relation={relation}&limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectListWithPageToken listProjectResources(@Param("project") String project,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Query map for the map overload of addProjectResourceRelation. The map is passed with
   * encoded=true, so Feign sends its values without encoding them again. That is why each setter
   * stores the output of EncodingUtils.encode rather than the raw value. Keys become the query
   * parameter names the server sees, so they must stay spelled as in the request line.
   */
  class AddProjectResourceRelationQueryParams extends HashMap<String, Object> {
  
    /**
     * Typed as ResourceRelation to match the positional overload. Setters return this so calls can
     * be chained. Calling one twice replaces the earlier value under the same key.
     */
    public AddProjectResourceRelationQueryParams relation (ResourceRelation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  
    public AddProjectResourceRelationQueryParams externalId (String value) {
      // The endpoint accepts '/' in externalId only when percent-encoded. This value reaches the
      // query string exactly as EncodingUtils.encode returns it, with no second encoding pass by
      // Feign.
      put("externalId", EncodingUtils.encode(value));
      return this;
    }
  
    public AddProjectResourceRelationQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for the bulk addProjectResourceRelations overload. Only relation and type travel in
   * the query; the resources themselves go in the JSON body. A builder is a mutable HashMap, so
   * reusing one instance for a second call carries over every key already set.
   */
  class AddProjectResourceRelationsQueryParams extends HashMap<String, Object> {
  
    public AddProjectResourceRelationsQueryParams relation (ResourceRelation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  
    public AddProjectResourceRelationsQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for the map overload of deleteProjectResourceReference. Both externalId and relation
   * identify the link to remove. A key that is never set is simply absent from the map.
   */
  class DeleteProjectResourceReferenceQueryParams extends HashMap<String, Object> {
  
    public DeleteProjectResourceReferenceQueryParams externalId (String value) {
      put("externalId", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * Takes ResourceRelation, the same type the add calls use, whereas the read and list builders
     * take Relation.
     */
    public DeleteProjectResourceReferenceQueryParams relation (ResourceRelation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getProjectResource; relation is its only query value.
   */
  class GetProjectResourceQueryParams extends HashMap<String, Object> {
  
    public GetProjectResourceQueryParams relation (Relation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for listProjectResources, where every key is optional. Per the endpoint description,
   * leaving relation unset returns all relation kinds together. HashMap keeps no insertion order,
   * so the order of setter calls carries no meaning.
   */
  class ListProjectResourcesQueryParams extends HashMap<String, Object> {
  
    public ListProjectResourcesQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  
    public ListProjectResourcesQueryParams relation (Relation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * The endpoint accepts 0 through 100, where 0 means no page limit and an unset limit means 20.
     * The value is stored in the form EncodingUtils.encode returns.
     */
    public ListProjectResourcesQueryParams limit (Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * Set this to the token returned with the previous page to fetch the next one; leave it unset
     * for the first page.
     */
    public ListProjectResourcesQueryParams pageToken (String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
