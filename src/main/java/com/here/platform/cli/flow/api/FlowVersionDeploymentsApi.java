package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.FlowDeployment;
import com.here.platform.cli.flow.model.FlowDeploymentQueryResults;
import com.here.platform.cli.flow.model.FlowDeploymentSettings;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Flow version deployment operations.
 */
public interface FlowVersionDeploymentsApi extends ApiClient.Api {


  /**
   * Create a flow version deployment.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param deploymentSettings Settings defining the flow version deployment. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return FlowDeployment
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/deployments")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowDeployment createFlowVersionDeployment(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    FlowDeploymentSettings deploymentSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Delete a version deployment.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param deploymentId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param force Defines whether the version deployment should be forcefully deleted. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionDeployment(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("deploymentId") String deploymentId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("force") Boolean force
  );

  /**
   * Delete a version deployment, with the query parameters given as a map.
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionDeployment(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("deploymentId") String deploymentId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );


  /**
   * Delete flow version deployments.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param force Defines whether the deployments should be forcefully deleted. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/deployments?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionDeployments(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("force") Boolean force
  );

  /**
   * Delete flow version deployments, with the query parameters given as a map.
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/deployments?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionDeployments(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );


  /**
   * Check flow version deployment existence.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param deploymentId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void flowVersionDeploymentExists(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("deploymentId") String deploymentId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Get a flow version deployment.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param deploymentId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return FlowDeployment
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/deployments/{deploymentId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowDeployment getFlowVersionDeployment(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("deploymentId") String deploymentId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * List and filter flow version deployments.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param offset First result to return. (optional)
   * @param limit Max results to return. (optional)
   * @param q Search string. (optional)
   * @param sort Comma-separated list of sort definitions in form &lt;key&gt;:&lt;order&gt;. (optional)
   * @param states  (optional)
   * @return FlowDeploymentQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/deployments?offset={offset}&limit={limit}&q={q}&sort={sort}&states={states}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowDeploymentQueryResults getFlowVersionDeployments(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("offset") Integer offset,
    @Param("limit") Integer limit,
    @Param("q") String q,
    @Param("sort") String sort,
    @Param("states") String states
  );

  /**
   * List and filter flow version deployments, with the query parameters given as a map.
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/deployments?offset={offset}&limit={limit}&q={q}&sort={sort}&states={states}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowDeploymentQueryResults getFlowVersionDeployments(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );



  /** Encoded query parameters for the map overload of deleteFlowVersionDeployment. */
  class DeleteFlowVersionDeploymentQueryParams extends HashMap<String, Object> {
    
    /**
     * Sets the force flag for the map overload of deleteFlowVersionDeployment. If this is never
     * called, the map holds no force key, so the request carries no value from it.
     */
    public DeleteFlowVersionDeploymentQueryParams force(final Boolean value) {
      // The value is encoded here because the map goes to Feign through @QueryMap(encoded=true),
      // which treats values as already encoded and does not encode them again. The key must stay
      // "force" to match the query name in the request line. Calling force twice keeps only the
      // last value, since HashMap.put replaces an existing key.
      put("force", EncodingUtils.encode(value));
      // Returning this lets calls chain on one instance, e.g. new
      // DeleteFlowVersionDeploymentQueryParams().force(true).
      return this;
    }
  }

  /** Encoded query parameters for the map overload of deleteFlowVersionDeployments. */
  class DeleteFlowVersionDeploymentsQueryParams extends HashMap<String, Object> {
    
    /**
     * Same contract as the single-deployment variant. This map belongs to
     * deleteFlowVersionDeployments, whose path ends at the deployments collection rather than at
     * one deployment id.
     */
    public DeleteFlowVersionDeploymentsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Encoded query parameters for the map overload of getFlowVersionDeployments. */
  class GetFlowVersionDeploymentsQueryParams extends HashMap<String, Object> {
    
    /**
     * Every setter encodes before storing, because the map overload hands values to Feign as
     * already encoded, so a raw value would be sent as is. HashMap iteration order is unspecified,
     * so the parameter order in the URL need not follow the order of the calls.
     */
    public GetFlowVersionDeploymentsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * offset and limit together page the listing. For example, offset(0).limit(10) and then
     * offset(10).limit(10) ask for two consecutive pages of at most 10 results.
     */
    public GetFlowVersionDeploymentsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * A search string may hold spaces, ampersands or equals signs that would split or cut the
     * query string, so it must pass through encode before it is stored.
     */
    public GetFlowVersionDeploymentsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * sort is one string of key:order pairs, comma-separated, e.g. "a:asc,b:desc". The whole
     * string is encoded as a single value, colons and commas included.
     */
    public GetFlowVersionDeploymentsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * states is taken as one String and stored under one key. Nothing here splits it into repeated
     * parameters.
     */
    public GetFlowVersionDeploymentsQueryParams states(final String value) {
      put("states", EncodingUtils.encode(value));
      return this;
    }
  }
}
