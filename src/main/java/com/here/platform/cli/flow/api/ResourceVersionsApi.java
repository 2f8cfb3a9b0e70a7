package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.ResourceQueryResults;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the versions of a resource, addressed by the resource's HRN. Every method binds
 * X-Correlation-ID and X-Request-ID from its parameters. getResourceVersion is declared to return
 * Object rather than a model type, so callers work with whatever the decoder produces. Operations
 * with optional query parameters have a typed overload and a map overload.
 */
public interface ResourceVersionsApi extends ApiClient.Api {

  /**
   * Deletes a resource version.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param resourceVersionId The resource version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the resource version. (optional)
   */
  @RequestLine("DELETE /resources/{resourceHrn}/versions/{resourceVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteResourceVersion(
      @Param("resourceHrn") String resourceHrn,
      @Param("resourceVersionId") String resourceVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force);

  /**
   * Deletes a resource version.
   *
   * <p>Note, this is equivalent to the other <code>deleteResourceVersion</code> method, but with
   * the query parameters collected into a single Map parameter. This is convenient for services
   * with optional query parameters, especially when used with the {@link
   * DeleteResourceVersionQueryParams} class that allows for building up this map in a fluent style.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param resourceVersionId The resource version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the resource version.
   *           (optional)
   *     </ul>
   */
  @RequestLine("DELETE /resources/{resourceHrn}/versions/{resourceVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteResourceVersion(
      @Param("resourceHrn") String resourceHrn,
      @Param("resourceVersionId") String resourceVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Delete all versions of a resource.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the resource versions. (optional)
   */
  @RequestLine("DELETE /resources/{resourceHrn}/versions?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteResourceVersions(
      @Param("resourceHrn") String resourceHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force);

  /**
   * Delete all versions of a resource.
   *
   * <p>Note, this is equivalent to the other <code>deleteResourceVersions</code> method, but with
   * the query parameters collected into a single Map parameter. This is convenient for services
   * with optional query parameters, especially when used with the {@link
   * DeleteResourceVersionsQueryParams} class that allows for building up this map in a fluent
   * style.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the resource versions.
   *           (optional)
   *     </ul>
   */
  @RequestLine("DELETE /resources/{resourceHrn}/versions?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteResourceVersions(
      @Param("resourceHrn") String resourceHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Get a single resource version by ID.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param resourceVersionId The resource version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @return the resource version
   */
  @RequestLine("GET /resources/{resourceHrn}/versions/{resourceVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Object getResourceVersion(
      @Param("resourceHrn") String resourceHrn,
      @Param("resourceVersionId") String resourceVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Get a list of resource versions.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param offset The number of items to skip before starting to collect the result set.
   *     (optional)
   * @param limit The numbers of items to return. (optional)
   * @param q The search query to filter the response. (optional)
   * @param sort Sorts the results by the specified key. (optional)
   * @return ResourceQueryResults
   */
  @RequestLine("GET /resources/{resourceHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getResourceVersions(
      @Param("resourceHrn") String resourceHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("offset") Integer offset,
      @Param("limit") Integer limit,
      @Param("q") String q,
      @Param("sort") String sort);

  /**
   * Get a list of resource versions.
   *
   * <p>Note, this is equivalent to the other <code>getResourceVersions</code> method, but with the
   * query parameters collected into a single Map parameter. This is convenient for services with
   * optional query parameters, especially when used with the {@link GetResourceVersionsQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>offset - The number of items to skip before starting to collect the result set.
   *           (optional)
   *       <li>limit - The numbers of items to return. (optional)
   *       <li>q - The search query to filter the response. (optional)
   *       <li>sort - Sorts the results by the specified key. (optional)
   *     </ul>
   * @return ResourceQueryResults
   */
  @RequestLine("GET /resources/{resourceHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  ResourceQueryResults getResourceVersions(
      @Param("resourceHrn") String resourceHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Check if a version of a resource exists.
   *
   * @param resourceHrn The Resource&#39;s unique identification (HRN). (required)
   * @param resourceVersionId The resource version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   */
  @RequestLine("HEAD /resources/{resourceHrn}/versions/{resourceVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void resourceVersionExists(
      @Param("resourceHrn") String resourceHrn,
      @Param("resourceVersionId") String resourceVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Builds the map for the map-based deleteResourceVersion. The overload declares the map as
   * already encoded, so the value is encoded on the way in, and a raw put on this HashMap would
   * skip that step.
   */
  class DeleteResourceVersionQueryParams extends HashMap<String, Object> {
    /**
     * The key must match the request line's force parameter. The last call wins, and returning
     * this allows chaining.
     */
    public DeleteResourceVersionQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same single key as DeleteResourceVersionQueryParams, but for deleteResourceVersions, which
   * targets every version of the resource.
   */
  class DeleteResourceVersionsQueryParams extends HashMap<String, Object> {
    /**
     * Encoded before it is stored for the same reason; setting it again replaces the earlier
     * value.
     */
    public DeleteResourceVersionsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the map for the map-based getResourceVersions. The four keys are optional and set
   * independently, and each is encoded here because Feign does not encode this map again.
   */
  class GetResourceVersionsQueryParams extends HashMap<String, Object> {
    /**
     * Number of versions to skip. With offset(10).limit(5) the request asks for versions 11 to 15.
     */
    public GetResourceVersionsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Page size, paired with offset.
     */
    public GetResourceVersionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Free-text search, encoded here since it may hold characters that are not valid in a query
     * string.
     */
    public GetResourceVersionsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The sort key is passed through as given and is not checked here.
     */
    public GetResourceVersionsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
  }
}
