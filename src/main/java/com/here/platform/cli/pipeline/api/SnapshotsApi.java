package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.model.Snapshot;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;
import java.util.UUID;

/**
 * The Snapshots USI is to list and fetch the snapshots of a pipeline.
 */
public interface SnapshotsApi extends ApiClient.Api {

  /**
   * sends Get Snapshot request to PPV2R4
   * Returns the details of the snapshot.
   * @param pipelineId Unique identifier of the pipeline. (required)
   * @param snapshotId Unique identifier of the snapshot. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @param authorization Access token which can be used to authenticate the requested service call. (required)
   * @param authorizationClaims Authorizer Custom Claims. (required)
   * @return Snapshot
   */
  @RequestLine("GET /v2/pipelines/{pipelineId}/snapshots/{snapshotId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
    "Authorization: {authorization}",
    "Authorization-Claims: {authorizationClaims}"
  })
  Snapshot getSnapshot(@Param(value="pipelineId") String pipelineId, @Param(value="snapshotId") UUID snapshotId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID, @Param(value="authorization") String authorization, @Param(value="authorizationClaims") String authorizationClaims);

  /**
   * sends List Snapshots request to PPV2R4
   * Returns a list of snapshots belonging to the pipeline.
   * @param pipelineId Unique identifier of the pipeline. (required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @param authorization Access token which can be used to authenticate the requested service call. (required)
   * @param authorizationClaims Authorizer Custom Claims. (required)
   * @return List&lt;Snapshot&gt;
   */
  @RequestLine("GET /v2/pipelines/{pipelineId}/snapshots")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
    "Authorization: {authorization}",
    "Authorization-Claims: {authorizationClaims}"
  })
  List<Snapshot> listSnapshots(@Param(value="pipelineId") String pipelineId, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID, @Param(value="authorization") String authorization, @Param(value="authorizationClaims") String authorizationClaims);

}
