package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.IdpTemplateResponseWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Client for the SAML identity provider templates. They sit at a top-level path and take no realm.
 * Both forms of listOfIdpTemplates use the same request line. The Map form expects values already
 * encoded by ListOfIdpTemplatesQueryParams, because encoded=true stops Feign from encoding them
 * again.
 */
public interface SamlIdentityProviderTemplatesApi extends ApiClient.Api {


  /**
   * Lists all templates of SAML 2.0 compliant identity providers.
   * 
   * @param pageToken Token returned from last page to construct current page. (optional)
   * @param limit Defines how many items are needed in a page. (optional)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @return IdpTemplateResponseWithPageToken
   */
  @RequestLine(value = "GET /samlIdentityProvidersTemplates?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  IdpTemplateResponseWithPageToken listOfIdpTemplates(@Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Lists all templates of SAML 2.0 compliant identity providers.
   * Note, this is equivalent to the other <code>listOfIdpTemplates</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListOfIdpTemplatesQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param queryParams Map of query parameters as name-value pairs.
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - Token returned from last page to construct current page. (optional)</li>
   * <li>limit - Defines how many items are needed in a page. (optional)</li>
   * </ul>
   * @return IdpTemplateResponseWithPageToken
   */
  @RequestLine(value = "GET /samlIdentityProvidersTemplates?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  IdpTemplateResponseWithPageToken listOfIdpTemplates(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
   * Builder for the template list query map. A repeated call replaces the earlier value under the
   * same key, and keys never set are left out of the map.
   */
  class ListOfIdpTemplatesQueryParams extends HashMap<String, Object> {
    /**
     * Use the token from the previous page's response so paging continues where it stopped. Give
     * the raw value, since it is encoded here.
     */
    public ListOfIdpTemplatesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    public ListOfIdpTemplatesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
