package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.aaa.project.management.model.ActivePermission;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.aaa.project.management.model.RoleEntity;
import com.here.platform.cli.aaa.project.management.model.RoleEntityPageWToken;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the role endpoints. Unlike the other two clients, no method here sends an
 * X-Correlation-ID header, and paging is sized by "count" rather than "limit". A query map built
 * with a "limit" key would not match these request lines. decodeSlash is false throughout, so
 * encoded slashes in role, entity or permission ids stay inside their path segment. addRoleEntity
 * and deleteRoleEntity return void, so no response body is read from them.
 */
public interface RolesApi extends ApiClient.Api {


  /**
   * Add an entity to a role
   * Adds an entity to a role
   * @param roleId  (required)
   * @param entityId  (required)
   */
  @RequestLine(value = "POST /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void addRoleEntity(@Param("role") String roleId, @Param("entity") String entityId);

  

  /**
   * Delete an entity from a role
   * Deletes an entity from a role
   * @param roleId  (required)
   * @param entityId  (required)
   */
  @RequestLine(value = "DELETE /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void deleteRoleEntity(@Param("role") String roleId, @Param("entity") String entityId);

  /**
   * Get all the roles assigned to the caller with pagination
   * @param pageToken Id of Page to fetch next page. (optional)
   * @param count Number of elements on page (optional)
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /roles/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getMyRoles(@Param("pageToken") String pageToken, @Param("count") Integer count);
  
  /**
   * Get all the roles assigned to the caller with pagination
   * 
   * Note, this is equivalent to the other <code>getMyRoles</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetMyRolesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Id of Page to fetch next page. (optional)</li>
   * <li>count - Number of elements on page (optional)</li>
   * </ul>
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /roles/me?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getMyRoles(@QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Describes an existing role
   * Returns an existing role
   * @param roleId  (required)
   * @return Role
   */
  @RequestLine(value = "GET /roles/{role}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  Role getRole(@Param("role") String roleId);

  /**
   * Return the filter associated with the role
   * Returns the filter associated with the role
   * @param roleId  (required)
   * @return AccessFilter
   */
  @RequestLine(value = "GET /roles/{role}/filter", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AccessFilter getRoleAccessFilter(@Param("role") String roleId);

  /**
   * Get all the entities of a role with pagination
   * @param roleId  (required)
   * @param pageToken Id of Page to fetch next page. (optional)
   * @param count Number of elements on page (optional)
   * @return RoleEntityPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntityPageWToken getRoleEntities(@Param("role") String roleId, @Param("pageToken") String pageToken, @Param("count") Integer count);
  
  /**
   * Get all the entities of a role with pagination
   * 
   * Note, this is equivalent to the other <code>getRoleEntities</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRoleEntitiesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param roleId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Id of Page to fetch next page. (optional)</li>
   * <li>count - Number of elements on page (optional)</li>
   * </ul>
   * @return RoleEntityPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntityPageWToken getRoleEntities(@Param("role") String roleId, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Check if role has entity
   * Checks if the provided entity belongs to the provided role
   * @param roleId  (required)
   * @param entityId  (required)
   * @return RoleEntity
   */
  @RequestLine(value = "GET /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntity getRoleEntity(@Param("role") String roleId, @Param("entity") String entityId);

  /**
   * Get permission role
   * Check if the provided permission belongs to the role
   * @param roleId  (required)
   * @param permissionId  (required)
   * @return ActivePermission
   */
  @RequestLine(value = "GET /roles/{role}/permissions/{permission}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ActivePermission getRolePermission(@Param("role") String roleId, @Param("permission") String permissionId);

  /**
   * Get permissions for role
   * Describe the permissions inside an existing role
   * @param roleId  (required)
   * @param pageToken Id of Page to fetch next page. (optional)
   * @param count Number of elements on page (optional)
   * @return PermissionPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/permissions?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWToken getRolePermissions(@Param("role") String roleId, @Param("pageToken") String pageToken, @Param("count") Integer count);
  
  /**
   * Get permissions for role
   * 
   * Note, this is equivalent to the other <code>getRolePermissions</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRolePermissionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param roleId  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Id of Page to fetch next page. (optional)</li>
   * <li>count - Number of elements on page (optional)</li>
   * </ul>
   * @return PermissionPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/permissions?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWToken getRolePermissions(@Param("role") String roleId, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Get existing roles with pagination
   * @param pageToken Id of page to fetch next page. (optional)
   * @param count Number of elements on page (optional)
   * @param roleName Name of the role (optional)
   * @param resource Resource to filter the roles by (optional)
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getRoles(@Param("pageToken") String pageToken, @Param("count") Integer count, @Param("roleName") String roleName, @Param("resource") String resource);
  
  /**
   * Get existing roles with pagination
   * 
   * Note, this is equivalent to the other <code>getRoles</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetRolesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Id of page to fetch next page. (optional)</li>
   * <li>count - Number of elements on page (optional)</li>
   * <li>roleName - Name of the role (optional)</li>
   * <li>resource - Resource to filter the roles by (optional)</li>
   * </ul>
   * @return RolePageWToken
   */
  @RequestLine(value = "GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getRoles(@QueryMap(encoded=true) Map<String, Object> queryParams);
  


  /**
   * A convenience class for generating query parameters for the
   * <code>getMyRoles</code> method
   * in a fluent style.
   */
  public static class GetMyRolesQueryParams extends HashMap<String, Object> {
    /**
     * Stores the value under "pageToken", the name used in the getMyRoles request line. It is
     * encoded before storage because the map is passed with encoded=true, and Feign adds no
     * encoding of its own. Repeating the call replaces the earlier token.
     */
    public GetMyRolesQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The key is "count", not "limit": this endpoint names its page size that way, and a map entry
     * must use the same name as the request line. The Integer is encoded like the string values.
     */
    public GetMyRolesQueryParams count(final Integer value) { 
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  

  /**
   * A convenience class for generating query parameters for the
   * <code>getRoleEntities</code> method
   * in a fluent style.
   */
  public static class GetRoleEntitiesQueryParams extends HashMap<String, Object> {
    /**
     * Used with getRoleEntities, whose role id is a path parameter bound separately. Only the
     * query values belong in this map. The token is encoded here because the map is marked
     * encoded=true.
     */
    public GetRoleEntitiesQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Page size for role entities under the "count" key. Leaving this call out keeps the key
     * absent from the map, not present with an empty value.
     */
    public GetRoleEntitiesQueryParams count(final Integer value) { 
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  
  

  /**
   * A convenience class for generating query parameters for the
   * <code>getRolePermissions</code> method
   * in a fluent style.
   */
  public static class GetRolePermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Used with getRolePermissions. As with the other builders, the value is encoded on entry
     * because Feign will send it as stored. A later call replaces this entry instead of adding a
     * second pageToken.
     */
    public GetRolePermissionsQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stores the page size under "count", matching the getRolePermissions request line; the value
     * passes through EncodingUtils.encode like every other entry.
     */
    public GetRolePermissionsQueryParams count(final Integer value) { 
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  

  /**
   * A convenience class for generating query parameters for the
   * <code>getRoles</code> method
   * in a fluent style.
   */
  public static class GetRolesQueryParams extends HashMap<String, Object> {
    /**
     * First of four keys the getRoles request line accepts. The builders can be called in any
     * order, because a HashMap has no key order and the request line fixes where each value goes.
     */
    public GetRolesQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Page size key for getRoles, named "count" like the other role listings; encoded before
     * storage for the encoded=true query map.
     */
    public GetRolesQueryParams count(final Integer value) { 
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stores the role name filter under "roleName". The name is encoded here, so pass it
     * unencoded; characters such as spaces or ampersands are handled by the encoding step, not by
     * the caller.
     */
    public GetRolesQueryParams roleName(final String value) { 
      put("roleName", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stores the resource filter under "resource", the last query name in the getRoles request
     * line. Calling it twice keeps only the second value.
     */
    public GetRolesQueryParams resource(final String value) { 
      put("resource", EncodingUtils.encode(value));
      return this;
    }
  }

  
}
