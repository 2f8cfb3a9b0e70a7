package com.here.platform.cli.share.api;

import com.here.platform.cli.share.ApiClient;
import com.here.platform.cli.share.EncodingUtils;
import com.here.platform.cli.share.model.AppAuthorizationResponse;
import com.here.platform.cli.share.model.AuthorizationResponse;
import com.here.platform.cli.share.model.GroupPermissions;
import com.here.platform.cli.share.model.NewPermissions;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for removing and sharing permissions. The share calls post a NewPermissions body,
 * and each returns a different response type depending on the target: app, group or user.
 */
public interface AuthorizationShareApi extends ApiClient.Api {


  /**
   * Remove permissions by application key
   * Remove permissions by resource and its user, group or application ID. App in the context defines a third share party. Only the parties that share resource have access to this API. At leas one parameter from userId, groupId or appId should be specified.
   * @param hrn Resource HRN  (optional)
   * @param userId User ID  (optional)
   * @param groupId Group ID  (optional)
   * @param appId Application ID  (optional)
   */
  @RequestLine("DELETE /permissions?hrn={hrn}&userId={userId}&groupId={groupId}&appId={appId}")
  @Headers({
    "Accept: application/json",
  })
  void removePermissionsByResource(@Param("hrn") String hrn, @Param("userId") String userId, @Param("groupId") String groupId, @Param("appId") String appId);

  /**
   * Remove permissions by application key
   * Similar to <code>removePermissionsByResource</code> but it has a <code>QueryMap</code> param that can be used to add any additional parameters.
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:<ul>
   * <li>hrn - Resource HRN</li>
   * <li>userId - User ID</li>
   * <li>groupId - Group ID</li>
   * <li>appId - Application ID</li>
   * </ul>
   */
  @RequestLine("DELETE /permissions?hrn={hrn}&userId={userId}&groupId={groupId}&appId={appId}")
  @Headers({
    "Accept: application/json",
  })
  void removePermissionsByResource(@QueryMap(encoded= true) Map<String, Object> queryParams);


  /**
   * Query map for removePermissionsByResource. The service expects at least one of userId, groupId
   * or appId, but nothing here checks that. Values are encoded because the map is sent with
   * encoded = true.
   */
  class RemovePermissionsByResourceQueryParams extends HashMap<String, Object> {
    /**
     * A value put directly on the map would bypass EncodingUtils and be sent as is.
     */
    public RemovePermissionsByResourceQueryParams hrn(final String value) {
      put("hrn", EncodingUtils.encode(value));
      return this;
    }
    public RemovePermissionsByResourceQueryParams userId(final String value) {
      put("userId", EncodingUtils.encode(value));
      return this;
    }
    public RemovePermissionsByResourceQueryParams groupId(final String value) {
      put("groupId", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Each setter overwrites any earlier value for the same key.
     */
    public RemovePermissionsByResourceQueryParams appId(final String value) {
      put("appId", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Share Application permissions (by APP_KEY token)
   * Share permissions with App. Creates New VALIDATED Permission.
   * @param appId Application ID (App ID or other App ID) 
   * @param newPermissions NewPermissionsList 
   * @return AppAuthorizationResponse
   */
  @RequestLine("POST /app/{appId}/authorization/share/permissions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AppAuthorizationResponse shareAppAuthorization(@Param("appId") String appId, NewPermissions newPermissions);

  /**
   * Share Group permissions (by APP_KEY token)
   * Share permissions with Group. Creates New VALIDATED Permission.
   * @param groupId Group ID  
   * @param newPermissions NewPermissionsList 
   * @return GroupPermissions
   */
  @RequestLine("POST /group/{groupId}/authorization/share/permissions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  GroupPermissions shareGroupAuthorization(@Param("groupId") String groupId, NewPermissions newPermissions);

  /**
   * Share User permissions (by APP_KEY token)
   * Share permissions with User. Creates New VALIDATED Permission.
   * @param userId User ID  
   * @param newPermissions NewPermissionsList 
   * @return AuthorizationResponse
   */
  @RequestLine("POST /user/{userId}/authorization/share/permissions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  AuthorizationResponse shareUserAuthorization(@Param("userId") String userId, NewPermissions newPermissions);

}
