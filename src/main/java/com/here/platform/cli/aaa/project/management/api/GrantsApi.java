package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.EntityGrant;
import com.here.platform.cli.aaa.project.management.model.EntityGrantsList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface GrantsApi extends ApiClient.Api {


  /**
   * Grant individual action.
   * Grant permission for a principal to perform a single action on a specific resource.
   * Note, this is equivalent to <code>addGrant</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link AddGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param queryParams The optional query parameters
   * @return EntityGrant
   */
  @RequestLine(value = "POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Grant individual action.
   * Grant permission for a principal to perform a single action on a specific resource.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param entityType Principal entity type (optional)
   * @return EntityGrant
   */
  @RequestLine(value = "POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);


  /**
   * Map helper for addGrant. Each grant method has its own builder class even when the keys are
   * identical, so the class name ties a map to the method it was built for. Entries are stored
   * already encoded because the query map is declared encoded=true, and Feign will not encode them
   * again.
   */
  class AddGrantQueryParams extends HashMap<String, Object> {
    /**
     * The key must stay "entityType" to match the request line. A second call replaces the first
     * value.
     */
    public AddGrantQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get individual action grant.
   * Check if principal is allowed to perform a single action on a specified resource.
   * Note, this is equivalent to <code>getGrant</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param queryParams The optional query parameters
   * @return EntityGrant
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get individual action grant.
   * Check if principal is allowed to perform a single action on a specified resource.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param entityType Entity type (optional)
   * @return EntityGrant
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);


  /**
   * Builder for the map form of getGrant, which checks one action. It sets the same key as
   * AddGrantQueryParams but is kept as its own class for this method.
   */
  class GetGrantQueryParams extends HashMap<String, Object> {
    /**
     * Encoded here because entries of an encoded=true query map are sent unchanged.
     */
    public GetGrantQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get grants for a principal.
   * Check permission for principal to perform actions on a specific resource.
   * Note, this is equivalent to <code>getGrants</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetGrantsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param queryParams The optional query parameters
   * @return EntityGrant
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get grants for a principal.
   * Check permission for principal to perform actions on a specific resource.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param entityType Entity type (optional)
   * @return EntityGrant
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("entityType") String entityType);


  /**
   * Builder for the map form of getGrants, which covers all actions of one principal on the
   * resource. Only entityType is optional.
   */
  class GetGrantsQueryParams extends HashMap<String, Object> {
    /**
     * Same key and encoding rule as the other entityType setters. The last call wins.
     */
    public GetGrantsQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get grants list.
   * List principals and permissions granted for the HRN.
   * Note, this is equivalent to <code>listGrants</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link ListGrantsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param resourceHrn A resource unique identifier (required)
   * @param queryParams The optional query parameters
   * @return EntityGrantsList
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrantsList listGrants(@Param("resourceHrn") String resourceHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get grants list.
   * List principals and permissions granted for the HRN.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityType Principal entity type (optional)
   * @param includeCrossRealmGrants Return cross-realm grants in result (optional)
   * @param pageToken Page token (optional)
   * @param count Maximum number of entries to return in this call (optional)
   * @return EntityGrantsList
   */
  @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&includeCrossRealmGrants={includeCrossRealmGrants}&pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  EntityGrantsList listGrants(@Param("resourceHrn") String resourceHrn, @Param("entityType") String entityType, @Param("includeCrossRealmGrants") Boolean includeCrossRealmGrants, @Param("pageToken") String pageToken, @Param("count") Integer count);


  /**
   * Builder for the map form of listGrants, the paged listing of principals on a resource. This
   * endpoint sizes pages with "count", not "limit".
   */
  class ListGrantsQueryParams extends HashMap<String, Object> {
    /**
     * Narrows the listing to one principal type. It is stored pre-encoded under the key named in
     * the request line.
     */
    public ListGrantsQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Boolean is not stored as is but passed through the same encoder as the strings. Feign
     * then sends that stored value unchanged.
     */
    public ListGrantsQueryParams includeCrossRealmGrants(final Boolean value) {
      put("includeCrossRealmGrants", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Replaces any token set earlier; tokens are never appended.
     */
    public ListGrantsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key must be "count" to match this request line. An entry under "limit" would be a
     * different query name.
     */
    public ListGrantsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Remove grant
   * Revoke a single action for specific principal.
   * Note, this is equivalent to <code>removeGrant</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link RemoveGrantQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param queryParams The optional query parameters
   */
  @RequestLine(value = "DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Remove grant
   * Revoke a single action for specific principal.
   * @param resourceHrn A resource unique identifier (required)
   * @param entityId Principal identifier (required)
   * @param actionId Action identifier (required)
   * @param entityType Entity type (optional)
   */
  @RequestLine(value = "DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);


  /**
   * Builder for the map form of removeGrant. It is kept apart from the add and get builders even
   * though it sets the same key.
   */
  class RemoveGrantQueryParams extends HashMap<String, Object> {
    /**
     * Stored encoded, since Feign does not encode an encoded=true query map.
     */
    public RemoveGrantQueryParams entityType(final String value) {
      put("entityType", EncodingUtils.encode(value));
      return this;
    }
  }
}
