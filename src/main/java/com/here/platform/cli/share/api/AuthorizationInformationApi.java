package com.here.platform.cli.share.api;

import com.here.platform.cli.share.ApiClient;
import com.here.platform.cli.share.EncodingUtils;
import com.here.platform.cli.share.model.AppAuthorizationResponse;
import com.here.platform.cli.share.model.AuthorizationResponse;
import com.here.platform.cli.share.model.PermissionsListPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client. Each GET endpoint has two forms: one takes typed positional arguments, and the
 * other takes a query map that can carry extra parameters.
 */
public interface AuthorizationInformationApi extends ApiClient.Api {


  /**
   * List Application Permissions (by APP_KEY token)
   * Get a list of permissions of a calling App. Permissions are ordered by &#x60;hrn&#x60; and &#x60;id&#x60; fields (ASC). 
   * @param count  (optional)
   * @param pageToken  (optional)
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /app/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  PermissionsListPageToken getMyAppPermissions(@Param("count") Integer count, @Param("pageToken") String pageToken);

  /**
   * List Application Permissions (by APP_KEY token)
   * Similar to <code>getMyAppPermissions</code> but it has a <code>QueryMap</code> param that can be used to add any additional parameters.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>count - Number of entities to return</li>
   * <li>pageToken - next page token</li>
   * </ul>
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /app/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  PermissionsListPageToken getMyAppPermissions(@QueryMap(encoded= true) Map<String, Object> queryParams);


  /**
   * Builds the query map for getMyAppPermissions. The map overload is declared with encoded =
   * true, so values must already be encoded; each setter runs them through EncodingUtils before
   * storing.
   */
  class GetMyAppPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * Calling this again replaces the earlier count, because the last put for a key wins.
     */
    public GetMyAppPermissionsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Pass the page token returned with the previous page. The service orders results by hrn, then
     * id, ascending, so the order is stable from page to page.
     */
    public GetMyAppPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * List Permissions (by API_KEY token)
   * Get a list of permissions of a calling User. Permissions are ordered by &#x60;hrn&#x60; and &#x60;id&#x60; fields (ASC). 
   * @param count  (optional)
   * @param pageToken  (optional)
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /user/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  PermissionsListPageToken getMyPermissions(@Param("count") Integer count, @Param("pageToken") String pageToken);

  /**
   * List Permissions (by API_KEY token)
   * Similar to <code>getMyPermissions</code> but it has a <code>QueryMap</code> param that can be used to add any additional parameters.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>count - Number of entities to return</li>
   * <li>pageToken - next page token</li>
   * </ul>
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /user/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({
    "Accept: application/json",
  })
  PermissionsListPageToken getMyPermissions(@QueryMap(encoded= true) Map<String, Object> queryParams);


  /**
   * Same map as the app variant, but for the user endpoint. Values are encoded here because the
   * map is sent with encoded = true.
   */
  class GetMyPermissionsQueryParams extends HashMap<String, Object> {
    /**
     * A repeated call overwrites the previous count.
     */
    public GetMyPermissionsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Takes the token from the previous user permissions page. A value put directly on the map
     * would skip encoding.
     */
    public GetMyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Introspect Application Authorization (by APP_KEY token)
   * Introspect Application authorization. App must have authorization/introspect permission 
   * @param includeAllPermissions Flag to show all permissions (with unlimited grant depth). When set to true use echo token to limit result. Otherwise only Policy Builder permissions for current App will be displayed.  (optional)
   * @return AppAuthorizationResponse
   */
  @RequestLine("GET /app/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({
    "Accept: application/json",
  })
  AppAuthorizationResponse introspectApplicationAuthorization(@Param("includeAllPermissions") Boolean includeAllPermissions);

  /**
   * Introspect Application Authorization (by APP_KEY token)
   * Similar to <code>introspectApplicationAuthorization</code> but it has a <code>QueryMap</code> param that can be used to add any additional parameters.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>includeAllPermissions - Flag to show all permissions (with unlimited grant depth). When set to true use echo token to limit result. Otherwise only Policy Builder permissions for current App will be displayed. </li>
   * </ul>
   * @return AppAuthorizationResponse
   */
  @RequestLine("GET /app/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({
    "Accept: application/json",
  })
  AppAuthorizationResponse introspectApplicationAuthorization(@QueryMap(encoded= true) Map<String, Object> queryParams);


  /**
   * Query map for introspectApplicationAuthorization. Its only named key is includeAllPermissions;
   * other keys can be added with put, but those must already be encoded.
   */
  class IntrospectApplicationAuthorizationQueryParams extends HashMap<String, Object> {
    /**
     * True asks for permissions at every grant depth. Otherwise only Policy Builder permissions
     * for the current app are returned.
     */
    public IntrospectApplicationAuthorizationQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * User Authorization Details
   * Introspect User authorization.
   * @param includeAllPermissions Flag to show all permissions (with unlimited grant depth). When set to true use echo token to limit result. Otherwise only Policy Builder permissions for current App will be displayed.  (optional)
   * @return AuthorizationResponse
   */
  @RequestLine("GET /user/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({
    "Accept: application/json",
  })
  AuthorizationResponse userAuthorizationDetails(@Param("includeAllPermissions") Boolean includeAllPermissions);

  /**
   * User Authorization Details
   * Similar to <code>userAuthorizationDetails</code> but it has a <code>QueryMap</code> param that can be used to add any additional parameters.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>includeAllPermissions - Flag to show all permissions (with unlimited grant depth). When set to true use echo token to limit result. Otherwise only Policy Builder permissions for current App will be displayed. </li>
   * </ul>
   * @return AuthorizationResponse
   */
  @RequestLine("GET /user/me/authorization?includeAllPermissions={includeAllPermissions}")
  @Headers({
    "Accept: application/json",
  })
  AuthorizationResponse userAuthorizationDetails(@QueryMap(encoded= true) Map<String, Object> queryParams);


  /**
   * Query map for userAuthorizationDetails. Values are encoded on insert to match encoded = true
   * on the map overload.
   */
  class UserAuthorizationDetailsQueryParams extends HashMap<String, Object> {
    /**
     * Same meaning as the app-side flag, but for the calling user.
     */
    public UserAuthorizationDetailsQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }
}
