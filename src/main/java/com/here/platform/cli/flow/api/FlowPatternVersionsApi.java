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
 * Feign client for the versions of one flow pattern, addressed by pattern HRN in the path. Every
 * call needs X-Correlation-ID and X-Request-ID values. Calls with optional query parameters come
 * in pairs: one takes each parameter as its own argument, the other takes a Map filled by the
 * builder classes below. The Map is declared encoded=true, so Feign does not encode its values
 * again; they must already be encoded, which the builders do. Updates go through POST with a JSON
 * body. The argument order differs between the two update calls: updateFlowPatternVersion takes
 * the body last, while updateLatestFlowPatternVersion takes it right after the HRN. Check the
 * order when switching from one to the other.
 */
public interface FlowPatternVersionsApi extends ApiClient.Api {


  /**
   * Deletes a specific version of a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param patternVersionId ID of the addressed flow pattern version. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param force If set to true, deletes the flow pattern version even if it contains active deployments. (optional)
   */
  @RequestLine("DELETE /patterns/{patternHrn}/versions/{patternVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatternVersion(@Param("patternHrn") String patternHrn, @Param("patternVersionId") String patternVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Deletes a specific version of a flow pattern.
   * Note, this is equivalent to the other <code>deleteFlowPatternVersion</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link DeleteFlowPatternVersionQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param patternVersionId ID of the addressed flow pattern version. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>force - If set to true, deletes the flow pattern version even if it contains active deployments.</li>
   * </ul>
   */
  @RequestLine("DELETE /patterns/{patternHrn}/versions/{patternVersionId}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatternVersion(@Param("patternHrn") String patternHrn, @Param("patternVersionId") String patternVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes all versions associated with a specific flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param force If set to true, deletes all flow pattern versions even if they contain active deployments. (optional)
   */
  @RequestLine("DELETE /patterns/{patternHrn}/versions?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatternVersions(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Deletes all versions associated with a specific flow pattern.
   * Note, this is equivalent to the other <code>deleteFlowPatternVersions</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link DeleteFlowPatternVersionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>force - If set to true, deletes all flow pattern versions even if they contain active deployments.</li>
   * </ul>
   */
  @RequestLine("DELETE /patterns/{patternHrn}/versions?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatternVersions(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns metadata of a flow pattern&#39;s specific version. This is useful for checking if a specific flow pattern version exists in the service.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param patternVersionId ID of the addressed flow pattern version. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   */
  @RequestLine("HEAD /patterns/{patternHrn}/versions/{patternVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void flowPatternVersionExists(@Param("patternHrn") String patternHrn, @Param("patternVersionId") String patternVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns a specific version of flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param patternVersionId ID of the addressed flow pattern version. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return FlowPattern
   */
  @RequestLine("GET /patterns/{patternHrn}/versions/{patternVersionId}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern getFlowPatternVersion(@Param("patternHrn") String patternHrn, @Param("patternVersionId") String patternVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns versions associated with a specific flow pattern. Supports basic filtering and pagination.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param offset The offset of the first object in the page. (optional)
   * @param limit The maximum number of objects included in the page. (optional)
   * @param q An exact match query consisting of multiple conditions ANDed together (optional)
   * @param sort Sort the results of the call (optional)
   * @return FlowPatternVersionQueryResults
   */
  @RequestLine("GET /patterns/{patternHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPatternVersionQueryResults getFlowPatternVersions(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort);

  /**
   * Returns versions associated with a specific flow pattern. Supports basic filtering and pagination.
   * Note, this is equivalent to the other <code>getFlowPatternVersions</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetFlowPatternVersionsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>offset - The offset of the first object in the page.</li>
   * <li>limit - The maximum number of objects included in the page.</li>
   * <li>q - An exact match query consisting of multiple conditions ANDed together</li>
   * <li>sort - Sort the results of the call</li>
   * </ul>
   * @return FlowPatternVersionQueryResults
   */
  @RequestLine("GET /patterns/{patternHrn}/versions?offset={offset}&limit={limit}&q={q}&sort={sort}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPatternVersionQueryResults getFlowPatternVersions(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates metadata of a specific version of a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param patternVersionId ID of the addressed flow pattern version. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param body  (required)
   * @return FlowPattern
   */
  @RequestLine("POST /patterns/{patternHrn}/versions/{patternVersionId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern updateFlowPatternVersion(@Param("patternHrn") String patternHrn, @Param("patternVersionId") String patternVersionId, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, com.here.platform.cli.flow.model.FlowPatternUpdateBody body);

  /**
   * Updates metadata of the latest version of a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param body  (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return FlowPattern
   */
  @RequestLine("POST /patterns/{patternHrn}/versions")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern updateLatestFlowPatternVersion(@Param("patternHrn") String patternHrn, com.here.platform.cli.flow.model.FlowPatternUpdateBody body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Builder for the map overload of deleteFlowPatternVersion. Each setter stores the value after
   * passing it through EncodingUtils.encode, matching the encoded=true map, and returns this for
   * chaining. A key appears only when its setter is called. A second call for the same key
   * replaces the first, as in any HashMap.
   */
  class DeleteFlowPatternVersionQueryParams extends HashMap<String, Object> {
    public DeleteFlowPatternVersionQueryParams force(final Boolean value) {
      // The key is the query parameter name, the same as in the request line.
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Same key and encoding as the single-version builder, kept as its own type to pair with
   * deleteFlowPatternVersions. Here force applies to every version of the pattern.
   */
  class DeleteFlowPatternVersionsQueryParams extends HashMap<String, Object> {
    public DeleteFlowPatternVersionsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for the paged listing overload. offset and limit are stored as given, with no range
   * check, so bounds are left to the service. For example, offset(20).limit(10) asks for at most
   * 10 versions, starting with the one at offset 20.
   */
  class GetFlowPatternVersionsQueryParams extends HashMap<String, Object> {
    /**
     * offset is the position of the first object in the page, not a page number.
     */
    public GetFlowPatternVersionsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    /**
     * limit caps the page size; a page may hold fewer objects.
     */
    public GetFlowPatternVersionsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * q is an exact-match query of ANDed conditions. It is encoded here like every other value,
     * because the map is not encoded again.
     */
    public GetFlowPatternVersionsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The sort expression is passed through unchecked; its syntax is defined by the service.
     */
    public GetFlowPatternVersionsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
  }
}
