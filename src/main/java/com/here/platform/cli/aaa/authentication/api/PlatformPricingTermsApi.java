package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.model.AcceptPlatformPricingTermsResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Client for pricing-terms acceptance per realm. The accept call is a POST with no body, so it
 * sends no Content-Type. The status call sends neither request nor correlation ID headers and
 * takes only the realm path value.
 */
public interface PlatformPricingTermsApi extends ApiClient.Api {

  /**
   * Accept Platform pricing terms for a realm Accepts Platform pricing terms for a given realm.
   */
  @RequestLine(
      value = "POST /realms/{realmHrnOrMe}/pricingTermsAcceptance",
      decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AcceptPlatformPricingTermsResponse acceptRealmPlatformPricingTerms(
      @Param("realmHrnOrMe") String realmHrnOrMe,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get the Platform pricing terms status for a realm Gets the Platform pricing terms status for a
   * given realm.
   */
  @RequestLine(
      value = "GET /realms/{realmHrnOrMe}/pricingTermsAcceptance",
      decodeSlash = false)
  @Headers({"Accept: application/json"})
  AcceptPlatformPricingTermsResponse getRealmPlatformPricingTerms(
      @Param("realmHrnOrMe") String realmHrnOrMe);
}
