/*
 * Feign client that reads or replaces one subscription option by id, with a GET and a PUT that
 * sends a JSON body. Both calls decode a SubscriptionOptionResponse.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.SubscriptionOptionRequest;
import com.here.platform.cli.marketplace.model.SubscriptionOptionResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.math.BigDecimal;

public interface SubscriptionOptionApi extends ApiClient.Api {

  /**
   * The BigDecimal id is expanded into the path through its string form, so an id with a scale,
   * such as 5.0, appears as 5.0 rather than 5.
   */
  @RequestLine("GET /subscriptionOptions/{subscriptionOptionId}")
  @Headers({
    "Accept: application/json",
  })
  SubscriptionOptionResponse getSubscriptionOption(@Param("subscriptionOptionId") BigDecimal subscriptionOptionId);

  /**
   * The unannotated request parameter becomes the JSON body of the PUT.
   */
  @RequestLine("PUT /subscriptionOptions/{subscriptionOptionId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  SubscriptionOptionResponse updateSubscriptionOption(@Param("subscriptionOptionId") BigDecimal subscriptionOptionId, SubscriptionOptionRequest subscriptionOptionRequest);
}
