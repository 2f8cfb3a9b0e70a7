package com.here.platform.cli.aaa.selfservice.api;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.model.GenerateAccessKeyAndSecretResponseJson;

import feign.Headers;
import feign.Param;
import feign.RequestLine;

import java.util.List;

public interface AccessKeyManagementApi extends ApiClient.Api {


  /**
   * Delete an access key
   * @param clientId Unique identifier of the resource. (required)
   * @param accessKeyId Unique identifier of the access key. (required)
   */
  @RequestLine("DELETE /app/{clientId}/accessKey/{accessKeyId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteAccessKey(@Param("clientId") String clientId, @Param("accessKeyId") String accessKeyId);


  /**
   * Disable an access key
   * @param clientId Unique identifier of the resource. (required)
   * @param accessKeyId Unique identifier of the access key. (required)
   */
  @RequestLine("POST /app/{clientId}/accessKey/{accessKeyId}/disable")
  @Headers({
    "Accept: application/json",
  })
  void disableAccessKey(@Param("clientId") String clientId, @Param("accessKeyId") String accessKeyId);


  /**
   * Enable an access key
   * @param clientId Unique identifier of the resource. (required)
   * @param accessKeyId Unique identifier of the access key. (required)
   */
  @RequestLine("POST /app/{clientId}/accessKey/{accessKeyId}/enable")
  @Headers({
    "Accept: application/json",
  })
  void enableAccessKey(@Param("clientId") String clientId, @Param("accessKeyId") String accessKeyId);


  /**
   * Generates a new access key pair
   * @param clientId Unique identifier of the resource. (required)
   * @return GenerateAccessKeyAndSecretResponseJson
   */
  @RequestLine("POST /app/{clientId}/accessKey")
  @Headers({
    "Accept: application/json",
  })
  GenerateAccessKeyAndSecretResponseJson generateAccessKeyAndSecret(@Param("clientId") String clientId);


  /**
   * Get list of all access keys of an application
   * @param clientId Unique identifier of the resource. (required)
   * @return List&lt;Object&gt;
   */
  @RequestLine("GET /app/{clientId}/accessKey")
  @Headers({
    "Accept: application/json",
  })
  List<Object> getAccessKeys(@Param("clientId") String clientId);

}
