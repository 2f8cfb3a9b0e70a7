package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.EncodingUtils;
import com.here.platform.cli.mapmaking.model.ActivationRequestBody;
import com.here.platform.cli.mapmaking.model.InlineResponse200;
import com.here.platform.cli.mapmaking.model.OperationRunDetails;
import com.here.platform.cli.mapmaking.model.OperationStatus;
import com.here.platform.cli.mapmaking.model.OperationsHistoryListResponse;
import com.here.platform.cli.mapmaking.model.OperationsMetadataResponse;
import com.here.platform.cli.mapmaking.model.OperationsResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Operations on a map project that is addressed by its HRN in the path. decodeSlash = false on
 * every request line keeps an encoded '/' inside mapProjectHrn or operation as %2F, so each value
 * stays a single path segment instead of splitting the route. The operation segment is the
 * versioned operation id. Activation is the only call here that sends a JSON body. Deactivation is
 * a POST without a body. Query parameters that appear in several templates (runId, limit,
 * pageToken, operation) are separate per call, so a builder class belongs to the one method named
 * in its doc.
 */
public interface MapProcessingOperationsApi extends ApiClient.Api {


  /**
   * Trigger activation of operation on map project indicated by HRN
   * Triggers activation of operation on map project indicated by HRN. The activation correlationId is then returned with operation status. Using the Activation request body, you can, for example, pass credentials that can be inserted into respective map compilation routines or specify operation-specific configuration.
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @param activationRequestBody    (required)
   * @return OperationStatus
   */
  @RequestLine(value = "POST /mapProjects/{mapProjectHrn}/operations/{operation}/activate", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  OperationStatus activateOperation(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation, ActivationRequestBody activationRequestBody);


  /**
   * Trigger deactivation of operation on map project indicated by HRN
   * Triggers deactivation of operation on map project indicated by HRN. You can track the deactivation by retrieving the operation state (OperationStatus.state). After a successful deactivation, the OperationStatus.state becomes off. Cancellation of any compilations is not supported.
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @return OperationStatus
   */
  @RequestLine(value = "POST /mapProjects/{mapProjectHrn}/operations/{operation}/deactivate", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationStatus deactivateOperation(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation);


  /**
   * Retrieve all available operations and their metadata for a map project indicated by ’mapProjectHrn’
   * Retrieves all available operations and their metadata (type, supported operation activation modes, OperationDefinition INTERFACE SCHEMA, etc.) for a map project indicated by ’mapProjectHrn’
   * @param mapProjectHrn Map Project HRN (required)
   * @return OperationsMetadataResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operationsMetadata", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsMetadataResponse getAvailableOperations(@Param("mapProjectHrn") String mapProjectHrn);


  /**
   * Get all operation log lines by run id starting from currentTimestamp for a map project indicated by ’mapProjectHrn’
   * Get all operation log lines by run id starting from currentTimestamp for a map project indicated by ’mapProjectHrn’.
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @param runId Run id for operation ( latest is allowed for active operations). Run ids can be retrieved using the ‘runHistory’ command. (required)
   * @param offset Get log starting from offset (optional)
   * @param limit The maximum number of log lines to be returned by this request. (optional)
   * @param verbose Verbose logs which contain all raw log details retrieved from the underlying log system. (optional)
   * @return InlineResponse200
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations/{operation}/logs?runId={runId}&offset={offset}&limit={limit}&verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  InlineResponse200 getLogs(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation, @Param("runId") String runId, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("verbose") Boolean verbose);
  /**
   * Get all operation log lines by run id starting from currentTimestamp for a map project indicated by ’mapProjectHrn’
   * Get all operation log lines by run id starting from currentTimestamp for a map project indicated by ’mapProjectHrn’.
   * Note, this is equivalent to the other <code>getLogs</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetLogsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>runId - Run id for operation ( latest is allowed for active operations). Run ids can be retrieved using the ‘runHistory’ command. (required)</li>
   * <li>offset - Get log starting from offset (optional)</li>
   * <li>limit - The maximum number of log lines to be returned by this request. (optional)</li>
   * <li>verbose - Verbose logs which contain all raw log details retrieved from the underlying log system. (optional)</li>
   * </ul>
   * @return InlineResponse200
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations/{operation}/logs?runId={runId}&offset={offset}&limit={limit}&verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  InlineResponse200 getLogs(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetLogsQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getLogs</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetLogsQueryParams extends HashMap<String, Object> {
    
    /**
     * runId is the one required key of the getLogs map, but this builder does not enforce it. A
     * map built without calling runId produces a request with no runId. A second call replaces the
     * earlier run id.
     */
    public GetLogsQueryParams runId(String value) {
      // Stored already encoded, because the map is passed as @QueryMap(encoded=true) and Feign
      // will not escape it again. This also applies to the literal text "latest".
      put("runId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Sets where log reading starts. Together with limit it lets a caller walk through the log in
     * slices by raising offset on each request. Repeating the call overwrites the previous offset.
     */
    public GetLogsQueryParams offset(Integer value) {
      // The Integer is turned into its encoded string form, since Feign sends encoded map values
      // unchanged.
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Caps the number of log lines returned by one request. This is independent of offset, and a
     * repeated call overwrites it.
     */
    public GetLogsQueryParams limit(Integer value) {
      // Encoded before storage for the same reason as offset.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Asks for the raw log details. The Boolean becomes a query string value, and leaving the key
     * out sends no verbose parameter at all.
     */
    public GetLogsQueryParams verbose(Boolean value) {
      // Encoded because the receiving map is declared as already encoded.
      put("verbose", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * Status of operation on map project indicated by HRN
   * Retrieves the status of operation on map project indicated by HRN
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @return OperationStatus
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations/{operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationStatus getOperation(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation);


  /**
   * Get all operation run details
   * Get all operation run details for a map project indicated by ’mapProjectHrn’ for a given run id
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @param runId Run id for operation ( latest is allowed for active operations). Run ids can be retrieved using the ‘runHistory’ command. (required)
   * @return OperationRunDetails
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations/{operation}/runDetails?runId={runId}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationRunDetails getOperationRunDetails(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation, @Param("runId") String runId);
  /**
   * Get all operation run details
   * Get all operation run details for a map project indicated by ’mapProjectHrn’ for a given run id
   * Note, this is equivalent to the other <code>getOperationRunDetails</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetOperationRunDetailsQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param mapProjectHrn Map Project HRN (required)
   * @param operation Operation id with version (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>runId - Run id for operation ( latest is allowed for active operations). Run ids can be retrieved using the ‘runHistory’ command. (required)</li>
   * </ul>
   * @return OperationRunDetails
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations/{operation}/runDetails?runId={runId}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationRunDetails getOperationRunDetails(@Param("mapProjectHrn") String mapProjectHrn, @Param("operation") String operation, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetOperationRunDetailsQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getOperationRunDetails</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetOperationRunDetailsQueryParams extends HashMap<String, Object> {
    
    /**
     * runId is required for run details, and the builder does not enforce it. Without this call
     * the map sends no runId. A repeated call keeps only the last value.
     */
    public GetOperationRunDetailsQueryParams runId(String value) {
      // Encoded here because Feign appends encoded=true map values verbatim.
      put("runId", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * List all operations history for a map project indicated by &#39;mapProjectHrn&#39;
   * List all operations history for a map project indicated by &#39;mapProjectHrn&#39;. Pagination is supported.
   * @param mapProjectHrn Map Project HRN (required)
   * @param limit The maximum number of operations activities to be returned by this request. (optional)
   * @param pageToken Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)
   * @param operation Operation id with version. Provide value to return history for specific operation. (optional)
   * @return OperationsHistoryListResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operationsHistory?limit={limit}&pageToken={pageToken}&operation={operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsHistoryListResponse getOperationsHistory(@Param("mapProjectHrn") String mapProjectHrn, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("operation") String operation);
  /**
   * List all operations history for a map project indicated by &#39;mapProjectHrn&#39;
   * List all operations history for a map project indicated by &#39;mapProjectHrn&#39;. Pagination is supported.
   * Note, this is equivalent to the other <code>getOperationsHistory</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetOperationsHistoryQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param mapProjectHrn Map Project HRN (required)
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>limit - The maximum number of operations activities to be returned by this request. (optional)</li>
   * <li>pageToken - Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)</li>
   * <li>operation - Operation id with version. Provide value to return history for specific operation. (optional)</li>
   * </ul>
   * @return OperationsHistoryListResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operationsHistory?limit={limit}&pageToken={pageToken}&operation={operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsHistoryListResponse getOperationsHistory(@Param("mapProjectHrn") String mapProjectHrn, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetOperationsHistoryQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getOperationsHistory</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetOperationsHistoryQueryParams extends HashMap<String, Object> {
    
    /**
     * Page size for the history list. It is optional, and a repeated call overwrites the earlier
     * value.
     */
    public GetOperationsHistoryQueryParams limit(Integer value) {
      // Stored as an encoded string, since the map bypasses Feign's own escaping.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The token for the next page, taken from the previous response. Leaving it out starts at the
     * first page.
     */
    public GetOperationsHistoryQueryParams pageToken(String value) {
      // The opaque token is escaped here, because Feign will not escape encoded map values.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Narrows the history to one versioned operation id. Without it, history for all operations of
     * the project is listed.
     */
    public GetOperationsHistoryQueryParams operation(String value) {
      // Encoded before storage, because the map is passed as already encoded.
      put("operation", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * List all operations and their metadata for map project indicated by &#39;mapProjectHrn&#39;
   * List all operations and their metadata (type, supported operation activation modes, OperationDefinition INTERFACE SCHEMA, etc.) for map project indicated by &#39;mapProjectHrn&#39;.
   * @param mapProjectHrn Map Project HRN (required)
   * @return OperationsResponse
   */
  @RequestLine(value = "GET /mapProjects/{mapProjectHrn}/operations", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsResponse listOperations(@Param("mapProjectHrn") String mapProjectHrn);

}
