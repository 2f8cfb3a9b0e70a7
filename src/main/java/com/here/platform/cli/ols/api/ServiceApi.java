package com.here.platform.cli.ols.api;

import com.here.platform.cli.ols.ApiClient;
import com.here.platform.cli.ols.EncodingUtils;
import com.here.platform.cli.ols.model.Service;
import com.here.platform.cli.ols.model.ServiceVersion;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ServiceApi extends ApiClient.Api {


  /**
   * Get linkable services
   * @param xRequestID Value of the X-Request-ID header
   * @return List&lt;Service&gt;
   */
  @RequestLine("GET /services/linkable")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  List<Service> getLinkableServices(@Param("xRequestID") String xRequestID);
  
  /**
   * Get service
   * Returns details about a service identified by its HRN.
   * @param serviceHrn Service HRN
   * @param xRequestID Value of the X-Request-ID header
   * @return Service
   */
  @RequestLine("GET /services/{serviceHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Service getService(@Param("serviceHrn") String serviceHrn, @Param("xRequestID") String xRequestID);
  
  /**
   * Get service manifest
   * Returns the manifest of a service.
   * @param serviceHrn Service HRN
   * @param xRequestID Value of the X-Request-ID header
   * @return String
   */
  @RequestLine("GET /services/{serviceHrn}/manifest")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  String getServiceManifest(@Param("serviceHrn") String serviceHrn, @Param("xRequestID") String xRequestID);
  
  /**
   * Get service OpenAPI
   * Returns the OpenAPI document of a service identified by its HRN.
   * @param serviceHrn Service HRN
   * @param xRequestID Value of the X-Request-ID header
   * @return String
   */
  @RequestLine("GET /services/{serviceHrn}/openApi")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  String getServiceOpenApi(@Param("serviceHrn") String serviceHrn, @Param("xRequestID") String xRequestID);
  
  /**
   * Get service versions
   * Returns the list of versions of a service.
   * @param serviceHrn Service HRN
   * @param xRequestID Value of the X-Request-ID header
   * @return List&lt;ServiceVersion&gt;
   */
  @RequestLine("GET /services/{serviceHrn}/versions")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  List<ServiceVersion> getServiceVersions(@Param("serviceHrn") String serviceHrn, @Param("xRequestID") String xRequestID);
  
  /**
   * Get services
   * Returns the services of the given owners.
   * @param owner Owners to filter by
   * @param xRequestID Value of the X-Request-ID header
   * @return List&lt;Service&gt;
   */
  @RequestLine("GET /services?owner={owner}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  List<Service> getServices(@Param("owner") List<String> owner, @Param("xRequestID") String xRequestID);
  
  /**
   * Get services
   * Equivalent to the other <code>getServices</code> method,
   * but with the query parameters collected into a single Map parameter,
   * which can be built with the {@link GetServicesQueryParams} class.
   * @param xRequestID Value of the X-Request-ID header
   * @param queryParams Map of query parameters as name-value pairs. Expected keys are:
   * <ul>
   * <li>owner - <em>List&lt;String&gt;</em> - Owners to filter by</li>
   * </ul>
   * @return List&lt;Service&gt;
   */
  @RequestLine("GET /services?owner={owner}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  List<Service> getServices(@Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  // Map queryParams support
  class GetServicesQueryParams extends HashMap<String, Object> {
    public GetServicesQueryParams owner(final List<String> value) {
      put("owner", EncodingUtils.encodeCollection(value, "multi"));
      return this;
    }
  }
}
