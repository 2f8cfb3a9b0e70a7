package com.here.platform.cli.aaa.app.authorization.management.api;

import com.here.platform.cli.aaa.app.authorization.management.ApiClient;
import com.here.platform.cli.aaa.app.authorization.management.EncodingUtils;
import com.here.platform.cli.aaa.model.AuthorizationResponse;
import com.here.platform.cli.aaa.model.PoliciesRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for policy links on an application. Attaching sends the PoliciesRequest as the JSON
 * body. Its query-map overload is declared encoded=true, so values must be encoded before they go
 * into the map.
 */
public interface PolicyManagementApi extends ApiClient.Api {

  /**
   * Attach a single or list of policies to Application&#x27;s authorization. The platform
   * permissions included in your joined policies are also attached to your application.
   *
   * @param clientId client identification. (required)
   * @param policiesRequest HRN of the policies
   * @param includeAllPermissions include all permissions of the plans in the app authorization.
   *     (optional)
   * @return AuthorizationResponse
   */
  @RequestLine("POST /app/{clientId}/authorization/policies?includeAllPermissions={includeAllPermissions}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AuthorizationResponse attachPolicyApplication(
      @Param("clientId") String clientId,
      PoliciesRequest policiesRequest,
      @Param("includeAllPermissions") Boolean includeAllPermissions);
  /**
   * Attach a single or list of policies to Application&#x27;s authorization. The platform
   * permissions included in your joined policies are also attached to your application.
   *
   * @param clientId client identification. (required)
   * @param policiesRequest HRN of the policies (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeAllPermissions - include all permissions of the plans in the app authorization. (optional)</li>
   * </ul>
   * @return AuthorizationResponse
   */
  @RequestLine("POST /app/{clientId}/authorization/policies?includeAllPermissions={includeAllPermissions}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AuthorizationResponse attachPolicyApplication(
      @Param("clientId") String clientId,
      PoliciesRequest policiesRequest,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Remove the inherited permission from the application. The attached policy will be also removed
   * from the logged user.
   *
   * @param clientId client identification. (required)
   * @param linkId Attached policies id (required)
   */
  @RequestLine("DELETE /app/{clientId}/authorization/policies/{linkId}")
  @Headers({"Accept: application/json"})
  void detachPolicyApplication(@Param("clientId") String clientId, @Param("linkId") String linkId);

  /**
   * Builder for the query-map form of attachPolicyApplication. Setters return this so calls can be
   * chained.
   */
  class AttachPolicyApplicationQueryParams extends HashMap<String, Object> {
    /**
     * The key matches includeAllPermissions in the request template. The value is encoded when
     * stored, and a repeated call replaces it.
     */
    public AttachPolicyApplicationQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }
}
