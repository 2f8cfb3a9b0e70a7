package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.model.AcceptPlatformPricingTermsResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Client for a realm's platform pricing terms. The realm may be given as an HRN or as the alias
 * me, and either one fills the same path segment. The accept call is a POST with no request body,
 * so it sends no Content-Type. The read call sends no correlation or request id headers.
 */
public interface PlatformPricingTermsApi extends ApiClient.Api {


  /**
   * Updates platform pricing terms for the realm.
   * 
   * @param realmHrnOrMe Unique identifier for the realm in HRN format or alias string &#x60;me&#x60;. (required)
   * @param xRequestID Unique identifier for requests. (optional)
   * @param xCorrelationID Unique identifier for correlation. (optional)
   * @return AcceptPlatformPricingTermsResponse
   */
  @RequestLine(value = "POST /realms/{realmHrnOrMe}/pricingTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AcceptPlatformPricingTermsResponse acceptRealmPlatformPricingTerms(@Param("realmHrnOrMe") String realmHrnOrMe, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID);

  /**
   * Gets the currently accepted pricing terms for the realm
   * 
   * @param realmHrnOrMe Unique identifier for the realm in HRN format or alias string &#x60;me&#x60;. (required)
   * @return AcceptPlatformPricingTermsResponse
   */
  @RequestLine(value = "GET /realms/{realmHrnOrMe}/pricingTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AcceptPlatformPricingTermsResponse getRealmPlatformPricingTerms(@Param("realmHrnOrMe") String realmHrnOrMe);
}
