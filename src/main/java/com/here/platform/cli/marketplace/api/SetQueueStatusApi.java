package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.QueueStateRequest;
import com.here.platform.cli.marketplace.model.QueueTaskResponseList;

import feign.Headers;
import feign.RequestLine;

/**
 * Feign client for the queue admin endpoint. The one unannotated parameter is serialised by the
 * client's encoder as the JSON request body of the PUT.
 */
public interface SetQueueStatusApi extends ApiClient.Api {

  /**
   * Set the status of a queue.
   *
   * @param queueStateRequest Queue name and new state (required)
   */
  @RequestLine("PUT /admin/queue/status")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json"
  })
  QueueTaskResponseList setQueueStatus(QueueStateRequest queueStateRequest);
}
