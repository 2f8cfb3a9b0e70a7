package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigRequest;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponse;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigResponseWithPageToken;
import com.here.platform.cli.aaa.authentication.model.SamlIdpConfigValidateOnlyResponse;
import com.here.platform.cli.aaa.authentication.model.SamlIdpUpdateRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for SAML identity providers in a realm. Here the header parameters run
 * xCorrelationID, then xRequestID, the reverse of the other identity-provider clients. Both are
 * Strings, so moving a call between clients without reordering them compiles and silently swaps
 * the headers. In positional getIdpConfigs the query values come before the headers, while its map
 * overload puts the headers first. Enable and disable are POSTs with no body and no Content-Type,
 * and they return nothing.
 */
public interface ManageSamlIdentityProvidersApi extends ApiClient.Api {

  /**
   * Add a SAML Identity Provider Add a SAML Identity Provider to a realm.
   */
  @RequestLine(
      value = "POST /realms/{realm}/samlIdentityProviders?validateOnly={validateOnly}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigValidateOnlyResponse createIdpConfig(
      @Param("realm") String realm,
      SamlIdpConfigRequest samlIdpConfigRequest,
      @Param("validateOnly") Boolean validateOnly,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /** Note, this is equivalent to the other <code>createIdpConfig</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateIdpConfigQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value = "POST /realms/{realm}/samlIdentityProviders?validateOnly={validateOnly}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigValidateOnlyResponse createIdpConfig(
      @Param("realm") String realm,
      SamlIdpConfigRequest samlIdpConfigRequest,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Remove a SAML Identity Provider Remove a SAML Identity Provider.
   */
  @RequestLine(
      value = "DELETE /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteIdpConfig(
      @Param("realm") String realm,
      @Param("samlIdentityProvider") String samlIdentityProvider,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Disable a SAML Identity Provider Disable an enabled SAML Identity Provider.
   */
  @RequestLine(
      value = "POST /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}/disable",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void disableIdpConfig(
      @Param("realm") String realm,
      @Param("samlIdentityProvider") String samlIdentityProvider,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Enable an SAML Identity Provider Enable a disabled SAML Identity Provider.
   */
  @RequestLine(
      value = "POST /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}/enable",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void enableIdpConfig(
      @Param("realm") String realm,
      @Param("samlIdentityProvider") String samlIdentityProvider,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Get details of a SAML Identity Provider Get details of a SAML Identity Provider.
   */
  @RequestLine(
      value = "GET /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigResponse getIdpConfig(
      @Param("realm") String realm,
      @Param("samlIdentityProvider") String samlIdentityProvider,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * List the SAML Identity Providers List the SAML Identity Providers in a realm.
   */
  @RequestLine(
      value =
          "GET /realms/{realm}/samlIdentityProviders?enabled={enabled}&pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigResponseWithPageToken getIdpConfigs(
      @Param("realm") String realm,
      @Param("enabled") Boolean enabled,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /** Note, this is equivalent to the other <code>getIdpConfigs</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetIdpConfigsQueryParams} class that allows for
   * building up this map in a fluent style.
   */
  @RequestLine(
      value =
          "GET /realms/{realm}/samlIdentityProviders?enabled={enabled}&pageToken={pageToken}&limit={limit}",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigResponseWithPageToken getIdpConfigs(
      @Param("realm") String realm,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Update a SAML Identity provider Update details of an SAML Identity provider.
   */
  @RequestLine(
      value = "PATCH /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}",
      decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  SamlIdpConfigResponse updateIdpConfig(
      @Param("realm") String realm,
      @Param("samlIdentityProvider") String samlIdentityProvider,
      SamlIdpUpdateRequest samlIdpUpdateRequest,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Query map for createIdpConfig, which carries only validateOnly. The Boolean is encoded on
   * insertion because the map overload is declared encoded = true and Feign will not encode it
   * again.
   */
  @SuppressWarnings("serial")
  class CreateIdpConfigQueryParams extends HashMap<String, Object> {

    /**
     * Returns this for chaining. A second call replaces the earlier flag.
     */
    public CreateIdpConfigQueryParams validateOnly(final Boolean value) {
      put("validateOnly", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Query map for getIdpConfigs. The enabled, pageToken and limit values each go through the same
   * encode step before storage. A key that is never set is absent from the map.
   */
  @SuppressWarnings("serial")
  class GetIdpConfigsQueryParams extends HashMap<String, Object> {

    /**
     * A later call replaces the earlier enabled filter, since the map keeps one value per key.
     */
    public GetIdpConfigsQueryParams enabled(final Boolean value) {
      put("enabled", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Stored under pageToken to match the placeholder in the list template exactly.
     */
    public GetIdpConfigsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public GetIdpConfigsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
