package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.CleanUpRequest;
import com.here.platform.cli.marketplace.model.CleanUpResponse;

import feign.Headers;
import feign.RequestLine;

/**
 * The provider and the time period to purge travel in the CleanUpRequest JSON body, not in the
 * path or the query. That is why starting a purge is a POST with Content-Type set.
 */
public interface ProviderCleanupApi extends ApiClient.Api {


  /**
   * 
   * Starts feed purging by the time period and provider
   * Starts feed purging by the time period  and provider. Requires ID or name of the provider and start / end timetamps
   * @param cleanUpRequest CleanUpRequest (required)
   * @return CleanUpResponse
   */
  @RequestLine("POST /admin/providerCleanup")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  CleanUpResponse providerCleanup(CleanUpRequest cleanUpRequest);
  
}
