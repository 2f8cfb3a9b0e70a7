/*
 * Declares the Feign client for subscription endpoints. The annotations on each method give the
 * HTTP verb, the path template and the headers, and Feign turns a call into a request and decodes
 * the reply into the declared return type. Most queries come in pairs. One overload binds each
 * query value from its own @Param argument. The other takes a map, built with the nested HashMap
 * wrapper for that operation, whose setters pass values through EncodingUtils before storing them.
 * No state is shared between calls. The paths split into asConsumer and asProvider views of
 * subscriptions, plus POST and PUT actions on a single subscription id.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.EncodingUtils;
import com.here.platform.cli.marketplace.model.ConsumerDetailedSubscriptionListResponse;
import com.here.platform.cli.marketplace.model.ConsumerDetailedSubscriptionResponse;
import com.here.platform.cli.marketplace.model.PaginatedConsumerDetailedSubscriptionListResponse;
import com.here.platform.cli.marketplace.model.PaginatedProviderDetailedSubscriptionListResponse;
import com.here.platform.cli.marketplace.model.ProviderDetailedSubscriptionListResponse;
import com.here.platform.cli.marketplace.model.ProviderDetailedSubscriptionResponse;
import com.here.platform.cli.marketplace.model.ProviderSubscriptionResponse;
import com.here.platform.cli.marketplace.model.SingleTaskResponse;
import com.here.platform.cli.marketplace.model.SubscriptionResponse;
import com.here.platform.cli.marketplace.model.UpdateSubscriptionCatalogRequest;
import com.here.platform.cli.marketplace.model.UpdateSubscriptionFieldsRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface SubscriptionApi extends ApiClient.Api {

  /**
   * Reads one subscription id under the consumer's completedOrCancelled path. subscriptionId fills
   * the path segment and the details list fills the details placeholder, both matched by name. The
   * reply is a list response, not a single-item response.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer/completedOrCancelled?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionListResponse getConsumerCompletedCancelledSubscription(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>getConsumerCompletedCancelledSubscription</code>.
   * Adds support to encoded query params.
   */
  class GetConsumerCompletedCancelledSubscriptionQueryParams extends HashMap<String, Object> {
    
      /**
       * Stores details after EncodingUtils.encodeCollection with the multi format, so the map
       * belongs with the encoded=true overload, which passes values on without encoding them
       * again. Calling it twice replaces the earlier value, because the wrapper is a plain
       * HashMap. Returning this lets setters be chained.
       */
      public GetConsumerCompletedCancelledSubscriptionQueryParams details(final List<String> value) {
          // The map key becomes the query parameter name when the map is given to @QueryMap, so it
          // has to stay equal to the name the endpoint expects, which is also the placeholder name
          // in the request line.
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getConsumerCompletedCancelledSubscription</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ConsumerDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer/completedOrCancelled?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionListResponse getConsumerCompletedCancelledSubscription(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  @RequestLine("GET /subscriptions/asConsumer/completedOrCancelled?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}&details={details}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerCompletedCancelledSubscriptions(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("company") String company, @Param("status") List<String> status, @Param("resource") List<String> resource, @Param("type") List<String> type, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>getConsumerCompletedCancelledSubscriptions</code>.
   * Adds support to encoded query params.
   */
  class GetConsumerCompletedCancelledSubscriptionsQueryParams extends HashMap<String, Object> {
    
      /**
       * Scalar setters such as this one use EncodingUtils.encode, and list setters use
       * encodeCollection with multi. Each stored value is already encoded, which is why the map
       * overload declares encoded=true. For example, new
       * GetConsumerCompletedCancelledSubscriptionsQueryParams().offset(40).limit(20) yields a map
       * with exactly two entries, offset and limit, and no other keys are sent through the map.
       */
      public GetConsumerCompletedCancelledSubscriptionsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerCompletedCancelledSubscriptionsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      /**
       * company is a single String, so it goes through encode rather than encodeCollection, unlike
       * the list filters that follow.
       */
      public GetConsumerCompletedCancelledSubscriptionsQueryParams company(final String value) {
          put("company", EncodingUtils.encode(value));
          return this;
      }
    
      /**
       * status is a list and may carry several values. The stored value is whatever
       * encodeCollection returns for the multi format, kept under the key status.
       */
      public GetConsumerCompletedCancelledSubscriptionsQueryParams status(final List<String> value) {
          put("status", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetConsumerCompletedCancelledSubscriptionsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetConsumerCompletedCancelledSubscriptionsQueryParams type(final List<String> value) {
          put("type", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      /**
       * details is the only list filter that this completedOrCancelled listing has and the plain
       * asConsumer listing lacks.
       */
      public GetConsumerCompletedCancelledSubscriptionsQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getConsumerCompletedCancelledSubscriptions</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedConsumerDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asConsumer/completedOrCancelled?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}&details={details}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerCompletedCancelledSubscriptions(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Takes no arguments and returns the consumer's completed subscriptions as one list response,
   * with no offset or limit.
   */
  @RequestLine("GET /subscriptions/asConsumer/completed")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionListResponse getConsumerCompletedSubscriptions();

  /**
   * Like the completed call, it takes no filters and returns the consumer's rejected subscriptions
   * as an unpaged list response.
   */
  @RequestLine("GET /subscriptions/asConsumer/rejected")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionListResponse getConsumerRejectedSubscriptions();

  /**
   * Lists the consumer's pendingOrRejected entries as a paginated response. Its filters differ
   * from the subscription listings: listingName and consumerRealm are single Strings, and details
   * and resource are lists. It has no company, status or type.
   */
  @RequestLine("GET /subscriptions/asConsumer/pendingOrRejected?offset={offset}&limit={limit}&details={details}&listingName={listingName}&resource={resource}&consumerRealm={consumerRealm}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerRequests(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("details") List<String> details, @Param("listingName") String listingName, @Param("resource") List<String> resource, @Param("consumerRealm") String consumerRealm);

  /**
   * Query params wrapper for <code>getConsumerRequests</code>.
   * Adds support to encoded query params.
   */
  class GetConsumerRequestsQueryParams extends HashMap<String, Object> {
    
      /**
       * Same paging setters as the other wrappers. The offset and limit keys must match the
       * placeholders in the pendingOrRejected request line.
       */
      public GetConsumerRequestsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerRequestsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerRequestsQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      /**
       * listingName is a scalar, so it uses encode. Its value is stored already encoded for the
       * encoded=true map overload.
       */
      public GetConsumerRequestsQueryParams listingName(final String value) {
          put("listingName", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerRequestsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      /**
       * consumerRealm is also a single String encoded with encode. Leaving it unset simply means
       * the map has no consumerRealm entry.
       */
      public GetConsumerRequestsQueryParams consumerRealm(final String value) {
          put("consumerRealm", EncodingUtils.encode(value));
          return this;
      }
  }
  
  /**
   * Similar to <code>getConsumerRequests</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedConsumerDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asConsumer/pendingOrRejected?offset={offset}&limit={limit}&details={details}&listingName={listingName}&resource={resource}&consumerRealm={consumerRealm}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerRequests(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Paginated listing of the consumer's subscriptions with the same filters as the
   * completedOrCancelled listing except details, which this query template does not include.
   */
  @RequestLine("GET /subscriptions/asConsumer?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerSubscriptions(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("company") String company, @Param("status") List<String> status, @Param("resource") List<String> resource, @Param("type") List<String> type);

  /**
   * Query params wrapper for <code>getConsumerSubscriptions</code>.
   * Adds support to encoded query params.
   */
  class GetConsumerSubscriptionsQueryParams extends HashMap<String, Object> {
    
      /**
       * Returns this so calls can be chained, for example new
       * GetConsumerSubscriptionsQueryParams().limit(10).status(list), which leaves offset,
       * company, resource and type out of the map.
       */
      public GetConsumerSubscriptionsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerSubscriptionsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      public GetConsumerSubscriptionsQueryParams company(final String value) {
          put("company", EncodingUtils.encode(value));
          return this;
      }
    
      /**
       * status, resource and type all take lists and share the multi collection format. Each one
       * overwrites only its own key.
       */
      public GetConsumerSubscriptionsQueryParams status(final List<String> value) {
          put("status", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetConsumerSubscriptionsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetConsumerSubscriptionsQueryParams type(final List<String> value) {
          put("type", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getConsumerSubscriptions</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedConsumerDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asConsumer?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedConsumerDetailedSubscriptionListResponse getConsumerSubscriptions(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Returns the consumer's uncompleted subscriptions in one list response, with no parameters and
   * no paging.
   */
  @RequestLine("GET /subscriptions/asConsumer/uncompleted")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionListResponse getConsumerUncompletedSubscriptions();

  /**
   * Provider-side mirror of the consumer completedOrCancelled lookup. It takes the same path shape
   * and details list, but it decodes a ProviderDetailedSubscriptionListResponse.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider/completedOrCancelled?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionListResponse getProviderCompletedCancelledSubscription(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>getProviderCompletedCancelledSubscription</code>.
   * Adds support to encoded query params.
   */
  class GetProviderCompletedCancelledSubscriptionQueryParams extends HashMap<String, Object> {
    
      /**
       * Same details encoding as the consumer wrapper. Use it only with the provider overload that
       * takes the encoded map.
       */
      public GetProviderCompletedCancelledSubscriptionQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getProviderCompletedCancelledSubscription</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ProviderDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider/completedOrCancelled?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionListResponse getProviderCompletedCancelledSubscription(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Provider view of the paginated completedOrCancelled listing. The query template and parameter
   * order match the consumer method, and only the path segment and response type differ.
   */
  @RequestLine("GET /subscriptions/asProvider/completedOrCancelled?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}&details={details}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderCompletedCancelledSubscriptions(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("company") String company, @Param("status") List<String> status, @Param("resource") List<String> resource, @Param("type") List<String> type, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>getProviderCompletedCancelledSubscriptions</code>.
   * Adds support to encoded query params.
   */
  class GetProviderCompletedCancelledSubscriptionsQueryParams extends HashMap<String, Object> {
    
      /**
       * offset and limit are encoded as scalars, in the same way as in the consumer wrappers.
       */
      public GetProviderCompletedCancelledSubscriptionsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderCompletedCancelledSubscriptionsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderCompletedCancelledSubscriptionsQueryParams company(final String value) {
          put("company", EncodingUtils.encode(value));
          return this;
      }
    
      /**
       * Multi-valued filters use encodeCollection with multi, so a list with two statuses is
       * stored as a single map entry under status.
       */
      public GetProviderCompletedCancelledSubscriptionsQueryParams status(final List<String> value) {
          put("status", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetProviderCompletedCancelledSubscriptionsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetProviderCompletedCancelledSubscriptionsQueryParams type(final List<String> value) {
          put("type", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetProviderCompletedCancelledSubscriptionsQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getProviderCompletedCancelledSubscriptions</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedProviderDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asProvider/completedOrCancelled?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}&details={details}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderCompletedCancelledSubscriptions(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Unpaged provider list of completed subscriptions. It takes no arguments.
   */
  @RequestLine("GET /subscriptions/asProvider/completed")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionListResponse getProviderCompletedSubscriptions();

  /**
   * Unpaged provider list of rejected subscriptions, parallel to the consumer call.
   */
  @RequestLine("GET /subscriptions/asProvider/rejected")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionListResponse getProviderRejectedSubscriptions();

  /**
   * Paginated provider view of pendingOrRejected entries. It uses the same six query parameters as
   * getConsumerRequests, in the same order.
   */
  @RequestLine("GET /subscriptions/asProvider/pendingOrRejected?offset={offset}&limit={limit}&details={details}&listingName={listingName}&resource={resource}&consumerRealm={consumerRealm}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderRequests(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("details") List<String> details, @Param("listingName") String listingName, @Param("resource") List<String> resource, @Param("consumerRealm") String consumerRealm);

  /**
   * Query params wrapper for <code>getProviderRequests</code>.
   * Adds support to encoded query params.
   */
  class GetProviderRequestsQueryParams extends HashMap<String, Object> {
    
      public GetProviderRequestsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderRequestsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      /**
       * details is the only list-valued filter here besides resource. Both use encodeCollection
       * with multi.
       */
      public GetProviderRequestsQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetProviderRequestsQueryParams listingName(final String value) {
          put("listingName", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderRequestsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      /**
       * consumerRealm is a scalar encoded with encode, which matches the consumer-side wrapper.
       */
      public GetProviderRequestsQueryParams consumerRealm(final String value) {
          put("consumerRealm", EncodingUtils.encode(value));
          return this;
      }
  }
  
  /**
   * Similar to <code>getProviderRequests</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedProviderDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asProvider/pendingOrRejected?offset={offset}&limit={limit}&details={details}&listingName={listingName}&resource={resource}&consumerRealm={consumerRealm}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderRequests(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Paginated provider listing of subscriptions. Like the consumer listing, it has no details
   * parameter.
   */
  @RequestLine("GET /subscriptions/asProvider?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderSubscriptions(@Param("offset") Integer offset, @Param("limit") Integer limit, @Param("company") String company, @Param("status") List<String> status, @Param("resource") List<String> resource, @Param("type") List<String> type);

  /**
   * Query params wrapper for <code>getProviderSubscriptions</code>.
   * Adds support to encoded query params.
   */
  class GetProviderSubscriptionsQueryParams extends HashMap<String, Object> {
    
      public GetProviderSubscriptionsQueryParams offset(final Integer value) {
          put("offset", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderSubscriptionsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderSubscriptionsQueryParams company(final String value) {
          put("company", EncodingUtils.encode(value));
          return this;
      }
    
      public GetProviderSubscriptionsQueryParams status(final List<String> value) {
          put("status", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      public GetProviderSubscriptionsQueryParams resource(final List<String> value) {
          put("resource", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
    
      /**
       * type is the last list filter. A later call replaces any earlier type list in the map.
       */
      public GetProviderSubscriptionsQueryParams type(final List<String> value) {
          put("type", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>getProviderSubscriptions</code> but it also supports encoded query params.
   * 
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return PaginatedProviderDetailedSubscriptionListResponse
   */
  @RequestLine("GET /subscriptions/asProvider?offset={offset}&limit={limit}&company={company}&status={status}&resource={resource}&type={type}")
  @Headers({
    "Accept: application/json",
  })
  PaginatedProviderDetailedSubscriptionListResponse getProviderSubscriptions(@QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Unpaged provider list of uncompleted subscriptions. It takes no arguments.
   */
  @RequestLine("GET /subscriptions/asProvider/uncompleted")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionListResponse getProviderUncompletedSubscriptions();

  /**
   * Sends a POST with no body to the approve action of the given subscription id and decodes a
   * ProviderSubscriptionResponse.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/approve")
  @Headers({
    "Accept: application/json",
  })
  ProviderSubscriptionResponse infoApproved(@Param("subscriptionId") Long subscriptionId);

  /**
   * Reads one pendingOrRejected entry for a subscription id as a single
   * ConsumerDetailedSubscriptionResponse, not a list response.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer/pendingOrRejected?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionResponse requestGetConsumer(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>requestGetConsumer</code>.
   * Adds support to encoded query params.
   */
  class RequestGetConsumerQueryParams extends HashMap<String, Object> {
    
      /**
       * Same details encoding as the other wrappers. Pair it with the map overload of
       * requestGetConsumer.
       */
      public RequestGetConsumerQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>requestGetConsumer</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ConsumerDetailedSubscriptionResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer/pendingOrRejected?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionResponse requestGetConsumer(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Provider counterpart of requestGetConsumer. It uses the same path shape and details list, and
   * decodes a single ProviderDetailedSubscriptionResponse.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider/pendingOrRejected?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionResponse requestGetProvider(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>requestGetProvider</code>.
   * Adds support to encoded query params.
   */
  class RequestGetProviderQueryParams extends HashMap<String, Object> {
    
      public RequestGetProviderQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>requestGetProvider</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ProviderDetailedSubscriptionResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider/pendingOrRejected?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionResponse requestGetProvider(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * POSTs to ack with no body and returns a SingleTaskResponse rather than a subscription
   * response.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/ack")
  @Headers({
    "Accept: application/json",
  })
  SingleTaskResponse subscriptionAck(@Param("subscriptionId") Long subscriptionId);

  @RequestLine("POST /subscriptions/{subscriptionId}/catalog")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ProviderSubscriptionResponse subscriptionAttachCatalog(@Param("subscriptionId") Long subscriptionId, UpdateSubscriptionCatalogRequest updateSubscriptionCatalogRequest);

  /**
   * Starts cancellation with an optional duration taken from the query. The return type is void,
   * so any response body is ignored.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/beginCancellation?duration={duration}")
  @Headers({
    "Accept: application/json",
  })
  void subscriptionBeginCancellation(@Param("subscriptionId") Long subscriptionId, @Param("duration") Integer duration);

  /**
   * Query params wrapper for <code>subscriptionBeginCancellation</code>.
   * Adds support to encoded query params.
   */
  class SubscriptionBeginCancellationQueryParams extends HashMap<String, Object> {
    
      /**
       * duration is a scalar, encoded with encode. It is the only key this wrapper writes.
       */
      public SubscriptionBeginCancellationQueryParams duration(final Integer value) {
          put("duration", EncodingUtils.encode(value));
          return this;
      }
  }
  
  /**
   * Similar to <code>subscriptionBeginCancellation</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/beginCancellation?duration={duration}")
  @Headers({
    "Accept: application/json",
  })
  void subscriptionBeginCancellation(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Reads one subscription in the consumer view, with details bound into the query by name.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionResponse subscriptionGetConsumer(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>subscriptionGetConsumer</code>.
   * Adds support to encoded query params.
   */
  class SubscriptionGetConsumerQueryParams extends HashMap<String, Object> {
    
      public SubscriptionGetConsumerQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>subscriptionGetConsumer</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ConsumerDetailedSubscriptionResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asConsumer?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionResponse subscriptionGetConsumer(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Reads one subscription in the provider view. It is the provider counterpart of
   * subscriptionGetConsumer.
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionResponse subscriptionGetProvider(@Param("subscriptionId") Long subscriptionId, @Param("details") List<String> details);

  /**
   * Query params wrapper for <code>subscriptionGetProvider</code>.
   * Adds support to encoded query params.
   */
  class SubscriptionGetProviderQueryParams extends HashMap<String, Object> {
    
      public SubscriptionGetProviderQueryParams details(final List<String> value) {
          put("details", EncodingUtils.encodeCollection(value, "multi"));
          return this;
      }
  }
  
  /**
   * Similar to <code>subscriptionGetProvider</code> but it also supports encoded query params.
   * 
   * @param subscriptionId  (required)
   * @param queryParams Map of query parameters as name-value pairs. The value must be encoded (required)
   * @return ProviderDetailedSubscriptionResponse
   */
  @RequestLine("GET /subscriptions/{subscriptionId}/asProvider?details={details}")
  @Headers({
    "Accept: application/json",
  })
  ProviderDetailedSubscriptionResponse subscriptionGetProvider(@Param("subscriptionId") Long subscriptionId, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * POSTs to negotiate with no body and returns the provider subscription response.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/negotiate")
  @Headers({
    "Accept: application/json",
  })
  ProviderSubscriptionResponse subscriptionNegotiate(@Param("subscriptionId") Long subscriptionId);

  /**
   * POSTs to reject with no body and decodes the general SubscriptionResponse type.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/reject")
  @Headers({
    "Accept: application/json",
  })
  SubscriptionResponse subscriptionReject(@Param("subscriptionId") Long subscriptionId);

  /**
   * POSTs to renew with no body and returns the consumer's detailed view of the subscription.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/renew")
  @Headers({
    "Accept: application/json",
  })
  ConsumerDetailedSubscriptionResponse subscriptionRenewal(@Param("subscriptionId") Long subscriptionId);

  /**
   * Undoes a begun cancellation through a POST with no body. Being void, it returns nothing to the
   * caller.
   */
  @RequestLine("POST /subscriptions/{subscriptionId}/stopCancellation")
  @Headers({
    "Accept: application/json",
  })
  void subscriptionStopCancellation(@Param("subscriptionId") Long subscriptionId);

  /**
   * PUTs updateSubscriptionFieldsRequest as the JSON body for the given id. The unannotated
   * parameter becomes the body, and nothing is returned.
   */
  @RequestLine("PUT /subscriptions/{subscriptionId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void updateSubscription(@Param("subscriptionId") Long subscriptionId, UpdateSubscriptionFieldsRequest updateSubscriptionFieldsRequest);
}
