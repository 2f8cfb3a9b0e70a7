package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.ResourceDetails;
import com.here.platform.cli.flow.model.ResourceHistory;
import com.here.platform.cli.flow.model.ResourceQueryResults;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface FlowVersionResourcesApi extends ApiClient.Api {

  /**
   * Delete the resource by its HRN.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param force If true, then Flow Version Resource will be deleted from the Flow Version also
   *     when its sync status with Pipeline Version is IN_PROGRESS. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionResource(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Delete the resource by its HRN.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param deleteFlowVersionResourceQueryParams Query parameter object
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionResource(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> deleteFlowVersionResourceQueryParams);
  public static class DeleteFlowVersionResourceQueryParams extends HashMap<String, Object> {
    /**
     * The key must match the query name the endpoint reads, here force from the request line.
     * Calling a setter again replaces the earlier value, because a HashMap keeps one entry per
     * key. Returning this lets calls chain, e.g. new
     * DeleteFlowVersionResourceQueryParams().force(true).
     */
    public DeleteFlowVersionResourceQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Delete resources by type. Use type &#x3D; _all for all types.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param type The type of Resources. (optional)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param force If true, then Flow Version Resources will be deleted from the Flow Version also
   *     when their sync status with Pipeline Version is IN_PROGRESS. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources?type={type}&force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionResources(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Delete resources by type. Use type &#x3D; _all for all types.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param deleteFlowVersionResourcesQueryParams Query parameter object
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/resources?type={type}&force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionResources(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> deleteFlowVersionResourcesQueryParams);
  /**
   * Builds the query map for the map-based deleteFlowVersionResources. The type and force setters
   * fill the two query names of the shared request line. For example, type("_all").force(true)
   * gives two entries, which asks to delete Resources of all types even while their sync is
   * IN_PROGRESS.
   */
  public static class DeleteFlowVersionResourcesQueryParams extends HashMap<String, Object> {
    /**
     * The type value goes through EncodingUtils.encode like every other entry, because the map is
     * sent without further encoding.
     */
    public DeleteFlowVersionResourcesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    public DeleteFlowVersionResourcesQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Check if the Resource exists.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void flowVersionResourceExists(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get resource by its HRN.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param offset The pagination offset. (optional)
   * @param limit The maximum number of results to retrieve. (optional)
   * @param q The query to filter the results by. Use &#x60;field :value&#x60; syntax to check
   *     equality or inequality, > to check similarity and &&amp;&amp; and || to combine multiple
   *     queries. (optional)
   * @param sort The field name to sort by with the direction. The direction is set by an optional
   *     prefix of + (ascending - default) and - (descending). (optional)
   * @return ResourceQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getFlowVersionResource(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort);

  /**
   * Get resource by its HRN.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param getFlowVersionResourceQueryParams Query parameter object
   * @return ResourceQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{resourceHrn}?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getFlowVersionResource(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> getFlowVersionResourceQueryParams);
  /**
   * Builds the query map for the map-based getFlowVersionResource. The keys offset, limit, q and
   * sort match the query names in its request line. For example, offset(20).limit(10) asks for at
   * most 10 results starting at offset 20.
   */
  public static class GetFlowVersionResourceQueryParams extends HashMap<String, Object> {
    public GetFlowVersionResourceQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionResourceQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * A q value holds operators such as &&, || and >. A raw & would be read as a parameter
     * separator, so the value must not bypass EncodingUtils.encode.
     */
    public GetFlowVersionResourceQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The direction is a leading + (ascending, the default) or - (descending), e.g. "-name". A
     * literal + can be read as a space in a query string, so keep the value going through
     * EncodingUtils.encode.
     */
    public GetFlowVersionResourceQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get information about the resource details for the given resource category.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param category The category of resource to get details for. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param pipeline The Catalog HRN of the pipeline. (optional)
   * @return ResourceDetails
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{category}/details?pipeline={pipeline}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceDetails getFlowVersionResourceDetails(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("category") String category, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pipeline") String pipeline);

  /**
   * Get information about the resource details for the given resource category.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param category The category of resource to get details for. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param getFlowVersionResourceDetailsQueryParams Query parameter object
   * @return ResourceDetails
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{category}/details?pipeline={pipeline}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceDetails getFlowVersionResourceDetails(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("category") String category, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> getFlowVersionResourceDetailsQueryParams);
  /**
   * Builds the query map for the map-based getFlowVersionResourceDetails. Only pipeline is a query
   * value. The category stays a path parameter and must not be put in this map.
   */
  public static class GetFlowVersionResourceDetailsQueryParams extends HashMap<String, Object> {
    public GetFlowVersionResourceDetailsQueryParams pipeline(final String value) {
      put("pipeline", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get history of a resource.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param category The category of resource to get details for. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param pipelineVersionId The Id of the Pipeline Version. (optional)
   * @return ResourceHistory
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{category}/history/{resourceHrn}?pipelineVersionId={pipelineVersionId}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceHistory getFlowVersionResourceHistory(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("category") String category, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("pipelineVersionId") String pipelineVersionId);

  /**
   * Get history of a resource.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param category The category of resource to get details for. (required)
   * @param resourceHrn The HRN of the Resource. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param getFlowVersionResourceHistoryQueryParams Query parameter object
   * @return ResourceHistory
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources/{category}/history/{resourceHrn}?pipelineVersionId={pipelineVersionId}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceHistory getFlowVersionResourceHistory(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("category") String category, @Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> getFlowVersionResourceHistoryQueryParams);
  public static class GetFlowVersionResourceHistoryQueryParams extends HashMap<String, Object> {
    public GetFlowVersionResourceHistoryQueryParams pipelineVersionId(final String value) {
      put("pipelineVersionId", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Get resources filtered by type. Use type &#x3D; _all for all types.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param type The type of Resources. (optional)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param offset The pagination offset. (optional)
   * @param limit The maximum number of results to retrieve. (optional)
   * @param q The query to filter the results by. Use &#x60;field :value&#x60; syntax to check
   *     equality or inequality, > to check similarity and &&amp;&amp; and || to combine multiple
   *     queries. (optional)
   * @param sort The field name to sort by with the direction. The direction is set by an optional
   *     prefix of + (ascending - default) and - (descending). (optional)
   * @param linkable Filter for linkable resources. (optional)
   * @return ResourceQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources?type={type}&offset={offset}&limit={limit}&q={q}&sort={sort}&linkable={linkable}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getFlowVersionResources(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("type") String type, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort, @Param("linkable") Boolean linkable);

  /**
   * Get resources filtered by type. Use type &#x3D; _all for all types.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param getFlowVersionResourcesQueryParams Query parameter object
   * @return ResourceQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/resources?type={type}&offset={offset}&limit={limit}&q={q}&sort={sort}&linkable={linkable}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getFlowVersionResources(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> getFlowVersionResourcesQueryParams);
  /**
   * Builds the query map for the map-based getFlowVersionResources. It covers all six query names
   * of the shared request line: type, offset, limit, q, sort and linkable. Setters that are never
   * called leave no entry in the map.
   */
  public static class GetFlowVersionResourcesQueryParams extends HashMap<String, Object> {
    public GetFlowVersionResourcesQueryParams type(final String value) {
      put("type", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionResourcesQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionResourcesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The same rule as for q in GetFlowVersionResourceQueryParams applies here. Its operators must
     * pass through EncodingUtils.encode, because the map is sent as stored.
     */
    public GetFlowVersionResourcesQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionResourcesQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Boolean filter keeps only Resources that can be linked. It is stored encoded like the
     * other values.
     */
    public GetFlowVersionResourcesQueryParams linkable(final Boolean value) {
      put("linkable", EncodingUtils.encode(value));
      return this;
    }
  }
}
