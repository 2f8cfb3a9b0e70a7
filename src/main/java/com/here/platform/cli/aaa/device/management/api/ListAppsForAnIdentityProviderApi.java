package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.AppList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * The service provides service for getting application associated with the provided identity provider.
 */
public interface ListAppsForAnIdentityProviderApi extends ApiClient.Api {


  /**
   * List applications for a given identity provider.
   * Lists all Applications where RealmIdentityProvider matches the provider parameter.
   * @param realm The dns name of the realm (required)
   * @param identityProvider The alias of the identityProvider. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param pageToken Specifies the starting list key of the next page of result items. (optional)
   * @param limit Maximum number of result items to return in a single page. (optional)
   * @param fields Comma separated list of result field names that will be retrieve. Id including path if needed. (optional)
   * @return AppList
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/apps?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Request-ID: {xRequestID}",
      "X-Correlation-ID: {xCorrelationID}",
  })
  AppList listAppsForProvider(@Param("realm") String realm, @Param("identityProvider") String identityProvider, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("fields") String fields);
  /**
   * List applications for a given identity provider.
   * Lists all Applications where RealmIdentityProvider matches the provider parameter.
   * Note, this is equivalent to <code>listAppsForProvider</code> but with query params bundled in a HashMap
   * @param realm The dns name of the realm (required)
   * @param identityProvider The alias of the identityProvider. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @return AppList
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/apps?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Request-ID: {xRequestID}",
      "X-Correlation-ID: {xCorrelationID}",
  })
  AppList listAppsForProvider(@Param("realm") String realm, @Param("identityProvider") String identityProvider, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true)Map<String, Object> queryParams);

  /**
   * In this interface xRequestID comes before xCorrelationID in the positional parameters, the
   * reverse of the other APIs. Both are Strings, so swapping them still compiles. The values go
   * through EncodingUtils.encode because the map overload is marked encoded=true and Feign will
   * not encode them again.
   */
  class ListAppsForProviderQueryParams extends HashMap<String, Object> {
    public ListAppsForProviderQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
      }
    /**
     * Setting limit again replaces the earlier value, since the map keeps one value per key.
     */
    public ListAppsForProviderQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
      }
    /**
     * fields is a single comma-separated value, encoded as one string under one key.
     */
    public ListAppsForProviderQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
      }
  }
}
