package com.here.platform.cli.aaa.app.authorization.management.api;

import com.here.platform.cli.aaa.app.authorization.management.ApiClient;
import com.here.platform.cli.aaa.app.authorization.management.EncodingUtils;
import com.here.platform.cli.aaa.model.AuthorizationResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for app authorization. Each endpoint has two forms: one takes typed parameters, and
 * one takes a query map. The query map is declared encoded=true, so Feign does not encode its
 * values again; values must be encoded before they go into the map.
 */
public interface AuthorizationManagementApi extends ApiClient.Api {

  /**
   * The authorization summary for your application or specified Client ID.
   *
   * @param clientId client identification. (required)
   * @param includeAllPermissions include all permissions of the plans in the app authorization.
   *     (optional)
   * @return AuthorizationResponse
   */
  @RequestLine("GET /app/{clientId}/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({"Accept: application/json"})
  AuthorizationResponse getAppAuthorizationManagement(
      @Param("clientId") String clientId, @Param("includeAllPermissions") Boolean includeAllPermissions);

  /**
   * The authorization summary for your application or specified Client ID.
   *
   * @param clientId client identification. (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeAllPermissions - include all permissions of the plans in the app authorization. (optional)</li>
   * </ul>
   * @return AuthorizationResponse
   */
  @RequestLine("GET /app/{clientId}/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({"Accept: application/json"})
  AuthorizationResponse getAppAuthorizationManagement(
      @Param("clientId") String clientId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * The plans information for your application.
   *
   * @param includeAllPermissions include all permissions of the plans in the app authorization.
   *     (optional)
   * @return AuthorizationResponse
   */
  @RequestLine("GET /app/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({"Accept: application/json"})
  AuthorizationResponse introspectApplicationAuthorization(
      @Param("includeAllPermissions") Boolean includeAllPermissions);

  /**
   * The plans information for your application.
   *
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeAllPermissions - include all permissions of the plans in the app authorization. (optional)</li>
   * </ul>
   * @return AuthorizationResponse
   */
  @RequestLine("GET /app/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({"Accept: application/json"})
  AuthorizationResponse introspectApplicationAuthorization(
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Builder for the query-map form of getAppAuthorizationManagement. Each value is encoded when
   * stored because the map is sent as already encoded. Setters return this so calls can be
   * chained.
   */
  class GetAppAuthorizationManagementQueryParams extends HashMap<String, Object> {
    /**
     * The key must match the template name includeAllPermissions. Calling this again replaces the
     * earlier value.
     */
    public GetAppAuthorizationManagementQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }class IntrospectApplicationAuthorizationQueryParams extends HashMap<String, Object> {
    /**
     * Same pattern for introspectApplicationAuthorization. The key matches the template name, and
     * a repeated call replaces the value.
     */
    public IntrospectApplicationAuthorizationQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }
}
