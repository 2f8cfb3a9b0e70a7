package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.model.RuntimeEnvironments;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * The RuntimeEnvironments USI is to list supported runtime environments for PPv2.
 */
public interface RuntimeEnvironmentsApi extends ApiClient.Api {

  /**
   * sends List Runtime Environments request to PPV2R4
   * Get all runtime environments. Supported and equivalent command line tool for this operation.
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return RuntimeEnvironments
   */
  @RequestLine("GET /v2/runtimeEnvironments")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  RuntimeEnvironments listRuntimeEnvironments(@Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

}
