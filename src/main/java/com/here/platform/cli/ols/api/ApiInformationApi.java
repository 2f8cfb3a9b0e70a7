package com.here.platform.cli.ols.api;

import com.here.platform.cli.ols.ApiClient;
import com.here.platform.cli.ols.model.HealthStatus;
import com.here.platform.cli.ols.model.VersionInfo;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Every method takes the caller's xRequestID and sends it as the X-Request-ID header. The health,
 * OpenAPI and version calls differ only in path and result type.
 */
public interface ApiInformationApi extends ApiClient.Api {


  /**
   * Get service health
   * @param xRequestID Value of the X-Request-ID header
   * @return HealthStatus
   */
  @RequestLine("GET /health")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  HealthStatus getHealth(@Param("xRequestID") String xRequestID);
  
  /**
   * Get OpenAPI
   * @param xRequestID Value of the X-Request-ID header
   * @return String
   */
  @RequestLine("GET /openApi")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  String getOpenApi(@Param("xRequestID") String xRequestID);
  
  /**
   * Get version information
   * @param xRequestID Value of the X-Request-ID header
   * @return VersionInfo
   */
  @RequestLine("GET /version")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  VersionInfo getVersion(@Param("xRequestID") String xRequestID);
  
}
