package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.Relation;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceInProjectResponse;
import com.here.platform.cli.aaa.project.management.model.ResourceLinkActionBody;
import com.here.platform.cli.aaa.project.management.model.ResourceRelation;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationList;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponse;
import com.here.platform.cli.aaa.project.management.model.ResourceRelationResponseList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ProjectResourceManagementApi extends ApiClient.Api {


  /**
   * Add a reference to a resource for the project.
   * Add a reference to a resource if it does not exist for the project. Other references to the same resource from other projects are not affected.<p><b>200</b> - If successful.
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource. (required)
   * @param relation The relation for a resource in the context of a project. (required)
   * @param externalId A value that can be used in API calls to help distinguish resources which might
 have the same Type and Name fields. (optional)
   * @param type The type of the resource. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param bodyparam The message body with information on the resource being referenced. (required)
   * @return ResourceRelationResponse
   */
  @RequestLine(value = "POST /projects/{project}/resources/{resource}?relation={relation}&externalId={externalId}&type={type}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponse addProjectResourceRelation(@Param("project") String project, @Param("resource") String resource, @Param("relation") ResourceRelation relation, @Param("externalId") String externalId, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, ResourceLinkActionBody bodyparam);

  /**
   * Add a reference to a resource for the project.
   * Add a reference to a resource if it does not exist for the project. Other references to the same resource from other projects are not affected.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>addProjectResourceRelation</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param bodyparam The message body with information on the resource being referenced. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>relation - The relation for a resource in the context of a project. (required)</li>
   * <li>externalId - A value that can be used in API calls to help distinguish resources which might
 have the same Type and Name fields. (optional)</li>
   * <li>type - The type of the resource. (optional)</li>
   * </ul>
   * @return ResourceRelationResponse
   */
  @RequestLine(value = "POST /projects/{project}/resources/{resource}?relation={relation}&externalId={externalId}&type={type}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponse addProjectResourceRelation(@Param("project") String project, @Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, ResourceLinkActionBody bodyparam, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Add a reference to a resource for the project.
   * Add a reference to a resource if it does not exist for the project. Other references to the same resource from other projects are not affected.<p><b>200</b> - If successful.
   * @param project The HRN of the project. (required)
   * @param relation The relation for a resource in the context of a project. (required)
   * @param type The type of the resource. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param bodyparam The message body with information on the resource being referenced. (required)
   * @return ResourceRelationResponseList
   */
  @RequestLine(value = "POST /projects/{project}/resources?relation={relation}&type={type}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponseList addProjectResourceRelations(@Param("project") String project, @Param("relation") ResourceRelation relation, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, ResourceRelationList bodyparam);

  /**
   * Add a reference to a resource for the project.
   * Add a reference to a resource if it does not exist for the project. Other references to the same resource from other projects are not affected.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>addProjectResourceRelations</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param project The HRN of the project. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param bodyparam The message body with information on the resources being referenced. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>relation - The relation for a resource in the context of a project. (required)</li>
   * <li>type - The type of the resource. (optional)</li>
   * </ul>
   * @return ResourceRelationResponseList
   */
  @RequestLine(value = "POST /projects/{project}/resources?relation={relation}&type={type}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceRelationResponseList addProjectResourceRelations(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, ResourceRelationList bodyparam, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Delete a specific reference to a resource for a project.
   * Delete a specific reference to a resource type for a project. This does not necessarily mean that the resource must now be deleted if there are more references to it.<p><b>204</b> - If successful.
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource. (required)
   * @param relation The actions for a resource in the context of a project. (optional)
   * @param externalId A value that can be used in API calls to help distinguish resources which might
 have the same Type and Name fields. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   */
  @RequestLine(value = "DELETE /projects/{project}/resources/{resource}?externalId={externalId}&relation={relation}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProjectResourceReference(@Param("project") String project, @Param("resource") String resource, @Param("relation") ResourceRelation relation, @Param("externalId") String externalId, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete a specific reference to a resource for a project.
   * Delete a specific reference to a resource type for a project. This does not necessarily mean that the resource must now be deleted if there are more references to it.<p><b>204</b> - If successful.
   * Note, this is equivalent to the other <code>deleteProjectResourceReference</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>relation - The actions for a resource in the context of a project. (optional)</li>
   * <li>externalId - A value that can be used in API calls to help distinguish resources which might
 have the same Type and Name fields. (optional)</li>
   * </ul>
   */
  @RequestLine(value = "DELETE /projects/{project}/resources/{resource}?externalId={externalId}&relation={relation}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteProjectResourceReference(@Param("project") String project, @Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve a resource in a project context.
   * Retrieve a resource in a project context. A resource can only be accessed if it is referenced by one of the project&#x2019;s resource type hierarchy resources. This endpoint is slightly different than the <code>/resource/:hrn</code> endpoint due to not returning a list of projects.<p><b>200</b> - If successful.
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource to query. (required)
   * @param relation Filter by resource relations. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceInProjectResponse
   */
  @RequestLine(value = "GET /projects/{project}/resources/{resource}?relation={relation}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectResponse getProjectResource(@Param("project") String project, @Param("resource") String resource, @Param("relation") Relation relation, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Retrieve a resource in a project context.
   * Retrieve a resource in a project context. A resource can only be accessed if it is referenced by one of the project&#x2019;s resource type hierarchy resources. This endpoint is slightly different than the <code>/resource/:hrn</code> endpoint due to not returning a list of projects.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getProjectResource</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param project The HRN of the project. (required)
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>relation - Filter by resource relations. (optional)</li>
   * </ul>
   * @return ResourceInProjectResponse
   */
  @RequestLine(value = "GET /projects/{project}/resources/{resource}?relation={relation}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectResponse getProjectResource(@Param("project") String project, @Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get resources for a project.
   * Get resources for the specified project.<p><b>200</b> - If successful.
   * @param project The HRN of the project. (required)
   * @param type Filter by resource type. (optional)
   * @param relation Retrieve the resource according to the specified relation. (optional)
   * @param limit Maximum number of items to be returned. (optional, default to 20)
   * @param pageToken The token identifying the page to be retrieved. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceInProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/resources?type={type}&relation={relation}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectListWithPageToken listProjectResources(@Param("project") String project, @Param("type") String type, @Param("relation") Relation relation, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get resources for a project.
   * Get resources for the specified project.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>listProjectResources</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param project The HRN of the project. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>type - Filter by resource type. (optional)</li>
   * <li>relation - Retrieve the resource according to the specified relation. (optional)</li>
   * <li>limit - Maximum number of items to be returned. (optional, default to 20)</li>
   * <li>pageToken - The token identifying the page to be retrieved. (optional)</li>
   * </ul>
   * @return ResourceInProjectListWithPageToken
   */
  @RequestLine(value = "GET /projects/{project}/resources?type={type}&relation={relation}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceInProjectListWithPageToken listProjectResources(@Param("project") String project, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * To build a ProjectResourceManagementApiaddProjectResourceRelationQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ProjectResourceManagementApiaddProjectResourceRelationQueryParams
   */
  public static class AddProjectResourceRelationQueryParams extends HashMap<String, Object> {
    public AddProjectResourceRelationQueryParams relation(final ResourceRelation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
    public AddProjectResourceRelationQueryParams externalId(final String value) {
        put("externalId", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Only the last type set is kept, because a HashMap key holds one value.
     */
    public AddProjectResourceRelationQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ProjectResourceManagementApiaddProjectResourceRelationsQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ProjectResourceManagementApiaddProjectResourceRelationsQueryParams
   */
  public static class AddProjectResourceRelationsQueryParams extends HashMap<String, Object> {
    /**
     * Builder for the batch form addProjectResourceRelations, whose request line has only relation
     * and type in its query. Its relation setter takes a ResourceRelation, matching the typed
     * overload. Values are encoded here because the map is passed with encoded=true.
     */
    public AddProjectResourceRelationsQueryParams relation(final ResourceRelation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Applies one type to the whole request, not to each entry in the ResourceRelationList body.
     */
    public AddProjectResourceRelationsQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ProjectResourceManagementApideleteProjectResourceReferenceQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ProjectResourceManagementApideleteProjectResourceReferenceQueryParams
   */
  public static class DeleteProjectResourceReferenceQueryParams extends HashMap<String, Object> {
    /**
     * The delete template lists externalId before relation, the opposite of the add template.
     * Query parameters are matched by name, so setter call order does not matter.
     */
    public DeleteProjectResourceReferenceQueryParams externalId(final String value) {
        put("externalId", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Optional for deletion, unlike on the add call. The value must be a ResourceRelation, while
     * the get and list builders take a Relation.
     */
    public DeleteProjectResourceReferenceQueryParams relation(final ResourceRelation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ProjectResourceManagementApigetProjectResourceQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ProjectResourceManagementApigetProjectResourceQueryParams
   */
  public static class GetProjectResourceQueryParams extends HashMap<String, Object> {
    /**
     * Takes a Relation, not a ResourceRelation, because getProjectResource binds a Relation in its
     * typed form. Mixing the builders would change what the map carries for the same key.
     */
    public GetProjectResourceQueryParams relation(final Relation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ProjectResourceManagementApilistProjectResourcesQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ProjectResourceManagementApilistProjectResourcesQueryParams
   */
  public static class ListProjectResourcesQueryParams extends HashMap<String, Object> {
    /**
     * Filters the listing by resource type. It is encoded here like every value in this map.
     */
    public ListProjectResourcesQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Uses the Relation type, the same as the typed listProjectResources overload.
     */
    public ListProjectResourcesQueryParams relation(final Relation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The Integer is encoded and stored like any other value. When limit is never set, the key is
     * absent and the server's documented default of 20 applies.
     */
    public ListProjectResourcesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Give the token exactly as the previous page returned it. It is encoded once here, so a token
     * the caller has already encoded would be encoded a second time.
     */
    public ListProjectResourcesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
  }
}
