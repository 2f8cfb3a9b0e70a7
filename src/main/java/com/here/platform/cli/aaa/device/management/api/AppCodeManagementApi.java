package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.model.AppCode;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * The App Code Management API provides services for managing App Code for an Application.
 */
public interface AppCodeManagementApi extends ApiClient.Api {


  /**
   * Get an App Code
   * This operation will return the App Code.
   * @param app The identifier of the Application. (required)
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return AppCode
   */
  @RequestLine(value = "GET /apps/{app}/appCode", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AppCode getAppCode(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);

}
