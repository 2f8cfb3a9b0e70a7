/*
 * Declares a Feign client for application resources under /apps: creating, reading, patching and
 * deleting an application, listing applications a page at a time, switching the app-creation flag,
 * and reading, setting or removing an application's default scope. For each method, @RequestLine
 * gives the HTTP verb and path template, and @Param arguments fill the {app} placeholder and the
 * X-Correlation-ID and X-Request-ID headers. The single unannotated argument, where present,
 * becomes the request body, and only those methods declare a JSON Content-Type. decodeSlash =
 * false keeps an encoded slash in an expanded path value from being turned back into a path
 * separator.
 */
package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.App;
import com.here.platform.cli.aaa.device.management.model.AppDefaultScope;
import com.here.platform.cli.aaa.device.management.model.AppDefaultScopeResponse;
import com.here.platform.cli.aaa.device.management.model.AppPageWithToken;
import com.here.platform.cli.aaa.device.management.model.CreateAppRequest;
import com.here.platform.cli.aaa.device.management.model.PatchAppRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ApplicationManagementApi extends ApiClient.Api {


  @RequestLine(value = "POST /apps", decodeSlash = false)
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  App createApplication(CreateAppRequest createAppRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Takes no body and returns nothing, so success or failure shows only as a normal return or an
   * exception from the call.
   */
  @RequestLine(value = "DELETE /apps/{app}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void deleteApplication(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  @RequestLine(value = "DELETE /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void deleteApplicationDefaultScope(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disabling app creation is a DELETE on the flag resource, while enabling it is a PUT on the
   * same path with no body.
   */
  @RequestLine(value = "DELETE /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void disableAppCreation(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  @RequestLine(value = "PUT /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void enableAppCreation(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Declared void, so whatever the response carries is discarded and the caller only learns
   * whether the request succeeded.
   */
  @RequestLine(value = "GET /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  void getAppCreationEnabled(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  @RequestLine(value = "GET /apps/{app}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  App getApplication(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Reads what setApplicationDefaultScope stores and deleteApplicationDefaultScope removes, all on
   * the same defaultScope path.
   */
  @RequestLine(value = "GET /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AppDefaultScopeResponse getApplicationDefaultScope(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * limit, pageToken and action are all optional; a null argument leaves its expression
   * unresolved, and Feign then leaves that query parameter out.
   */
  @RequestLine(value = "GET /apps?limit={limit}&pageToken={pageToken}&action={action}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AppPageWithToken listApplications(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("action") String action);
  /**
   * List applications
   * Note, this is equivalent to <code>listApplications</code> but with query params bundled in a HashMap
   * @param xCorrelationID The unique client request identifier for correlation purpose. (required)
   * @param xRequestID The unique per request identifier for idempotency purpose (required)
   * @return AppPageWithToken
   */
  @RequestLine(value = "GET /apps?limit={limit}&pageToken={pageToken}&action={action}", decodeSlash = false)
  @Headers({
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AppPageWithToken listApplications(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true)Map<String, Object> queryParams);

  /**
   * Builds the query map for the map-based listApplications overload; each method stores its value
   * already encoded by EncodingUtils.encode, and the overload declares encoded=true so Feign does
   * not encode it again, e.g. new ListApplicationsQueryParams().limit(50).pageToken(token).
   */
  class ListApplicationsQueryParams extends HashMap<String, Object> {
    /**
     * Keys must match the names in the query template; a value added with a raw put instead of
     * these methods would be sent without encoding.
     */
    public ListApplicationsQueryParams limit(final Integer value) {
        put("limit", EncodingUtils.encode(value));
        return this;
      }
    public ListApplicationsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
      }
    public ListApplicationsQueryParams action(final String value) {
        put("action", EncodingUtils.encode(value));
        return this;
      }
  }

  /**
   * PUT replaces the default scope with the AppDefaultScope body and returns the stored scope as
   * AppDefaultScopeResponse.
   */
  @RequestLine(value = "PUT /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  AppDefaultScopeResponse setApplicationDefaultScope(@Param("app") String app, AppDefaultScope appDefaultScope, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * PATCH sends the PatchAppRequest body to change the application named by {app} and returns the
   * App decoded from the response.
   */
  @RequestLine(value = "PATCH /apps/{app}", decodeSlash = false)
  @Headers({
      "Content-Type: application/json",
      "Accept: application/json",
      "X-Correlation-ID: {xCorrelationID}",
      "X-Request-ID: {xRequestID}",
  })
  App updateApplication(@Param("app") String app, PatchAppRequest patchAppRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);
}
