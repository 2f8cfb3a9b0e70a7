package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.CreateSecretRequest;
import com.here.platform.cli.aaa.authentication.model.Secret;
import com.here.platform.cli.aaa.authentication.model.SecretPageWToken;
import com.here.platform.cli.aaa.authentication.model.UpdateSecretRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface SecretManagementApi extends ApiClient.Api {


  /**
   * Create secrets
   * Creates new secrets
   * @param createSecretRequest  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param grantReadTo  (optional)
   * @return Secret
   */
  @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  Secret createSecret(CreateSecretRequest createSecretRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("grantReadTo") String grantReadTo);

  /**
   * Create secrets
   * Creates new secrets
   * Note, this is equivalent to the other <code>createSecret</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateSecretQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param createSecretRequest  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>grantReadTo - Identifier to grant &lt;b&gt;read&lt;/b&gt; access to other identities in the realm </li>
   * </ul>
   *
   * @return Secret
   */
  @RequestLine(value = "POST /secrets?grantReadTo={grantReadTo}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  Secret createSecret(CreateSecretRequest createSecretRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
  * The query parameters for Create Secret.
  */
  class CreateSecretQueryParams extends HashMap<String, Object> {


    /**
     * With encoded=true, Feign passes map values through unchanged, so the value is encoded here.
     * Putting a raw value into the map with put instead of this method skips that step. A repeated
     * call keeps only the last identifier, since the map holds one value per key.
     */
    public CreateSecretQueryParams grantReadTo(final String value) {
      put("grantReadTo", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Delete Secret
   * Delete a secret.
   * @param secret  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "DELETE /secrets/{secret}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void deleteSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable Secret
   * Disable a secret.
   * @param secret  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "POST /secrets/{secret}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void disableSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable Secret
   * Enable a secret.
   * @param secret  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "POST /secrets/{secret}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void enableSecret(@Param("secret") String secret, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get Secret
   * Get the secret&#39;s metadata.
   * @param secret  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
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
   * List secrets
   * Lists secrets.
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param pageToken  (required)
   * @param limit  (required)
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
   * List secrets
   * Lists secrets.
   * Note, this is equivalent to the other <code>listSecrets</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListSecretsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>pageToken - The page token containing the information for the offset and cursor which is use to navigate. If the value is empty then only the first page of records is returned (optional)</li>
   * <li>limit - The page limit defining the max number of records returned by the endpoint. If the size is zero then only the first page is returned (optional)</li>
   * </ul>
   *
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
  * The query parameters for List Secrets.
  */
  class ListSecretsQueryParams extends HashMap<String, Object> {


    /**
     * The token is encoded before it is stored because the query map is marked encoded. Calling
     * this twice keeps only the last token. The map is empty until a setter runs, so if both
     * setters are left out, the map sends neither value.
     */
    public ListSecretsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * limit goes through the same encoding as the token, so a caller who builds this map by hand
     * must encode it too. Returning this allows chaining, as in new
     * ListSecretsQueryParams().pageToken(t).limit(100).
     */
    public ListSecretsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Update Secret
   * Update a secret&#39;s metadata.
   * @param secret  (required)
   * @param updateSecretRequest  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @return Secret
   */
  @RequestLine(value = "PATCH /secrets/{secret}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  Secret updateSecret(@Param("secret") String secret, UpdateSecretRequest updateSecretRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

}
