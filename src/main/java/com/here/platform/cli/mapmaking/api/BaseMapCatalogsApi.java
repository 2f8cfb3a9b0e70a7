package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.EncodingUtils;
import com.here.platform.cli.mapmaking.model.BaseMapsListResponse;
import com.here.platform.cli.mapmaking.model.Source;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Both listBaseMaps forms hit the same endpoint, and every query parameter is optional. The map
 * form can therefore be called with an empty map. Keys that are absent from the map are not sent
 * at all.
 */
public interface BaseMapCatalogsApi extends ApiClient.Api {


  /**
   * List all available base map catalogs
   * A list of all available base map catalogs is returned. Pagination is supported.
   * @param source Filter to return only catalogs from defined sources. CSV format required. Prefix the value with minus to exclude the source from the result. If both exclusions and inclusions are provided, then exclusions are not used. (optional)
   * @param limit The maximum number of base map catalogs to be returned by this request. (optional)
   * @param pageToken Used to provide the page token of the next page. Typically the value is derived from the `Link` header of the previous response. (optional)
   * @return BaseMapsListResponse
   */
  @RequestLine(value = "GET /baseMaps?source={source}&limit={limit}&pageToken={pageToken}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  BaseMapsListResponse listBaseMaps(@Param("source") List<Source> source, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  /**
   * List all available base map catalogs
   * A list of all available base map catalogs is returned. Pagination is supported.
   * Note, this is equivalent to the other <code>listBaseMaps</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListBaseMapsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>source - Filter to return only catalogs from defined sources. CSV format required. Prefix the value with minus to exclude the source from the result. If both exclusions and inclusions are provided, then exclusions are not used. (optional)</li>
   * <li>limit - The maximum number of base map catalogs to be returned by this request. (optional)</li>
   * <li>pageToken - Used to provide the page token of the next page. Typically the value is derived from the `Link` header of the previous response. (optional)</li>
   * </ul>
   * @return BaseMapsListResponse
   */
  @RequestLine(value = "GET /baseMaps?source={source}&limit={limit}&pageToken={pageToken}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  BaseMapsListResponse listBaseMaps(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ListBaseMapsQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>listBaseMaps</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class ListBaseMapsQueryParams extends HashMap<String, Object> {
    
    /**
     * Returns this for chaining. A second call replaces the whole earlier list rather than merging
     * with it, so all included and excluded sources must be passed in one call.
     */
    public ListBaseMapsQueryParams source(List<Source> value) {
      // The list is encoded as a "csv" collection, so several sources travel as one parameter
      // value, as the source filter requires. It is encoded here because the map reaches Feign
      // flagged as already encoded.
      put("source", EncodingUtils.encodeCollection(value, "csv"));
      return this;
    }

    /**
     * Sets the page size. The Integer is stored in its encoded string form, not as a number.
     */
    public ListBaseMapsQueryParams limit(Integer value) {
      // Encoding is needed even for a number, because Feign passes every value of an encoded=true
      // map through unchanged.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The token is expected to come from the previous response. Overwriting it moves the request
     * to another page, and leaving it out asks for the first page.
     */
    public ListBaseMapsQueryParams pageToken(String value) {
      // The token is opaque server text, so it is escaped here before Feign appends it verbatim.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }        

}
