package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.model.RuntimeEnvironmentList;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the runtime environments that pipeline templates can be built for.
 */
public interface RuntimeEnvironmentsApi extends ApiClient.Api {

  /**
   * Returns the available runtime environments
   * @param xRequestID  (required)
   * @return RuntimeEnvironmentList
   */
  @RequestLine("GET /runtimeEnvironments")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  RuntimeEnvironmentList listRuntimeEnvironments(@Param("xRequestID") String xRequestID);
}
