package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.IdpTemplateResponseWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Both listOfIdpTemplates overloads send the same GET. The positional overload takes pageToken and
 * limit first and the two tracing headers last. Three of its four arguments are Strings, so
 * swapping them still compiles but sends values to the wrong header or query slot.
 */
public interface SamlIdentityProviderTemplatesApi extends ApiClient.Api {


  /**
   * Retrieves the SAML identiy provider template list
   * List information about all SAML IdP templates
   * @param pageToken  (required)
   * @param limit  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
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
   * Retrieves the SAML identiy provider template list
   * List information about all SAML IdP templates
   * Note, this is equivalent to the other <code>listOfIdpTemplates</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListOfIdpTemplatesQueryParams} class that allows for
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
  * The query parameters for List Of Idp Templates.
  */
  class ListOfIdpTemplatesQueryParams extends HashMap<String, Object> {


    /**
     * The map is passed with encoded=true, so Feign sends its values as stored, and encoding is
     * done here. A second call replaces the earlier pageToken, since this is a HashMap put.
     */
    public ListOfIdpTemplatesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Follows the same rule as pageToken: limit is stored in encoded form and a later call
     * overwrites it. Returning this lets calls chain, e.g. new
     * ListOfIdpTemplatesQueryParams().pageToken(t).limit(50).
     */
    public ListOfIdpTemplatesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
