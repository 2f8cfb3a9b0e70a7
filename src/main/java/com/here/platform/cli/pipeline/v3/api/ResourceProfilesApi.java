package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.model.ResourceProfileList;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the resource profiles that pipeline versions can run with.
 */
public interface ResourceProfilesApi extends ApiClient.Api {

  /**
   * Returns the available resource profiles
   * @param xRequestID  (required)
   * @return ResourceProfileList
   */
  @RequestLine("GET /resourceProfiles")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  ResourceProfileList listResourceProfiles(@Param("xRequestID") String xRequestID);
}
