package com.here.platform.cli.pipeline.api;

import com.here.platform.cli.pipeline.ApiClient;
import com.here.platform.cli.pipeline.model.ModelPackage;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.io.File;

/**
 * The Packages USI includes management packages and a package artifact.
 */
public interface PackagesApi extends ApiClient.Api {

  /**
   * sends Create Package request to PPV2R4
   * Create a new package. Supported and equivalent command line tool for this operation.
   * @param jarPackage  
    * >Package description and package artifact. (optional or required)
   * @param xRequestID Client-generated request ID. (optional)
   * @param xCorrelationID Alphanumeric request trace id. (optional)
   * @return ModelPackage
   */
  @RequestLine("POST /v2/packages")
  @Headers({
    "Content-Type: multipart/form-data",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  ModelPackage createPackage(@Param(value="jarPackage") File jarPackage, @Param(value="xRequestID") String xRequestID, @Param(value="xCorrelationID") String xCorrelationID);
  
}
