package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.ResourceTypesWithPageToken;
import com.here.platform.cli.aaa.group.management.model.ServiceInformation;
import com.here.platform.cli.aaa.group.management.model.ServiceInformationWithPageToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for service information and resource types. Every call sends X-Correlation-ID from
 * the xCorrelationID argument. The typed overloads take the page size as count but send it under
 * the query name limit. The map overloads read their query values from a map declared encoded =
 * true.
 */
public interface ServicesApi extends ApiClient.Api {

    /**
     * List resource types
     * List all available resource types.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of resource types requested. (optional)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourceTypesWithPageToken
     */
    @RequestLine("GET /services/resourceTypes?pageToken={pageToken}&limit={limit}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourceTypesWithPageToken getResourceTypes(@Param("pageToken") String pageToken, @Param("limit") Integer count, @Param("xCorrelationID") String xCorrelationID);

    /**
     * List resource types
     * List all available resource types.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getResourceTypes(String, Integer, String)} when calling this method with variables obtained from response content.
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return ResourceTypesWithPageToken
     */
    @RequestLine("GET /services/resourceTypes?pageToken={pageToken}&limit={limit}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourceTypesWithPageToken getResourceTypes(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get service info
     * Get information for one or all services.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param serviceIdAlias A service alias. (optional)
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @param count The maximum number of services requested. (optional)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ServiceInformationWithPageToken
     */
    @RequestLine("GET /services?serviceIdAlias={serviceIdAlias}&pageToken={pageToken}&limit={limit}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ServiceInformationWithPageToken getServiceInfo(@Param("serviceIdAlias") String serviceIdAlias, @Param("pageToken") String pageToken, @Param("limit") Integer count, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Get service info
     * Get information for one or all services.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getServiceInfo(String, String, Integer, String)} when calling this method with variables obtained from response content.
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return ServiceInformationWithPageToken
     */
    @RequestLine("GET /services?serviceIdAlias={serviceIdAlias}&pageToken={pageToken}&limit={limit}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ServiceInformationWithPageToken getServiceInfo(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get service info by id
     * Get information of a service by its service ID.
     * 
     * @param serviceId A service Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ServiceInformation
     */
    @RequestLine("GET /services/{serviceId}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ServiceInformation getServiceInfoById(@Param("serviceId") String serviceId, @Param("xCorrelationID") String xCorrelationID);


    /**
     * Builds the query map for the map overload of getResourceTypes. Keys are pageToken and limit;
     * use limit, not count. Each value is encoded before it is stored, because the map is sent
     * unchanged. A repeated setter keeps the last value.
     */
    @SuppressWarnings("serial")
    static class GetResourceTypesQueryParams extends HashMap<String, Object> {
        /**
         * Token from the previous page, passed unencoded.
         */
        public GetResourceTypesQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Stored under limit to match the request line.
         */
        public GetResourceTypesQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map overload of getServiceInfo. Keys are serviceIdAlias,
     * pageToken and limit. Leaving serviceIdAlias unset keeps it out of the map. Values are
     * encoded on entry.
     */
    @SuppressWarnings("serial")
    static class GetServiceInfoQueryParams extends HashMap<String, Object> {
        /**
         * Service alias filter, encoded here, so pass the plain alias.
         */
        public GetServiceInfoQueryParams serviceIdAlias(final String value) {
            put("serviceIdAlias", EncodingUtils.encode(value));
            return this;
        }
        public GetServiceInfoQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Page size under limit, not count.
         */
        public GetServiceInfoQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
    }
}
