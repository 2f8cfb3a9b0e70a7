package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.CachedCatalogListResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for cached resources. The only query parameter is the HRN of the consumer user or
 * app.
 */
public interface CachedResourcesApi extends ApiClient.Api {


  /**
   * Retrieve cached resources by user&#39;s service ID HRN
   * 
   * @param hrn HRN of the consumer user/app. (required)
   * @return CachedCatalogListResponse
   */
  @RequestLine("GET /cachedResources/catalogs?hrn={hrn}")
  @Headers({"Accept: application/json",})
  CachedCatalogListResponse getCachedResources(@Param("hrn") String hrn);


  /**
   * Retrieve cached resources by user&#39;s service ID HRN
   * Note, this is equivalent to the other <code>getCachedResources</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetCachedResourcesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>hrn - HRN of the consumer user/app. (required)</li>
   * </ul>
   * @return CachedCatalogListResponse
   */
  @RequestLine("GET /cachedResources/catalogs?hrn={hrn}")
  @Headers({"Accept: application/json",})
  CachedCatalogListResponse getCachedResources(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A class to facilitate building up a set of query parameters for {@link CachedResourcesApi#getCachedResources}.
   */
  public class GetCachedResourcesQueryParams extends HashMap<String, Object> {
    /**
     * The HRN is encoded before it goes into the map because the map is declared encoded=true, so
     * Feign does not encode it again. The key must match the wire name hrn.
     */
    public GetCachedResourcesQueryParams hrn(final String value) {
      put("hrn", EncodingUtils.encode(value));
      return this;
    }
  }
}
