package com.here.platform.cli.marketplace.api;

import com.here.platform.cli.marketplace.ApiClient;
import com.here.platform.cli.marketplace.model.NSContainerResponse;
import com.here.platform.cli.marketplace.model.NSProviderResponse;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

/**
 * Lookups on the neutral server: all providers, the containers for one provider name, and one
 * container by HRN. The provider name and the container HRN are both path segments, not query
 * values.
 */
public interface NeutralServerApi extends ApiClient.Api {


  /**
   * 
   * Get a Container
   * Get a Container
   * @param containerHrn  (required)
   * @return NSContainerResponse
   */
  @RequestLine("GET /neutralServer/containers/{containerHrn}")
  @Headers({
    "Accept: application/json",
  })
  NSContainerResponse getNSContainer(@Param("containerHrn") String containerHrn);
  
  /**
   * 
   * Get a list of Containers by Provider name
   * Get a list of all Containers for the given NS Provider name
   * @param providerName  (required)
   * @return List&lt;NSContainerResponse&gt;
   */
  @RequestLine("GET /neutralServer/providers/{providerName}/containers")
  @Headers({
    "Accept: application/json",
  })
  List<NSContainerResponse> getNSContainers(@Param("providerName") String providerName);
  
  /**
   * 
   * Get a list of all Providers
   * Gets a list of all providers available on the NeutralServer platform
   * @return List&lt;NSProviderResponse&gt;
   */
  @RequestLine("GET /neutralServer/providers")
  @Headers({
    "Accept: application/json",
  })
  List<NSProviderResponse> getNSProviders();
  
}
