package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.model.AcceptPlatformServiceTermsPageWToken;
import com.here.platform.cli.aaa.device.management.model.AcceptPlatformServiceTermsResponse;
import com.here.platform.cli.aaa.device.management.model.PlatformServiceTermsResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

/**
 * Client for platform service terms. getPlatformServiceTerms is the only call here that is not
 * scoped to a realm. No call sends a request body or the correlation and request id headers.
 * realmHrnOrMe takes either a realm HRN or the alias me. The history call takes no paging
 * parameters, so it fetches a single response page.
 */
public interface PlatformServiceTermsApi extends ApiClient.Api {


  /**
   * Updates the realm-scoped L2 terms
   * 
   * @param realmHrnOrMe (required)
   * @return AcceptPlatformServiceTermsResponse
   */
  @RequestLine(value = "POST /realms/{realmHrnOrMe}/serviceTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AcceptPlatformServiceTermsResponse acceptRealmPlatformServiceTerms(@Param("realmHrnOrMe") String realmHrnOrMe);

  /**
   * Gets the platform service terms
   * 
   * @return PlatformServiceTermsResponse
   */
  @RequestLine(value = "GET /serviceTerms", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  PlatformServiceTermsResponse getPlatformServiceTerms();

  /**
   * Gets the currently accepted platform service terms
   * 
   * @param realmHrnOrMe (required)
   * @return AcceptPlatformServiceTermsResponse
   */
  @RequestLine(value = "GET /realms/{realmHrnOrMe}/serviceTermsAcceptance", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AcceptPlatformServiceTermsResponse getRealmPlatformServiceTerms(@Param("realmHrnOrMe") String realmHrnOrMe);

  /**
   * Gets all accepted realm platform service terms
   * 
   * @param realmHrnOrMe (required)
   * @return AcceptPlatformServiceTermsPageWToken
   */
  @RequestLine(value = "GET /realms/{realmHrnOrMe}/serviceTermsAcceptanceHistory", decodeSlash = false)
  @Headers({
    "Accept: application/json",
  })
  AcceptPlatformServiceTermsPageWToken getRealmPlatformServiceTermsHistory(@Param("realmHrnOrMe") String realmHrnOrMe);
}
