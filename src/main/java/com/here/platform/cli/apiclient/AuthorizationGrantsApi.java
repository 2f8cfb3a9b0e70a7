package com.here.platform.cli.apiclient;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.EntityGrant;
import com.here.platform.cli.aaa.group.management.model.EntityGrants;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Grants API whose query map variants use @QueryMap(encoded = true), so the query parameter values
 * are passed already encoded.
 */
public interface AuthorizationGrantsApi extends ApiClient.Api {

    /**
     * Add Grant
     * Add a new grant for the given entity 
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param entityType Entity type (required)
     * @return EntityGrant
     */
    @RequestLine(value = "POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

    /**
     * Add Grant
     * Add a new grant for the given entity.
     * Note, it is an alias for <code>addGrant</code> method with pre-defined Java objects support
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param queryParams Query parameters
     * @return EntityGrant
     */
    @RequestLine(value = "POST /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant addGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Get Grant
     * Get grant to the requested entity's action on the given resource 
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param entityType Entity type (required)
     * @return EntityGrant
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

    /**
     * Get Grant
     * Get grant to the requested entity's action on the given resource.
     * Note, it is an alias for <code>getGrant</code> method with pre-defined Java objects support
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param queryParams Query parameters
     * @return EntityGrant
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant getGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Get Grants
     * Get grants to the requested entity on the given resource 
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param entityType Entity type (required)
     * @return EntityGrant
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("entityType") String entityType);

    /**
     * Get Grants
     * Get grants to the requested entity on the given resource.
     * Note, it is an alias for <code>getGrants</code> method with pre-defined Java objects support
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param queryParams Query parameters
     * @return EntityGrant
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities/{entityId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrant getGrants(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * List grants
     * List grants for a specific entity type on the given resource 
     * @param resourceHrn Resource entity identifier (required)
     * @param entityType Entity type (required)
     * @param pageToken Desired page number (optional)
     * @param count Maximum number of objects on a single page (optional)
     * @return EntityGrants
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&pageToken={pageToken}&count={count}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrants listGrants(@Param("resourceHrn") String resourceHrn, @Param("entityType") String entityType, @Param("pageToken") String pageToken, @Param("count") Integer count);

    /**
     * List grants
     * List grants for a specific entity type on the given resource.
     * Note, it is an alias for <code>listGrants</code> method with pre-defined Java objects support
     * @param resourceHrn Resource entity identifier (required)
     * @param queryParams Query parameters
     * @return EntityGrants
     */
    @RequestLine(value = "GET /grants/resources/{resourceHrn}/entities?entityType={entityType}&pageToken={pageToken}&count={count}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public EntityGrants listGrants(@Param("resourceHrn") String resourceHrn, @QueryMap(encoded = true) Map<String, Object> queryParams);

    /**
     * Remove Grant
     * Remove the grant for the given entity 
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param entityType Entity type (required)
     */
    @RequestLine(value = "DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @Param("entityType") String entityType);

    /**
     * Remove Grant
     * Remove the grant for the given entity.
     * Note, it is an alias for <code>removeGrant</code> method with pre-defined Java objects support
     * @param resourceHrn Resource entity identifier (required)
     * @param entityId Grant entity identifier (required)
     * @param actionId Action entity identifier (required)
     * @param queryParams Query parameters
     */
    @RequestLine(value = "DELETE /grants/resources/{resourceHrn}/entities/{entityId}/actions/{actionId}?entityType={entityType}", decodeSlash = false)
    @Headers({ "Accept: application/json" })
    public void removeGrant(@Param("resourceHrn") String resourceHrn, @Param("entityId") String entityId, @Param("actionId") String actionId, @QueryMap(encoded = true) Map<String, Object> queryParams);

    
    @SuppressWarnings("serial")
    static class AddGrantQueryParams extends HashMap<String, Object> {
        
        /**
         * Calling this again replaces the earlier entityType, because HashMap keeps one value per
         * key. Returning this allows calls to be chained.
         */
        public AddGrantQueryParams entityType(final String value) {
            put("entityType", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Same pattern for getGrant. Only keys whose setter was called are present in the map.
     */
    @SuppressWarnings("serial")
    static class GetGrantQueryParams extends HashMap<String, Object> {
        
        public GetGrantQueryParams entityType(final String value) {
            put("entityType", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Same pattern for getGrants. Each map variant accepts any Map<String, Object>, so the class
     * name only marks the intended method and nothing enforces it.
     */
    @SuppressWarnings("serial")
    static class GetGrantsQueryParams extends HashMap<String, Object> {
        
        public GetGrantsQueryParams entityType(final String value) {
            put("entityType", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the map for listGrants. The setters may be called in any order; keys never set stay
     * absent from the map.
     */
    @SuppressWarnings("serial")
    static class ListGrantsQueryParams extends HashMap<String, Object> {
        
        public ListGrantsQueryParams entityType(final String value) {
            put("entityType", EncodingUtils.encode(value));
            return this;
        }
        
        /**
         * The page token is stored encoded like the other values, matching the encoded = true
         * contract of the map variant.
         */
        public ListGrantsQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        
        /**
         * The map holds the result of EncodingUtils.encode for the Integer, not the Integer
         * itself.
         */
        public ListGrantsQueryParams count(final Integer value) {
            put("count", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Same pattern for removeGrant. A repeated entityType call overwrites the previous value.
     */
    @SuppressWarnings("serial")
    static class RemoveGrantQueryParams extends HashMap<String, Object> {
        
        public RemoveGrantQueryParams entityType(final String value) {
            put("entityType", EncodingUtils.encode(value));
            return this;
        }
    }
}
