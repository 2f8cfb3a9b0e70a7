package com.here.platform.cli.lookup.api;

import com.here.platform.cli.lookup.ApiClient;
import com.here.platform.cli.lookup.EncodingUtils;
import com.here.platform.cli.lookup.model.API;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ResourcesApi extends ApiClient.Api {


  /**
   * API information
   * Returns the list of endpoints for the API specified in the path
   * @param hrn Resource identifier (required)
   * @param api API name (required)
   * @param version API access version (required)
   * @param region Specific region identifier (required)
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /resources/{hrn}/apis/{api}/{version}?region={region}")
  @Headers({
    "Accept: application/json",
  })
  List<API> resourceAPI(@Param("hrn") String hrn, @Param("api") String api, @Param("version") String version, @Param("region") String region);
  /**
   * API information
   * Returns the list of endpoints for the API specified in the path
   * Note, this is equivalent to the other <code>resourceAPI</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ResourceAPIQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param hrn Resource identifier (required)
   * @param api API name (required)
   * @param version API access version (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>region - Specific region identifier (required)</li>
   * </ul>
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /resources/{hrn}/apis/{api}/{version}?region={region}")
  @Headers({
    "Accept: application/json",
  })
  List<API> resourceAPI(@Param("hrn") String hrn, @Param("api") String api, @Param("version") String version, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ResourceAPIQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>resourceAPI</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class ResourceAPIQueryParams extends HashMap<String, Object> {
    
    /**
     * Returns this so setters can be chained. A second call replaces the earlier region, because
     * the underlying HashMap keeps one value per key.
     */
    public ResourceAPIQueryParams region(String value) {
      // The map is handed to Feign as @QueryMap(encoded=true), which tells Feign the values are
      // already encoded and must not be escaped again. That is why the value is encoded here. A
      // raw put on the map skips this step and sends reserved characters unescaped.
      put("region", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * API information
   * Returns the list of endpoints for all APIs implemented in the resource graph
   * @param hrn Resource identifier (required)
   * @param region Specific region identifier (required)
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /resources/{hrn}/apis?region={region}")
  @Headers({
    "Accept: application/json",
  })
  List<API> resourceAPIList(@Param("hrn") String hrn, @Param("region") String region);
  /**
   * API information
   * Returns the list of endpoints for all APIs implemented in the resource graph
   * Note, this is equivalent to the other <code>resourceAPIList</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ResourceAPIListQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param hrn Resource identifier (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>region - Specific region identifier (required)</li>
   * </ul>
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /resources/{hrn}/apis?region={region}")
  @Headers({
    "Accept: application/json",
  })
  List<API> resourceAPIList(@Param("hrn") String hrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link ResourceAPIListQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>resourceAPIList</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class ResourceAPIListQueryParams extends HashMap<String, Object> {
    
    /**
     * Same contract as the region setter of ResourceAPIQueryParams, but meant for resourceAPIList.
     * Repeated calls overwrite rather than add a second region.
     */
    public ResourceAPIListQueryParams region(String value) {
      // Encoded before storage for the same reason: the receiving map parameter is declared as
      // already encoded.
      put("region", EncodingUtils.encode(value));
      return this;
    }
  }        

}
