package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.CMConsentRequestResponse;
import com.here.platform.cli.marketplace.model.CMConsentRequestStatusResponse;
import com.here.platform.cli.marketplace.model.CMCreateConsentResponse;
import com.here.platform.cli.marketplace.model.MPCreateConsentRequest;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.io.File;

public interface ConsentManagementApi extends ApiClient.Api {


  /**
   * Allows data provider to request an individual consent for the target customer (VIN).
   * 
   * @param subscriptionId Identification of Consent Management subscription. (required)
   * @param createConsentRequest Object with Customer ID and VIN. (required)
   * @return CMCreateConsentResponse
   */
  @RequestLine("POST /consent/subscriptions/{subscriptionId}/request")
  @Headers({"Content-Type: application/json","Accept: application/json",})
  CMCreateConsentResponse createConsentRequest(@Param("subscriptionId") Long subscriptionId,
      MPCreateConsentRequest createConsentRequest);


  /**
   * Provide consent response requested by provider.
   * 
   * @param subscriptionId Identification of Consent Management subscription. (required)
   * @return CMConsentRequestResponse
   */
  @RequestLine("GET /consent/subscriptions/{subscriptionId}/request")
  @Headers({"Accept: application/json",})
  CMConsentRequestResponse getConsentRequest(@Param("subscriptionId") Long subscriptionId);


  /**
   * Status of a consent requested by provider.
   * 
   * @param subscriptionId Identification of Consent Management subscription. (required)
   * @return CMConsentRequestStatusResponse
   */
  @RequestLine("GET /consent/subscriptions/{subscriptionId}/requestStatus")
  @Headers({"Accept: application/json",})
  CMConsentRequestStatusResponse getConsentRequestStatus(@Param("subscriptionId") Long subscriptionId);


  /**
   * Update/Create multiple consent requests for individual customer (VIN) using Consent Management service.
   * 
   * @param subscriptionId Identification of Consent Management subscription. (required)
   * @param vins VINs to add or update for consent request flow. (optional)
   */
  @RequestLine("PUT /consent/subscriptions/{subscriptionId}/request")
  @Headers({"Content-Type: multipart/form-data","Accept: application/json",})
  void updateConsentRequest(@Param("subscriptionId") Long subscriptionId, @Param("vins") File vins);

}
