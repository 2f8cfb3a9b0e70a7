package com.here.platform.cli.aaa.selfservice.api;

import com.here.platform.cli.aaa.selfservice.ApiClient;
import com.here.platform.cli.aaa.selfservice.EncodingUtils;
import com.here.platform.cli.aaa.selfservice.model.CreateBody;
import com.here.platform.cli.aaa.selfservice.model.CreateResponse;
import com.here.platform.cli.aaa.selfservice.model.GenericResponse;
import com.here.platform.cli.aaa.selfservice.model.GetAllAppsResponse;
import com.here.platform.cli.aaa.selfservice.model.UpdateBody;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for registering, reading, updating and deleting applications. introspectApp calls
 * /app/me and takes no clientId, so the target app comes from the caller's token. updateApp and
 * updateAppByAuthorizedClient send the same UpdateBody, but the second one targets the /clientapi
 * path. getAllApps pages by startIndex and count.
 */
public interface AppRegistrationApi extends ApiClient.Api {


  /**
   * Delete App
   * Delete an application.
   * @param clientId clientId of target application. (required)
   */
  @RequestLine("DELETE /app/{clientId}")
  @Headers({
    "Accept: application/json",
  })
  void deleteApp(@Param("clientId") String clientId);


  /**
   * Get all apps
   * View all registered applications.
   * @param startIndex Start index for pagination.
   * @param count Number of items included in response.
   * @return GetAllAppsResponse
   */
  @RequestLine("GET /app?startIndex={startIndex}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GetAllAppsResponse getAllApps(@Param("startIndex") Integer startIndex, @Param("count") Integer count);

  /**
   * Get all apps
   * View all registered applications.
   * Note, this is equivalent to the other <code>getAllApps</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetAllAppsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param queryParams The optional query parameters, already encoded
   * <p><b>startIndex - </b>Start index for pagination.</p>
   * <p><b>count - </b>Number of items included in response.</p>
   * @return GetAllAppsResponse
   */
  @RequestLine("GET /app?startIndex={startIndex}&count={count}")
  @Headers({
    "Accept: application/json",
  })
  GetAllAppsResponse getAllApps(@QueryMap(encoded=true) Map<String, Object> queryParams);



  /**
   * Get App
   * View a registered application.
   * @param clientId clientId of target application. (required)
   * @return GenericResponse
   */
  @RequestLine("GET /app/{clientId}")
  @Headers({
    "Accept: application/json",
  })
  GenericResponse getApp(@Param("clientId") String clientId);


  /**
   * Get App information with token
   * @return GenericResponse
   */
  @RequestLine("GET /app/me")
  @Headers({
    "Accept: application/json",
  })
  GenericResponse introspectApp();


  /**
   * Register App
   * Register an application.
   * @param body  (optional)
   * @return CreateResponse
   */
  @RequestLine("POST /app")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  CreateResponse registerApp(CreateBody  body);


  /**
   * Update App
   * Update an application.
   * @param clientId clientId of target application. (required)
   * @param body  (optional)
   * @return GenericResponse
   */
  @RequestLine("PUT /app/{clientId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  GenericResponse updateApp(@Param("clientId") String clientId, UpdateBody  body);


  /**
   * Update App by an authorized client
   * @param clientId clientId of target application. (required)
   * @param body  (optional)
   * @return GenericResponse
   */
  @RequestLine("PUT /clientapi/app/{clientId}")
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
  })
  GenericResponse updateAppByAuthorizedClient(@Param("clientId") String clientId, UpdateBody  body);

  /**
   * Builds the query map for the map form of getAllApps. Values are encoded here because the map
   * is passed with encoded=true. A key that is never set adds no entry, and setting a key again
   * overwrites the earlier value.
   */
  class GetAllAppsQueryParams extends HashMap<String, Object>{
    public GetAllAppsQueryParams startIndex(final Integer value) {
        put("startIndex", EncodingUtils.encode(value));
        return this;
    }
    public GetAllAppsQueryParams count(final Integer value) {
        put("count", EncodingUtils.encode(value));
        return this;
    }
}
}
