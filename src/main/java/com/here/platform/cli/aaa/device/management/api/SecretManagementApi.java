package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.CreateSecretRequest;
import com.here.platform.cli.aaa.device.management.model.Secret;
import com.here.platform.cli.aaa.device.management.model.SecretPageWToken;
import com.here.platform.cli.aaa.device.management.model.UpdateSecretRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for secrets. No call here takes a realm, and a secret is addressed only by its HRN in the
 * path. decodeSlash = false keeps an encoded slash in that HRN as %2F, so it stays one segment.
 * createSecret sends grantReadTo as a query value next to the JSON body, so the application to
 * grant read access to goes in the URL, not in CreateSecretRequest. The Map overloads expect
 * values already encoded, because encoded=true stops Feign from encoding them again, so build them
 * with the nested QueryParams classes. delete, enable and disable return nothing, and only the
 * response status shows the result.
 */
public interface SecretManagementApi extends ApiClient.Api {


  /**
   * Generates a new secret for given realm with given scopes.
   * 
   * @param body createSecretRequest (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param grantReadTo The secret will be granted read access to the specified Application. (optional)
   * @return Secret
   */
  @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  Secret createSecret(CreateSecretRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("grantReadTo") String grantReadTo);

  /**
   * Generates a new secret for given realm with given scopes.
   * Note, this is equivalent to the other <code>createSecret</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateSecretQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param body createSecretRequest (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>grantReadTo - The secret will be granted read access to the specified Application. (optional)</li>
   * </ul>
   * @return Secret
   */
  @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  Secret createSecret(CreateSecretRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes the secret with given secretId.
   * 
   * @param secret Unique identifier for secret in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "DELETE /secrets/{secret}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Disable the access for secret with given secretId.
   * 
   * @param secret Unique identifier for secret in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "POST /secrets/{secret}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Enable the access for secret with given secretId.
   * 
   * @param secret Unique identifier for secret in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "POST /secrets/{secret}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Retrieves the details of secret with given secretId.
   * 
   * @param secret Unique identifier for secret in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return Secret
   */
  @RequestLine(value = "GET /secrets/{secret}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  Secret getSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Retrieves a list of all secrets in given realm.
   * 
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param pageToken Token returned from GET /secrets to get nextPage. Returns firstPage when not provided. (optional)
   * @param limit The maximum number of items for the page. (optional)
   * @return SecretPageWToken
   */
  @RequestLine(value = "GET /secrets?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SecretPageWToken listSecrets(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Retrieves a list of all secrets in given realm.
   * Note, this is equivalent to the other <code>listSecrets</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListSecretsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Token returned from GET /secrets to get nextPage. Returns firstPage when not provided. (optional)</li>
   * <li>limit - The maximum number of items for the page. (optional)</li>
   * </ul>
   * @return SecretPageWToken
   */
  @RequestLine(value = "GET /secrets?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SecretPageWToken listSecrets(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates secret name and/or description as supplied in update request.
   * 
   * @param secret Unique identifier for secret in HRN format. (required)
   * @param body updateSecretRequest (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return Secret
   */
  @RequestLine(value = "PATCH /secrets/{secret}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  Secret updateSecret(@Param("secret") String secret, UpdateSecretRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Builder for createSecret's query map. It holds only grantReadTo, and a second call replaces
   * the first value, so one map names one application.
   */
  class CreateSecretQueryParams extends HashMap<String, Object> {
    public CreateSecretQueryParams grantReadTo(final String value) {
      put("grantReadTo", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for listSecrets' query map. Setters chain by returning this, and a key set twice keeps
   * its last value.
   */
  class ListSecretsQueryParams extends HashMap<String, Object> {
    /**
     * Pass the token from the previous listSecrets response to get the next page; without it the
     * server returns the first page. The token is encoded here, so it must be the raw value and
     * not one that is already encoded.
     */
    public ListSecretsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Upper bound on the items in one page, not an exact count. It is encoded in the same way as
     * the token.
     */
    public ListSecretsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
