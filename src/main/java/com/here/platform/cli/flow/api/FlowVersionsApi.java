package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.Flow;
import com.here.platform.cli.flow.model.FlowUpdateBody;
import com.here.platform.cli.flow.model.FlowVersionQueryResults;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for the versions of one flow, addressed by the flow's HRN. Every method binds the
 * X-Correlation-ID and X-Request-ID headers from its own parameters, so callers supply both on
 * each call. Each operation that has optional query parameters exists twice. One overload takes
 * them as typed arguments. The other takes a map, and the nested QueryParams classes below build
 * that map.
 */
public interface FlowVersionsApi extends ApiClient.Api {

  /**
   * Deletes a version of a flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param flowVersionId The flow&#39;s version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the flow&#39;s version. (optional)
   * @param removeResources (value: true / false) Also delete the associated resources.
   *     (optional)
   */
  @RequestLine(
      "DELETE /flows/{flowHrn}/versions/{flowVersionId}?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersion(
      @Param("flowHrn") String flowHrn,
      @Param("flowVersionId") String flowVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force,
      @Param("removeResources") Boolean removeResources);

  /**
   * Deletes a version of a flow.
   *
   * <p>Note, this is equivalent to the other <code>deleteFlowVersion</code> method, but with the
   * query parameters collected into a single Map parameter. This is convenient for services with
   * optional query parameters, especially when used with the {@link DeleteFlowVersionQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param flowVersionId The flow&#39;s version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the flow&#39;s version.
   *           (optional)
   *       <li>removeResources - (value: true / false) Also delete the associated resources.
   *           (optional)
   *     </ul>
   */
  @RequestLine(
      "DELETE /flows/{flowHrn}/versions/{flowVersionId}?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersion(
      @Param("flowHrn") String flowHrn,
      @Param("flowVersionId") String flowVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Deletes all versions of a flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param force (value: true / false) Force the deletion of the flow&#39;s versions. (optional)
   * @param removeResources (value: true / false) Also delete the associated resources.
   *     (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersions(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("force") Boolean force,
      @Param("removeResources") Boolean removeResources);

  /**
   * Deletes all versions of a flow.
   *
   * <p>Note, this is equivalent to the other <code>deleteFlowVersions</code> method, but with the
   * query parameters collected into a single Map parameter. This is convenient for services with
   * optional query parameters, especially when used with the {@link DeleteFlowVersionsQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *     <p>The following elements may be specified in the query map:
   *     <ul>
   *       <li>force - (value: true / false) Force the deletion of the flow&#39;s versions.
   *           (optional)
   *       <li>removeResources - (value: true / false) Also delete the associated resources.
   *           (optional)
   *     </ul>
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions?force={force}&removeResources={removeResources}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowVersions(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Check if a version of a flow exists.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param flowVersionId The flow&#39;s version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void flowVersionExists(
      @Param("flowHrn") String flowHrn,
      @Param("flowVersionId") String flowVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Get single Flow version by Id.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param flowVersionId The flow&#39;s version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @return Flow
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow getFlowVersion(
      @Param("flowHrn") String flowHrn,
      @Param("flowVersionId") String flowVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID);

  /**
   * Get a list of Flow versions.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param offset The number of items to skip before starting to collect the result set.
   *     (optional)
   * @param limit The numbers of items to return. (optional)
   * @param q The search query to filter the response. (optional)
   * @param sort Sorts the results by the specified key. (optional)
   * @param deployed Filter on deployed versions. (optional)
   * @param withDeployments Include the deployments related to the flow version. (optional)
   * @param undeployed Filter on versions that are not deployed. (optional)
   * @param withUndeployments Include the undeployments related to the flow version. (optional)
   * @param withOperations Include the operations related to the flow version. (optional)
   * @return FlowVersionQueryResults
   */
  @RequestLine(
      "GET /flows/{flowHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}&deployed={deployed}&withDeployments={withDeployments}&undeployed={undeployed}&withUndeployments={withUndeployments}&withOperations={withOperations}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  FlowVersionQueryResults getFlowVersions(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @Param("offset") Integer offset,
      @Param("limit") Integer limit,
      @Param("q") String q,
      @Param("sort") String sort,
      @Param("deployed") Boolean deployed,
      @Param("withDeployments") Boolean withDeployments,
      @Param("undeployed") Boolean undeployed,
      @Param("withUndeployments") Boolean withUndeployments,
      @Param("withOperations") Boolean withOperations);

  /**
   * Get a list of Flow versions.
   *
   * <p>Note, this is equivalent to the other <code>getFlowVersions</code> method, but with the
   * query parameters collected into a single Map parameter. This is convenient for services with
   * optional query parameters, especially when used with the {@link GetFlowVersionsQueryParams}
   * class that allows for building up this map in a fluent style.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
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
   *       <li>deployed - Filter on deployed versions. (optional)
   *       <li>withDeployments - Include the deployments related to the flow version. (optional)
   *       <li>undeployed - Filter on versions that are not deployed. (optional)
   *       <li>withUndeployments - Include the undeployments related to the flow version.
   *           (optional)
   *       <li>withOperations - Include the operations related to the flow version. (optional)
   *     </ul>
   * @return FlowVersionQueryResults
   */
  @RequestLine(
      "GET /flows/{flowHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}&deployed={deployed}&withDeployments={withDeployments}&undeployed={undeployed}&withUndeployments={withUndeployments}&withOperations={withOperations}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  FlowVersionQueryResults getFlowVersions(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      @QueryMap(encoded = true) Map<String, Object> queryParams);

  /**
   * Create a new version of the flow or update a version of the flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param flowVersionId The flow&#39;s version&#39;s unique identification. (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param flowUpdateBody the model of the Flow&#39;s version to create or update.
   * @return Flow
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow updateFlowVersion(
      @Param("flowHrn") String flowHrn,
      @Param("flowVersionId") String flowVersionId,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      FlowUpdateBody flowUpdateBody);

  /**
   * Update the latest version of the flow.
   *
   * @param flowHrn The Flow&#39;s unique identification (HRN). (required)
   * @param xCorrelationID This header may be used to specify a new request correlationId or
   *     overwrite an existing one. (required)
   * @param xRequestID This header may be used to specify a new request requestId or overwrite an
   *     existing one. (required)
   * @param flowUpdateBody the model of the Flow&#39;s version to create or update.
   * @return Flow
   */
  @RequestLine("POST /flows/{flowHrn}/versions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  Flow updateLatestFlowVersion(
      @Param("flowHrn") String flowHrn,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("xRequestID") String xRequestID,
      FlowUpdateBody flowUpdateBody);

  /**
   * Builds the map for the map-based deleteFlowVersion. It extends HashMap so an instance can be
   * passed straight in as queryParams. That overload declares the map with encoded = true, so
   * Feign sends the stored values without encoding them again. Each setter therefore runs its
   * value through EncodingUtils.encode first, and a raw put on this map skips that step. A key
   * that is never set is simply absent from the map.
   */
  class DeleteFlowVersionQueryParams extends HashMap<String, Object> {
    /**
     * As with any HashMap put, setting the same key twice keeps only the last value. Returning
     * this lets calls chain, as in new
     * DeleteFlowVersionQueryParams().force(true).removeResources(false).
     */
    public DeleteFlowVersionQueryParams force(final Boolean value) {
      // The key has to match the name used in the request line. Renaming it here changes the query
      // the service receives.
      put("force", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Set independently of force; either one can be sent without the other.
     */
    public DeleteFlowVersionQueryParams removeResources(final Boolean value) {
      // Stored encoded, for the same reason as force.
      put("removeResources", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same keys and encoding as DeleteFlowVersionQueryParams, but for the map-based
   * deleteFlowVersions, which targets every version of the flow rather than one. It is a separate
   * type so each map overload names its own builder.
   */
  class DeleteFlowVersionsQueryParams extends HashMap<String, Object> {
    /**
     * The last call wins for this key.
     */
    public DeleteFlowVersionsQueryParams force(final Boolean value) {
      // The key name must stay in step with the deleteFlowVersions request line.
      put("force", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Optional and independent of force.
     */
    public DeleteFlowVersionsQueryParams removeResources(final Boolean value) {
      put("removeResources", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builds the map for the map-based getFlowVersions. All nine keys are optional and set
   * independently. The class does not check combinations, so deployed and undeployed can both be
   * put. Like the HashMap it extends, it is not synchronized, so build one instance on one thread.
   */
  class GetFlowVersionsQueryParams extends HashMap<String, Object> {
    /**
     * Number of items to skip. With offset(20).limit(10) the request asks for items 21 to 30 of
     * the result set.
     */
    public GetFlowVersionsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Page size, used together with offset for paging.
     */
    public GetFlowVersionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Free text from the caller. A search string can carry spaces or characters like & that must
     * be encoded in a query, and Feign will not encode this map again, so the encode call here
     * matters most for this key.
     */
    public GetFlowVersionsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The sort key is passed through as given; nothing here checks it against allowed keys.
     */
    public GetFlowVersionsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }

    /**
     * A filter on the result set, stored independently of undeployed.
     */
    public GetFlowVersionsQueryParams deployed(final Boolean value) {
      put("deployed", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Only widens what each returned version includes; it does not filter.
     */
    public GetFlowVersionsQueryParams withDeployments(final Boolean value) {
      put("withDeployments", EncodingUtils.encode(value));
      return this;
    }

    /**
     * A filter independent of deployed; setting both sends both.
     */
    public GetFlowVersionsQueryParams undeployed(final Boolean value) {
      put("undeployed", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Only widens what each returned version includes.
     */
    public GetFlowVersionsQueryParams withUndeployments(final Boolean value) {
      put("withUndeployments", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Only widens what each returned version includes, like the other with* keys.
     */
    public GetFlowVersionsQueryParams withOperations(final Boolean value) {
      put("withOperations", EncodingUtils.encode(value));
      return this;
    }
  }
}
