package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.model.AcceptPlatformServiceTermsPageWToken;
import com.here.platform.cli.aaa.authentication.model.AcceptPlatformServiceTermsResponse;
import com.here.platform.cli.aaa.authentication.model.PlatformServiceTermsResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Feign builds this interface's implementation from the annotations, so each method is one HTTP
 * call. decodeSlash = false keeps an encoded slash in realmHrnOrMe as %2F, so the value stays one
 * path segment. The accept and get calls use the same path and return type and differ only in POST
 * versus GET.
 */
public interface PlatformServiceTermsApi extends ApiClient.Api {


  /**
   * Accept realm&#39;s HERE Platform service terms
   * 
   * @param realmHrnOrMe  (required)
   * @return AcceptPlatformServiceTermsResponse
   */
  @RequestLine(value = "POST /realms/{realmHrnOrMe}/serviceTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  AcceptPlatformServiceTermsResponse acceptRealmPlatformServiceTerms(@Param("realmHrnOrMe") String realmHrnOrMe);





  /**
   * Get service terms of HERE Platform
   * 
   * @return PlatformServiceTermsResponse
   */
  @RequestLine(value = "GET /serviceTerms", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  PlatformServiceTermsResponse getPlatformServiceTerms();





  /**
   * Get realm&#39;s HERE Platform service terms acceptance
   * 
   * @param realmHrnOrMe  (required)
   * @return AcceptPlatformServiceTermsResponse
   */
  @RequestLine(value = "GET /realms/{realmHrnOrMe}/serviceTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  AcceptPlatformServiceTermsResponse getRealmPlatformServiceTerms(@Param("realmHrnOrMe") String realmHrnOrMe);





  /**
   * Get realm&#39;s service terms
   * 
   * @param realmHrn  (required)
   * @return AcceptPlatformServiceTermsPageWToken
   */
  @RequestLine(value = "GET /realms/{realmHrn}/serviceTermsAcceptanceHistory", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })

  AcceptPlatformServiceTermsPageWToken getRealmPlatformServiceTermsHistory(@Param("realmHrn") String realmHrn);

}
