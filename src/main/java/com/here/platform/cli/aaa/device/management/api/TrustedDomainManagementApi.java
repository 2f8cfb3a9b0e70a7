package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.GetEnableTrustedDomainsResponse;
import com.here.platform.cli.aaa.device.management.model.TrustedDomainPageWToken;
import com.here.platform.cli.aaa.device.management.model.TrustedDomainsRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for an application's trusted domains. A single domain is addressed by its URI placed in a
 * path segment after the app HRN. decodeSlash = false keeps the slashes of that URI encoded as
 * %2F, so the whole URI stays one segment instead of adding path levels. Turning the feature on
 * and off uses PUT and DELETE on trustedDomainsEnabled, which is separate from the domain list
 * itself. addManyTrustedDomains sends its domains in a JSON body, while deleteManyTrustedDomains
 * sends them in the list query value. The Map form of that delete expects the list already
 * encoded, because encoded=true stops Feign from encoding it again. getTrustedDomain returns
 * nothing, so whether a domain is registered shows only in the response status. Correlation and
 * request ids are optional headers on every call.
 */
public interface TrustedDomainManagementApi extends ApiClient.Api {


  /**
   * Register the trusted domains.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param body (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "POST /apps/{app}/trustedDomains", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void addManyTrustedDomains(@Param("app") String app, TrustedDomainsRequest body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Register a trusted domain.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param trustedDomainUri URI of the Trusted Domains. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "PUT /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void addTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Delete many trusted domains in one shot
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param list Comma separated list of URIs for trusted domain. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomains?list={list}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteManyTrustedDomains(@Param("app") String app, @Param("list") String list, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Delete many trusted domains in one shot
   * Note, this is equivalent to the other <code>deleteManyTrustedDomains</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link DeleteManyTrustedDomainsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>list - Comma separated list of URIs for trusted domain. (required)</li>
   * </ul>
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomains?list={list}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteManyTrustedDomains(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Delete a trusted domain.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param trustedDomainUri URI of the Trusted Domains. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Disable Trusted Domains for your application.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableTrustedDomains(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Enable Trusted Domains for your application.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "PUT /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableTrustedDomains(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Find a trusted domain.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param trustedDomainUri URI of the Trusted Domains. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void getTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get the status of Trusted Domains for your application.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return GetEnableTrustedDomainsResponse
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  GetEnableTrustedDomainsResponse getTrustedDomainsEnabled(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Retrieves a list of all trusted domains associated with given application.
   * 
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param pageToken Token to construct current page. (optional)
   * @param limit Defines how many items are needed in a page. (optional)
   * @return TrustedDomainPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  TrustedDomainPageWToken listTrustedDomains(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Retrieves a list of all trusted domains associated with given application.
   * Note, this is equivalent to the other <code>listTrustedDomains</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListTrustedDomainsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param app Unique identifier for application in HRN format. (required)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Token to construct current page. (optional)</li>
   * <li>limit - Defines how many items are needed in a page. (optional)</li>
   * </ul>
   * @return TrustedDomainPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  TrustedDomainPageWToken listTrustedDomains(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the query map of the Map form of deleteManyTrustedDomains. The method doc marks
   * list as required, but the map does not enforce it: an empty builder puts no list entry in the
   * map.
   */
  class DeleteManyTrustedDomainsQueryParams extends HashMap<String, Object> {
    /**
     * Takes all URIs as one comma-separated string. Calling it again replaces the whole list
     * rather than adding to it. The string is encoded as a whole, so pass plain URIs joined by
     * commas, not values that are already encoded.
     */
    public DeleteManyTrustedDomainsQueryParams list(final String value) {
      put("list", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the query map of the Map form of listTrustedDomains. Setters chain by returning
   * this, and a key set twice keeps its last value.
   */
  class ListTrustedDomainsQueryParams extends HashMap<String, Object> {
    /**
     * Token from the previous page's response. Leave it unset on the first request.
     */
    public ListTrustedDomainsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Items wanted per page. It is encoded like every other entry, so the map must not be encoded
     * again.
     */
    public ListTrustedDomainsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
