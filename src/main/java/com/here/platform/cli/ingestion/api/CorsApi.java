package com.here.platform.cli.ingestion.api;

import com.here.platform.cli.ingestion.ApiClient;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

public interface CorsApi extends ApiClient.Api {


  /**
   * CORS support
   * 
   * @param layerId Layer ID. (required)
   */
  
  @RequestLine("OPTIONS /layers/{layerId}")
  @Headers({
    "Accept: application/json",
  })
  void ingestDataCors(@Param("layerId") String layerId);
  
  
  /**
   * CORS support
   * 
   * @param layerId Layer ID. (required)
   */
  
  @RequestLine("OPTIONS /layers/{layerId}/partitions")
  @Headers({
    "Accept: application/json",
  })
  void ingestPartitionsCors(@Param("layerId") String layerId);
  
  
  /**
   * CORS support
   * 
   * @param layerId Layer ID. (required)
   */
  
  @RequestLine("OPTIONS /layers/{layerId}/sdiiMessageList")
  @Headers({
    "Accept: application/json",
  })
  void ingestSDIICors(@Param("layerId") String layerId);
  
  
}
