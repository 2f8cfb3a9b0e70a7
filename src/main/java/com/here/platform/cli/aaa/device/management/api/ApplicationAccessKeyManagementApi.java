package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.AccessKeyPageWithToken;
import com.here.platform.cli.aaa.device.management.model.CreateAccessKeyResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The Application Access Key Management API provides services for managing Application Access Keys for an Application.
 */
public interface ApplicationAccessKeyManagementApi extends ApiClient.Api {


  /**
   * Generate a new access key for an app.
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return CreateAccessKeyResponse
   */
  @RequestLine(value = "POST /apps/{app}/accessKeys", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  CreateAccessKeyResponse createAccessKey(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Delete an existing access key of an app.
   * @param app The identifier of the Application. (required)
   * @param accessKey The identifier of the access key. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/accessKeys/{accessKey}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void deleteAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable an access key of an app.
   * @param app The identifier of the Application. (required)
   * @param accessKey The identifier of the access key. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/disable", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void disableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable a disabled access key of an app.
   * @param app The identifier of the Application. (required)
   * @param accessKey The identifier of the access key. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/enable", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void enableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get application access keys.
   * Lists application access keys.
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @param limit Maximum number of result items to return in a single page. (optional)
   * @param pageToken Specifies the beginning of the list key from the next page of results. (optional)
   * @return AccessKeyPageWithToken
   */
  @RequestLine(value = "GET /apps/{app}/accessKeys?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AccessKeyPageWithToken getAccessKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * Get application access keys.
   * Lists application access keys.
   * Note, this is equivalent to <code>getAccessKeys</code> but with query params bundled in a HashMap
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return AccessKeyPageWithToken
   */
  @RequestLine(value = "GET /apps/{app}/accessKeys?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AccessKeyPageWithToken getAccessKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)Map<String, Object> queryParams);

  class GetAccessKeysQueryParams extends HashMap<String, Object> {
    /**
     * A repeated call overwrites the earlier limit, since the key is the same.
     */
    public GetAccessKeysQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
      }
    /**
     * Replace this entry with the token from the previous page to fetch the next page. The other
     * entries in the same instance stay as they are.
     */
    public GetAccessKeysQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
      }
  }
}
