package com.here.platform.cli.commands.app.key.api;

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

/**
 * Feign client for the application API key endpoints. Path, method and headers come from each
 * method's annotations. decodeSlash = false keeps an encoded slash inside an expanded value, such
 * as an HRN, as %2F, so it does not become a path separator. Every caller in this package passes
 * null for xCorrelationID and xRequestID. getAPIKeys has two overloads on the same request line.
 * The first takes pageToken and limit as separate arguments. The second takes them through a query
 * map. List and Update call the map overload with an empty map, so they supply neither a page
 * token nor a limit.
 */
public interface ApiKeyManagementApi extends ApiClient.Api {

  /**
   * Delete an API Key
   * Deletes specific API key by its key
   * @param app The application HRN (required)
   * @param apiKey The api key (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   */
  @RequestLine(value = "DELETE /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteAPIKey(
      @Param("app") String app,
      @Param("apiKey") String apiKey,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Disable an API Key
   * Disable API key by specific key
   * @param app The application HRN (required)
   * @param apiKey The api key (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableAPIKey(
      @Param("app") String app,
      @Param("apiKey") String apiKey,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Enable an API Key
   * Enable API key by specific key
   * @param app The application HRN (required)
   * @param apiKey The api key (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys/{apiKey}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableAPIKey(
      @Param("app") String app,
      @Param("apiKey") String apiKey,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Creates an API Key
   * Generates API key with specified parameters
   * @param app The application HRN (required)
   * @param apIKeyGenerateRequest Parameters of request to generate an api key of an application (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   * @return ApiKey
   */
  @RequestLine(value = "POST /apps/{app}/apiKeys", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey generateAPIKey(
      @Param("app") String app,
      APIKeyGenerateRequest apIKeyGenerateRequest,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Gets an api key
   * Gets api key by specific key
   * @param app The application HRN (required)
   * @param apiKey The api key or hrn (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   * @return ApiKey
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey getAPIKeyByUser(
      @Param("app") String app,
      @Param("apiKey") String apiKey,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Gets a list of API keys
   * Gets list of API keys of an application
   * @param app The application HRN (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   * @param pageToken Token for the results (optional)
   * @param limit Number of results by page (optional)
   * @return ApiKeyPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKeyPageWToken getAPIKeys(
      @Param("app") String app,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * Gets a list of API keys
   * Gets list of API keys of an application
   * @param app The application HRN (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   * @param queryParamsMap Query/template parameters for the expanded expression
   * defined in <a href="https://www.rfc-editor.org/rfc/rfc6570">
   *   https://www.rfc-editor.org/rfc/rfc6570</a>.
   * Where key is the parameter name and value is the value of the parameter.
   * For collection values use comma separated strings: "a,b,c"
   * @return ApiKeyPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/apiKeys?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKeyPageWToken getAPIKeys(
      @Param("app") String app,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParamsMap);

  /**
   * Updates an API Key
   * Updates existing api key of an application
   * @param app The application HRN (required)
   * @param apiKey The api key (required)
   * @param apIKeyUpdateRequest Parameters of request to updates existing api key (required)
   * @param xCorrelationID Optional ID for correlation across different services (optional)
   * @param xRequestID Optional ID used for tracing a specific request (optional)
   * @return ApiKey
   */
  @RequestLine(value = "PATCH /apps/{app}/apiKeys/{apiKey}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  ApiKey updateAPIKey(
      @Param("app") String app,
      @Param("apiKey") String apiKey,
      APIKeyUpdateRequest apIKeyUpdateRequest,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Builder for the queryParamsMap argument of getAPIKeys. The map is declared with encoded =
   * true, so Feign adds its values as given. That is why each setter encodes its value here, and
   * why raw values must not be put into the map directly. Setters return this so calls can be
   * chained. Calling a setter twice replaces the earlier value, since put overwrites the key.
   */
  class GetAPIKeysQueryParams extends HashMap<String, Object> {
    public GetAPIKeysQueryParams pageToken(final String value) {
      // The key must match the {pageToken} name in the request line, or the value will not be used
      // for it.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    public GetAPIKeysQueryParams limit(final Integer value) {
      // The key must match {limit} in the request line. The Integer goes through the same encoder
      // as the token.
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
