package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.model.PlatformDeltaWithFlow;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Flow version platform delta lookup.
 */
public interface FlowVersionPlatformDeltaApi extends ApiClient.Api {


  /**
   * Fetch platform delta for a version.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return PlatformDeltaWithFlow
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/platformDelta")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  PlatformDeltaWithFlow getFlowVersionPlatformDelta(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );
}
