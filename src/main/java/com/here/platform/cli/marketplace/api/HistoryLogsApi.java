package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.CommentToSaveRequest;
import com.here.platform.cli.marketplace.model.ListingHistoryLogsResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

/**
 * Both calls address the same listing HRN path, and only the HTTP method tells them apart. POST
 * carries a CommentToSaveRequest body and returns nothing. GET has no body and returns the history
 * entries as a list.
 */
public interface HistoryLogsApi extends ApiClient.Api {


  /**
   * 
   * Create comment
   * Create comment to associated provider or consumer listing history logs entry
   * @param listingHrn  (required)
   * @param commentToSaveRequest CommentToSaveRequest (required)
   */
  @RequestLine("POST /historyLogs/listings/{listingHrn}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void createComment(@Param("listingHrn") String listingHrn, CommentToSaveRequest commentToSaveRequest);
  
  /**
   * 
   * Get provider or consumer listing history logs
   * Get provider or consumer listing history logs
   * @param listingHrn  (required)
   * @return List&lt;ListingHistoryLogsResponse&gt;
   */
  @RequestLine("GET /historyLogs/listings/{listingHrn}")
  @Headers({
    "Accept: application/json",
  })
  List<ListingHistoryLogsResponse> getHistoryLogs(@Param("listingHrn") String listingHrn);
  
}
