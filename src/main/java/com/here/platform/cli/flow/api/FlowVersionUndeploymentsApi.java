package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.FlowUndeployment;
import com.here.platform.cli.flow.model.FlowUndeploymentQueryResults;
import com.here.platform.cli.flow.model.FlowUndeploymentSettings;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface FlowVersionUndeploymentsApi extends ApiClient.Api {

  /**
   * Create new Undeployment.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Flow Version to undeploy from. (required)
   * @param flowUndeploymentSettings (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @return FlowUndeployment
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/undeployments")
  @Headers({
          "Content-Type: application/json",
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  FlowUndeployment createFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, FlowUndeploymentSettings flowUndeploymentSettings, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Delete Undeployment.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param force If true, then Undeployment will be deleted also when its state is IN_PROGRESS.
   *     (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Delete Undeployment.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param deleteFlowVersionUndeploymentQueryParams Query parameter object
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> deleteFlowVersionUndeploymentQueryParams);
  /**
   * Builds the query map for the map-based deleteFlowVersionUndeployment. The map is declared
   * encoded = true, so force must be stored through EncodingUtils.encode. With force true, the
   * Undeployment is deleted even while its state is IN_PROGRESS.
   */
  public static class DeleteFlowVersionUndeploymentQueryParams extends HashMap<String, Object> {
    public DeleteFlowVersionUndeploymentQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Delete all Undeployments.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param force If true, then Undeployments will be deleted also when their state is IN_PROGRESS.
   *     (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/undeployments?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionUndeployments(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Delete all Undeployments.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param deleteFlowVersionUndeploymentsQueryParams Query parameter object
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/undeployments?force={force}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersionUndeployments(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> deleteFlowVersionUndeploymentsQueryParams);
  /**
   * Builds the query map for deleteFlowVersionUndeployments, which deletes every Undeployment of
   * the Flow Version. Setting force to true extends that to Undeployments still IN_PROGRESS.
   */
  public static class DeleteFlowVersionUndeploymentsQueryParams extends HashMap<String, Object> {
    public DeleteFlowVersionUndeploymentsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Check if the Undeployment exists.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  void flowVersionUndeploymentExists(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get Undeployment by its ID.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param undeploymentId The ID of the Undeployment. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @return FlowUndeployment
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/undeployments/{undeploymentId}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  FlowUndeployment getFlowVersionUndeployment(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("undeploymentId") String undeploymentId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Get Undeployments for Flow Version.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param offset The pagination offset. (optional)
   * @param limit The maximum number of results to retrieve. (optional)
   * @param q The query to filter the results by. Use &#x60;field :value&#x60; syntax to check
   *     equality or inequality, > to check similarity and &&amp;&amp; and || to combine multiple
   *     queries. (optional)
   * @param sort The field name to sort by with the direction. The direction is set by an optional
   *     prefix of + (ascending - default) and - (descending). (optional)
   * @param states Filter for Flow Version Undeployments with states. (optional)
   * @return FlowUndeploymentQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/undeployments?offset={offset}&limit={limit}&q={q}&sort={sort}&states={states}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  FlowUndeploymentQueryResults getFlowVersionUndeployments(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort, @Param("states") String states);

  /**
   * Get Undeployments for Flow Version.
   *
   * @param flowHrn The HRN of the Flow. (required)
   * @param flowVersionId The ID of the Version. (required)
   * @param xCorrelationID The correlation ID (optional)
   * @param xRequestID The request ID (optional)
   * @param getFlowVersionUndeploymentsQueryParams Query parameter object
   * @return FlowUndeploymentQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/undeployments?offset={offset}&limit={limit}&q={q}&sort={sort}&states={states}")
  @Headers({
          "Accept: application/json",
          "X-Correlation-ID: {xCorrelationID}",
          "X-Request-ID: {xRequestID}"
  })
  FlowUndeploymentQueryResults getFlowVersionUndeployments(@Param("flowHrn") String flowHrn, @Param("flowVersionId") String flowVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded = true) Map<String, Object> getFlowVersionUndeploymentsQueryParams);
  /**
   * Builds the query map for the map-based getFlowVersionUndeployments. The keys match offset,
   * limit, q, sort and states in the request line. A repeated setter call replaces the earlier
   * value.
   */
  public static class GetFlowVersionUndeploymentsQueryParams extends HashMap<String, Object> {
    public GetFlowVersionUndeploymentsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionUndeploymentsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionUndeploymentsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    public GetFlowVersionUndeploymentsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The states filter is a single String. It is stored through EncodingUtils.encode like the
     * other values, because Feign does not encode this map again.
     */
    public GetFlowVersionUndeploymentsQueryParams states(final String value) {
      put("states", EncodingUtils.encode(value));
      return this;
    }
  }
}
