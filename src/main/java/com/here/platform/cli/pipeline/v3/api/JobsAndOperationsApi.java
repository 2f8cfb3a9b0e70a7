package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.model.JobsList;
import com.here.platform.cli.pipeline.v3.model.OperationRequest;
import com.here.platform.cli.pipeline.v3.model.PipelineOperation;
import com.here.platform.cli.pipeline.v3.model.PipelineOperationsList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

/**
 * Feign client for the jobs and operations of a pipeline version. Every call sends the caller's
 * xRequestID as the X-Request-ID header.
 */
public interface JobsAndOperationsApi extends ApiClient.Api {

  /**
   * Starts an operation, such as activate or pause, on a pipeline version. The request's
   * requestType names the operation.
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param operationRequest The operation to start (required)
   * @param xRequestID  (required)
   * @return PipelineOperation
   */
  @RequestLine("POST /pipelines/{pipelineHrn}/versions/{versionId}/operations")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineOperation createOperation(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, OperationRequest operationRequest, @Param("xRequestID") String xRequestID);

  /**
   * Returns an operation of a pipeline version
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param operationId The operation Id (required)
   * @param xRequestID  (required)
   * @return PipelineOperation
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}/operations/{operationId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineOperation getOperation(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("operationId") String operationId, @Param("xRequestID") String xRequestID);

  /**
   * Returns the operations of a pipeline version, newest first
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelineOperationsList
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}/operations")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineOperationsList listOperations(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns the jobs of a pipeline version, newest first
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return JobsList
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}/jobs")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  JobsList listJobs(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);
}
