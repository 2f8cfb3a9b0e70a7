package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.EntityGrant;
import com.here.platform.cli.aaa.group.management.model.EntityGrantsList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface GrantsApi extends ApiClient.Api {

  /**
   * Create grant
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   * @param entityType The type of the entity (optional)
   * @return EntityGrant
   */
  @RequestLine("POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

  /**
   * Create grant
   *
   * <p>Note, this is equivalent to the other <code>addGrant</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link AddGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   * @return EntityGrant
   */
  @RequestLine("POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String,Object> queryParams);

  /**
   * Get grant for the specified entity on a resource
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   * @param entityType The type of the entity (optional)
   * @return EntityGrant
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

  /**
   * Get grant for the specified entity on a resource
   *
   * <p>Note, this is equivalent to the other <code>getGrant</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   * @return EntityGrant
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String,Object> queryParams);

  /**
   * Get grant details for the specified resource
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user. Alternate for listGrants API. (required)
   * @param entityType The type of the entity (optional)
   * @return EntityGrant
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("entityType") String entityType);

  /**
   * Get grant details for the specified resource
   *
   * <p>Note, this is equivalent to the other <code>getGrants</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetGrantsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user. Alternate for listGrants API. (required)
   * @return EntityGrant
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @QueryMap(encoded=true) Map<String,Object> queryParams);

  /**
   * List grant details on a resource for groups/users
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityType The type of the entity (optional)
   * @param includeCrossRealmGrants When &#x60;true&#x60;, also list cross-realm grants which target the given entity type. (optional)
   * @param pageToken The pageToken for the next set of groups to be returned in the response (optional)
   * @param count The maximum number of groups the response can contain (optional)
   * @return EntityGrantsList
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}")
  @Headers({"Accept: application/json"})
  EntityGrantsList listGrants(@Param("resourceHrn") String resourceHrn, @Param("entityType") String entityType, @Param("includeCrossRealmGrants") Boolean includeCrossRealmGrants, @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * List grant details on a resource for groups/users
   *
   * <p>Note, this is equivalent to the other <code>listGrants</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListGrantsQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param resourceHrn HRN of the resource (required)
   * @return EntityGrantsList
   */
  @RequestLine("GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}")
  @Headers({"Accept: application/json"})
  EntityGrantsList listGrants(@Param("resourceHrn") String resourceHrn, @QueryMap(encoded=true) Map<String,Object> queryParams);

  /**
   * Remove grant
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   * @param entityType The type of the entity (optional)
   */
  @RequestLine("DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

  /**
   * Remove grant
   *
   * <p>Note, this is equivalent to the other <code>removeGrant</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link RemoveGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @param resourceHrn HRN of the resource (required)
   * @param entityId HRN of the group, or id of the user (required)
   * @param actionId Id of the action (required)
   */
  @RequestLine("DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}")
  @Headers({"Accept: application/json"})
  void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String,Object> queryParams);


  /**
   * Query map for addGrant, whose only key is entityType. If entityType is left unset, the map
   * stays empty. The four single-key builders are alike, but each is a separate type named after
   * the call it belongs to.
   */
  class AddGrantQueryParams extends HashMap<String, Object> {
    
    public AddGrantQueryParams entityType(final String value) {
      // Encoded at put time because the map parameter is declared encoded=true and Feign sends the
      // stored value without encoding it again.
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }
  class GetGrantQueryParams extends HashMap<String, Object> {
    
    /**
     * Same entityType key as AddGrantQueryParams, and it is encoded for the same reason.
     */
    public GetGrantQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }
  class GetGrantsQueryParams extends HashMap<String, Object> {
    
    /**
     * For getGrants, entityType is the only query value; the resource and entity travel in the
     * path.
     */
    public GetGrantsQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }
  /**
   * Query map for listGrants. Each key is optional, and a key that is never set is absent from the
   * map. A second call for the same key replaces the earlier value.
   */
  class ListGrantsQueryParams extends HashMap<String, Object> {
    
    public ListGrantsQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * When true, the listing also includes cross-realm grants that target the given entity type.
     * The Boolean is encoded like the string values.
     */
    public ListGrantsQueryParams includeCrossRealmGrants(final Boolean value) {
      put("includeCrossRealmGrants", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * The page token comes from the previous response and selects the next set of entries.
     */
    public ListGrantsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * Count caps how many entries one response may hold; it plays the role that limit plays in the
     * other listing calls.
     */
    public ListGrantsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }
  class RemoveGrantQueryParams extends HashMap<String, Object> {
    
    /**
     * For removeGrant, the path values identify the grant, and entityType is the only query value.
     */
    public RemoveGrantQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }
}
