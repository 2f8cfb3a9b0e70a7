package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.model.HrnResponse;
import com.here.platform.cli.pipeline.model.Pipeline;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

/**
 * The pipelines USI includes management of pipelines. A pipeline is an orchestration of jobs.
 * These jobs have dependencies between them (based on the data they exchange) and PPv2 has to start them in a correct order.
 * A pipeline also has at least one version. Versions are used when the pipeline is being executed by the scheduler.
 */
public interface PipelinesApi extends ApiClient.Api {

  /**
   * sends Create Pipeline request to PPV2R4
   * Create a new pipeline. Supported and equivalent command line tool for this operation.
   * @param pipeline  
    * >Pipeline description. (optional or required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return Pipeline
   */
  @RequestLine("POST /v2/pipelines")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  Pipeline createPipeline(Pipeline pipeline, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Delete Pipeline request to PPV2R4
   * Delete the pipeline with the given id. Supported and equivalent command line tool for this operation.
   * @param pipelineId The unique identifier of the pipeline. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return void
   */
  @RequestLine("DELETE /v2/pipelines/{pipelineId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deletePipeline(@Param(value="pipelineId") String pipelineId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Get Pipeline request to PPV2R4
   * Get a pipeline by id. Supported and equivalent command line tool for this operation.
   * @param pipelineId The unique identifier of the pipeline. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return Pipeline
   */
  @RequestLine("GET /v2/pipelines/{pipelineId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  Pipeline getPipeline(@Param(value="pipelineId") String pipelineId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Get Pipeline HRN request to PPV2R4
   * Get the Pipeline HRN from ID. Supported and equivalent command line tool for this operation.
   * @param pipelineId The unique identifier of the pipeline. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return HrnResponse
   */
  @RequestLine("GET /v2/pipelines/{pipelineId}/hrn")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  HrnResponse getPipelineHrn(@Param(value="pipelineId") String pipelineId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends List Pipelines request to PPV2R4
   * Get all pipelines. Supported and equivalent command line tool for this operation.
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return List&lt;Pipeline&gt;
   */
  @RequestLine("GET /v2/pipelines")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  List<Pipeline> listPipelines(@Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

  /**
   * sends Update Pipeline request to PPV2R4
   * Update the pipeline with the given id. Supported and equivalent command line tool for this operation.
   * @param pipelineId The unique identifier of the pipeline. (required)
   * @param pipeline  
    * >New pipeline description. (optional or required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return Pipeline
   */
  @RequestLine("PUT /v2/pipelines/{pipelineId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  Pipeline updatePipeline(@Param(value="pipelineId") String pipelineId, Pipeline pipeline, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);

}
