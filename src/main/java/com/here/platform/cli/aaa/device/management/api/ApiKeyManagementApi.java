package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.APIKeyGenerateRequest;
import com.here.platform.cli.aaa.device.management.model.APIKeyUpdateRequest;
import com.here.platform.cli.aaa.device.management.model.ApiKey;
import com.here.platform.cli.aaa.device.management.model.ApiKeyPageWToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The Api Key Management API provides services for managing API Keys for an Application.
 */
public interface ApiKeyManagementApi extends ApiClient.Api {


  /**
   * Delete an existing API Key
   * This operation will delete an API Key from an apiClient.
   * @param app The identifier of the Application. (required)
   * @param apiKey The API Key (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void deleteAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable an API Key
   * Disabled API Keys cannot be used by clients to exchange for access tokens
   * @param app The identifier of the Application. (required)
   * @param apiKey The API Key (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/disable", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void disableAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable a disabled API Key
   * Enabling disabled API Keys will allow clients to exchange them for access tokens
   * @param app The identifier of the Application. (required)
   * @param apiKey The API Key (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/enable", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void enableAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Generate an API Key
   * This operation will generate a new API Key for an apiClient.  The new API Key is returned in the response to this operation.
   * @param app The identifier of the Application. (required)
   * @param apiKeyGenerateRequest The ID and optionally the Secret to be used when generating an Api Key. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return ApiKey
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys", decodeSlash = false)
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  ApiKey generateAPIKey(@Param("app") String app, APIKeyGenerateRequest apiKeyGenerateRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get an API key
   * This operation will return the matching API Key.
   * @param app The identifier of the Application. (required)
   * @param apiKey The API Key (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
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
   * Get an API key
   * This operation will return all API Keys associated with the specified Application and specified Collaborator.
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @param pageToken Specifies the beginning of the list key from the next page of results. (optional)
   * @param limit Maximum number of result items to return in a single page. (optional)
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
   * Get an API key
   * This operation will return all API Keys associated with the specified Application and specified Collaborator.
   * Note, this is equivalent to <code>getAPIKeys</code> but with query params bundled in a HashMap
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return ApiKeyPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  ApiKeyPageWToken getAPIKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)Map<String, Object> queryParams);

  class GetAPIKeysQueryParams extends HashMap<String, Object> {
    /**
     * Because this is a HashMap, calling a setter twice keeps only the last value. This lets one
     * instance be reused across pages by resetting pageToken.
     */
    public GetAPIKeysQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
      }
    /**
     * The Integer is encoded into the map the same way as the string parameters.
     */
    public GetAPIKeysQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * Update an API Key
   * This operation will update the permissions for an API Key.  These permissions must be a subset of the application scopes.
   * @param app The identifier of the Application. (required)
   * @param apiKey The API Key (required)
   * @param apiKeyUpdateRequest The API Key request payload that includes the permissions that should be added and removed for the specified API Key (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return ApiKey
   */
  @RequestLine(value = "PATCH /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  ApiKey updateAPIKey(@Param("app") String app, @Param("apiKey") String apiKey, APIKeyUpdateRequest apiKeyUpdateRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

}
