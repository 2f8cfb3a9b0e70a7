package com.here.platform.cli.aaa.project.management.api;

import com.here.platform.cli.aaa.project.management.ApiClient;
import com.here.platform.cli.aaa.project.management.EncodingUtils;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicy;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyList;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyPatchRequest;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyRequest;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyResource;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourceList;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcePartialSuccessList;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcesPayload;
import com.here.platform.cli.aaa.project.management.model.ResourcePolicyResourcesResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Declarative Feign client for the resource policy endpoints: Feign builds each call from the
 * request line and headers, so no method has a body. Every request line sets decodeSlash to false,
 * so an encoded slash inside a policy, resource or status id stays encoded and the id remains a
 * single path segment. In each overload pair, both methods send the same request. The Map form
 * expects its values already encoded, because its QueryMap is marked encoded=true and Feign passes
 * those values on without encoding them a second time.
 */
public interface ResourcePoliciesApi extends ApiClient.Api {


  /**
   * Add resource to resource policy
   * 
   * @param resourcePolicyId  (required)
   * @param resourceId  (required)
   * @param resourcePolicyResource  (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicyResource
   */
  @RequestLine(value = "PUT /resourcePolicies/{resourcePolicy}/resources/{resource}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResource addResourceToResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("resource") String resourceId, ResourcePolicyResource resourcePolicyResource, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Add resources to resource policy
   * Adds the list of specified resources to a resource policy. The resource instances are passed in a list as the request body.
   * @param resourcePolicyId  (required)
   * @param resourcePolicyResourcesPayload  (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicyResourcesResponse
   */
  @RequestLine(value = "POST /resourcePolicies/{resourcePolicy}/resources", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResourcesResponse addResourcesToResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, ResourcePolicyResourcesPayload resourcePolicyResourcesPayload, @Param("xCorrelationID") String X_Correlation_ID);


  /**
   * Create a Resource Policy
   * @param resourcePolicyRequest Request body for a ResourcePolicy (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicy
   */
  @RequestLine(value = "POST /resourcePolicies", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicy createResourcePolicy(ResourcePolicyRequest resourcePolicyRequest, @Param("xCorrelationID") String X_Correlation_ID);

  

  /**
   * Delete a resource from a resource policy
   * 
   * @param resourcePolicyId  (required)
   * @param resourceId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   */
  @RequestLine(value = "DELETE /resourcePolicies/{resourcePolicy}/resources/{resource}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteResourceFromResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("resource") String resourceId, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Delete a resource policy
   * @param resourcePolicyId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   */
  @RequestLine(value = "DELETE /resourcePolicies/{resourcePolicy}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Get a list of resources in the specified resource policy
   * 
   * @param resourcePolicyId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param type  (optional)
   * @param limit  (optional)
   * @param pageToken  (optional)
   * @return ResourcePolicyResourceList
   */
  @RequestLine(value = "GET /resourcePolicies/{resourcePolicy}/resources?type={type}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResourceList getAllResourcesInResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("xCorrelationID") String X_Correlation_ID, @Param("type") String type, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  
  /**
   * Get a list of resources in the specified resource policy
   * 
   * Note, this is equivalent to the other <code>getAllResourcesInResourcePolicy</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAllResourcesInResourcePolicyQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param resourcePolicyId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>type - (optional)</li>
   * <li>limit - (optional)</li>
   * <li>pageToken - (optional)</li>
   * </ul>
   * @return ResourcePolicyResourceList
   */
  @RequestLine(value = "GET /resourcePolicies/{resourcePolicy}/resources?type={type}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResourceList getAllResourcesInResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("xCorrelationID") String X_Correlation_ID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Get information about a resource within a resource policy
   * 
   * @param resourcePolicyId  (required)
   * @param resourceId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicyResource
   */
  @RequestLine(value = "GET /resourcePolicies/{resourcePolicy}/resources/{resource}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResource getResourceInResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("resource") String resourceId, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Get a list of all available resource policies
   * 
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param resource  (optional)
   * @param limit  (optional)
   * @param pageToken  (optional)
   * @return ResourcePolicyList
   */
  @RequestLine(value = "GET /resourcePolicies?resource={resource}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyList getResourcePolicies(@Param("xCorrelationID") String X_Correlation_ID, @Param("resource") String resource, @Param("limit") Integer limit, @Param("pageToken") String pageToken);
  
  /**
   * Get a list of all available resource policies
   * 
   * Note, this is equivalent to the other <code>getResourcePolicies</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetResourcePoliciesQueryParams} class that allows for
   * building up this map in a fluent style.
   * 
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @param queryParams Map of query parameters as name-value pairs
   * The following elements may be specified in the query map:
   * <ul>
   * <li>resource - (optional)</li>
   * <li>limit - (optional)</li>
   * <li>pageToken - (optional)</li>
   * </ul>
   * @return ResourcePolicyList
   */
  @RequestLine(value = "GET /resourcePolicies?resource={resource}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyList getResourcePolicies(@Param("xCorrelationID") String X_Correlation_ID, @QueryMap(encoded=true) Map<String, Object> queryParams);
  

  /**
   * Returns detailed information about the specified resource policy
   * @param resourcePolicyId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicy
   */
  @RequestLine(value = "GET /resourcePolicies/{resourcePolicy}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicy getResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Gets details of an operation
   * 
   * @param resourcePolicyId  (required)
   * @param statusId  (required)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicyResourcePartialSuccessList
   */
  @RequestLine(value = "GET /resourcePolicies/{resourcePolicy}/resources/status/{statusId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicyResourcePartialSuccessList getResourcePolicyResourcesStatus(@Param("resourcePolicy") String resourcePolicyId, @Param("statusId") String statusId, @Param("xCorrelationID") String X_Correlation_ID);

  /**
   * Updates the resource policy
   * @param resourcePolicyId  (required)
   * @param resourcePolicyPatchRequest  (optional)
   * @param X_Correlation_ID value for the X-Correlation-ID request header (optional)
   * @return ResourcePolicy
   */
  @RequestLine(value = "PATCH /resourcePolicies/{resourcePolicy}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
  })
  ResourcePolicy updateResourcePolicy(@Param("resourcePolicy") String resourcePolicyId, ResourcePolicyPatchRequest resourcePolicyPatchRequest, @Param("xCorrelationID") String X_Correlation_ID);  

  

  /**
   * A convenience class for generating query parameters for the
   * <code>getAllResourcesInResourcePolicy</code> method
   * in a fluent style.
   */
  public static class GetAllResourcesInResourcePolicyQueryParams extends HashMap<String, Object> {
    /**
     * Stores the value under "type", the exact query name in the getAllResourcesInResourcePolicy
     * request line. A key spelled any other way would not line up with that parameter. The value
     * is encoded here because the map is sent with encoded=true. Calling this again replaces the
     * earlier value, since a HashMap keeps one entry per key.
     */
    public GetAllResourcesInResourcePolicyQueryParams type(final String value) { 
      put("type", EncodingUtils.encode(value));
      return this;
    }
    /**
     * The Integer goes through the same EncodingUtils.encode step as the string values, so every
     * entry reaches Feign in the form it will send. If this is never called, "limit" is absent
     * from the map rather than present with an empty value.
     */
    public GetAllResourcesInResourcePolicyQueryParams limit(final Integer value) { 
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Pass the token in the form the previous page returned it, because this method does the
     * encoding. Chained calls return the same map, so one instance collects type, limit and
     * pageToken before it is handed to the request.
     */
    public GetAllResourcesInResourcePolicyQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  
  

  /**
   * A convenience class for generating query parameters for the
   * <code>getResourcePolicies</code> method
   * in a fluent style.
   */
  public static class GetResourcePoliciesQueryParams extends HashMap<String, Object> {
    /**
     * Stores the value under "resource", matching the query name in the getResourcePolicies
     * request line. It is encoded here because the query map is declared encoded=true and Feign
     * sends its values unchanged. A second call overwrites the first, so only one resource value
     * can be sent per request.
     */
    public GetResourcePoliciesQueryParams resource(final String value) { 
      put("resource", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Same key as the "limit" in the explicit getResourcePolicies overload; both overloads send
     * this value in the same query position. The Integer is encoded like the strings so the map
     * holds only values ready to send.
     */
    public GetResourcePoliciesQueryParams limit(final Integer value) { 
      put("limit", EncodingUtils.encode(value));
      return this;
    }
    /**
     * Returns this map, so a caller can fetch the next page by reusing the instance and calling
     * pageToken again; the HashMap entry for the old token is replaced, not duplicated.
     */
    public GetResourcePoliciesQueryParams pageToken(final String value) { 
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }

  
}
