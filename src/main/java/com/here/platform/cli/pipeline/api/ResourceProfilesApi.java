package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.model.ResourceProfiles;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * The ResourceProfiles USI is to list supported resource profiles.
 */
public interface ResourceProfilesApi extends ApiClient.Api {

  /**
   * sends List Resource Profiles request to PPV2R4
   * Lists all the available resource profiles. Supported and equivalent command line tool for this operation.
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return ResourceProfiles
   */
  @RequestLine("GET /v2/resourceProfiles")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  ResourceProfiles listResourceProfiles(@Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

}
