package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.model.FlowUndeploymentStatus;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for actions on an existing Undeployment, identified by undeploymentId. None of
 * these operations take query values, so there are no map overloads. The execute and stop calls
 * are POSTs with no request body. Progress is read back through getFlowVersionUndeploymentStatus.
 */
public interface FlowVersionUndeploymentPlansApi extends ApiClient.Api {

  /**
   * Undeploy Flow Version.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}/operations/execute")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void executeFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get last Undeployment status.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @return FlowUndeploymentStatus
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}/status")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  FlowUndeploymentStatus getFlowVersionUndeploymentStatus(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Stop undeployment.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}/operations/stop")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void stopFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
