package com.here.platform.cli.aaa.selfservice.api;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.EncodingUtils;
import com.here.platform.cli.aaa.selfservice.model.CreateProvisioningRequest;
import com.here.platform.cli.aaa.selfservice.model.GetAppProfileResponse;
import com.here.platform.cli.aaa.selfservice.model.InlineObject1;
import com.here.platform.cli.aaa.selfservice.model.ListProvisioningRequestResponse;
import com.here.platform.cli.aaa.selfservice.model.ProvisioningConfig;
import com.here.platform.cli.aaa.selfservice.model.ProvisioningResponse;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for provisioning requests and provisioning configuration. Request bodies are marked
 * optional and are sent as JSON. Approval and denial both go through the same POST to the
 * request's path, carrying an InlineObject1 body. getProvisioningRequests exists twice. One form
 * takes each filter as its own argument, and the other takes a map of query values that are
 * already encoded.
 */
public interface AppPrivilegeProvisioningApiApi extends ApiClient.Api {


  /**
   * Resolving a provisioning request
   * Approve or deny a provisioning request.
   * @param requestId Unique id of the provisioning request resource. (required)
   * @param body  (optional)
   * @return ProvisioningResponse
   */
  @RequestLine("POST /provision/request/{requestId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProvisioningResponse approveOrDenyProvisioningRequest(@Param("requestId") String requestId, InlineObject1  body);


  /**
   * Creating a provisioning request
   * @param body  (optional)
   * @return ProvisioningResponse
   */
  @RequestLine("POST /provision/request")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProvisioningResponse createProvisioningRequest(CreateProvisioningRequest body);


  /**
   * Delete a provisioning request
   * @param requestId Unique id of the provisioning request resource. (required)
   */
  @RequestLine("DELETE /provision/request/{requestId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteProvisioningRequest(@Param("requestId") String requestId);


  /**
   * App entitlement profile
   * Get the entitlement manifest for an application.
   * @param clientId clientId of application. (required)
   * @return GetAppProfileResponse
   */
  @RequestLine("GET /app/{clientId}/profile")
  @Headers({
    "Accept: application/json",
  })
  GetAppProfileResponse getAppProfile(@Param("clientId") String clientId);


  /**
   * List provisioning configurations
   * Get provisioning configurations.
   * @return ProvisioningConfig
   */
  @RequestLine("GET /provision/config")
  @Headers({
    "Accept: application/json",
  })
  ProvisioningConfig getProvisioningConfig();


  /**
   * Retrieving a provisioning request
   * Get a provisioning request.
   * @param requestId Unique id of the provisioning request resource. (required)
   * @return ProvisioningResponse
   */
  @RequestLine("GET /provision/request/{requestId}")
  @Headers({
    "Accept: application/json",
  })
  ProvisioningResponse getProvisioningRequest(@Param("requestId") String requestId);


  /**
   * Listing provisioning requests
   * You can get the list of provisioning requests with or without filtering.
   * @param requesterUserId Filter the provisioning requests by the requesting user. (optional)
   * @param clientId Filter the provisioning requests by a specific client ID. (optional)
   * @param status Filter the provisioning requests by the status. (optional)
   * @param handlerUserId Filter the provisioning requests by a handlers ID. (optional)
   * @param startIndex Start index for pagination. (optional)
   * @param count Number of items to return. (optional)
   * @return ListProvisioningRequestResponse
   */
  @RequestLine("GET /provision/request?requester.userId={requesterUserId}&clientId={clientId}&status={status}&handler.userId={handlerUserId}&startIndex={startIndex}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  ListProvisioningRequestResponse getProvisioningRequests(@Param("requesterUserId") String requesterUserId, @Param("clientId") String clientId, @Param("status") String status, @Param("handlerUserId") String handlerUserId, @Param("startIndex") Integer startIndex, @Param("count") Integer count);

  /**
   * Listing provisioning requests
   * You can get the list of provisioning requests with or without filtering.
   * Note, this is equivalent to the other <code>getProvisioningRequests</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetProvisioningRequestsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters, already encoded
   * <p><b>requesterUserId - </b>Filter the provisioning requests by the requesting user.</p>
   * <p><b>clientId - </b>Filter the provisioning requests by a specific client ID.</p>
   * <p><b>status - </b>Filter the provisioning requests by the status.</p>
   * <p><b>handlerUserId - </b>Filter the provisioning requests by a handlers ID.</p>
   * <p><b>startIndex - </b>Start index for pagination.</p>
   * <p><b>count - </b>Number of items to return.</p>
   * @return ListProvisioningRequestResponse
   */
  @RequestLine("GET /provision/request?requester.userId={requesterUserId}&clientId={clientId}&status={status}&handler.userId={handlerUserId}&startIndex={startIndex}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  ListProvisioningRequestResponse getProvisioningRequests(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Fluent builder for the map form of getProvisioningRequests. Keys are the wire names from the
   * request line, so requesterUserId and handlerUserId are stored as "requester.userId" and
   * "handler.userId", not under their Java names. Values are encoded here because the map is
   * passed with encoded=true, which tells Feign not to encode them again. Setting the same filter
   * twice keeps only the last value, and a filter that is never set adds no entry.
   */
  class GetProvisioningRequestsQueryParams extends HashMap<String, Object>{
    public GetProvisioningRequestsQueryParams requesterUserId(final String value) {
        put("requester.userId", EncodingUtils.encode(value));
        return this;
    }
    public GetProvisioningRequestsQueryParams clientId(final String value) {
        put("clientId", EncodingUtils.encode(value));
        return this;
    }
    public GetProvisioningRequestsQueryParams status(final String value) {
        put("status", EncodingUtils.encode(value));
        return this;
    }
    public GetProvisioningRequestsQueryParams handlerUserId(final String value) {
        put("handler.userId", EncodingUtils.encode(value));
        return this;
    }
    /**
     * startIndex and count page by offset. The OIDC federation listing pages by a pageToken cursor
     * instead.
     */
    public GetProvisioningRequestsQueryParams startIndex(final Integer value) {
        put("startIndex", EncodingUtils.encode(value));
        return this;
    }
    public GetProvisioningRequestsQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
}


  /**
   * Updating a provisioning configuration
   * @param body  (optional)
   * @return ProvisioningConfig
   */
  @RequestLine("PUT /provision/config")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProvisioningConfig updateProvisioningConfig(ProvisioningConfig body);

}
