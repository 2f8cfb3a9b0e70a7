package com.here.platform.cli.pipeline.v3.api;

import com.here.platform.cli.pipeline.v3.ApiClient;
import com.here.platform.cli.pipeline.v3.EncodingUtils;
import com.here.platform.cli.pipeline.v3.model.Snapshot;
import com.here.platform.cli.pipeline.v3.model.SnapshotList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for pipeline snapshots. Every call sends the caller's xRequestID as the
 * X-Request-ID header and fills pipelineHrn into the path.
 */
public interface SnapshotsApi extends ApiClient.Api {


  /**
   * 
   * Returns a snapshot
   * @param pipelineHrn The pipeline HRN (required)
   * @param snapshotId The snapshot Id (required)
   * @param xRequestID  (required)
   * @return Snapshot
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/snapshots/{snapshotId}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Snapshot getSnapshot(@Param("pipelineHrn") String pipelineHrn, @Param("snapshotId") String snapshotId, @Param("xRequestID") String xRequestID);

  /**
   * 
   * Returns a list of snapshots
   * @param pipelineHrn The pipeline HRN (required)
   * @param xRequestID  (required)
   * @param pageToken the page continuation token (optional)
   * @param pageSize Maximum number of results (optional)
   * @return SnapshotList
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/snapshots?pageToken={pageToken}&pageSize={pageSize}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  SnapshotList listSnapshots(@Param("pipelineHrn") String pipelineHrn, @Param("xRequestID") String xRequestID, @Param("pageToken") String pageToken, @Param("pageSize") Integer pageSize);

  /**
   * 
   * Returns a list of snapshots
   * Note, this is equivalent to the other <code>listSnapshots</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link ListSnapshotsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param pipelineHrn The pipeline HRN (required)
   * @param xRequestID  (required)
   * @param queryParams Map of query parameters as name-value pairs
   * @return SnapshotList
   */
  @RequestLine("GET /pipelines/{pipelineHrn}/snapshots?pageToken={pageToken}&pageSize={pageSize}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  SnapshotList listSnapshots(@Param("pipelineHrn") String pipelineHrn, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * @see SnapshotsApi#listSnapshots
   */
  class ListSnapshotsQueryParams extends HashMap<String, Object> {
    /**
     * The value goes through EncodingUtils.encode before it is stored because the map is passed
     * with encoded=true. That flag tells Feign not to encode the values again, so a raw token here
     * would be sent unescaped.
     */
    public ListSnapshotsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
    /**
     * This is encoded the same way as pageToken. Each setter returns this, so query parameters can
     * be chained into one map.
     */
    public ListSnapshotsQueryParams pageSize(final Integer value) {
      put("pageSize", EncodingUtils.encode(value));
      return this;
    }
  }
}
