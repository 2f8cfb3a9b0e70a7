/*
 * Feign client with one admin call. It PUTs a QueuePayloadRequest as JSON to the queue task named
 * by taskId and decodes a QueueTaskResponse.
 */
package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.QueuePayloadRequest;
import com.here.platform.cli.marketplace.model.QueueTaskResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface UpdateQueueTaskApi extends ApiClient.Api {

  /**
   * taskId is bound by name into the path segment, and the payload parameter becomes the body.
   */
  @RequestLine("PUT /admin/queue/{taskId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  QueueTaskResponse updateQueueTask(@Param("taskId") String taskId, QueuePayloadRequest queuePayloadRequest);
}
