package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.DetailedLinkableResource;
import com.here.platform.cli.aaa.group.management.model.LinkableResource;
import com.here.platform.cli.aaa.group.management.model.LinkableResourceList;
import com.here.platform.cli.aaa.group.management.model.Relation;
import com.here.platform.cli.aaa.group.management.model.ResourceListDetailedWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ResourceProjectListWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ResourceResponseDetailed;
import com.here.platform.cli.aaa.group.management.model.ResourceSetting;
import com.here.platform.cli.aaa.group.management.model.ServiceActionsList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ResourceInfoAndManagementApi extends ApiClient.Api {


  /**
   * Get list of resources to which this resource can be linked to
   * 
   * <p><b>200</b> - List of details about this resource
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param limit The number of resources to return (optional)
   * @param pageToken A pagination token to obtain the next page of resources (optional)
   * @return LinkableResourceList
   */
  @RequestLine("GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);

  /**
   * Get list of resources to which this resource can be linked to
   * 
   * <p><b>200</b> - List of details about this resource
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (limit, pageToken)
   * @return LinkableResourceList
   */
  @RequestLine("GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get resource details
   * 
   * <p><b>200</b> - Details about this resource
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param referenceable Applicable to only projects. Includes information regarding whether other resources can be reference for this resource (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceResponseDetailed
   */
  @RequestLine("GET /resources/{resource}?referenceable={referenceable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceResponseDetailed getResource(@Param("resource") String resource, @Param("referenceable") Boolean referenceable, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get resource details
   * 
   * <p><b>200</b> - Details about this resource
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (referenceable)
   * @return ResourceResponseDetailed
   */
  @RequestLine("GET /resources/{resource}?referenceable={referenceable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceResponseDetailed getResource(@Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get details of whether other resource can be linked to a 
   * 
   * <p><b>200</b> - Linkability of a resource to a is available
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param linkableToHrn The HRN to which the resource can be linked to (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return DetailedLinkableResource
   */
  @RequestLine("GET /resources/{resource}/linkable/{linkableToHrn}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource getResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get all projects where resource is a reference
   * 
   * <p><b>200</b> - All projects that resource XX is being referenced in
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param pageToken A pagination token to obtain the next page of resources (optional)
   * @param limit The number of resources to return (optional)
   * @param relation The link relation required (optional)
   * @param includeNonMemberProjects Include projects which are not a member of the Resource Group of the given resource (optional)
   * @param includeCrossRealmProjects Include projects which are not a are not in the same realm as the resource (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine("GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("relation") Relation relation, @Param("includeNonMemberProjects") Boolean includeNonMemberProjects, @Param("includeCrossRealmProjects") Boolean includeCrossRealmProjects, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get all projects where resource is a reference
   * 
   * <p><b>200</b> - All projects that resource XX is being referenced in
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (pageToken, limit, relation, includeNonMemberProjects, includeCrossRealmProjects)
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine("GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the list of resource setting for a specific resource
   * 
   * <p><b>200</b> - List of details about this resource
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceSetting
   */
  @RequestLine("GET /resources/{resource}/settings")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceSetting getResourceSettings(@Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a list of services actions
   * Returns service actions for a given service type.
   * <p><b>200</b> - List of service actions
   * <p><b>400</b> - Bad request
   * <p><b>401</b> - Missing or invalid credentials
   * <p><b>404</b> - Unknown service type
   * <p><b>500</b> - Internal Server Error
   * @param resourceType The resource type. e.g usm, identity (required)
   * @param type The access type e.g LIST_ACCESS (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ServiceActionsList
   */
  @RequestLine("GET /resourceTypes/{resourceType}/actions?type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a list of services actions
   * Returns service actions for a given service type.
   * <p><b>200</b> - List of service actions
   * <p><b>400</b> - Bad request
   * <p><b>401</b> - Missing or invalid credentials
   * <p><b>404</b> - Unknown service type
   * <p><b>500</b> - Internal Server Error
   * @param resourceType The resource type. e.g usm, identity (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (type)
   * @return ServiceActionsList
   */
  @RequestLine("GET /resourceTypes/{resourceType}/actions?type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType,
                                                      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a list of HRNs the current identity has accessed
   * Returns the user&#39;s resources, i.e. this endpoint does not return resource HRN admins but only the accessible ones.
   * <p><b>200</b> - Resource HRNs, sorted by groupHrn.  For each group/realm, a sorted list of resource HRN
   * <p><b>404</b> - The citizen has not access to any resources
   * <p><b>500</b> - Internal Server Error
   * @param limit The number of resource hrns per group to return (currently not available) (optional)
   * @param pageToken A pagination token to obtain the next page of resources (currently not available) (optional)
   * @param type Optionally provide a resource type (optional)
   * @param access Filter the access type to return (optional)
   * @param referenceable Filter the referencable type to return (optional)
   * @param linkable Filter the linkable type to return (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken getResources(@Param("type") String type, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("access") String access, @Param("referenceable") Boolean referenceable, @Param("linkable") Boolean linkable, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get a list of HRNs the current identity has accessed
   * Returns the user&#39;s resources, i.e. this endpoint does not return resource HRN admins but only the accessible ones.
   * <p><b>200</b> - Resource HRNs, sorted by groupHrn.  For each group/realm, a sorted list of resource HRN
   * <p><b>404</b> - The citizen has not access to any resources
   * <p><b>500</b> - Internal Server Error
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (limit, pageToken, type, access, referenceable, linkable)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken getResources(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * List resources realm
   * Returns a list of resources in a realm. To use this endpoint, the caller needs access to the appropriate service resource.
   * <p><b>200</b> - string array of resource hrns in realm
   * <p><b>404</b> - The citizen has not access to any region (line code 40402) Or no resources in realm (line code 40401)
   * <p><b>500</b> - Internal Server Error
   * @param limit The number of resource hrns per group to return (currently not available) (optional)
   * @param pageToken A pagination token to obtain the next page of resources (currently not available) (optional)
   * @param type Optionally provide a resource type (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken listRealmResources(@Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID);

  /**
   * List resources realm
   * Returns a list of resources in a realm. To use this endpoint, the caller needs access to the appropriate service resource.
   * <p><b>200</b> - string array of resource hrns in realm
   * <p><b>404</b> - The citizen has not access to any region (line code 40402) Or no resources in realm (line code 40401)
   * <p><b>500</b> - Internal Server Error
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @param queryParams Map of query parameters (limit, pageToken, type)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceListDetailedWithPageToken listRealmResources(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Link a project to a resource
   * Project is being linked to the given resource. For the operation to succeed, the caller needs administrator permissions for this resource. Currently, there are no pre-checks for whether it can be linked to the project, this can be seen in the linkable for the resource.
   * <p><b>200</b> - Resource (XX) is now linkable to Project (YY)
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>409</b> - Service to service link already exists
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param linkableResource  (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return DetailedLinkableResource
   */
  @RequestLine("POST /resources/{resource}/linkable")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource makeResourceLinkable(@Param("resource") String resource, LinkableResource linkableResource, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Remove a projects link to a resource
   * Remove a link between Project and a resource. For the operation to succeed, the caller needs administrator permissions for this resource.
   * <p><b>204</b> - Linkable removed
   * <p><b>404</b> - You do not have permission to remove the link or the link does not exist
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param linkableToHrn The HRN of the resource XX is linked to (required)
   * @param xCorrelationID The unique correlation id for the request. (required)
   */
  @RequestLine("DELETE /resources/{resource}/linkable/{linkableToHrn}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void removeResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Update how one resource is linkable to another resource
   * 
   * <p><b>200</b> - Project (xx) linkable is updated
   * <p><b>404</b> - You do not have permission to update the link or the link does not exist
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param linkableToHrn The HRN of the resource XX is linked to (required)
   * @param linkableResource  (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return DetailedLinkableResource
   */
  @RequestLine("PUT /resources/{resource}/linkable/{linkableToHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DetailedLinkableResource updateResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, LinkableResource linkableResource, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Update resource settings
   * 
   * <p><b>200</b> - Resource settings
   * <p><b>400</b> - Bad request
   * <p><b>401</b> - Missing or invalid credentials
   * <p><b>404</b> - You do not have access to the resource which contains this service (e.g it does not exist or you do not have permission to read on it)
   * <p><b>409</b> - Cyclical dependency or dependency already exists
   * <p><b>500</b> - Internal Server Error
   * @param resource The resource HRN (required)
   * @param resourceSetting  (optional)
   * @param xCorrelationID The unique correlation id for the request. (required)
   * @return ResourceSetting
   */
  @RequestLine("PUT /resources/{resource}/settings")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceSetting updateResourceSettings(@Param("resource") String resource, ResourceSetting resourceSetting, @Param("xCorrelationID") String xCorrelationID);



  /**
   * Query map for getListOfWaysResourceIsLinkable. Values are stored already encoded because the
   * map is sent with encoded=true, which tells Feign not to encode them a second time. A raw value
   * put into this map directly would therefore go out unencoded. A builder is a plain HashMap, so
   * one instance should not be filled from several threads at once.
   */
  class GetListOfWaysResourceIsLinkableQueryParams extends HashMap<String, Object> {
  
    public GetListOfWaysResourceIsLinkableQueryParams limit (Integer value) {
      // Numbers also pass through EncodingUtils.encode, so every value in these maps has the same
      // pre-encoded form that encoded=true expects.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * Set this from the previous response to continue paging; leave it unset for the first page.
     */
    public GetListOfWaysResourceIsLinkableQueryParams pageToken (String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getResource. Only referenceable is sent, and per the endpoint it applies only to
   * project resources.
   */
  class GetResourceQueryParams extends HashMap<String, Object> {
  
    /**
     * Leaving this unset keeps the key out of the map altogether, which differs from setting it to
     * false.
     */
    public GetResourceQueryParams referenceable (Boolean value) {
      put("referenceable", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getResourceProjects. If neither include flag is set, the map carries no include
   * keys, and the server's behaviour for missing parameters applies to non-member and cross-realm
   * projects.
   */
  class GetResourceProjectsQueryParams extends HashMap<String, Object> {
  
    public GetResourceProjectsQueryParams pageToken (String value) {
      // Set this to the token from the previous page of this listing; leave it unset to start at
      // the first page.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  
    public GetResourceProjectsQueryParams limit (Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * Takes Relation, the same type the project read and list calls use, not the ResourceRelation
     * used when adding or deleting.
     */
    public GetResourceProjectsQueryParams relation (Relation value) {
      put("relation", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * True widens the result to projects outside the resource group of the given resource.
     */
    public GetResourceProjectsQueryParams includeNonMemberProjects (Boolean value) {
      put("includeNonMemberProjects", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * True widens the result to projects in realms other than the resource's own.
     */
    public GetResourceProjectsQueryParams includeCrossRealmProjects (Boolean value) {
      put("includeCrossRealmProjects", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getResourceTypeActionList. The endpoint requires type, so a map built without
   * calling type() produces a request that lacks that required value.
   */
  class GetResourceTypeActionListQueryParams extends HashMap<String, Object> {
  
    public GetResourceTypeActionListQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getResources, where every key is an optional filter. Per the endpoint, limit and
   * pageToken are not yet available, so setting them cannot be relied on to page the results.
   */
  class GetResourcesQueryParams extends HashMap<String, Object> {
  
    public GetResourcesQueryParams limit (Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  
    public GetResourcesQueryParams pageToken (String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  
    public GetResourcesQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * Filters by access type. The string is stored as EncodingUtils.encode returns it, and Feign
     * adds no encoding of its own.
     */
    public GetResourcesQueryParams access (String value) {
      put("access", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * referenceable and linkable are independent filters; setting one adds no key for the other.
     */
    public GetResourcesQueryParams referenceable (Boolean value) {
      put("referenceable", EncodingUtils.encode(value));
      return this;
    }
  
    public GetResourcesQueryParams linkable (Boolean value) {
      put("linkable", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for listRealmResources. The caller needs access to the matching service resource for
   * the call to succeed. As with getResources, limit and pageToken are documented as not yet
   * available.
   */
  class ListRealmResourcesQueryParams extends HashMap<String, Object> {
  
    public ListRealmResourcesQueryParams limit (Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  
    public ListRealmResourcesQueryParams pageToken (String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  
    /**
     * An unset type leaves the listing unfiltered by resource type.
     */
    public ListRealmResourcesQueryParams type (String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }



}
