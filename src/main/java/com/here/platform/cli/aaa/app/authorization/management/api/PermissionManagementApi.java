package com.here.platform.cli.aaa.app.authorization.management.api;

import com.here.platform.cli.aaa.app.authorization.management.ApiClient;
import com.here.platform.cli.aaa.app.authorization.management.EncodingUtils;
import com.here.platform.cli.aaa.model.PermissionsListPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for permissions. Query-map overloads are sent as already encoded, so their values
 * must be encoded beforehand, as the builder below does.
 */
public interface PermissionManagementApi extends ApiClient.Api {

  /**
   * All the permissions information for logged user or application in HRNs format.
   *
   * @param count count of plan to be returned. (optional)
   * @param pageToken pageToken which will contain the plan to start from. (optional)
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /app/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({"Accept: application/json"})
  PermissionsListPageToken getMyPermissions(
      @Param("count") Integer count, @Param("pageToken") String pageToken);
  /**
   * All the permissions information for logged user or application in HRNs format.
   *
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>count - count of plan to be returned. (optional)</li>
   * <li>pageToken - pageToken which will contain the plan to start from. (optional)</li>
   * </ul>
   * @return PermissionsListPageToken
   */
  @RequestLine("GET /app/me/authorization/permissions?count={count}&pageToken={pageToken}")
  @Headers({"Accept: application/json"})
  PermissionsListPageToken getMyPermissions(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Remove the inherited or custom permission returning all permissions addressed in HRN format
   * (implicit permission) from the application authorization. The implicit permissions must to be
   * attached to the application by the application&#x27;s owner.
   *
   * @param clientId client identification. (required)
   * @param permissionId Permissions (required)
   */
  @RequestLine("DELETE /app/{clientId}/authorization/permissions/{permissionId}")
  @Headers({"Accept: application/json"})
  void removePermissionApplication(
      @Param("clientId") String clientId, @Param("permissionId") String permissionId);

  /**
   * Builder for the query-map form of getMyPermissions. Keys match the template names count and
   * pageToken. Each value is encoded before it is stored.
   */
  class GetMyPermissionsQueryParams extends HashMap<String, Object> {
    public GetMyPermissionsQueryParams count(final Integer value) {
      put("count", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Calling this again replaces the earlier token, because the map holds one value per key.
     */
    public GetMyPermissionsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
