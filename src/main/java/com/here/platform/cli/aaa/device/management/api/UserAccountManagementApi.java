package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.AppPageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface UserAccountManagementApi extends ApiClient.Api {

  /**
   * Activate user account
   *
   * @param user user
   * @param xCorrelationID value of the X-Correlation-ID header
   * @param xRequestID value of the X-Request-ID header
   */
  @RequestLine(
      value = "POST /users/{user}/activate",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void activateUserAccount(
      @Param("user") String user,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Deactivate user account
   *
   * @param user user
   * @param xCorrelationID value of the X-Correlation-ID header
   * @param xRequestID value of the X-Request-ID header
   */
  @RequestLine(
      value = "POST /users/{user}/deactivate",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deactivateUserAccount(
      @Param("user") String user,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Delete user account
   *
   * @param user user
   * @param xCorrelationID value of the X-Correlation-ID header
   * @param xRequestID value of the X-Request-ID header
   */
  @RequestLine(
      value = "DELETE /users/{user}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteUserAccount(
      @Param("user") String user,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Query applications managed by the user
   *
   * @param user user
   * @param action action filter
   * @param xCorrelationID value of the X-Correlation-ID header
   * @param xRequestID value of the X-Request-ID header
   * @param limit The maximal number of results to return
   * @param pageToken Token for paging to browse through results
   * @return AppPageWithToken
   */
  @RequestLine(
      value = "GET /users/{user}/apps?action={action}&limit={limit}&pageToken={pageToken}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  AppPageWithToken getUserManagedApps(
      @Param("user") String user,
      @Param("action") String action,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("limit") Integer limit,
      @Param("pageToken") String pageToken);

  /**
   * Query applications managed by the user
   *
   * @param user user
   * @param xCorrelationID value of the X-Correlation-ID header
   * @param xRequestID value of the X-Request-ID header
   * @param queryParams already encoded query parameters, see {@link GetUserManagedAppsQueryParams}
   * @return AppPageWithToken
   */
  @RequestLine(
      value = "GET /users/{user}/apps?action={action}&limit={limit}&pageToken={pageToken}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  AppPageWithToken getUserManagedApps(
      @Param("user") String user,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * A {@link HashMap} with typed methods for the action, limit and pageToken query parameters;
   * values are stored encoded.
   */
  @SuppressWarnings("serial")
  class GetUserManagedAppsQueryParams extends HashMap<String, Object> {
    public GetUserManagedAppsQueryParams action(final String value) {
      put("action", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The Integer goes through the same encoder, so every entry in the map has the same encoded
     * form.
     */
    public GetUserManagedAppsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The key must stay "pageToken" to match the parameter name the service expects. A token taken
     * from a previous page is re-encoded here before it is sent back.
     */
    public GetUserManagedAppsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
