package com.here.platform.cli.ols.internal.api;

import com.here.platform.cli.ols.internal.ApiClient;
import com.here.platform.cli.ols.internal.model.Service;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface ServiceApi extends ApiClient.Api {


  /**
   * Register service
   * Sends the manifest and OpenAPI document as multipart form data.
   * @param manifest Service manifest
   * @param openApi OpenAPI document
   * @param xRequestID Value of the X-Request-ID header
   * @param versionDescription Service version description
   * @return Service
   */
  @RequestLine("POST /services")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Service addService(@Param("manifest") byte[] manifest, @Param("openApi") byte[] openApi, @Param("xRequestID") String xRequestID, @Param("versionDescription") String versionDescription);
  
  /**
   * Delete service
   * Deletes the service identified by its HRN.
   * @param serviceHrn Service HRN
   * @param xRequestID Value of the X-Request-ID header
   */
  @RequestLine("DELETE /services/{serviceHrn}")
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  void deleteService(@Param("serviceHrn") String serviceHrn, @Param("xRequestID") String xRequestID);
  
  /**
   * Update a registered service
   * Sends the manifest and OpenAPI document as multipart form data.
   * @param serviceHrn Service HRN
   * @param manifest Service manifest
   * @param openApi OpenAPI document
   * @param xRequestID Value of the X-Request-ID header
   * @param versionDescription Service version description
   * @return Service
   */
  @RequestLine("PUT /services/{serviceHrn}")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
  })
  Service updateService(@Param("serviceHrn") String serviceHrn, @Param("manifest") byte[] manifest, @Param("openApi") byte[] openApi, @Param("xRequestID") String xRequestID, @Param("versionDescription") String versionDescription);
  
}
