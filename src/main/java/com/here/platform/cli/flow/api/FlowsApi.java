package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.flow.model.FlowCreateBody;
import com.here.platform.cli.flow.model.FlowDetail;
import com.here.platform.cli.flow.model.FlowQueryResults;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for flows as a whole. createFlow and updateFlow send a JSON body, so only they add
 * a Content-Type header; every other method sends only Accept. Every method binds X-Correlation-ID
 * and X-Request-ID from its parameters. deleteFlows takes no HRN and addresses the whole /flows
 * collection. Operations with optional query parameters have a typed overload and a map overload,
 * and the map is built with the nested QueryParams classes.
 */
public interface FlowsApi extends ApiClient.Api {

  /**
   * Create a new flow.
   *
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param flowCreateBody Model of Flow to create. (required)
   * @return Flow
   */
  @RequestLine("POST /flows")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow createFlow(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      FlowCreateBody flowCreateBody);

  /**
   * Deletes a flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the flow. (optional)
   * @param removeResources (value: true / false) Also delete the associated resources.
   *     (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlow(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force,
      @Param("removeResources") Boolean removeResources);

  /**
   * Deletes a flow.
   *
   * <p>Note, this is equivalent to the other <code>deleteFlow</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link DeleteFlowQueryParams} class that allows
   * for building up this map in a fluent style.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the flow. (optional)
   *       <li>removeResources - (value: true / false) Also delete the associated resources.
   *           (optional)
   *     </ul>
   */
  @RequestLine("DELETE /flows/{flowHrn}?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlow(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Deletes all flows.
   *
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the flows. (optional)
   */
  @RequestLine("DELETE /flows?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlows(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force);

  /**
   * Deletes all flows.
   *
   * <p>Note, this is equivalent to the other <code>deleteFlows</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link DeleteFlowsQueryParams} class that allows
   * for building up this map in a fluent style.
   *
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the flows. (optional)
   *     </ul>
   */
  @RequestLine("DELETE /flows?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlows(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Check if a flow exists.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   */
  @RequestLine("HEAD /flows/{flowHrn}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void flowExists(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Get single Flow by ID.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param withLatestVersion Include the latest flow version in the response. (optional)
   * @return Flow
   */
  @RequestLine("GET /flows/{flowHrn}?withLatestVersion={withLatestVersion}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow getFlow(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("withLatestVersion") Boolean withLatestVersion);

  /**
   * Get single Flow by ID.
   *
   * <p>Note, this is equivalent to the other <code>getFlow</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetFlowQueryParams} class that allows
   * for building up this map in a fluent style.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>withLatestVersion - Include the latest flow version in the response. (optional)
   *     </ul>
   * @return Flow
   */
  @RequestLine("GET /flows/{flowHrn}?withLatestVersion={withLatestVersion}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow getFlow(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Get a list of Flows.
   *
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param offset The number of items to skip before starting to collect the result set.
   *     (optional)
   * @param limit The numbers of items to return. (optional)
   * @param q The search query to filter the response. (optional)
   * @param sort Sorts the results by the specified key. (optional)
   * @param kind Filter flows by kind. (optional)
   * @return FlowQueryResults
   */
  @RequestLine("GET /flows?offset={offset}&limit={limit}&q={q}&sort={sort}&kind={kind}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  FlowQueryResults getFlows(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("offset") Integer offset,
      @Param("limit") Integer limit,
      @Param("q") String q,
      @Param("sort") String sort,
      @Param("kind") String kind);

  /**
   * Get a list of Flows.
   *
   * <p>Note, this is equivalent to the other <code>getFlows</code> method, but with the query
   * parameters collected into a single Map parameter. This is convenient for services with optional
   * query parameters, especially when used with the {@link GetFlowsQueryParams} class that allows
   * for building up this map in a fluent style.
   *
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
   *       <li>kind - Filter flows by kind. (optional)
   *     </ul>
   * @return FlowQueryResults
   */
  @RequestLine("GET /flows?offset={offset}&limit={limit}&q={q}&sort={sort}&kind={kind}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  FlowQueryResults getFlows(
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Update an existing flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param flowDetail Model of the Flow to update. (required)
   * @return Flow
   */
  @RequestLine("POST /flows/{flowHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow updateFlow(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      FlowDetail flowDetail);

  /**
   * Builds the map for the map-based deleteFlow. That overload declares the map as already
   * encoded, so values are encoded here on the way in, and a raw put on this HashMap skips that
   * step. Keys that are never set are absent from the map.
   */
  class DeleteFlowQueryParams extends HashMap<String, Object> {
    /**
     * Setting the key again replaces the earlier value. Returning this allows chaining with
     * removeResources.
     */
    public DeleteFlowQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Independent of force; either key can be sent alone.
     */
    public DeleteFlowQueryParams removeResources(final Boolean value) {
      put("removeResources", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the map for deleteFlows. It holds only force, because that request line has no other
   * query parameter.
   */
  class DeleteFlowsQueryParams extends HashMap<String, Object> {
    /**
     * The key must match the name in the deleteFlows request line; the last call wins.
     */
    public DeleteFlowsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the map for the map-based getFlow, whose only query parameter is withLatestVersion.
   */
  class GetFlowQueryParams extends HashMap<String, Object> {
    /**
     * Only widens the returned flow to include its latest version; it does not select a different
     * flow.
     */
    public GetFlowQueryParams withLatestVersion(final Boolean value) {
      put("withLatestVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the map for the map-based getFlows. The five keys are optional and independent, and
   * each value is encoded before it is stored because the overload marks the map as encoded. It is
   * not synchronized, like the HashMap it extends.
   */
  class GetFlowsQueryParams extends HashMap<String, Object> {
    /**
     * Number of flows to skip. With offset(0).limit(50) the request asks for the first 50 flows.
     */
    public GetFlowsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Page size; combine it with offset to walk through the list.
     */
    public GetFlowsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Free-text search. It is encoded here because Feign passes this map through unchanged, and a
     * query string may contain characters that are not valid in a URL.
     */
    public GetFlowsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Passed through as given; allowed sort keys are not checked here.
     */
    public GetFlowsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }

    /**
     * A filter by kind, passed as a plain string; no check on accepted values here.
     */
    public GetFlowsQueryParams kind(final String value) {
      put("kind", EncodingUtils.encode(value));
      return this;
    }
  }
}
