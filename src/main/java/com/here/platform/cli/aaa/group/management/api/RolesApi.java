package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.AccessFilter;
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

public interface RolesApi extends ApiClient.Api {

    /**
     * Add entity to role
     * Add an entity to a role.
     * 
     * @param role A role Id or role name. (required)
     * @param entity An entity Id. (required)
     */
    @RequestLine("POST /roles/{role}/entities/{entity}")
    @Headers({
        "Accept: application/json",
    })
    void addRoleEntity(@Param("role") String role, @Param("entity") String entity);

    /**
     * Remove entity from role
     * Remove an entity from a role.
     * 
     * @param role A role Id or role name. (required)
     * @param entity An entity Id. (required)
     */
    @RequestLine("DELETE /roles/{role}/entities/{entity}")
    @Headers({
        "Accept: application/json",
    })
    void deleteRoleEntity(@Param("role") String role, @Param("entity") String entity);

    /**
     * List roles based on access
     * List roles you are able to see based on your own access.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of roles requested. (optional)
     * @return RolePageWToken
     */
    @RequestLine("GET /roles/me?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    RolePageWToken getMyRoles(@Param("pageToken") String pageToken, @Param("count") Integer count);

    /**
     * List roles based on access
     * List roles you are able to see based on your own access.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getMyRoles(String, Integer)} when calling this method with variables obtained from response content.
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return RolePageWToken
     */
    @RequestLine("GET /roles/me?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    RolePageWToken getMyRoles(@QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get role
     * Get role details by role Id.
     * 
     * @param role A role Id or role name. (required)
     * @return Role
     */
    @RequestLine("GET /roles/{role}")
    @Headers({
        "Accept: application/json",
    })
    Role getRole(@Param("role") String role);

    /**
     * Get the access filter of role
     * Get the current access filter of the specified role.
     * 
     * @param role A role Id or role name. (required)
     * @return AccessFilter
     */
    @RequestLine("GET /roles/{role}/filter")
    @Headers({
        "Accept: application/json",
    })
    AccessFilter getRoleAccessFilter(@Param("role") String role);

    /**
     * List entities of role
     * List entities of a role.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param role A role Id or role name. (required)
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of role entities requested. (optional)
     * @return RoleEntityPageWToken
     */
    @RequestLine("GET /roles/{role}/entities?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    RoleEntityPageWToken getRoleEntities(@Param("role") String role, @Param("pageToken") String pageToken, @Param("count") Integer count);

    /**
     * List entities of role
     * List entities of a role.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getRoleEntities(String, String, Integer)} when calling this method with variables obtained from response content.
     * @param role A role Id or role name. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return RoleEntityPageWToken
     */
    @RequestLine("GET /roles/{role}/entities?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    RoleEntityPageWToken getRoleEntities(@Param("role") String role, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get entity of role
     * Get role entity details.
     * 
     * @param role A role Id or role name. (required)
     * @param entity An entity Id. (required)
     * @return RoleEntity
     */
    @RequestLine("GET /roles/{role}/entities/{entity}")
    @Headers({
        "Accept: application/json",
    })
    RoleEntity getRoleEntity(@Param("role") String role, @Param("entity") String entity);

    /**
     * Get a permission
     * Get specific permission and its details.
     * 
     * @param role A role Id or role name. (required)
     * @param permission Permission. (required)
     * @return ActivePermission
     */
    @RequestLine("GET /roles/{role}/permissions/{permission}")
    @Headers({
        "Accept: application/json",
    })
    ActivePermission getRolePermission(@Param("role") String role, @Param("permission") String permission);

    /**
     * List role permissions
     * List active role permissions.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param role A role Id or role name. (required)
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of role permissions requested. (optional)
     * @return PermissionPageWToken
     */
    @RequestLine("GET /roles/{role}/permissions?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    PermissionPageWToken getRolePermissions(@Param("role") String role, @Param("pageToken") String pageToken, @Param("count") Integer count);

    /**
     * List role permissions
     * List active role permissions.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getRolePermissions(String, String, Integer)} when calling this method with variables obtained from response content.
     * @param role A role Id or role name. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return PermissionPageWToken
     */
    @RequestLine("GET /roles/{role}/permissions?pageToken={pageToken}&count={count}")
    @Headers({
        "Accept: application/json",
    })
    PermissionPageWToken getRolePermissions(@Param("role") String role, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * List roles
     * List all roles.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of roles requested. (optional)
     * @param roleName The name of the role. (optional)
     * @param resource The resource Id. (optional)
     * @return RolePageWToken
     */
    @RequestLine("GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}")
    @Headers({
        "Accept: application/json",
    })
    RolePageWToken getRoles(@Param("pageToken") String pageToken, @Param("count") Integer count, @Param("roleName") String roleName, @Param("resource") String resource);

    /**
     * List roles
     * List all roles.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getRoles(String, Integer, String, String)} when calling this method with variables obtained from response content.
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return RolePageWToken
     */
    @RequestLine("GET /roles?pageToken={pageToken}&count={count}&roleName={roleName}&resource={resource}")
    @Headers({
        "Accept: application/json",
    })
    RolePageWToken getRoles(@QueryMap(encoded = true) Map<String, Object> queryParamCollection);


    /**
     * Builds the query map for the map overload of getMyRoles. Keys are pageToken and count. Each
     * value is encoded before it is stored, because that overload declares the map encoded = true
     * and sends values unchanged. Only keys that were set are present, and a repeated setter keeps
     * the last value.
     */
    @SuppressWarnings("serial")
    static class GetMyRolesQueryParams extends HashMap<String, Object> {
        /**
         * Pass the token from the previous page's response as received, not pre-encoded.
         */
        public GetMyRolesQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Stored under count, the name this client's request lines use.
         */
        public GetMyRolesQueryParams count(final Integer value) {
            put("count", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map overload of getRoleEntities, with keys pageToken and count.
     * The role itself is a path value passed as a separate argument, not a map entry.
     */
    @SuppressWarnings("serial")
    static class GetRoleEntitiesQueryParams extends HashMap<String, Object> {
        /**
         * Values are encoded here, so a token taken from a response needs no further encoding.
         */
        public GetRoleEntitiesQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Page size under the key count.
         */
        public GetRoleEntitiesQueryParams count(final Integer value) {
            put("count", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map overload of getRolePermissions, with keys pageToken and
     * count. Same encoding rule: the setter encodes, and the map overload sends the stored value
     * unchanged.
     */
    @SuppressWarnings("serial")
    static class GetRolePermissionsQueryParams extends HashMap<String, Object> {
        /**
         * Token from the previous permissions page, passed unencoded.
         */
        public GetRolePermissionsQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        public GetRolePermissionsQueryParams count(final Integer value) {
            put("count", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map overload of getRoles. It accepts four keys: pageToken,
     * count, roleName and resource. For example, new GetRolesQueryParams().count(20).roleName(n)
     * holds only count and roleName. Each value is encoded on entry, and a repeated setter
     * replaces the earlier value.
     */
    @SuppressWarnings("serial")
    static class GetRolesQueryParams extends HashMap<String, Object> {
        /**
         * Token from the previous page of roles, passed as received.
         */
        public GetRolesQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Page size under count.
         */
        public GetRolesQueryParams count(final Integer value) {
            put("count", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Role name filter, encoded on entry.
         */
        public GetRolesQueryParams roleName(final String value) {
            put("roleName", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Resource Id filter, encoded on entry.
         */
        public GetRolesQueryParams resource(final String value) {
            put("resource", EncodingUtils.encode(value));
            return this;
        }
    }
}
