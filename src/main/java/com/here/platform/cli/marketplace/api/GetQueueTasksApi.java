package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.QueueCriteriaRequest;
import com.here.platform.cli.marketplace.model.QueueTaskResponseList;

import feign.Headers;
import feign.RequestLine;

/**
 * The queue is filtered by the QueueCriteriaRequest sent as the JSON body. That is why this read
 * is a POST rather than a GET.
 */
public interface GetQueueTasksApi extends ApiClient.Api {


  /**
   * 
   * Get tasks in queue
   * Get a list of queue tasks filtered by properties in request.
   * @param queueCriteriaRequest QueueCriteriaRequest (required)
   * @return QueueTaskResponseList
   */
  @RequestLine("POST /admin/queue")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  QueueTaskResponseList getQueueTasks(QueueCriteriaRequest queueCriteriaRequest);
  
}
