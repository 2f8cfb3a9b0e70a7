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
 * Feign client for flow patterns as a whole: create, read, list, update and delete. As with the
 * version API, each call needs correlation and request IDs. Calls with optional query parameters
 * have a second overload taking an encoded=true Map, built by the classes below, so map values are
 * encoded before they are stored. deleteFlowPatterns takes no pattern HRN and deletes every flow
 * pattern. With force=true, that includes versions that still have active deployments.
 * updateFlowPattern takes a FlowPatternDetail, while creation takes a FlowPatternCreateBody.
 */
public interface FlowPatternsApi extends ApiClient.Api {


  /**
   * Creates a flow pattern.
   * 
   * @param body  (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return FlowPattern
   */
  @RequestLine("POST /patterns")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern createFlowPattern(com.here.platform.cli.flow.model.FlowPatternCreateBody body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Deletes a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param force If set to true, deletes the flow pattern and all of its versions even if they contain active deployments. (optional)
   */
  @RequestLine("DELETE /patterns/{patternHrn}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPattern(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Deletes a flow pattern.
   * Note, this is equivalent to the other <code>deleteFlowPattern</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link DeleteFlowPatternQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>force - If set to true, deletes the flow pattern and all of its versions even if they contain active deployments.</li>
   * </ul>
   */
  @RequestLine("DELETE /patterns/{patternHrn}?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPattern(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Deletes all flow patterns.
   * 
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param force If set to true, deletes all versions of all flow patterns even if they contain active deployments. (optional)
   */
  @RequestLine("DELETE /patterns?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatterns(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

  /**
   * Deletes all flow patterns.
   * Note, this is equivalent to the other <code>deleteFlowPatterns</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link DeleteFlowPatternsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>force - If set to true, deletes all versions of all flow patterns even if they contain active deployments.</li>
   * </ul>
   */
  @RequestLine("DELETE /patterns?force={force}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void deleteFlowPatterns(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns metadata of a flow pattern. This is useful for checking if a specific flow pattern exists in the service.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   */
  @RequestLine("HEAD /patterns/{patternHrn}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  void flowPatternExists(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Returns a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param withLatestVersion If set, the version field will be set to the latest available flow pattern version. (optional)
   * @return FlowPattern
   */
  @RequestLine("GET /patterns/{patternHrn}?withLatestVersion={withLatestVersion}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern getFlowPattern(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("withLatestVersion") Boolean withLatestVersion);

  /**
   * Returns a flow pattern.
   * Note, this is equivalent to the other <code>getFlowPattern</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetFlowPatternQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>withLatestVersion - If set, the version field will be set to the latest available flow pattern version.</li>
   * </ul>
   * @return FlowPattern
   */
  @RequestLine("GET /patterns/{patternHrn}?withLatestVersion={withLatestVersion}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern getFlowPattern(@Param("patternHrn") String patternHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Lists flow patterns. Supports filtering and pagination.
   * 
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @param offset The offset of the first object in the page. (optional)
   * @param limit The maximum number of objects included in the page. (optional)
   * @param q An exact match query consisting of multiple conditions ANDed together (optional)
   * @param sort Sort the results of the call (optional)
   * @param kind Filters flow patterns by their kind (optional)
   * @param linkable Whether to filter linkable patterns (optional)
   * @return FlowPatternQueryResults
   */
  @RequestLine("GET /patterns?offset={offset}&limit={limit}&q={q}&sort={sort}&kind={kind}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPatternQueryResults getFlowPatterns(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort, @Param("kind") String kind, @Param("linkable") Boolean linkable);

  /**
   * Lists flow patterns. Supports filtering and pagination.
   * Note, this is equivalent to the other <code>getFlowPatterns</code> method, but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when used with the {@link GetFlowPatternsQueryParams} class that allows for
   * building up this map in a fluent style.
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
   * <li>kind - Filters flow patterns by their kind</li>
   * <li>linkable - Whether to filter linkable patterns</li>
   * </ul>
   * @return FlowPatternQueryResults
   */
  @RequestLine("GET /patterns?offset={offset}&limit={limit}&q={q}&sort={sort}&kind={kind}&linkable={linkable}")
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPatternQueryResults getFlowPatterns(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Updates metadata of a flow pattern.
   * 
   * @param patternHrn HRN of the addressed pattern. Trailing slash is not allowed. (required)
   * @param body  (required)
   * @param xCorrelationID Correlation ID for diagnostic purposes (required)
   * @param xRequestID Service request ID for diagnostic purposes (required)
   * @return FlowPattern
   */
  @RequestLine("POST /patterns/{patternHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}"
  })
  com.here.platform.cli.flow.model.FlowPattern updateFlowPattern(@Param("patternHrn") String patternHrn, com.here.platform.cli.flow.model.FlowPatternDetail body, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

  /**
   * Builder for the map overload of deleteFlowPattern. When force is true, the pattern and all its
   * versions are deleted even if they have active deployments. Setters store encoded values and
   * return this.
   */
  class DeleteFlowPatternQueryParams extends HashMap<String, Object> {
    public DeleteFlowPatternQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for deleteFlowPatterns, which takes no HRN and so applies force across all patterns.
   * It uses the same key and encoding as the single-pattern builder, but is a separate type for
   * its own overload.
   */
  class DeleteFlowPatternsQueryParams extends HashMap<String, Object> {
    public DeleteFlowPatternsQueryParams force(final Boolean value) {
      put("force", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for getFlowPattern. When withLatestVersion is set, the returned pattern's version
   * field holds the latest available version.
   */
  class GetFlowPatternQueryParams extends HashMap<String, Object> {
    public GetFlowPatternQueryParams withLatestVersion(final Boolean value) {
      put("withLatestVersion", EncodingUtils.encode(value));
      return this;
    }
  }

  /**
   * Builder for listing patterns. Only keys whose setters were called are put in the map, and a
   * second call for a key replaces the first. Values get no range or format checks here.
   */
  class GetFlowPatternsQueryParams extends HashMap<String, Object> {
    /**
     * For example, offset(0).limit(50) asks for the first page of at most 50 patterns, and
     * offset(50).limit(50) asks for the next.
     */
    public GetFlowPatternsQueryParams offset(final Integer value) {
      put("offset", EncodingUtils.encode(value));
      return this;
    }
    /**
     * No lower or upper bound is enforced here; zero or negative values are encoded and sent as
     * given.
     */
    public GetFlowPatternsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Encoded here, because the encoded=true map is not encoded again.
     */
    public GetFlowPatternsQueryParams q(final String value) {
      put("q", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The sort expression is passed through; its syntax belongs to the service.
     */
    public GetFlowPatternsQueryParams sort(final String value) {
      put("sort", EncodingUtils.encode(value));
      return this;
    }
    /**
     * kind filters by pattern kind; any string is accepted, with no check against known kinds.
     */
    public GetFlowPatternsQueryParams kind(final String value) {
      put("kind", EncodingUtils.encode(value));
      return this;
    }
    /**
     * linkable is a Boolean filter. Like the other setters, it adds the key only when called, so
     * leaving it out sends no key at all, unlike passing false.
     */
    public GetFlowPatternsQueryParams linkable(final Boolean value) {
      put("linkable", EncodingUtils.encode(value));
      return this;
    }
  }
}
