package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.APIKeyGenerateRequest;
import com.here.platform.cli.aaa.authentication.model.APIKeyUpdateRequest;
import com.here.platform.cli.aaa.authentication.model.ApiKey;
import com.here.platform.cli.aaa.authentication.model.ApiKeyPageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ApiKeyManagementApi extends ApiClient.Api {


  /**
   * Delete API key
   * Deletes an API key from the application.
   *
   * @param app The app ID. (required)
   * @param apiKey The API key. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable API Key
   * Disable an API key with a specified API ID or 
   *
   * @param app The app ID. (required)
   * @param apiKey The API key. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable API Key
   * Re-Enable an API key with a specified API ID or 
   *
   * @param app The app ID. (required)
   * @param apiKey The API key. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Generate API Key
   * Generates an API key for an application.
   *
   * @param app The app ID. (required)
   * @param aPIKeyGenerateRequest API Key generate request. (optional)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return ApiKey
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey generateAPIKey(@Param("app") String app, APIKeyGenerateRequest aPIKeyGenerateRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get API Key information
   * Gets information about an API key for a specified  ID.
   *
   * @param app The app ID. (required)
   * @param apiKey The API key. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return ApiKey
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey getAPIKeyByUser(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * List user API Keys
   * Lists all API keys for a user who has locked into the platform.
   *
   * @param app The app ID. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param limit Determines the maximum number of API keys per page that the operation returns. This allows you to retrieve a large volume of API keys in a multiple page result set. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return ApiKeyPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKeyPageWToken getAPIKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pageToken") String pageToken, @Param("limit") Integer limit);


  /**
   * List user API Keys
   * Lists all API keys for a user who has locked into the platform.
   *
   * @param app The app ID. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param limit Determines the maximum number of API keys per page that the operation returns. This allows you to retrieve a large volume of API keys in a multiple page result set. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   <li><b>limit</b> - Determines the maximum number of API keys per page that the operation returns. This allows you to retrieve a large volume of API keys in a multiple page result set. (required)</li>
   *   </ul>
   * @return ApiKeyPageWToken
   * @see GetAPIKeysQueryParams
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKeyPageWToken getAPIKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>getAPIKeys</code> method in a fluent style.
   */
  class GetAPIKeysQueryParams extends HashMap<String, Object> {
      public GetAPIKeysQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
      /**
       * The Integer goes through the same encoding as the token. The key must stay "limit" to
       * match the name used in the request line.
       */
      public GetAPIKeysQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
  }
  /**
   * Update an API Key
   * Updates an API key for a specified  or  with a specified key ID.
   *
   * @param app The app ID. (required)
   * @param apiKey The API key. (required)
   * @param aPIKeyUpdateRequest API Key update request. (optional)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return ApiKey
   */
  @RequestLine(value = "PATCH /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey updateAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, APIKeyUpdateRequest aPIKeyUpdateRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
