package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.model.AppCode;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Single GET for an app's App Code. decodeSlash = false keeps an encoded slash in the app ID
 * within its one path segment. Both tracing headers are filled from the caller's arguments on
 * every call.
 */
public interface AppCodeManagementApi extends ApiClient.Api {


  /**
   * Get App Code
   * Returns the App Code for an application or
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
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
