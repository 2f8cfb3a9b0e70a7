package com.here.platform.cli.aaa.group.management.api;

import com.here.platform.cli.aaa.group.management.ApiClient;
import com.here.platform.cli.aaa.group.management.EncodingUtils;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicy;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyList;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyPatchRequest;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyRequest;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyResource;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyResourceList;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyResourcePartialSuccessList;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyResourcesPayload;
import com.here.platform.cli.aaa.group.management.model.ResourcePolicyResourcesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ResourcePoliciesApi extends ApiClient.Api {

    /**
     * Add a resource to a resource policy
     * Submit a request to add a resource to a resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param resource The resource Id. (required)
     * @param addResourceToResourcePolicyRequest  (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicyResource
     */
    @RequestLine("PUT /resourcePolicies/{resourcePolicy}/resources/{resource}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResource addResourceToResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("resource") String resource, ResourcePolicyResource addResourceToResourcePolicyRequest, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Add resources to a resource policy
     * Submit a request to add resources to a resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param addResourcesToResourcePolicyRequest  (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicyResourcesResponse
     */
    @RequestLine("POST /resourcePolicies/{resourcePolicy}/resources")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResourcesResponse addResourcesToResourcePolicy(@Param("resourcePolicy") String resourcePolicy, ResourcePolicyResourcesPayload addResourcesToResourcePolicyRequest, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Create a resource policy
     * Create a resource policy by supplying the name and description.
     * 
     * @param createResourcePolicyRequest  (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicy
     */
    @RequestLine("POST /resourcePolicies")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicy createResourcePolicy(ResourcePolicyRequest createResourcePolicyRequest, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Delete a resource from a resource policy
     * Remove a resource from a resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param resource The resource Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     */
    @RequestLine("DELETE /resourcePolicies/{resourcePolicy}/resources/{resource}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    void deleteResourceFromResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Delete a resource policy
     * Delete a resource policy owned by you.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     */
    @RequestLine("DELETE /resourcePolicies/{resourcePolicy}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    void deleteResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Get resources in a resource policy
     * Get all resources in a resource policy.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param resourcePolicy The resource policy Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param type The resource type. (optional)
     * @param count The maximum number of resources requested. (optional)
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @return ResourcePolicyResourceList
     */
    @RequestLine("GET /resourcePolicies/{resourcePolicy}/resources?type={type}&limit={limit}&pageToken={pageToken}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResourceList getAllResourcesInResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("xCorrelationID") String xCorrelationID, @Param("type") String type, @Param("limit") Integer count, @Param("pageToken") String pageToken);

    /**
     * Get resources in a resource policy
     * Get all resources in a resource policy.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getAllResourcesInResourcePolicy(String, String, String, Integer, String)} when calling this method with variables obtained from response content.
     * @param resourcePolicy The resource policy Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return ResourcePolicyResourceList
     */
    @RequestLine("GET /resourcePolicies/{resourcePolicy}/resources?type={type}&limit={limit}&pageToken={pageToken}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResourceList getAllResourcesInResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get a resource in a resource policy
     * Get a resource in a resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param resource The resource Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicyResource
     */
    @RequestLine("GET /resourcePolicies/{resourcePolicy}/resources/{resource}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResource getResourceInResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("resource") String resource, @Param("xCorrelationID") String xCorrelationID);

    /**
     * List all resource policies
     * List all resource policies owned by you.
     * Note: This method does URL param encoding for you; you should not do param encoding in any of the passed in parameters.
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param resource Retrieve all resource policies that include the specified resource. (optional)
     * @param count The maximum number of resource policies requested. (optional)
     * @param pageToken The token to be used to fetch the next page. (optional)
     * @return ResourcePolicyList
     */
    @RequestLine("GET /resourcePolicies?resource={resource}&limit={limit}&pageToken={pageToken}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyList getResourcePolicies(@Param("xCorrelationID") String xCorrelationID, @Param("resource") String resource, @Param("limit") Integer count, @Param("pageToken") String pageToken);

    /**
     * List all resource policies
     * List all resource policies owned by you.
     * Note: This method does URL param encoding for you. Prefer this method over {@link #getResourcePolicies(String, String, Integer, String)} when calling this method with variables obtained from response content.
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @param queryParamCollection The collection containing optional query parameters.  Must not have been encoded previously. Keys must be non-null, values may be null. (optional)
     * @return ResourcePolicyList
     */
    @RequestLine("GET /resourcePolicies?resource={resource}&limit={limit}&pageToken={pageToken}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyList getResourcePolicies(@Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded = true) Map<String, Object> queryParamCollection);

    /**
     * Get a resource policy
     * Get a resource policy owned by you by a resource policy Id.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicy
     */
    @RequestLine("GET /resourcePolicies/{resourcePolicy}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicy getResourcePolicy(@Param("resourcePolicy") String resourcePolicy, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Get the status of resource creation in a resource policy
     * Get the status for a change request to a resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param statusId The status Id. (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicyResourcePartialSuccessList
     */
    @RequestLine("GET /resourcePolicies/{resourcePolicy}/resources/status/{statusId}")
    @Headers({
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicyResourcePartialSuccessList getResourcePolicyResourcesStatus(@Param("resourcePolicy") String resourcePolicy, @Param("statusId") String statusId, @Param("xCorrelationID") String xCorrelationID);

    /**
     * Update a resource policy\&#x27;s description
     * Submit a JSON payload with a new description or a null value to remove the existing description in the resource policy.
     * 
     * @param resourcePolicy The resource policy Id. (required)
     * @param updateResourcePolicyDescriptionRequest  (required)
     * @param xCorrelationID Unique ID for tracing the API calls. (required)
     * @return ResourcePolicy
     */
    @RequestLine("PATCH /resourcePolicies/{resourcePolicy}")
    @Headers({
        "Content-Type: application/json",
        "Accept: application/json",
        "X-Correlation-ID: {xCorrelationID}",
    })
    ResourcePolicy updateResourcePolicy(@Param("resourcePolicy") String resourcePolicy, ResourcePolicyPatchRequest updateResourcePolicyDescriptionRequest, @Param("xCorrelationID") String xCorrelationID);


    /**
     * Builds the query map for the map overload of getAllResourcesInResourcePolicy. Keys must be
     * the wire names type, limit and pageToken. Use limit, not count, even though the typed
     * overload calls that argument count. Each setter encodes its value before storing it, because
     * the map is declared encoded = true and its values go out as they are. Raw values put
     * straight into the map skip that step, and a value that was already encoded gets encoded
     * twice. This is a HashMap, so calling a setter again replaces the earlier value. serial is
     * suppressed because HashMap is serializable and no version id is declared here.
     */
    @SuppressWarnings("serial")
    static class GetAllResourcesInResourcePolicyQueryParams extends HashMap<String, Object> {
        /**
         * Optional resource type filter; leave it unset to keep the key out of the map.
         */
        public GetAllResourcesInResourcePolicyQueryParams type(final String value) {
            // Encoded on entry, so pass the plain value.
            put("type", EncodingUtils.encode(value));
            // Returns this so calls chain, e.g. new
            // GetAllResourcesInResourcePolicyQueryParams().type(t).limit(50) holds exactly the two
            // keys type and limit.
            return this;
        }
        /**
         * Stored under limit, the name the request line uses. A map holding count instead would
         * send a different query name.
         */
        public GetAllResourcesInResourcePolicyQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Pass the pageToken from the previous page's response exactly as received; it is encoded
         * here.
         */
        public GetAllResourcesInResourcePolicyQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
    }

    /**
     * Builds the query map for the map overload of getResourcePolicies. Keys are resource, limit
     * and pageToken. The page size again goes under limit. The same rules apply as for the map
     * above: each value is encoded on entry, only keys that were set are present, and a repeated
     * setter keeps the last value.
     */
    @SuppressWarnings("serial")
    static class GetResourcePoliciesQueryParams extends HashMap<String, Object> {
        /**
         * Filter that keeps only policies including this resource Id; the value is encoded before
         * it enters the map.
         */
        public GetResourcePoliciesQueryParams resource(final String value) {
            put("resource", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Stored under limit to match the request line, not under count.
         */
        public GetResourcePoliciesQueryParams limit(final Integer value) {
            put("limit", EncodingUtils.encode(value));
            return this;
        }
        /**
         * Takes the token from the previous response unencoded; encoding it again before this call
         * would corrupt it.
         */
        public GetResourcePoliciesQueryParams pageToken(final String value) {
            put("pageToken", EncodingUtils.encode(value));
            return this;
        }
    }
}
