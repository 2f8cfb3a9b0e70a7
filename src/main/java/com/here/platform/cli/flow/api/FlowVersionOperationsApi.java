package com.here.platform.cli.flow.api;

import com.here.platform.cli.flow.ApiClient;
import com.here.platform.cli.flow.EncodingUtils;
import com.here.platform.cli.flow.model.FlowOperation;
import com.here.platform.cli.flow.model.FlowOperationQueryResults;
import com.here.platform.cli.flow.model.FlowOperationSettings;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Flow version operation management.
 */
public interface FlowVersionOperationsApi extends ApiClient.Api {


  /**
   * Create an operation for a flow version.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationSettings The operation settings. (optional)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return FlowOperation
   */
  @RequestLine("POST /flows/{flowHrn}/versions/{flowVersionId}/operations")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowOperation createFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    FlowOperationSettings operationSettings,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Delete a version operation.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param force Defines whether the version operation should be forcefully deleted. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("force") Boolean force
  );

  /**
   * Delete a version operation, with the query parameters given as a map.
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );


  /**
   * Delete version operations.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param force Defines whether the version operations should be forcefully deleted. (optional)
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/operations?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionOperations(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("force") Boolean force
  );

  /**
   * Delete version operations, with the query parameters given as a map.
   */
  @RequestLine("DELETE /flows/{flowHrn}/versions/{flowVersionId}/operations?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteFlowVersionOperations(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );


  /**
   * Check flow version operation existence.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   */
  @RequestLine("HEAD /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void flowVersionOperationExists(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * Get a version operation.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param operationId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @return FlowOperation
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/operations/{operationId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowOperation getFlowVersionOperation(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("operationId") String operationId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID
  );


  /**
   * List version operations.
   * @param flowHrn  (required)
   * @param flowVersionId  (required)
   * @param xCorrelationID A unique request identifier. (optional)
   * @param xRequestID A unique request identifier. (optional)
   * @param offset First result to return. (optional)
   * @param limit Max results to return. (optional)
   * @param q Search string. (optional)
   * @param sort Comma-separated list of sort definitions in form &lt;key&gt;:&lt;order&gt;. (optional)
   * @return FlowOperationQueryResults
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/operations?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowOperationQueryResults getFlowVersionOperations(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @Param("offset") Integer offset,
    @Param("limit") Integer limit,
    @Param("q") String q,
    @Param("sort") String sort
  );

  /**
   * List version operations, with the query parameters given as a map.
   */
  @RequestLine("GET /flows/{flowHrn}/versions/{flowVersionId}/operations?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  FlowOperationQueryResults getFlowVersionOperations(
    @Param("flowHrn") String flowHrn,
    @Param("flowVersionId") String flowVersionId,
    @Param("xCorrelationID") String xCorrelationID,
    @Param("xRequestID") String xRequestID,
    @QueryMap(encoded=true) Map<String, Object> queryParams
  );



  /** Encoded query parameters for the map overload of deleteFlowVersionOperation. */
  class DeleteFlowVersionOperationQueryParams extends HashMap<String, Object> {
    
    /**
     * Sets force for the map overload of deleteFlowVersionOperation. The key appears in the map
     * only after this is called.
     */
    public DeleteFlowVersionOperationQueryParams force(final Boolean value) {
      // Encoding happens here because the map overload sends values with @QueryMap(encoded=true),
      // so Feign will not encode them itself. The key "force" has to match the name used in the
      // request line. A repeated call overwrites the earlier entry.
      put("force", EncodingUtils.encode(value));
      // Returning the same map allows chaining before it is passed to the call.
      return this;
    }
  }

  /** Encoded query parameters for the map overload of deleteFlowVersionOperations. */
  class DeleteFlowVersionOperationsQueryParams extends HashMap<String, Object> {
    
    /**
     * Same rules as the single-operation setter. This map goes with deleteFlowVersionOperations,
     * which targets the operations collection of the version rather than one operation id.
     */
    public DeleteFlowVersionOperationsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /** Encoded query parameters for the map overload of getFlowVersionOperations. */
  class GetFlowVersionOperationsQueryParams extends HashMap<String, Object> {
    
    /**
     * These setters fill the map for the map overload of getFlowVersionOperations. Only the keys
     * that are set are present. Setting one twice keeps the last value, and the order of calls
     * does not fix the order of parameters in the request.
     */
    public GetFlowVersionOperationsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * limit caps the number of results per call. With offset it pages the listing:
     * offset(0).limit(25) followed by offset(25).limit(25) covers the first 50 results in two
     * calls.
     */
    public GetFlowVersionOperationsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * Free-text search values can contain characters with meaning in a query string, so they are
     * encoded before being stored. Feign passes them through unchanged.
     */
    public GetFlowVersionOperationsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    
    /**
     * The sort value is a single comma-separated string of key:order pairs, such as
     * "a:asc,b:desc", and it is encoded as one value.
     */
    public GetFlowVersionOperationsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
  }
}
