package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.AccessFilter;
import com.here.platform.cli.aaa.project.management.model.AccessFilterPageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface AccessFiltersApi extends ApiClient.Api {


  /**
   * Get data access filter.
   * Get single data access filter by unique HRN.
   * @param filterHrn Unique identifier of the resource (required)
   * @return AccessFilter
   */
  @RequestLine(value = "GET /filters/{filterHrn}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AccessFilter getAccessFilter(@Param("filterHrn") String filterHrn);

  /**
   * Get access filter list.
   * Note, this is equivalent to <code>getAccessFilters</code> but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetAccessFiltersQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters
   * @return AccessFilterPageWithToken
   */
  @RequestLine(value = "GET /filters?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AccessFilterPageWithToken getAccessFilters(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get access filter list.
   * @param pageToken Page token to get next/previous page entries. (optional)
   * @param limit Maximum number of returned entities per page (optional)
   * @return AccessFilterPageWithToken
   */
  @RequestLine(value = "GET /filters?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AccessFilterPageWithToken getAccessFilters(@Param("pageToken") String pageToken, @Param("limit") Integer limit);


  class GetAccessFiltersQueryParams extends HashMap<String, Object> {
    /**
     * The key must match the query name in the request line. A second call replaces the first
     * token.
     */
    public GetAccessFiltersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * This endpoint sizes pages with "limit". Other resources in this package use "count" instead.
     */
    public GetAccessFiltersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
