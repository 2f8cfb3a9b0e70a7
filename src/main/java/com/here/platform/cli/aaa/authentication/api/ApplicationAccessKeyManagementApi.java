package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AccessKeyPageWithToken;
import com.here.platform.cli.aaa.authentication.model.CreateAccessKeyResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ApplicationAccessKeyManagementApi extends ApiClient.Api {


  /**
   * Create Access Key
   * Creates an access key for an application. Returns the created access key. The generated secret is only available once after creating an access key.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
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
   * Delete Access Key
   * Deletes an access key from the application.
   *
   * @param app The app ID. (required)
   * @param accessKey The access key ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/accessKeys/{accessKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable Access Key
   * Disable an access key with a specified access key ID or 
   *
   * @param app The app ID. (required)
   * @param accessKey The access key ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable Access Key
   * Re-Enable an access key with a specified access key ID or 
   *
   * @param app The app ID. (required)
   * @param accessKey The access key ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * List Access Keys
   * Lists all access keys for an application.
   *
   * @param app The app ID. (required)
   * @param limit An optional maximum number of items to return in a page of the result set. The service returns the number of available items if the limit is not specified.  (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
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
   * List Access Keys
   * Lists all access keys for an application.
   *
   * @param app The app ID. (required)
   * @param limit An optional maximum number of items to return in a page of the result set. The service returns the number of available items if the limit is not specified.  (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>limit</b> - An optional maximum number of items to return in a page of the result set. The service returns the number of available items if the limit is not specified.  (required)</li>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   </ul>
   * @return AccessKeyPageWithToken
   * @see GetAccessKeysQueryParams
   */
  @RequestLine(value = "GET /apps/{app}/accessKeys?limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  AccessKeyPageWithToken getAccessKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getAccessKeys</code> method in a fluent style.
   */
  class GetAccessKeysQueryParams extends HashMap<String, Object> {
      public GetAccessKeysQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Same rule as limit: the token is encoded before storage, and the key name must match the
       * "pageToken" used in the request line.
       */
      public GetAccessKeysQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
  }
}
