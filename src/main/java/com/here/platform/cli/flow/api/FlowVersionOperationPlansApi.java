package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.model.FlowOperationPlanSettings;
import com.here.platform.cli.flow.model.FlowVersionOperationStatus;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Flow version operation plan actions.
 */
public interface FlowVersionOperationPlansApi extends ApiClient.Api {


  /**
   * Activate a flow version operations plan.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/activate")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void activateFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Deactivate a flow version operations plan.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/deactivate")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deactivateFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Get a flow version operation status.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return FlowVersionOperationStatus
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/status")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowVersionOperationStatus getFlowVersionOperationStatus(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Pause a flow version operations plan execution.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/pause")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void pauseFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Reset a flow version operations plan.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/reset")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void resetFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Resume a flow version operations plan execution.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/resume")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void resumeFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Stop a flow version operations plan execution.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param planSettings The plan settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}/stop")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void stopFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    FlowOperationPlanSettings planSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );
}
