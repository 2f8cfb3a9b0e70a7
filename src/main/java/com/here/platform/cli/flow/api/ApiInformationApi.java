package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.Map;

/**
 * Feign client for the service's health, OpenAPI and version endpoints. Every call requires
 * correlation and request IDs, sent as the X-Correlation-ID and X-Request-ID headers. These GET
 * calls take no query parameters, so unlike the other flow APIs there are no query-map overloads
 * or builder classes.
 */
public interface ApiInformationApi extends ApiClient.Api {


  /**
   * Returns api&#39;s current status
   * 
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return HealthStatus
   */
  @RequestLine("GET /health")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.HealthStatus getHealth(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns the OpenAPI specification document for this service.
   * 
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return Map<String, Object>
   */
  @RequestLine("GET /openapi")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Map<String, Object> getOpenapi(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns server version
   * 
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return VersionInfo
   */
  @RequestLine("GET /version")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.VersionInfo getVersion(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
