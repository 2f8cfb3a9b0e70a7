package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.ConsumerRealmAccountRequest;
import com.here.platform.cli.marketplace.model.ConsumerRealmUpdateAccountRequest;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface FlexeraAndConsumerRealmMappingApi extends ApiClient.Api {


  /**
   * 
   * Creates Flexera Account - Realm mapping
   * 
   * @param consumerRealmAccountRequest ConsumerRealmAccountRequest (required)
   * @return ConsumerRealmAccountRequest
   */
  @RequestLine("POST /flexera/admin/realms")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ConsumerRealmAccountRequest postConsumerRealm(ConsumerRealmAccountRequest consumerRealmAccountRequest);
  
  /**
   * 
   * Remove Flexera Account - Realm mapping
   * 
   * @param realm  (required)
   */
  @RequestLine("DELETE /flexera/admin/realms/{realm}")
  @Headers({
    "Accept: application/json",
  })
  void deleteConsumerRealmRequest(@Param("realm") String realm);

  /**
   * 
   * Get Flexera Account - Realm mapping
   * 
   * @param realm  (required)
   * @return ConsumerRealmAccountRequest
   */
  @RequestLine("GET /flexera/admin/realms/{realm}")
  @Headers({
    "Accept: application/json",
  })
  ConsumerRealmAccountRequest getConsumerRealmRequest(@Param("realm") String realm);

  /**
   * 
   * Update Flexera Account - Realm mapping
   * 
   * @param realm  (required)
   * @param consumerRealmUpdateAccountRequest ConsumerRealmUpdateAccountRequest (required)
   * @return ConsumerRealmAccountRequest
   */
  @RequestLine("PUT /flexera/admin/realms/{realm}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  ConsumerRealmAccountRequest updateConsumerRealmRequest(@Param("realm") String realm, ConsumerRealmUpdateAccountRequest consumerRealmUpdateAccountRequest);
  
}
