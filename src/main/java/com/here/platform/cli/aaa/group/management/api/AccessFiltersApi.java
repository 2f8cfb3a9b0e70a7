package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.AccessFilter;
import com.here.platform.cli.aaa.group.management.model.AccessFilterPageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface AccessFiltersApi extends ApiClient.Api {

  /**
   * Get access filter
   *
   * @param filterHrn HRN of the access filter. (required)
   * @return AccessFilter
   */
  @RequestLine("GET /filters/{filterHrn}")
  @Headers({"Accept: application/json"})
  AccessFilter getAccessFilter(@Param("filterHrn") String filterHrn);

  /**
   * List access filters
   *
   * @param pageToken To get the next page (optional)
   * @param limit Maximum number of items to return in a response (optional)
   * @return AccessFilterPageWithToken
   */
  @RequestLine("GET /filters?pageToken={pageToken}&limit={limit}")
  @Headers({"Accept: application/json"})
  AccessFilterPageWithToken getAccessFilters(
      @Param("pageToken") String pageToken, @Param("limit") Integer limit);

  /**
   * List access filters
   *
   * <p>Note, this is equivalent to the other <code>getAccessFilters</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAccessFiltersQueryParams} class that allows for
   * building up this map in a fluent style.
   *
   * @return AccessFilterPageWithToken
   */
  @RequestLine("GET /filters?pageToken={pageToken}&limit={limit}")
  @Headers({"Accept: application/json"})
  AccessFilterPageWithToken getAccessFilters(
          @QueryMap(encoded=true) Map<String,Object> queryParams);


  /**
   * Fluent builder for the map overload of getAccessFilters. It extends HashMap so it can be
   * passed as the Map argument directly. Setting the same key twice keeps only the last value.
   */
  class GetAccessFiltersQueryParams extends HashMap<String, Object> {
    
    public GetAccessFiltersQueryParams pageToken(final String value) {
      // Values are encoded here because the map parameter is declared encoded=true, so Feign sends
      // them without encoding them again. A value put into the map without encoding would go out
      // unencoded.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    
    public GetAccessFiltersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

}
