package com.here.platform.cli.commands.resource;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.LinkableResource;
import com.here.platform.cli.aaa.project.management.model.LinkableResourceList;
import com.here.platform.cli.aaa.project.management.model.Relation;
import com.here.platform.cli.aaa.project.management.model.ResourceListDetailedWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ResourceResponse;
import com.here.platform.cli.aaa.project.management.model.ServiceActionsList;
import com.here.platform.cli.commands.project.model.ResourceProjectListWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * AAA Project Management API
 * API to manage projects, resources and client credentials inside a realm.
 */

public interface ResourceInfoAndManagementApi extends ApiClient.Api {


  /**
   * Get a list of services/resources the querying resource is linkable to.
   * Get a list of services/resources the querying resource is linkable to.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param limit For paging   the maximum number of decisions returned in one page. If not present it will return all entities (required)
   * @param pageToken For paging  the page token for the next page (required)
   * @return LinkableResourceList
   */
  @RequestLine("GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource, @Param("limit") String limit, @Param("pageToken") String pageToken);

  /**
   * Similar to {@link #getListOfWaysResourceIsLinkable(String, String,String)} but it also accepts query parameters.
   * Note, Only query parameter <em>limit</em>, <em>pageToken</em> are supported.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return LinkableResourceList
   */
  @RequestLine(value = "GET /resources/{resource}/linkable?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  LinkableResourceList getListOfWaysResourceIsLinkable(@Param("resource") String resource, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get resource info
   * Retrieving detailed info about a resource.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param referenceable Indicating from which APIs this resource is referred (optional, default to false)
   * @return ResourceResponse
   */
  @RequestLine("GET /resources/{resource}?referenceable={referenceable}")
  @Headers({
    "Accept: application/json",
  })
  ResourceResponse getResource(@Param("resource") String resource, @Param("referenceable") Boolean referenceable);

  /**
   * Similar to {@link #getResource(String, Boolean)} but it also accepts query parameters.
   * Note, Only query parameter <em>referenceable</em> is supported.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return ResourceResponse
   */
  @RequestLine("GET /resources/{resource}?referenceable={referenceable}")
  @Headers({
    "Accept: application/json",
  })
  ResourceResponse getResource(@Param("resource") String resource, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get the linkability of one resource to another resource associated to an IAM ID
   * Get the linkability of one resource to another resource owned by the same IAM ID
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param linkableToHrn Linkable to HRN (hrn is a path parameter hence has to be url encoded) (required)
   * @return LinkableResource
   */
  @RequestLine(value = "GET /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  LinkableResource getResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn);



  /**
   * Get a list of Projects the Resource is standalone linked to
   * Get a list of Projects the Resource is standalone linked to. This gives you a list of Projects which use the requested Resource.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param pageToken For paging  the page token for the next page (required)
   * @param limit For paging   the maximum number of decisions returned in one page. If not present it will return all entities (required)
   * @param relation relation (required)
   * @param includeNonMemberProjects Indicating whether non-member projects should be included or not (optional, default to false)
   * @param includeCrossRealmProjects Indicating whether projects from all realms (accessible by the querying client) should be included (optional, default to false)
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine("GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}")
  @Headers({
    "Accept: application/json",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("relation") Relation relation, @Param("includeNonMemberProjects") Boolean includeNonMemberProjects, @Param("includeCrossRealmProjects") Boolean includeCrossRealmProjects);

  /**
   * Similar to {@link #getResourceProjects(String, String,Integer,Relation,Boolean,Boolean)} but it also accepts query parameters.
   * Note, Only query parameter <em>pageToken</em>, <em>limit</em>, <em>relation</em>, <em>includeNonMemberProjects</em>, <em>includeCrossRealmProjects</em> are supported.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return ResourceProjectListWithPageToken
   */
  @RequestLine("GET /resources/{resource}/projects?pageToken={pageToken}&limit={limit}&relation={relation}&includeNonMemberProjects={includeNonMemberProjects}&includeCrossRealmProjects={includeCrossRealmProjects}")
  @Headers({
    "Accept: application/json",
  })
  ResourceProjectListWithPageToken getResourceProjects(@Param("resource") String resource, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get a list of allowed actions
   * Returns a list of allowed actions for a given resource type.
   * @param resourceType Unique id identifying the resource type you want to query (required)
   * @param type Provide a filter &#x60;project-enabled&#x60; which will list all actions corresponding to which the authenticated principal has the required rights associated with the authenticated project. Provide a filter &#x60;available-to-link&#x60; which will list all actions corresponding to which the authenticated principal has the required rights associated to the authenticated realm and rights defined by Producer catalogHRN. (required)
   * @return ServiceActionsList
   */
  @RequestLine("GET /resourceTypes/{resourceType}/actions?type={type}")
  @Headers({
    "Accept: application/json",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType, @Param("type") String type);

  /**
   * Similar to {@link #getResourceTypeActionList(String, String)} but it also accepts query parameters.
   * Note, Only query parameter <em>type</em> is supported.
   * @param resourceType Unique id identifying the resource type you want to query (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return ServiceActionsList
   */
  @RequestLine("GET /resourceTypes/{resourceType}/actions?type={type}")
  @Headers({
    "Accept: application/json",
  })
  ServiceActionsList getResourceTypeActionList(@Param("resourceType") String resourceType, @QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * List all the resources that are available to the caller.
   * Get a list of resources.
   * @param limit For paging   the maximum number of decisions returned in one page. If not present it will return all entities (required)
   * @param pageToken For paging  the page token for the next page (required)
   * @param type type (required)
   * @param access access (required)
   * @param referenceable Indicating from which APIs this resource is referred (optional, default to false)
   * @param linkable Indicating whether only linkable resources are queried or not (optional, default to false)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
  })
  ResourceListDetailedWithPageToken getResources(@Param("type") String type, @Param("limit") String limit, @Param("pageToken") String pageToken, @Param("access") String access, @Param("referenceable") Boolean referenceable, @Param("linkable") Boolean linkable);

  /**
   * Similar to {@link #getResources(String, String,String,String,Boolean,Boolean)} but it also accepts query parameters.
   * Note, Only query parameter <em>limit</em>, <em>pageToken</em>, <em>type</em>, <em>access</em>, <em>referenceable</em>, <em>linkable</em> are supported.
   * @param queryParams Map of query parameters as name-value pairs
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /resources?limit={limit}&pageToken={pageToken}&type={type}&access={access}&referenceable={referenceable}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
  })
  ResourceListDetailedWithPageToken getResources(@QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get resource info in a realm
   * Get a list of resources in a realm
   * @param limit For paging   the maximum number of decisions returned in one page. If not present it will return all entities (required)
   * @param pageToken For paging  the page token for the next page (required)
   * @param type type (required)
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  ResourceListDetailedWithPageToken listRealmResources(@Param("limit") String limit, @Param("pageToken") String pageToken, @Param("type") String type);

  /**
   * Similar to {@link #listRealmResources(String, String,String)} but it also accepts query parameters.
   * Note, Only query parameter <em>limit</em>, <em>pageToken</em>, <em>type</em> are supported.
   * @param queryParams Map of query parameters as name-value pairs
   * @return ResourceListDetailedWithPageToken
   */
  @RequestLine("GET /realm/resources?limit={limit}&pageToken={pageToken}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  ResourceListDetailedWithPageToken listRealmResources(@QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Adds linkability of a resource to other resources owned by that IAM ID
   * Adds linkability of a resource to other resources owned by that IAM ID. You can add only a one linkable resource at a time.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param linkableResource Resource to link to (optional)
   * @return LinkableResource
   */
  @RequestLine(value = "POST /resources/{resource}/linkable", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  LinkableResource makeResourceLinkable(@Param("resource") String resource, LinkableResource linkableResource);



  /**
   * Remove linkability of a resource to another resource owned by that IAM ID
   * Remove linkability of a resource to another resource owned by that IAM ID. This will also remove any linked Project standalone links to that respective resource.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param linkableToHrn Linkable to HRN (hrn is a path parameter hence has to be url encoded) (required)
   */
  @RequestLine(value = "DELETE /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void removeResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn);



  /**
   * Change the linkability of a resource to another resource associated to an IAM ID
   * Change the linkability of a resource to another resource associated to an IAM ID. This will also remove any linked Project standalone links to that respective resource which are no longer linkable.
   * @param resource Unique resource ID of the service/resource e.g. &#x60;hrn:here:pipeline:::this-pipeline&#x60; (required)
   * @param linkableToHrn Linkable to HRN (hrn is a path parameter hence has to be url encoded) (required)
   * @param linkableResource Resource to link to (optional)
   * @return LinkableResource
   */
  @RequestLine(value = "PUT /resources/{resource}/linkable/{linkableToHrn}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  LinkableResource updateResourceLinkability(@Param("resource") String resource, @Param("linkableToHrn") String linkableToHrn, LinkableResource linkableResource);




  /**
   * Query map for the two-argument getListOfWaysResourceIsLinkable overload. Keys must match the
   * names in that method's request template exactly. The map is passed with encoded=true, so Feign
   * sends its values as they are and does not escape them again. For that reason every setter runs
   * its value through EncodingUtils.encode before storing it. Setters return this so calls can be
   * chained.
   */
  class GetListOfWaysResourceIsLinkableQueryParams extends HashMap<String, Object> {
    public GetListOfWaysResourceIsLinkableQueryParams limit(final String value) {
      // Calling a setter twice keeps only the last value, because put replaces the earlier entry
      // under the same key. A key whose setter is never called is simply absent from the map.
      put("limit", EncodingUtils.encode(value));
      return this;
    }public GetListOfWaysResourceIsLinkableQueryParams pageToken(final String value) {
      // Pass the token as the server returned it. The encode call here is the only encoding step
      // for this value, since the map is declared as already encoded.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Query map for getResource(String, Map). Only referenceable appears in that template. The
   * Boolean is not stored as a Boolean but as whatever EncodingUtils.encode returns for it, the
   * same treatment the String values get.
   */
  class GetResourceQueryParams extends HashMap<String, Object> {
    public GetResourceQueryParams referenceable(final Boolean value) {
      put("referenceable", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Query map for the getResourceProjects overload. Its five keys match the five query names in
   * that template. HashMap keeps no insertion order, so the order of setter calls says nothing
   * about the order of entries in the map.
   */
  class GetResourceProjectsQueryParams extends HashMap<String, Object> {
    public GetResourceProjectsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public GetResourceProjectsQueryParams limit(final Integer value) {
      // limit takes an Integer here, while the listing maps take limit as a String. This mirrors
      // the parameter types of the corresponding interface methods, so each map accepts what its
      // method's other overload accepts.
      put("limit", EncodingUtils.encode(value));
      return this;
    }public GetResourceProjectsQueryParams relation(final Relation value) {
      // The Relation model value is stored in its encoded form, not as the enum-like model object
      // itself.
      put("relation", EncodingUtils.encode(value));
      return this;
    }public GetResourceProjectsQueryParams includeNonMemberProjects(final Boolean value) {
      // Both include flags are documented as defaulting to false. Leaving a setter uncalled omits
      // the key rather than sending false.
      put("includeNonMemberProjects", EncodingUtils.encode(value));
      return this;
    }public GetResourceProjectsQueryParams includeCrossRealmProjects(final Boolean value) {
      put("includeCrossRealmProjects", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Query map for getResourceTypeActionList. type carries the action filter, either
   * project-enabled or available-to-link. The List command in the action package calls the String
   * overload instead of building this map.
   */
  class GetResourceTypeActionListQueryParams extends HashMap<String, Object> {
    public GetResourceTypeActionListQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Query map for getResources(Map). That overload has no path parameter, so this map holds every
   * input of the request. limit stays a String to match the six-argument method. referenceable and
   * linkable are documented as defaulting to false when absent.
   */
  class GetResourcesQueryParams extends HashMap<String, Object> {
    public GetResourcesQueryParams limit(final String value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }public GetResourcesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public GetResourcesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }public GetResourcesQueryParams access(final String value) {
      put("access", EncodingUtils.encode(value));
      return this;
    }public GetResourcesQueryParams referenceable(final Boolean value) {
      put("referenceable", EncodingUtils.encode(value));
      return this;
    }public GetResourcesQueryParams linkable(final Boolean value) {
      put("linkable", EncodingUtils.encode(value));
      return this;
    }
  }


  /**
   * Query map for listRealmResources(Map). It uses limit, pageToken and type, with the same names
   * and String types as the three-argument overload.
   */
  class ListRealmResourcesQueryParams extends HashMap<String, Object> {
    public ListRealmResourcesQueryParams limit(final String value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }public ListRealmResourcesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListRealmResourcesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
  }
}
