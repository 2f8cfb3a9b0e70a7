package com.here.platform.cli.aaa.app.authorization.management.api;

import com.here.platform.cli.aaa.app.authorization.management.ApiClient;
import com.here.platform.cli.aaa.app.authorization.management.EncodingUtils;
import com.here.platform.cli.aaa.model.AuthorizationResponse;
import com.here.platform.cli.aaa.model.PlanRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for plan links on an application. The query-map overloads skip Feign's own encoding
 * because they are declared encoded=true, so values must be encoded before they are put in the
 * map. Attaching sends the PlanRequest as the JSON body. Detaching takes link ids, either one in
 * the path or several in the query.
 */
public interface PlanManagementApi extends ApiClient.Api {

  /**
   * Attach the plan（inherited permissions) to the application authorization. The plan to be
   * attached must be attached to the logged user first.
   *
   * @param clientId client identification (required)
   * @param planRequest Joined plans (required)
   * @param includeAllPermissions Include all permissions of the joined plans in the application
   *     authorization response. (optional)
   * @return AuthorizationResponse
   */
  @RequestLine("POST /app/{clientId}/authorization/plans?includeAllPermissions={includeAllPermissions}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AuthorizationResponse attachPlanApplication(
      @Param("clientId") String clientId, PlanRequest planRequest, @Param("includeAllPermissions") Boolean includeAllPermissions);
  /**
   * Attach the plan（inherited permissions) to the application authorization. The plan to be
   * attached must be attached to the logged user first.
   *
   * @param clientId client identification (required)
   * @param planRequest Joined plans (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>includeAllPermissions - Include all permissions of the joined plans in the application authorization response. (optional)</li>
   * </ul>
   * @return AuthorizationResponse
   */
  @RequestLine("POST /app/{clientId}/authorization/plans?includeAllPermissions={includeAllPermissions}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  AuthorizationResponse attachPlanApplication(
      @Param("clientId") String clientId, PlanRequest planRequest, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Detach the plans ( attached plan or inherited permissions) from the application. The detached
   * plans will be also removed from the logged user.
   *
   * @param clientId client identification (required)
   * @param linkids Joined plans id string with delimiter &#x27;,&#x27;.This is the output from the
   *     POST method attachUserAuthorization. (required)
   */
  @RequestLine("DELETE /app/{clientId}/authorization/plans?linkids={linkids}")
  @Headers({"Accept: application/json"})
  void detachPlanListApplication(@Param("clientId") String clientId, @Param("linkids") String linkids);

  /**
   * Detach the plans ( attached plan or inherited permissions) from the application. The detached
   * plans will be also removed from the logged user.
   *
   * @param clientId client identification (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>linkids - Joined plans id string with delimiter &#x27;,&#x27;.This is the output from the POST method attachUserAuthorization. (required)</li>
   * </ul>
   */
  @RequestLine("DELETE /app/{clientId}/authorization/plans?linkids={linkids}")
  @Headers({"Accept: application/json"})
  void detachPlanListApplication(@Param("clientId") String clientId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Detach the plan ( attached or inherited) from the application. The detached plan will be also
   * removed from the logged user.
   *
   * @param clientId client identification. (required)
   * @param linkId Attached plans id (required)
   */
  @RequestLine("DELETE /app/{clientId}/authorization/plans/{linkId}")
  @Headers({"Accept: application/json"})
  void detachPlansApplication(@Param("clientId") String clientId, @Param("linkId") String linkId);

  /**
   * Builder for the query-map form of attachPlanApplication. The key matches includeAllPermissions
   * in the request template. The value is encoded when stored, and a repeated call replaces it.
   */
  class AttachPlanApplicationQueryParams extends HashMap<String, Object> {
    public AttachPlanApplicationQueryParams includeAllPermissions(final Boolean value) {
      put("includeAllPermissions", EncodingUtils.encode(value));
      return this;
    }
  }class DetachPlanListApplicationQueryParams extends HashMap<String, Object> {
    /**
     * Pass the ids already joined with ',' as one string. It is encoded and stored as a single
     * linkids value, and a repeated call replaces the earlier one.
     */
    public DetachPlanListApplicationQueryParams linkids(final String value) {
      put("linkids", EncodingUtils.encode(value));
      return this;
    }
  }
}
