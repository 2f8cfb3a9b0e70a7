package com.here.platform.cli.mapmaking.api;

import com.here.platform.cli.mapmaking.ApiClient;
import com.here.platform.cli.mapmaking.EncodingUtils;
import com.here.platform.cli.mapmaking.model.ActivationRequestBody;
import com.here.platform.cli.mapmaking.model.InlineResponse200;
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
 * The same operations as the HRN-based interface, but no map project HRN appears in any path. The
 * target project comes from the caller's current namespace, as the docs describe. decodeSlash =
 * false still keeps an encoded '/' inside the operation id within one path segment. Activation
 * sends a JSON body, while deactivation is a POST without one.
 */
public interface MapProcessingOperationsGoingToBeDeprecatedApi extends ApiClient.Api {


  /**
   * Trigger activation of operation on current project
   * Triggers activation of operation on current project. The activation correlationId is then returned with operation status. Using the Activation request body, you can, for example, pass credentials that can be inserted into respective map compilation routines or specify operation-specific configuration. When using this deprecated API, for every map project hosting any activated map operation, there is a copy of public Tile API in the user&#39;s namespace. Consider using new Map project specific API for listing of map tile services per project.
   * @param operation Operation id with version (required)
   * @param activationRequestBody    (required)
   * @return OperationStatus
   */
  @RequestLine(value = "POST /operations/{operation}/activate", decodeSlash = false )
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  OperationStatus activateOperationDeprecated(@Param("operation") String operation, ActivationRequestBody activationRequestBody);


  /**
   * Trigger deactivation of operation on current project
   * Triggers deactivation of operation on current project. You can track the deactivation by retrieving the operation state (OperationStatus.state). After a successful deactivation, the OperationStatus.state becomes off. Cancellation of any compilations is not supported.
   * @param operation Operation id with version (required)
   * @return OperationStatus
   */
  @RequestLine(value = "POST /operations/{operation}/deactivate", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationStatus deactivateOperationDeprecated(@Param("operation") String operation);


  /**
   * Retrieve all available operations and their metadata for the current map project
   * Retrieves all available operations and their metadata (type, supported operation activation modes, OperationDefinition INTERFACE SCHEMA, etc.) for the current map project
   * @return OperationsMetadataResponse
   */
  @RequestLine(value = "GET /operationsMetadata", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsMetadataResponse getAvailableOperationsDeprecated();


  /**
   * Get all operation log lines by run id starting from currentTimestamp for current map project.
   * Get all operation log lines by run id starting from currentTimestamp for current map project.
   * @param operation Operation id with version (required)
   * @param runId Run id for operation ( latest is allowed for active operations). Run ids can be retrieved using the ‘runHistory’ command. (required)
   * @param offset Get log starting from offset (optional)
   * @param limit The maximum number of log lines to be returned by this request. (optional)
   * @param verbose Verbose logs which contain all raw log details retrieved from the underlying log system. (optional)
   * @return InlineResponse200
   */
  @RequestLine(value = "GET /operations/{operation}/logs?runId={runId}&offset={offset}&limit={limit}&verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  InlineResponse200 getLogsDeprecated(@Param("operation") String operation, @Param("runId") String runId, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("verbose") Boolean verbose);
  /**
   * Get all operation log lines by run id starting from currentTimestamp for current map project.
   * Get all operation log lines by run id starting from currentTimestamp for current map project.
   * Note, this is equivalent to the other <code>getLogsDeprecated</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetLogsDeprecatedQueryParams} class that allows for 
   * building up this map in a fluent style.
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
  @RequestLine(value = "GET /operations/{operation}/logs?runId={runId}&offset={offset}&limit={limit}&verbose={verbose}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  InlineResponse200 getLogsDeprecated(@Param("operation") String operation, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetLogsDeprecatedQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getLogsDeprecated</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetLogsDeprecatedQueryParams extends HashMap<String, Object> {
    
    /**
     * runId is required, but nothing here enforces it. A map without this call sends no runId, and
     * a repeated call keeps only the last value.
     */
    public GetLogsDeprecatedQueryParams runId(String value) {
      // Encoded here because the map is passed as @QueryMap(encoded=true), so Feign sends the
      // value as is.
      put("runId", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Start position in the log, meant to be used with limit to read the log in slices. A repeat
     * call overwrites it.
     */
    public GetLogsDeprecatedQueryParams offset(Integer value) {
      // The Integer is stored in its encoded string form for the same reason.
      put("offset", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Maximum number of log lines in one response. A repeat call overwrites the earlier value.
     */
    public GetLogsDeprecatedQueryParams limit(Integer value) {
      // Encoded before storage, since Feign does not escape encoded map values.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Requests the raw log details. Leaving the key out sends no verbose parameter.
     */
    public GetLogsDeprecatedQueryParams verbose(Boolean value) {
      // The Boolean is encoded into its query string form before Feign appends it verbatim.
      put("verbose", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * Status of operation on current project
   * Retrieves the status of operation on a map project that is present in the current namespace
   * @param operation Operation id with version (required)
   * @return OperationStatus
   */
  @RequestLine(value = "GET /operations/{operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationStatus getOperationDeprecated(@Param("operation") String operation);


  /**
   * List all operations history for current map project
   * List all operations history for current map project. Pagination is supported.
   * @param limit The maximum number of operations activities to be returned by this request. (optional)
   * @param pageToken Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)
   * @param operation Operation id with version. Provide value to return history for specific operation. (optional)
   * @return OperationsHistoryListResponse
   */
  @RequestLine(value = "GET /operationsHistory?limit={limit}&pageToken={pageToken}&operation={operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsHistoryListResponse getOperationsHistoryDeprecated(@Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("operation") String operation);
  /**
   * List all operations history for current map project
   * List all operations history for current map project. Pagination is supported.
   * Note, this is equivalent to the other <code>getOperationsHistoryDeprecated</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetOperationsHistoryDeprecatedQueryParams} class that allows for 
   * building up this map in a fluent style.
   * @param queryParams Map of query parameters as name-value pairs
   * <p>The following elements may be specified in the query map:</p>
   * <ul>
   * <li>limit - The maximum number of operations activities to be returned by this request. (optional)</li>
   * <li>pageToken - Used to provide the page token of the next page. Typically the value is derived from &#39;Link&#39; header of the previous response. (optional)</li>
   * <li>operation - Operation id with version. Provide value to return history for specific operation. (optional)</li>
   * </ul>
   * @return OperationsHistoryListResponse
   */
  @RequestLine(value = "GET /operationsHistory?limit={limit}&pageToken={pageToken}&operation={operation}", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsHistoryListResponse getOperationsHistoryDeprecated(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A {@link GetOperationsHistoryDeprecatedQueryParams} class that extends a <code>HashMap</code> in order to accumulate
   * query parameter key-value pairs for the <code>getOperationsHistoryDeprecated</code> method.
   * In order to add parameters, use the fluent setter methods for a parameter
   * rather than explicitly manipulating the map.
   */
  public static class GetOperationsHistoryDeprecatedQueryParams extends HashMap<String, Object> {
    
    /**
     * Optional page size for the namespace history. A repeated call replaces the earlier value.
     */
    public GetOperationsHistoryDeprecatedQueryParams limit(Integer value) {
      // Encoded here because this map reaches Feign flagged as already encoded.
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Token for the next page, taken from the previous response. Leaving it out starts at the
     * first page.
     */
    public GetOperationsHistoryDeprecatedQueryParams pageToken(String value) {
      // The opaque token is escaped here, since Feign will not escape it.
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }

    /**
     * Restricts the history to one versioned operation id. Without it, all operations are listed.
     */
    public GetOperationsHistoryDeprecatedQueryParams operation(String value) {
      // Encoded before storage for the same reason as the other keys.
      put("operation", EncodingUtils.encode(value));
      return this;
    }
  }        

  /**
   * List all operations and their metadata for current map project
   * List all operations and their metadata (type, supported operation activation modes, OperationDefinition INTERFACE SCHEMA, etc.) for a map project that is present in the current namespace
   * @return OperationsResponse
   */
  @RequestLine(value = "GET /operations", decodeSlash = false )
  @Headers({
    "Accept: application/json",
  })
  OperationsResponse listOperationsDeprecated();

}
