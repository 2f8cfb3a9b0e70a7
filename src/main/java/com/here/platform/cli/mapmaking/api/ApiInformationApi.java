package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.model.HealthResponseOk;
import com.here.platform.cli.mapmaking.model.VersionResponse;

import feign.Headers;
import feign.RequestLine;

import java.util.Map;

/**
 * All three calls take no arguments and only read service metadata. decodeSlash = false is set on
 * every mapmaking request line for consistency, even though these paths carry no values.
 * getOpenapi returns an untyped map because no model class describes the specification document.
 */
public interface ApiInformationApi extends ApiClient.Api {


  /**
   * API health check
   * Returns health status of API
   * @return HealthResponseOk
   */
  @RequestLine(value = "GET /health", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  HealthResponseOk getHealth();


  /**
   * OpenAPI specification
   * Returns raw OpenAPI specification as JSON
   * @return Map&lt;String, Object&gt;
   */
  @RequestLine(value = "GET /openapi", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  Map<String, Object> getOpenapi();


  /**
   * API version and build information
   * Returns the version and build information of the service
   * @return VersionResponse
   */
  @RequestLine(value = "GET /version", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  VersionResponse getVersion();
}
