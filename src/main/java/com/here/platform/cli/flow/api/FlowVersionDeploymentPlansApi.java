package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for the lifecycle of one flow version deployment. The deployment is addressed in
 * the path by flow HRN, flow version ID and deployment ID, with no trailing slash on the HRN.
 * execute, revoke and stop are POSTs to .../operations/{name} with no body and no return value, so
 * success or failure shows only in the response status. getFlowVersionDeploymentStatus is the only
 * read, and it returns a FlowDeploymentStatus. No call here has query parameters, so there are no
 * map overloads. All four calls require X-Correlation-ID and X-Request-ID values, passed as the
 * last two arguments.
 */
public interface FlowVersionDeploymentPlansApi extends ApiClient.Api {


  /**
   * Executes a flow version deployment plan.
   * 
   * @param flowHrn HRN of the deployed flow. Trailing slash is not allowed. (required)
   * @param flowVersionId Flow version ID. (required)
   * @param deploymentId Flow version deployment specification ID. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}/operations/execute")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void executeFlowVersionDeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("deploymentId") String deploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns the status of the indicated flow version deployment.
   * 
   * @param flowHrn HRN of the deployed flow. Trailing slash is not allowed. (required)
   * @param flowVersionId Flow version ID. (required)
   * @param deploymentId Flow version deployment specification ID. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return FlowDeploymentStatus
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}/status")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowDeploymentStatus getFlowVersionDeploymentStatus(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("deploymentId") String deploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Revoke a flow version deployment plan.
   * 
   * @param flowHrn HRN of the deployed flow. Trailing slash is not allowed. (required)
   * @param flowVersionId Flow version ID. (required)
   * @param deploymentId Flow version deployment specification ID. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}/operations/revoke")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void revokeFlowVersionDeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("deploymentId") String deploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Stops a flow version deployment plan.
   * 
   * @param flowHrn HRN of the deployed flow. Trailing slash is not allowed. (required)
   * @param flowVersionId Flow version ID. (required)
   * @param deploymentId Flow version deployment specification ID. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}/operations/stop")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void stopFlowVersionDeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("deploymentId") String deploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
