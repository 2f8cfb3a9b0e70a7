package com.here.platform.cli.commands.group.admin;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.ActivePermission;
import com.here.platform.cli.aaa.group.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.group.management.model.Role;
import com.here.platform.cli.aaa.group.management.model.RoleEntity;
import com.here.platform.cli.aaa.group.management.model.RoleEntityPageWToken;
import com.here.platform.cli.aaa.group.management.model.RolePageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for role endpoints. Methods that put an HRN into the path set decodeSlash to false,
 * so a slash inside an HRN stays percent-encoded rather than splitting the path. Each Map overload
 * takes a query map marked encoded=true. Feign sends those values as given, so they must already
 * be encoded, which the builder classes below do.
 */
public interface RolesApi extends ApiClient.Api {

  /**
   * Assigns the specified entity to the role.
   *
   * @param role Role HRN (required)
   * @param entity Entity HRN to be assigned to the role (required)
   */
  @RequestLine(value = "POST /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void addRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * Unassigns an entity that is currently assigned to the role.
   *
   * @param role Role HRN (required)
   * @param entity Entity HRN (required)
   */
  @RequestLine(value = "DELETE /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  void deleteRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * List roles this entity is assigned to.
   *
   * @param pageToken Page token marking the position from where listing continues (optional)
   * @param count Number of elements to return for the current page (optional)
   * @return RolePageWToken
   */
  @RequestLine("GET /roles/me?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getMyRoles(
      @Param("pageToken") String pageToken,
      @Param("count") Integer count);
  /**
   * List roles this entity is assigned to.
   * Equivalent to the other <code>getMyRoles</code> method, but with the query parameters
   * collected into a single Map, which can be built with {@link GetMyRolesQueryParams}.
   *
   * @param queryParams Map of query parameters as name-value pairs (pageToken, count)
   * @return RolePageWToken
   */
  @RequestLine("GET /roles/me?pageToken={pageToken}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getMyRoles(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get role with the specified HRN.
   *
   * @param role Role HRN (required)
   * @return Role
   */
  @RequestLine(value = "GET /roles/{role}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  Role getRole(@Param("role") String role);

  /**
   * List the entities this role is assigned to.
   *
   * @param role Role HRN (required)
   * @param pageToken Page token marking the position from where listing continues (optional)
   * @param count Number of elements to return for the current page (optional)
   * @return RoleEntityPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntityPageWToken getRoleEntities(
      @Param("role") String role,
      @Param("pageToken") String pageToken,
      @Param("count") Integer count);
  /**
   * List the entities this role is assigned to.
   * Equivalent to the other <code>getRoleEntities</code> method, but with the query parameters
   * collected into a single Map, which can be built with {@link GetRoleEntitiesQueryParams}.
   *
   * @param role Role HRN (required)
   * @param queryParams Map of query parameters as name-value pairs (pageToken, count)
   * @return RoleEntityPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntityPageWToken getRoleEntities(@Param("role") String role, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get the role entity, checking whether an entity is assigned to the role.
   *
   * @param role Role HRN (required)
   * @param entity Entity HRN (required)
   * @return RoleEntity
   */
  @RequestLine(value = "GET /roles/{role}/entities/{entity}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  RoleEntity getRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * Get permission by key of a role.
   *
   * @param role Role HRN (required)
   * @param permission Permission key (required)
   * @return ActivePermission
   */
  @RequestLine(value = "GET /roles/{role}/permissions/{permission}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  ActivePermission getRolePermission(@Param("role") String role, @Param("permission") String permission);

  /**
   * Get all permissions of a role.
   *
   * @param role Role HRN (required)
   * @return PermissionPageWToken
   */
  @RequestLine(value = "GET /roles/{role}/permissions", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PermissionPageWToken getRolePermissions(@Param("role") String role);

  /**
   * Get all roles.
   *
   * @param pageToken Page token marking the position from where listing continues (optional)
   * @param count Number of elements to return for the current page (optional)
   * @param roleName Returns only roles with that name (optional)
   * @param assignedEntity Returns roles in which the specified entity has been assigned (optional)
   * @return RolePageWToken
   */
  @RequestLine("GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&assignedEntity={assignedEntity}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getRoles(
      @Param("pageToken") String pageToken,
      @Param("count") Integer count,
      @Param("roleName") String roleName,
      @Param("assignedEntity") String assignedEntity);
  /**
   * Get all roles.
   * Equivalent to the other <code>getRoles</code> method, but with the query parameters
   * collected into a single Map, which can be built with {@link GetRolesQueryParams}.
   *
   * @param queryParams Map of query parameters as name-value pairs
   *     (pageToken, count, roleName, assignedEntity)
   * @return RolePageWToken
   */
  @RequestLine("GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&assignedEntity={assignedEntity}")
  @Headers({
    "Accept: application/json",
  })
  RolePageWToken getRoles(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Query map builder for getMyRoles(Map). Each setter stores an already-encoded value and returns
   * this for chaining. Calling a setter again replaces the earlier value, since keys are unique in
   * a HashMap.
   */
  class GetMyRolesQueryParams extends HashMap<String, Object> {
    public GetMyRolesQueryParams pageToken(final String value) {
      // The key must match the pageToken placeholder name in the request line.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetMyRolesQueryParams count(final Integer value) {
      // count is encoded the same way as the string parameters before it is stored.
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map builder for getRoleEntities(role, Map). The role HRN stays a path parameter and is
   * not set here.
   */
  class GetRoleEntitiesQueryParams extends HashMap<String, Object> {
    /**
     * Omitting pageToken requests the listing from the start. The token comes from a previous page
     * response.
     */
    public GetRoleEntitiesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Limits how many entities one page returns. The key must match the count placeholder.
     */
    public GetRoleEntitiesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map builder for getRoles(Map). It covers all four query parameters of that request line.
   */
  class GetRolesQueryParams extends HashMap<String, Object> {
    public GetRolesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetRolesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Restricts the listing to roles with this name.
     */
    public GetRolesQueryParams roleName(final String value) {
      put("roleName", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Restricts the listing to roles in which this entity HRN is assigned. Like the other setters,
     * it stores the value encoded.
     */
    public GetRolesQueryParams assignedEntity(final String value) {
      put("assignedEntity", EncodingUtils.encode(value));
      return this;
    }
  }
}
