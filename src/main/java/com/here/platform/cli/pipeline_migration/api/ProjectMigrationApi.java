package com.here.platform.cli.pipeline_migration.api;

import com.here.platform.cli.pipeline_migration.ApiClient;
import com.here.platform.cli.pipeline_migration.EncodingUtils;
import com.here.platform.cli.pipeline_migration.model.MigrationDetails;
import com.here.platform.cli.pipeline_migration.model.MigrationReportResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for moving a pipeline, with its templates and versions, from its group into a
 * project, and back.
 */
public interface ProjectMigrationApi extends ApiClient.Api {

  /**
   * Starts the migration of a pipeline to a project
   * @param pipelineId The pipeline Id (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return MigrationDetails
   */
  @RequestLine("POST /pipelines/{pipelineId}/projectMigration")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  MigrationDetails migratePipelineToProject(@Param("pipelineId") String pipelineId, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns how ready a pipeline is for a migration to a project, and the last migration action
   * @param pipelineId The pipeline Id (required)
   * @param numberOfVersions Number of versions to migrate (optional)
   * @param targetProjectHrn The HRN of the target project (optional)
   * @param xRequestID  (optional)
   * @return MigrationReportResponse
   */
  @RequestLine("GET /pipelines/{pipelineId}/projectMigration?numberOfVersions={numberOfVersions}&targetProjectHrn={targetProjectHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  MigrationReportResponse getProjectMigrationReport(@Param("pipelineId") String pipelineId, @Param("numberOfVersions") Integer numberOfVersions, @Param("targetProjectHrn") String targetProjectHrn, @Param("xRequestID") String xRequestID);

  /**
   * Moves a migrated pipeline back to its group
   * @param pipelineId The pipeline Id (required)
   * @param xRequestID  (required)
   * @return MigrationDetails
   */
  @RequestLine("DELETE /pipelines/{pipelineId}/projectMigration")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  MigrationDetails revertPipelineFromProject(@Param("pipelineId") String pipelineId, @Param("xRequestID") String xRequestID);

  /**
   * @see ProjectMigrationApi#migratePipelineToProject
   */
  class MigratePipelineToProjectQueryParams extends HashMap<String, Object> {
    public MigratePipelineToProjectQueryParams numberOfVersions(final Integer value) {
      put("numberOfVersions", EncodingUtils.encode(value));
      return this;
    }

    public MigratePipelineToProjectQueryParams targetProjectHrn(final String value) {
      put("targetProjectHrn", EncodingUtils.encode(value));
      return this;
    }

  }
}
