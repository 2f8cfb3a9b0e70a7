package com.here.platform.cli.commands.app.key.access;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AccessKeyPageWithToken;
import com.here.platform.cli.aaa.authentication.model.CreateAccessKeyResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign builds the implementation at runtime from these annotations, obtained through
 * AuthenticationClientFactory.build. Every path uses decodeSlash = false, so a percent-encoded
 * slash inside an HRN value stays encoded and does not split the URL into extra path segments.
 * Each method takes X-Correlation-ID and X-Request-ID values; the commands in this package always
 * pass null for both.
 */
public interface ApplicationAccessKeyManagementApi extends ApiClient.Api {

    /**
     * Creates an Access Key.
     * Creates a new access key for application
     * @param app  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     * @return CreateAccessKeyResponse
     */
    @RequestLine(value = "POST /apps/{app}/accessKeys", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    CreateAccessKeyResponse createAccessKey(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


    /**
     * Deletes an Access Key.
     * Deletes access key of an application based on access key id
     * @param app  (required)
     * @param accessKey  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     */
    @RequestLine(value = "DELETE /apps/{app}/accessKeys/{accessKey}", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    void deleteAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

    /**
     * Disable an Access Key.
     * Disables access key of an application based on access key id
     * @param app  (required)
     * @param accessKey  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     */
    @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/disable", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    void disableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

    /**
     * Enable an Access Key.
     * Enables access key of an application based on access key id
     * @param app  (required)
     * @param accessKey  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     */
    @RequestLine(value = "POST /apps/{app}/accessKeys/{accessKey}/enable", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    void enableAccessKey(@Param("app") String app, @Param("accessKey") String accessKey, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


    /**
     * Gets list of Access Keys.
     * Get paginated list of application access keys
     * @param app  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     * @param limit Page size (optional)
     * @param pageToken The next page token used to fetch consequent page (optional)
     * @return AccessKeyPageWithToken
     */
    @RequestLine(value = "GET /apps/{app}/accessKeys?limit={limit}&pageToken={pageToken}", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    AccessKeyPageWithToken getAccessKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);


    /**
     * Gets list of Access Keys.
     * Get paginated list of application access keys
     * @param app  (required)
     * @param xCorrelationID An identifier of the client request. (optional)
     * @param xRequestID An identifier of the client request. (optional)
     * @param queryParams Query parameters such as limit and pageToken
     * @return AccessKeyPageWithToken
     */
    @RequestLine(value = "GET /apps/{app}/accessKeys?limit={limit}&pageToken={pageToken}", decodeSlash = false)
    @Headers({ "Accept: application/json", "X-Correlation-ID: {xCorrelationID}", "X-Request-ID: {xRequestID}", })
    AccessKeyPageWithToken getAccessKeys(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

    /**
     * A convenience class for generating query parameters for the
     * <code>getAccessKeys</code> method in a type-safe manner.
     *
     * @see ApplicationAccessKeyManagementApi#getAccessKeys
     */
    class GetAccessKeysQueryParams extends HashMap<String, Object> {
        public GetAccessKeysQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }

        /**
         * The token is one returned by a previous page, used to fetch the following page. It is
         * encoded for the same encoded=true reason as limit.
         */
        public GetAccessKeysQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
    }


}
