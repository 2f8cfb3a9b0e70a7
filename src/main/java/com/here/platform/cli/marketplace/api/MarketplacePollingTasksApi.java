package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.PollingTaskResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Reads a task by its id. The request has no body and no query, so repeated calls for the same id
 * send identical requests.
 */
public interface MarketplacePollingTasksApi extends ApiClient.Api {


  /**
   * 
   * Get polling task reponse by id
   * Get polling task reponse by id
   * @param taskId  (required)
   * @return PollingTaskResponse
   */
  @RequestLine("GET /tasks/{taskId}")
  @Headers({
    "Accept: application/json",
  })
  PollingTaskResponse getPollingTaskResponseById(@Param("taskId") String taskId);
  
}
