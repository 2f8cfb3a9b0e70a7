package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.model.LoggingConfiguration;
import com.here.platform.cli.pipeline.v3.model.Pipeline;
import com.here.platform.cli.pipeline.v3.model.PipelineVersion;
import com.here.platform.cli.pipeline.v3.model.PipelineVersionsList;
import com.here.platform.cli.pipeline.v3.model.PipelinesList;
import com.here.platform.cli.pipeline.v3.model.SchedulerConfiguration;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.Map;

/**
 * Feign client for pipelines and their versions. Every call sends the caller's xRequestID as the
 * X-Request-ID header.
 */
public interface PipelinesApi extends ApiClient.Api {

  /**
   * Creates a pipeline
   * @param pipeline The pipeline to create (required)
   * @param xRequestID  (required)
   * @return Pipeline
   */
  @RequestLine("POST /pipelines")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Pipeline createPipeline(Pipeline pipeline, @Param("xRequestID") String xRequestID);

  /**
   * Returns a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param xRequestID  (required)
   * @return Pipeline
   */
  @RequestLine("GET /pipelines/{pipelineHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Pipeline getPipeline(@Param("pipelineHrn") String pipelineHrn, @Param("xRequestID") String xRequestID);

  /**
   * Returns the pipelines the caller can see
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelinesList
   */
  @RequestLine("GET /pipelines")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelinesList listPipelines(@Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates the name, description and contact e-mail of a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param pipeline The new pipeline description (required)
   * @param xRequestID  (required)
   * @return Pipeline
   */
  @RequestLine("PUT /pipelines/{pipelineHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Pipeline updatePipeline(@Param("pipelineHrn") String pipelineHrn, Pipeline pipeline, @Param("xRequestID") String xRequestID);

  /**
   * Deletes a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs, such as force
   */
  @RequestLine("DELETE /pipelines/{pipelineHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  void deletePipeline(@Param("pipelineHrn") String pipelineHrn, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Creates a version of a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param pipelineVersion The version to create (required)
   * @param xRequestID  (required)
   * @return PipelineVersion
   */
  @RequestLine("POST /pipelines/{pipelineHrn}/versions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineVersion createPipelineVersion(@Param("pipelineHrn") String pipelineHrn, PipelineVersion pipelineVersion, @Param("xRequestID") String xRequestID);

  /**
   * Returns a version of a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @return PipelineVersion
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineVersion getPipelineVersion(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID);

  /**
   * Returns the versions of a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return PipelineVersionsList
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  PipelineVersionsList listPipelineVersions(@Param("pipelineHrn") String pipelineHrn, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes a version of a pipeline
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   */
  @RequestLine("DELETE /pipelines/{pipelineHrn}/versions/{versionId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  void deletePipelineVersion(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID);

  /**
   * Returns the logging configuration of a pipeline version
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @return LoggingConfiguration
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}/loggingConfiguration")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  LoggingConfiguration getLoggingConfiguration(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID);

  /**
   * Replaces the logging configuration of a pipeline version
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @param loggingConfiguration The new logging configuration (required)
   * @return LoggingConfiguration
   */
  @RequestLine("PUT /pipelines/{pipelineHrn}/versions/{versionId}/loggingConfiguration")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  LoggingConfiguration updateLoggingConfiguration(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID, LoggingConfiguration loggingConfiguration);

  /**
   * Returns the scheduler configuration of a pipeline version
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @return SchedulerConfiguration
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/versions/{versionId}/schedulerConfiguration")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  SchedulerConfiguration getSchedulerConfiguration(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID);

  /**
   * Replaces the scheduler configuration of a pipeline version
   * @param pipelineHrn The pipeline HRN (required)
   * @param versionId The pipeline version Id (required)
   * @param xRequestID  (required)
   * @param schedulerConfiguration The new scheduler configuration (required)
   * @return SchedulerConfiguration
   */
  @RequestLine("PUT /pipelines/{pipelineHrn}/versions/{versionId}/schedulerConfiguration")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  SchedulerConfiguration updateSchedulerConfiguration(@Param("pipelineHrn") String pipelineHrn, @Param("versionId") String versionId, @Param("xRequestID") String xRequestID, SchedulerConfiguration schedulerConfiguration);
}
