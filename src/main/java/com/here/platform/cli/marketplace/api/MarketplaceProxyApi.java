package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.ServiceProviderResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

/**
 * The two single-resource calls differ only in the asConsumer or asProvider path suffix, and both
 * return ServiceProviderResponse. The list call takes no parameters.
 */
public interface MarketplaceProxyApi extends ApiClient.Api {


  /**
   * 
   * Service Provider List
   * Get service provider list
   * @return List&lt;ServiceProviderResponse&gt;
   */
  @RequestLine("GET /mktproxy/serviceProviders")
  @Headers({
    "Accept: application/json",
  })
  List<ServiceProviderResponse> getMktproxyServiceProvider();
  
  /**
   * 
   * Service Provider
   * Get information of Service Provider Resource. Using the request as consumer.
   * @param serviceResourceHrn  (required)
   * @return ServiceProviderResponse
   */
  @RequestLine("GET /mktproxy/serviceProviderResources/{serviceResourceHrn}/asConsumer")
  @Headers({
    "Accept: application/json",
  })
  ServiceProviderResponse getMktproxyServiceProviderResponseByHrnAsConsumer(@Param("serviceResourceHrn") String serviceResourceHrn);
  
  /**
   * 
   * Service Provider
   * Get information of Service Provider Resource. Using the request as provider.
   * @param serviceResourceHrn  (required)
   * @return ServiceProviderResponse
   */
  @RequestLine("GET /mktproxy/serviceProviderResources/{serviceResourceHrn}/asProvider")
  @Headers({
    "Accept: application/json",
  })
  ServiceProviderResponse getMktproxyServiceProviderResponseByHrnAsProvider(@Param("serviceResourceHrn") String serviceResourceHrn);
  
}
