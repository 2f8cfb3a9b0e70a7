package com.here.platform.cli.commands.project;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.ActivePermission;
import com.here.platform.cli.aaa.project.management.model.PermissionPageWToken;
import com.here.platform.cli.aaa.project.management.model.Role;
import com.here.platform.cli.aaa.project.management.model.RolePageWToken;
import com.here.platform.cli.commands.project.model.RoleEntity;
import com.here.platform.cli.commands.project.model.RoleEntityPageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the role endpoints. Each list call has two overloads: one takes positional
 * parameters and one takes a query map built with the nested classes below. With decodeSlash =
 * false, an encoded '/' inside a role name or entity HRN stays encoded, so the value remains a
 * single path segment.
 */
public interface RolesApi extends ApiClient.Api {

  /**
   * Add new Entity to Role's Entities Assign entity (user, app, group) to role
   *
   * @param role Role Name (required)
   * @param entity Entity HRN (required)
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "POST /roles/{role}/entities/{entity}", decodeSlash = false)
  void addRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * Delete Entity from Role's Entities remove entity (user, app, group) assignment
   *
   * @param role Role Name (required)
   * @param entity Entity HRN (required)
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "DELETE /roles/{role}/entities/{entity}", decodeSlash = false)
  void deleteRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * Return a paginated list of current user roles Get roles assigned to current principal
   *
   * @param pageToken The continuation token to be used to fetch the next responses page (optional)
   * @param count Number of entities per response page. (optional)
   * @return RolePageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/me?pageToken={pageToken}&count={count}")
  RolePageWToken getMyRoles(@Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Return a paginated list of current user roles Get roles assigned to current principal
   *
   * @param queryParams Map of query parameters (pageToken, count)
   * @return RolePageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/me?pageToken={pageToken}&count={count}")
  RolePageWToken getMyRoles(@QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Return role details Get details of a role
   *
   * @param role Role Name (required)
   * @return Role
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}", decodeSlash = false)
  Role getRole(@Param("role") String role);

  /**
   * Return a paginated list of Role Entities Get entities (users, apps, groups) assigned to the
   * role
   *
   * @param role Role Name (required)
   * @param pageToken The continuation token to be used to fetch the next responses page (optional)
   * @param count Number of entities per response page. (optional)
   * @return RoleEntityPageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  RoleEntityPageWToken getRoleEntities(
      @Param("role") String role, @Param("pageToken") String pageToken, @Param("count") Integer count);

  /**
   * Return a paginated list of Role Entities Get entities (users, apps, groups) assigned to the
   * role
   *
   * @param role Role Name (required)
   * @param queryParams Map of query parameters (pageToken, count)
   * @return RoleEntityPageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}/entities?pageToken={pageToken}&count={count}", decodeSlash = false)
  RoleEntityPageWToken getRoleEntities(
      @Param("role") String role, @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Return role entity details Get details of role entity
   *
   * @param role Role Name (required)
   * @param entity Entity HRN (required)
   * @return RoleEntity
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}/entities/{entity}", decodeSlash = false)
  RoleEntity getRoleEntity(@Param("role") String role, @Param("entity") String entity);

  /**
   * Return the details of a permission assigned to a role Get role permission details
   *
   * @param role Role Name (required)
   * @param permission Permission Name (required)
   * @return ActivePermission
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}/permissions/{permission}", decodeSlash = false)
  ActivePermission getRolePermission(@Param("role") String role, @Param("permission") String permission);

  /**
   * Return a list of role permissions Get role's permissions
   *
   * @param role Role Name (required)
   * @return PermissionPageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles/{role}/permissions", decodeSlash = false)
  PermissionPageWToken getRolePermissions(@Param("role") String role);

  /**
   * Return a paginated list of roles
   *
   * @param pageToken The continuation token to be used to fetch the next responses page (optional)
   * @param count Number of entities per response page. (optional)
   * @param roleName Role Name to filter the list (optional)
   * @param resource Resource to filter the list (optional)
   * @return RolePageWToken
   */
  @Headers({"Accept: application/json"})
  @RequestLine(value = "GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}")
  RolePageWToken getRoles(
      @Param("pageToken") String pageToken,
      @Param("count") Integer count,
      @Param("roleName") String roleName,
      @Param("resource") String resource);

  /**
   * Return a paginated list of roles
   *
   * @param queryParams Map of query parameters (pageToken, count, roleName, assignedEntity)
   * @return RolePageWToken
   */
  @Headers("Accept: application/json")
  @RequestLine(value = "GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}", decodeSlash = false)
  RolePageWToken getRoles(@QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Query map for the map overload of getMyRoles. Values are encoded here because that overload
   * declares the map as already encoded, so Feign sends them unchanged. Each setter returns this
   * so calls can be chained, and setting the same key twice keeps only the last value.
   */
  class GetMyRolesQueryParams extends HashMap<String, Object> {

    public GetMyRolesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetMyRolesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for the map overload of getRoleEntities. The role is not part of this map; it is
   * still passed separately as a path parameter. Encoding and chaining work the same way as in
   * GetMyRolesQueryParams.
   */
  class GetRoleEntitiesQueryParams extends HashMap<String, Object> {

    public GetRoleEntitiesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetRoleEntitiesQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for the map overload of getRoles. The keys written here are exactly the strings used
   * by the setters below. Values are encoded before storage for the same reason as in the other
   * query-map classes.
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

    public GetRolesQueryParams roleName(final String value) {
      put("roleName", EncodingUtils.encode(value));
      return this;
    }

    public GetRolesQueryParams assignedEntity(final String value) {
      put("assignedEntity", EncodingUtils.encode(value));
      return this;
    }
  }
}
