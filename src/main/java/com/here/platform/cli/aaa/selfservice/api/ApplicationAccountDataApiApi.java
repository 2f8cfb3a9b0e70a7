package com.here.platform.cli.aaa.selfservice.api;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.model.InlineObject;
import com.here.platform.cli.aaa.selfservice.model.UpdateApplicationAccountDataRequest;
import com.here.platform.cli.aaa.selfservice.model.UpdateApplicationAccountDataResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ApplicationAccountDataApiApi extends ApiClient.Api {


  /**
   * Get application data
   * @param clientId clientId of target application. (required)
   * @return UpdateApplicationAccountDataResponse
   */
  @RequestLine("GET /app/{clientId}/account")
  @Headers({
    "Accept: application/json",
  })
  UpdateApplicationAccountDataResponse getApplicationAccountData(@Param("clientId") String clientId);


  /**
   * Update application data
   * @param clientId clientId of target application. (required)
   * @param body  (optional)
   * @return UpdateApplicationAccountDataResponse
   */
  @RequestLine("POST /app/{clientId}/account")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  UpdateApplicationAccountDataResponse updateApplicationAccountData(@Param("clientId") String clientId, UpdateApplicationAccountDataRequest  body);


  /**
   * Update the status of an application
   * @param clientId clientId of target application. (required)
   * @param body  (optional)
   */
  @RequestLine("POST /app/{appId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  void updateApplicationStatus(@Param("appId") String clientId, InlineObject  body);

}
