package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.SamlIdpConfigRequest;
import com.here.platform.cli.aaa.device.management.model.SamlIdpConfigResponse;
import com.here.platform.cli.aaa.device.management.model.SamlIdpConfigResponseWithPageToken;
import com.here.platform.cli.aaa.device.management.model.SamlIdpConfigValidateOnlyResponse;
import com.here.platform.cli.aaa.device.management.model.SamlIdpUpdateRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ManageSamlIdentityProvidersApi extends ApiClient.Api {


  /**
   * Creates a new SAML 2.0 compliant identity provider configuration. It allows the organization to use their own IDP.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param body samlIdpConfigRequest (required)
   * @param validateOnly Validates samlIdpConfigRequest schema and sends back the response, without processing. (optional, default to false)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return SamlIdpConfigValidateOnlyResponse
   */
  @RequestLine(value = "POST /realms/{realm}/samlIdentityProviders?validateOnly={validateOnly}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigValidateOnlyResponse createIdpConfig(
    @Param("realm") String realm,
    SamlIdpConfigRequest body,
    @Param("validateOnly") Boolean validateOnly,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID);

  /**
   * Creates a new SAML 2.0 compliant identity provider configuration. It allows the organization to use their own IDP.
   * Note, this is equivalent to the other <code>createIdpConfig</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link CreateIdpConfigQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param body samlIdpConfigRequest (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>validateOnly - Validates samlIdpConfigRequest schema and sends back the response, without processing. (optional, default to false)</li>
   * </ul>
   * @return SamlIdpConfigValidateOnlyResponse
   */
  @RequestLine(value = "POST /realms/{realm}/samlIdentityProviders?validateOnly={validateOnly}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigValidateOnlyResponse createIdpConfig(@Param("realm") String realm, SamlIdpConfigRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes a SAML 2.0 compliant identity provider configuration.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param samlIdentityProvider Unique identifier for saml Idp. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "DELETE /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteIdpConfig(@Param("realm") String realm, @Param("samlIdentityProvider") String samlIdentityProvider, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Makes the SAML 2.0 compliant identity provider in disabled state.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param samlIdentityProvider Unique identifier for saml Idp. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "POST /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}/disable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableIdpConfig(@Param("realm") String realm, @Param("samlIdentityProvider") String samlIdentityProvider, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Enables the SAML 2.0 compliant identity provider.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param samlIdentityProvider Unique identifier for saml Idp. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "POST /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}/enable", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableIdpConfig(@Param("realm") String realm, @Param("samlIdentityProvider") String samlIdentityProvider, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get the configuration of SAML 2.0 compliant identity provider.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param samlIdentityProvider Unique identifier for saml Idp. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return SamlIdpConfigResponse
   */
  @RequestLine(value = "GET /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigResponse getIdpConfig(@Param("realm") String realm, @Param("samlIdentityProvider") String samlIdentityProvider, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get the list of all SAML 2.0 compliant identity providers.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param enabled Fetches all the identity providers with state enabled/disabled. (optional, default to null)
   * @param pageToken Token returned from last page to construct current page. (optional)
   * @param limit Defines how many items are needed in a page. (optional)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return SamlIdpConfigResponseWithPageToken
   */
  @RequestLine(value = "GET /realms/{realm}/samlIdentityProviders?enabled={enabled}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigResponseWithPageToken getIdpConfigs(@Param("realm") String realm, @Param("enabled") Boolean enabled, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get the list of all SAML 2.0 compliant identity providers.
   * Note, this is equivalent to the other <code>getIdpConfigs</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetIdpConfigsQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>enabled - Fetches all the identity providers with state enabled/disabled. (optional, default to null)</li>
   * <li>pageToken - Token returned from last page to construct current page. (optional)</li>
   * <li>limit - Defines how many items are needed in a page. (optional)</li>
   * </ul>
   * @return SamlIdpConfigResponseWithPageToken
   */
  @RequestLine(value = "GET /realms/{realm}/samlIdentityProviders?enabled={enabled}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigResponseWithPageToken getIdpConfigs(@Param("realm") String realm, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates the attributes of SAML 2.0 compliant identity provider.
   * 
   * @param realm Unique identifier for the realm in HRN format. (required)
   * @param samlIdentityProvider Unique identifier for saml Idp. (required)
   * @param body samlIdpUpdateRequest (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return SamlIdpConfigResponse
   */
  @RequestLine(value = "PATCH /realms/{realm}/samlIdentityProviders/{samlIdentityProvider}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  SamlIdpConfigResponse updateIdpConfig(@Param("realm") String realm, @Param("samlIdentityProvider") String samlIdentityProvider, SamlIdpUpdateRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Fluent builder for the query map of the Map form of createIdpConfig. It is a plain HashMap, so
   * a key set twice keeps only its last value. Keys must be spelled exactly as the server's query
   * names.
   */
  class CreateIdpConfigQueryParams extends HashMap<String, Object> {
    /**
     * Stores the encoded form, because the map is handed to Feign with encoded=true and is not
     * encoded again. Without this call the map has no validateOnly entry, and the server default
     * applies, which the method doc gives as false.
     */
    public CreateIdpConfigQueryParams validateOnly(final Boolean value) {
      put("validateOnly", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Fluent builder for the query map of the Map form of getIdpConfigs. Each setter overwrites any
   * earlier value under its key. Keys that are never set are absent from the map.
   */
  class GetIdpConfigsQueryParams extends HashMap<String, Object> {
    /**
     * Without this call the map holds no enabled filter; the method doc gives null as the default.
     */
    public GetIdpConfigsQueryParams enabled(final Boolean value) {
      put("enabled", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Pass the token taken from the previous page's response to continue paging. Give the raw
     * token, since it is encoded here and would be encoded twice otherwise.
     */
    public GetIdpConfigsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Items wanted in one page. It is encoded like every other entry, so nothing put in this map
     * should be encoded again elsewhere.
     */
    public GetIdpConfigsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
