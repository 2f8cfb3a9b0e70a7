package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.GetEnableTrustedDomainsResponse;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainPageWToken;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainPartialSuccessResponse;
import com.here.platform.cli.aaa.authentication.model.TrustedDomainsRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface TrustedDomainManagementApi extends ApiClient.Api {


  /**
   * Add multiple trusted domains to an app&#39;s manifest
   * Adds multiple trusted domains to an app&#39;s manifest
   * @param app  (required)
   * @param trustedDomainsRequest  (required)
   */
  @RequestLine(value = "POST /apps/{app}/trustedDomains", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })

  void addManyTrustedDomains(@Param("app") String app, TrustedDomainsRequest trustedDomainsRequest);





  /**
   * Add trusted domain to an apps manifest
   * Add trusted domain to an apps manifest
   * @param app  (required)
   * @param trustedDomainUri  (required)
   */
  @RequestLine(value = "PUT /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  void addTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri);





  /**
   * Delete multiple trusted domains from an app&#39;s manifest
   * Deletes multiple trusted domains form an app&#39;s manifest get application
   * @param app  (required)
   * @param list  (required)
   * @return TrustedDomainPartialSuccessResponse
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomains?list={list}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  TrustedDomainPartialSuccessResponse deleteManyTrustedDomains(@Param("app") String app, @Param("list") String list);





  /**
   * Deletes a particular trusted domain in an app
   * Deletes arned trusted domains in an app
   * @param app  (required)
   * @param trustedDomainUri  (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void deleteTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri);





  /**
   * Disables trusted domains for an app
   * Disables trusted domains for an app
   * @param app  (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  void disableTrustedDomains(@Param("app") String app);





  /**
   * Enables trusted domains for an app
   * Enables trusted domains for an app
   * @param app  (required)
   */
  @RequestLine(value = "PUT /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  void enableTrustedDomains(@Param("app") String app);





  /**
   * Get the trusted domain
   * Get the trusted domain for the app get application
   * @param app  (required)
   * @param trustedDomainUri  (required)
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains/{trustedDomainUri}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  void getTrustedDomain(@Param("app") String app, @Param("trustedDomainUri") String trustedDomainUri);





  /**
   * Get if trusted domains are enabled for the app
   * Get if trusted domains are enabled for the app get application
   * @param app  (required)
   * @return GetEnableTrustedDomainsResponse
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomainsEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  GetEnableTrustedDomainsResponse getTrustedDomainsEnabled(@Param("app") String app);





  /**
   * Gets all trusted domains for an app
   * Gets all trusted domains for an app get application
   * @param pageToken  (required)
   * @param limit  (required)
   * @param app  (required)
   * @return TrustedDomainPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  TrustedDomainPageWToken listTrustedDomains(@Param("app") String app, @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * Gets all trusted domains for an app
   * Gets all trusted domains for an app get application
   * Note, this is equivalent to the other <code>listTrustedDomains</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListTrustedDomainsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param app  (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>pageToken - The page token containing the information for the offset and cursor which is use to navigate. If the value is empty then only the first page of records is returned (optional)</li>
   * <li>limit - The page limit defining the max number of records returned by the endpoint. If the size is zero then only the first page is returned (optional)</li>
   * </ul>
   *
   * @return TrustedDomainPageWToken
   */
  @RequestLine(value = "GET /apps/{app}/trustedDomains?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  TrustedDomainPageWToken listTrustedDomains(@Param("app") String app, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
  * The query parameters for List Trusted Domains.
  */
  class ListTrustedDomainsQueryParams extends HashMap<String, Object> {


    /**
     * The query map is marked encoded=true, so Feign does not encode it again, and encoding is
     * done once here. Encoding twice would turn each percent sign into %25 and change the token
     * the server receives, e.g. %2F would arrive as %252F.
     */
    public ListTrustedDomainsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * limit is encoded and stored in the same way, and a later call replaces an earlier one. Chain
     * both setters, e.g. new ListTrustedDomainsQueryParams().pageToken(t).limit(20), and pass the
     * map together with app to the map overload.
     */
    public ListTrustedDomainsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
