package com.here.platform.cli.lookup.api;

import com.here.platform.cli.lookup.ApiClient;
import com.here.platform.cli.lookup.model.API;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

public interface PlatformApi extends ApiClient.Api {


  /**
   * API information
   * Returns the information about the API specified in the path
   * @param api API name (required)
   * @param version API access version (required)
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /platform/apis/{api}/{version}")
  @Headers({
    "Accept: application/json",
  })
  List<API> platformAPI(@Param("api") String api, @Param("version") String version);


  /**
   * API list
   * Returns the list of APIs available globally and within all accessible realms
   * @return List&lt;API&gt;
   */
  @RequestLine("GET /platform/apis")
  @Headers({
    "Accept: application/json",
  })
  List<API> platformAPIList();
}
