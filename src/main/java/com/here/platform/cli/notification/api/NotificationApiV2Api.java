package com.here.platform.cli.notification.api;

import com.here.platform.cli.notification.ApiClient;
import com.here.platform.cli.notification.EncodingUtils;
import com.here.platform.cli.notification.model.DeleteRequest;
import com.here.platform.cli.notification.model.SubscribeRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface NotificationApiV2Api extends ApiClient.Api {


  /**
   * Delete multiple subscriptions
   * @param notificationStreamLayerId Id of the stream layer whose subscriptions are deleted
   * @param request The delete request body
   */
  @RequestLine("DELETE /layers/{notificationStreamLayerId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void deleteSubscriptions(@Param("notificationStreamLayerId") String notificationStreamLayerId, DeleteRequest request);
  
  /**
   * Get subscription IDs
   * @param notificationStreamLayerId Id of the stream layer whose subscriptions are retrieved
   * @return List&lt;String&gt;
   */
  @RequestLine("GET /layers/{notificationStreamLayerId}")
  @Headers({
    "Accept: application/json",
  })
  List<String> getSubscriptions(@Param("notificationStreamLayerId") String notificationStreamLayerId);
  
  /**
   * Create subscription
   * @param subscribeRequest The subscribe request body
   * @param billingTag Billing tag
   * @param authorization Value of the Authorization header
   * @return String
   */
  @RequestLine("POST /subscriptions?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "Authorization: {authorization}",
  })
  String subscribe(SubscribeRequest subscribeRequest, @Param("billingTag") String billingTag, @Param("authorization") String authorization);
  
  /**
   * Create subscription
   * Equivalent to the other <code>subscribe</code> method,
   * but with the query parameters collected into a single Map parameter,
   * which can be built with the {@link SubscribeQueryParams} class.
   * @param subscribeRequest The subscribe request body
   * @param authorization Value of the Authorization header
   * @param queryParams Map of query parameters as name-value pairs. Expected keys are:
   * <ul>
   * <li>billingTag - <em>String</em> - Billing tag</li>
   * </ul>
   * @return String
   */
  @RequestLine("POST /subscriptions?billingTag={billingTag}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "Authorization: {authorization}",
  })
  String subscribe(SubscribeRequest subscribeRequest, @Param("authorization") String authorization, @QueryMap(encoded=true) Map<String, Object> queryParams);

  // Map queryParams support
  class SubscribeQueryParams extends HashMap<String, Object> {
    public SubscribeQueryParams billingTag(final String value) {
      put("billingTag", EncodingUtils.encode(value));
      return this;
    }
  }
}
