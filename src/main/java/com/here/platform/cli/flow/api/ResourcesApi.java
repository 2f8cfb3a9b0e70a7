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

public interface ResourcesApi extends ApiClient.Api {

    @RequestLine("DELETE /resources/{resourceHrn}?force={force}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    void deleteResource(@Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

    /**
     * Delete the resource based on the resource HRN.
     * 
     * Note, that you can use query parameters in the request URL.
     * 
     * @param resourceHrn  (required)
     * @param xCorrelationID  (required)
     * @param xRequestID  (required)
     * @param queryParams Map of query parameters as name-value pairs
     *                                  <p>The following elements may be specified in the query map:</p>
     *                                  <ul>
     *                                  <li>force</li>
     *                                  </ul>
     */
    @RequestLine("DELETE /resources/{resourceHrn}?force={force}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    void deleteResource(@Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Query parameters for {@link #deleteResource(String, String, String, Map)}.
     */
    public class DeleteResourceQueryParams extends HashMap<String, Object> {
        /**
         * The query-map overloads use encoded=true, so Feign sends map values as given. That is
         * why each builder method encodes before it stores, and why an entry put into the map
         * directly must already be encoded.
         */
        public DeleteResourceQueryParams force(final Boolean value) {
            // HashMap.put replaces any earlier entry, so calling force twice keeps only the last
            // value.
            put("force", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * There is no HRN in this path. Besides the two ID headers, the only inputs are the type and
     * force query values.
     */
    @RequestLine("DELETE /resources?type={type}&force={force}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    void deleteResources(@Param("type") String type, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("force") Boolean force);

    /**
     * Delete resources.
     * 
     * Note, that you can use query parameters in the request URL.
     * 
     * @param xCorrelationID  (required)
     * @param xRequestID  (required)
     * @param queryParams Map of query parameters as name-value pairs
     *                                  <p>The following elements may be specified in the query map:</p>
     *                                  <ul>
     *                                  <li>type</li>
     *                                  <li>force</li>
     *                                  </ul>
     */
    @RequestLine("DELETE /resources?type={type}&force={force}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    void deleteResources(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Query parameters for {@link #deleteResources(String, String, Map)}.
     */
    public class DeleteResourcesQueryParams extends HashMap<String, Object> {
        /**
         * Setters can be chained in any order, because a HashMap keeps no insertion order. The
         * keys are the query names used in the request line.
         */
        public DeleteResourcesQueryParams type(final String value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
        public DeleteResourcesQueryParams force(final Boolean value) {
            put("force", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * offset, limit, q and sort are reference types, so null can be passed for any of them in this
     * overload.
     */
    @RequestLine("GET /resources/{resourceHrn}?offset={offset}&limit={limit}&q={q}&sort={sort}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    ResourceQueryResults getResource(@Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort);

    /**
     * Get resource information based on the resource HRN.
     * 
     * Note, that you can use query parameters in the request URL.
     * 
     * @param resourceHrn  (required)
     * @param xCorrelationID  (required)
     * @param xRequestID  (required)
     * @param queryParams Map of query parameters as name-value pairs
     *                                  <p>The following elements may be specified in the query map:</p>
     *                                  <ul>
     *                                  <li>offset</li>
     *                                  <li>limit</li>
     *                                  <li>q</li>
     *                                  <li>sort</li>
     *                                  </ul>
     */
    @RequestLine("GET /resources/{resourceHrn}?offset={offset}&limit={limit}&q={q}&sort={sort}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    ResourceQueryResults getResource(@Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Query parameters for {@link #getResource(String, String, String, Map)}.
     */
    public class GetResourceQueryParams extends HashMap<String, Object> {
        /**
         * The map stores what EncodingUtils.encode returns for the argument, not the argument
         * itself.
         */
        public GetResourceQueryParams offset(final Integer value) {
            put("offset", EncodingUtils.encode(value));
            return this;
        }
        public GetResourceQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
        public GetResourceQueryParams q(final String value) {
            put("q", EncodingUtils.encode(value));
            return this;
        }
        public GetResourceQueryParams sort(final String value) {
            put("sort", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Takes the same paging and query values as getResource, plus type and linkable, with no HRN
     * in the path.
     */
    @RequestLine("GET /resources?type={type}&offset={offset}&limit={limit}&q={q}&sort={sort}&linkable={linkable}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    ResourceQueryResults getResources(@Param("type") String type, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("offset") Integer offset, @Param("limit") Integer limit, @Param("q") String q, @Param("sort") String sort, @Param("linkable") Boolean linkable);

    /**
     * Get the resources.
     * 
     * Note, that you can use query parameters in the request URL.
     * 
     * @param xCorrelationID  (required)
     * @param xRequestID  (required)
     * @param queryParams Map of query parameters as name-value pairs
     *                                  <p>The following elements may be specified in the query map:</p>
     *                                  <ul>
     *                                  <li>type</li>
     *                                  <li>offset</li>
     *                                  <li>limit</li>
     *                                  <li>q</li>
     *                                  <li>sort</li>
     *                                  <li>linkable</li>
     *                                  </ul>
     */
    @RequestLine("GET /resources?type={type}&offset={offset}&limit={limit}&q={q}&sort={sort}&linkable={linkable}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    ResourceQueryResults getResources(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)  Map<String, Object> queryParams);

    /**
     * Query parameters for {@link #getResources(String, String, Map)}.
     */
    public class GetResourcesQueryParams extends HashMap<String, Object> {
        /**
         * Each setter returns this, so a query reads as new
         * GetResourcesQueryParams().type(t).limit(n) and is then passed as the queryParams
         * argument.
         */
        public GetResourcesQueryParams type(final String value) {
            put("type", EncodingUtils.encode(value));
            return this;
        }
        public GetResourcesQueryParams offset(final Integer value) {
            put("offset", EncodingUtils.encode(value));
            return this;
        }
        public GetResourcesQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
        public GetResourcesQueryParams q(final String value) {
            put("q", EncodingUtils.encode(value));
            return this;
        }
        public GetResourcesQueryParams sort(final String value) {
            put("sort", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Boolean values go through the same encode call as strings. This keeps every map value in
         * encoded form for the encoded=true query map.
         */
        public GetResourcesQueryParams linkable(final Boolean value) {
            put("linkable", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Check if the specified resource based on the resource HRN exists.
     * 
     * @param resourceHrn  (required)
     * @param xCorrelationID  (required)
     * @param xRequestID  (required)
     */
    @RequestLine("HEAD /resources/{resourceHrn}")
    @Headers({
            "Accept: application/json",
            "X-Correlation-ID: {xCorrelationID}",
            "X-Request-ID: {xRequestID}",
    })
    void resourceExists(@Param("resourceHrn") String resourceHrn, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
