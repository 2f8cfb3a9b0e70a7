package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.DetailedLinkableResource;
import com.here.platform.cli.aaa.project.management.model.LinkableResource;
import com.here.platform.cli.aaa.project.management.model.LinkableResourceList;
import com.here.platform.cli.aaa.project.management.model.Relation;
import com.here.platform.cli.aaa.project.management.model.ResourceListDetailedWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceProjectListWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceResponseDetailed;
import com.here.platform.cli.aaa.project.management.model.ResourceSetting;
import com.here.platform.cli.aaa.project.management.model.ServiceActionsList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ResourceInfoAndManagementApi extends ApiClient.Api {


  /**
   * Get all the ways that the specified resource can be linked to.
   * Get all the ways that the specified resource can be linked to.<p><b>200</b> - If successful.
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param limit Maximum number of items to be returned. (optional, default to 20)
   * @param pageToken The token identifying the page to be retrieved. (optional)
   * @return LinkableResourceList
   */
  @RequestLine(value = "GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);

  /**
   * Get all the ways that the specified resource can be linked to.
   * Get all the ways that the specified resource can be linked to.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getListOfWaysResourceIsLinkable</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>limit - Maximum number of items to be returned. (optional, default to 20)</li>
   * <li>pageToken - The token identifying the page to be retrieved. (optional)</li>
   * </ul>
   * @return LinkableResourceList
   */
  @RequestLine(value = "GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieve a resource.
   * Retrieve a resource. A resource can only be accessed if it is referenced by one of the project&#x2019;s resource type hierarchy resources.<p><b>200</b> - If successful.
   * @param resource The HRN of the resource to query. (required)
   * @param referenceable Specify if the returned results should include full resource details, so only
 resources that are referenceable are returned. (optional, default to true)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceResponseDetailed
   */
  @RequestLine(value = "GET /resources/{resource}?referenceable={referenceable}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceResponseDetailed getResource(@Param("resource") String resource, @Param("referenceable") Boolean referenceable, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Retrieve a resource.
   * Retrieve a resource. A resource can only be accessed if it is referenced by one of the project&#x2019;s resource type hierarchy resources.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getResource</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>referenceable - Specify if the returned results should include full resource details, so only
 resources that are referenceable are returned. (optional, default to true)</li>
   * </ul>
   * @return ResourceResponseDetailed
   */
  @RequestLine(value = "GET /resources/{resource}?referenceable={referenceable}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceResponseDetailed getResource(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Check if a resource can be linked to another resource.
   * Check if a resource can be linked to another resource.<p><b>200</b> - If successful.
   * @param resource The HRN of the resource to query. (required)
   * @param linkableToHrn The HRN of the resource we need to verify can be linked to. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return DetailedLinkableResource
   */
  @RequestLine(value = "GET /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource getResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get all projects related to a resource.
   * Get all actions for a resource that are related to a project.<p><b>200</b> - If successful.
   * @param resource The HRN of the resource to query. (required)
   * @param pageToken The continuation token for paging so more results are returned. (optional)
   * @param limit Maximum number of items to be returned. (optional, default to 20)
   * @param relation Specify a relation for a resource in the context of a project. (optional)
   * @param includeNonMemberProjects When set to the &#39;true&#39; value (default), returned data includes all referenced projects.
 When set to the &#39;false&#39; value, returned data only includes projects
 in which the user is a &#39;PROJECT_ADMIN&#39; or &#39;MEMBER&#39; or in which there is a &#39;PROJECT_ADMIN&#39; group.
 Defaults to &#39;true&#39;, if omitted. (optional, default to true)
   * @param includeCrossRealmProjects When set to the &#39;false&#39; value (default), only projects from the current realm are returned.
 When set to the &#39;true&#39; value, projects from other realms are also returned. [Operation not supported] (optional, default to false)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine(value = "GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("relation") Relation relation, @Param("includeNonMemberProjects") Boolean includeNonMemberProjects, @Param("includeCrossRealmProjects") Boolean includeCrossRealmProjects, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get all projects related to a resource.
   * Get all actions for a resource that are related to a project.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getResourceProjects</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>pageToken - The continuation token for paging so more results are returned. (optional)</li>
   * <li>limit - Maximum number of items to be returned. (optional, default to 20)</li>
   * <li>relation - Specify a relation for a resource in the context of a project. (optional)</li>
   * <li>includeNonMemberProjects - When set to the &#39;true&#39; value (default), returned data includes all referenced projects.
 When set to the &#39;false&#39; value, returned data only includes projects
 in which the user is a &#39;PROJECT_ADMIN&#39; or &#39;MEMBER&#39; or in which there is a &#39;PROJECT_ADMIN&#39; group.
 Defaults to &#39;true&#39;, if omitted. (optional, default to true)</li>
   * <li>includeCrossRealmProjects - When set to the &#39;false&#39; value (default), only projects from the current realm are returned.
 When set to the &#39;true&#39; value, projects from other realms are also returned. [Operation not supported] (optional, default to false)</li>
   * </ul>
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine(value = "GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get settings for a resource.
   * Get information for the settings for a resource.<p><b>200</b> - If successful.
   * @param resource The HRN of the resource to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceSetting
   */
  @RequestLine(value = "GET /resources/{resource}/settings", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceSetting getResourceSettings(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get the list of actions available for a resource type.
   * Get the list of actions available for a resource type.<p><b>200</b> - If successful.
   * @param resourceType The resource type to query. (required)
   * @param type Specify the type of action for a resource. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ServiceActionsList
   */
  @RequestLine(value = "GET /resourceTypes/{resourceType}/actions?type={type}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get the list of actions available for a resource type.
   * Get the list of actions available for a resource type.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getResourceTypeActionList</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param resourceType The resource type to query. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>type - Specify the type of action for a resource. (optional)</li>
   * </ul>
   * @return ServiceActionsList
   */
  @RequestLine(value = "GET /resourceTypes/{resourceType}/actions?type={type}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List all resources accessible to the user.
   * List all resources accessible to the user.<p><b>200</b> - If successful.
   * @param type Specify a resource type to be returned. (optional)
   * @param limit Maximum number of items to be returned. (optional, default to 20)
   * @param pageToken The token identifying the page to be retrieved. (optional)
   * @param access Specify which of the found resources should be returned based on whether the user
 has access. (optional)
   * @param referenceable Specify if the returned results should include full resource details, so only
 resources that are referenceable are returned. (optional, default to true)
   * @param linkable Specify if the returned results should include only resources that are linkable. (optional, default to false)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine(value = "GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken getResources(@Param("type") String type, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("access") String access, @Param("referenceable") Boolean referenceable, @Param("linkable") Boolean linkable, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List all resources accessible to the user.
   * List all resources accessible to the user.<p><b>200</b> - If successful.
   * Note, this is equivalent to the other <code>getResources</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>type - Specify a resource type to be returned. (optional)</li>
   * <li>limit - Maximum number of items to be returned. (optional, default to 20)</li>
   * <li>pageToken - The token identifying the page to be retrieved. (optional)</li>
   * <li>access - Specify which of the found resources should be returned based on whether the user
 has access. (optional)</li>
   * <li>referenceable - Specify if the returned results should include full resource details, so only
 resources that are referenceable are returned. (optional, default to true)</li>
   * <li>linkable - Specify if the returned results should include only resources that are linkable. (optional, default to false)</li>
   * </ul>
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine(value = "GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken getResources(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List all the resources belonging to the realm with optional filters.
   * List all the resources belonging to the realm with optional filters.<p><b>200</b> - Successful response. A list of resources is returned.
   * @param limit Maximum number of items to be returned. (optional)
   * @param pageToken The continuation token for paging so more results are returned. (optional)
   * @param type Specify a resource type to be returned. (optional)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine(value = "GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken listRealmResources(@Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List all the resources belonging to the realm with optional filters.
   * List all the resources belonging to the realm with optional filters.<p><b>200</b> - Successful response. A list of resources is returned.
   * Note, this is equivalent to the other <code>listRealmResources</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenience for users of the API and allows open-ended additional query parameters.
   *
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>limit - Maximum number of items to be returned. (optional)</li>
   * <li>pageToken - The continuation token for paging so more results are returned. (optional)</li>
   * <li>type - Specify a resource type to be returned. (optional)</li>
   * </ul>
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine(value = "GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken listRealmResources(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   ** Description of the possible service actions is provided in the &#x2018;GetServiceActionsListOfTheService&#x2018; endpoint.
   * Make a resource linkable to another resource.
   * Make a resource linkable to another resource.
   * @param resource The HRN of the resource to update. (required)
   * @param linkable The message body with information on the linkable resource. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return DetailedLinkableResource
   */
  @RequestLine(value = "POST /resources/{resource}/linkable", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource makeResourceLinkable(@Param("resource") String resource, LinkableResource linkable, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Remove a link of a resource to another resource.
   * Remove a link of a resource to another resource.
   * @param resource The HRN of the resource. (required)
   * @param linkableToHrn The HRN of the resource the first resource was linked to. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   */
  @RequestLine(value = "DELETE /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void removeResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Update the linkability between two resources.
   * Update the linkability between two resources.
   * @param resource The HRN of the resource. (required)
   * @param linkableToHrn The HRN of the resource that we want to link. (required)
   * @param linkable The message body with information on the linkable resource. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return DetailedLinkableResource
   */
  @RequestLine(value = "PUT /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource updateResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, LinkableResource linkable, @Param("xCorrelationID") String xCorrelationID);

  /**
   ** Description of the possible service actions is provided in the &#x2018;putResourceSettings&#x2018; endpoint.
   * Update settings for a resource.
   * Update settings for a resource.
   * @param resource The HRN of the resource to query. (required)
   * @param bodyparam The message body which is a dynamic object. (required)
   * @param xCorrelationID A globally unique ID associated with an API call for debugging purposes.
   * @return ResourceSetting
   */
  @RequestLine(value = "PUT /resources/{resource}/settings", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceSetting updateResourceSettings(@Param("resource") String resource, ResourceSetting bodyparam, @Param("xCorrelationID") String xCorrelationID);

  /**
   * To build a ResourceInfoAndManagementApigetListOfWaysResourceIsLinkableQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApigetListOfWaysResourceIsLinkableQueryParams
   */
  public static class GetListOfWaysResourceIsLinkableQueryParams extends HashMap<String, Object> {
    public GetListOfWaysResourceIsLinkableQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Pass the token exactly as a previous page returned it. It is encoded once here, so a value
     * the caller has already encoded would be encoded twice.
     */
    public GetListOfWaysResourceIsLinkableQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ResourceInfoAndManagementApigetResourceQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApigetResourceQueryParams
   */
  public static class GetResourceQueryParams extends HashMap<String, Object> {
    /**
     * Only query value for getResource. The documented default is true, so leaving it unset is not
     * the same as setting false. False is the only value that changes the result from the default.
     */
    public GetResourceQueryParams referenceable(final Boolean value) {
        put("referenceable", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ResourceInfoAndManagementApigetResourceProjectsQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApigetResourceProjectsQueryParams
   */
  public static class GetResourceProjectsQueryParams extends HashMap<String, Object> {
    /**
     * The getResourceProjects template puts pageToken first, but names, not order, decide how
     * values are matched. The token is encoded once here, so pass it raw.
     */
    public GetResourceProjectsQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * When this key is absent, the server's documented default of 20 applies.
     */
    public GetResourceProjectsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Takes the Relation type, matching the typed getResourceProjects overload.
     */
    public GetResourceProjectsQueryParams relation(final Relation value) {
        put("relation", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The default is true, which returns every referenced project. Setting false narrows the
     * result to projects where the caller or a group holds the listed role. Leaving the key out is
     * not the same as false.
     */
    public GetResourceProjectsQueryParams includeNonMemberProjects(final Boolean value) {
        put("includeNonMemberProjects", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The default is false, which keeps results to the current realm. The key is sent only when
     * this setter is called.
     */
    public GetResourceProjectsQueryParams includeCrossRealmProjects(final Boolean value) {
        put("includeCrossRealmProjects", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ResourceInfoAndManagementApigetResourceTypeActionListQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApigetResourceTypeActionListQueryParams
   */
  public static class GetResourceTypeActionListQueryParams extends HashMap<String, Object> {
    /**
     * Query map for getResourceTypeActionList. The resource type itself is a path value, so it is
     * not set through this builder.
     */
    public GetResourceTypeActionListQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ResourceInfoAndManagementApigetResourcesQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApigetResourcesQueryParams
   */
  public static class GetResourcesQueryParams extends HashMap<String, Object> {
    /**
     * Builder for the map form of getResources, the widest query set in this client. Values are
     * stored already encoded because the map is passed with encoded=true. A repeated setter
     * replaces the earlier value. Keys added through a plain put() are sent as they are.
     */
    public GetResourcesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Pass the token as returned. It is encoded once here.
     */
    public GetResourcesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Filters by resource type. The value is encoded like every other value in this map.
     */
    public GetResourcesQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Stored as a plain string, so this builder does not restrict which access values can be sent.
     */
    public GetResourcesQueryParams access(final String value) {
        put("access", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The documented default is true. Setting false is the only value that changes the result from
     * the default.
     */
    public GetResourcesQueryParams referenceable(final Boolean value) {
        put("referenceable", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The documented default is false. Setting true limits the results to linkable resources.
     */
    public GetResourcesQueryParams linkable(final Boolean value) {
        put("linkable", EncodingUtils.encode(value));
        return this;
    }
  }

  /**
   * To build a ResourceInfoAndManagementApilistRealmResourcesQueryParams with an easy-to-use fluent dsl. 
   *
   * @return ResourceInfoAndManagementApilistRealmResourcesQueryParams
   */
  public static class ListRealmResourcesQueryParams extends HashMap<String, Object> {
    /**
     * Builder for listRealmResources, which calls /realm/resources rather than /resources. Its
     * documentation gives no default for limit, so an unset limit is left to the server.
     */
    public ListRealmResourcesQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
    }
    /**
     * Pass the continuation token exactly as the previous page returned it, because it is encoded
     * here once.
     */
    public ListRealmResourcesQueryParams pageToken(final String value) {
        put("pageToken", EncodingUtils.encode(value));
        return this;
    }
    /**
     * The realm listing accepts only limit, pageToken and type. The access, referenceable and
     * linkable setters exist only on GetResourcesQueryParams.
     */
    public ListRealmResourcesQueryParams type(final String value) {
        put("type", EncodingUtils.encode(value));
        return this;
    }
  }
}
