package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Flow version resource version operations.
 */
public interface FlowVersionResourceVersionsApi extends ApiClient.Api {


  /**
   * Delete a resource version.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param resourceHrn  (required)
   * @param resourceVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param force Defines whether the resource version should be forcefully deleted. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}/versions/{resourceVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionResourceVersion(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("resourceHrn") String resourceHrn,
    @Param("resourceVersionId") String resourceVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("force") Boolean force
  );

  /**
   * Delete a resource version, with the query parameters given as a map.
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}/versions/{resourceVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionResourceVersion(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("resourceHrn") String resourceHrn,
    @Param("resourceVersionId") String resourceVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );


  /**
   * Check a resource version existence.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param resourceHrn  (required)
   * @param resourceVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}/versions/{resourceVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void flowVersionResourceVersionExists(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("resourceHrn") String resourceHrn,
    @Param("resourceVersionId") String resourceVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Get a resource version by its id.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param resourceHrn  (required)
   * @param resourceVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return Object
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}/versions/{resourceVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  Object getFlowVersionResourceVersion(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("resourceHrn") String resourceHrn,
    @Param("resourceVersionId") String resourceVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );



  /** Encoded query parameters for the map overload of deleteFlowVersionResourceVersion. */
  class DeleteFlowVersionResourceVersionQueryParams extends HashMap<String, Object> {
    
    /**
     * Sets force for the map overload of deleteFlowVersionResourceVersion. Without this call the
     * map carries no force key. A second call replaces the first, as HashMap.put overwrites.
     */
    public DeleteFlowVersionResourceVersionQueryParams force(final Boolean value) {
      // The value is encoded before storing because the map is sent with @QueryMap(encoded=true),
      // so Feign does no encoding of its own. The key must match "force" in the request line.
      put("force", EncodingUtils.encode(value));
      // Returning this lets the setter chain, e.g. new
      // DeleteFlowVersionResourceVersionQueryParams().force(false).
      return this;
    }
  }
}
