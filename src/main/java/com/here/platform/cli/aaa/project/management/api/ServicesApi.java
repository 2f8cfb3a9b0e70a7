package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.aaa.project.management.model.ServiceInformation;
import com.here.platform.cli.aaa.project.management.model.ServiceInformationWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for service lookups. Paging here is sized by "limit", as in ResourcePoliciesApi,
 * not "count" as in RolesApi. decodeSlash is false, so an encoded slash inside a service id stays
 * part of that one path segment. Map overloads take values already encoded, because their QueryMap
 * is marked encoded=true.
 */
public interface ServicesApi extends ApiClient.Api {


  /**
   * Get the resource types available to the caller.
   * @param pageToken id of Page to fetch next page. (optional)
   * @param limit Number of elements on each page (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourceTypesWithPageToken
   */
  @RequestLine(value = "GET /services/resourceTypes?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceTypesWithPageToken getResourceTypes(@Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String X_Correlation_ID);
  
  /**
   * Get the resource types available to the caller.
   * 
   * Note, this is equivalent to the other <code>getResourceTypes</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetResourceTypesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>pageToken - id of Page to fetch next page. (optional)</li>
   * <li>limit - Number of elements on each page (optional)</li>
   * </ul>
   * @return ResourceTypesWithPageToken
   */
  @RequestLine(value = "GET /services/resourceTypes?pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourceTypesWithPageToken getResourceTypes(@Param("xCorrelationID") String X_Correlation_ID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Gets a list of services
   * @param serviceIdAlias Alias of the service to get service information for. (optional)
   * @param pageToken Id of Page to fetch next page. (optional)
   * @param limit Number of elements on each page (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ServiceInformationWithPageToken
   */
  @RequestLine(value = "GET /services?serviceIdAlias={serviceIdAlias}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceInformationWithPageToken getServiceInfo(@Param("serviceIdAlias") String serviceIdAlias, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("xCorrelationID") String X_Correlation_ID);
  
  /**
   * Gets a list of services
   * 
   * Note, this is equivalent to the other <code>getServiceInfo</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetServiceInfoQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>serviceIdAlias - Alias of the service to get service information for. (optional)</li>
   * <li>pageToken - Id of Page to fetch next page. (optional)</li>
   * <li>limit - Number of elements on each page (optional)</li>
   * </ul>
   * @return ServiceInformationWithPageToken
   */
  @RequestLine(value = "GET /services?serviceIdAlias={serviceIdAlias}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceInformationWithPageToken getServiceInfo(@Param("xCorrelationID") String X_Correlation_ID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Gets a single service by its service id
   * @param serviceId Unique service identifier. (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ServiceInformation
   */
  @RequestLine(value = "GET /services/{serviceId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ServiceInformation getServiceInfoById(@Param("serviceId") String serviceId, @Param("xCorrelationID") String X_Correlation_ID);

  


  /**
   * A convenience class for generating query parameters for the
   * <code>getResourceTypes</code> method
   * in a fluent style.
   */
  public static class GetResourceTypesQueryParams extends HashMap<String, Object> {
    /**
     * Stores the token under "pageToken" for getResourceTypes. It is encoded before storage
     * because Feign sends encoded=true map values unchanged.
     */
    public GetResourceTypesQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Page size key for getResourceTypes is "limit". The Integer is encoded like the strings, so
     * every entry is in sendable form.
     */
    public GetResourceTypesQueryParams limit(final Integer value) { 
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  

  /**
   * A convenience class for generating query parameters for the
   * <code>getServiceInfo</code> method
   * in a fluent style.
   */
  public static class GetServiceInfoQueryParams extends HashMap<String, Object> {
    /**
     * Stores the alias under "serviceIdAlias", the exact name in the getServiceInfo request line.
     * A differently spelled key would not match that parameter. A second call replaces the first.
     */
    public GetServiceInfoQueryParams serviceIdAlias(final String value) { 
      put("serviceIdAlias", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Token for the next page of services; it is encoded here, so pass it as the previous page
     * returned it.
     */
    public GetServiceInfoQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Page size under "limit". If this is never called, the key is absent from the map rather than
     * present with an empty value.
     */
    public GetServiceInfoQueryParams limit(final Integer value) { 
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  
}
