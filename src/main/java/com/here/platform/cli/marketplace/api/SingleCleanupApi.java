package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.CleanUpResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign client for single-resource cleanup. resourceId is substituted into the last path segment
 * of the DELETE request.
 */
public interface SingleCleanupApi extends ApiClient.Api {

  /**
   * Clean up a single public resource
   *
   * @param resourceId id of the resource to clean up (required)
   */
  @RequestLine("DELETE /admin/public/cleanup/{resourceId}")
  @Headers("Accept: application/json")
  CleanUpResponse publicResourceCleanup(@Param("resourceId") String resourceId);
}
