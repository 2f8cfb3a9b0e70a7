package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.App;
import com.here.platform.cli.aaa.authentication.model.AppDefaultScope;
import com.here.platform.cli.aaa.authentication.model.AppDefaultScopeResponse;
import com.here.platform.cli.aaa.authentication.model.AppPageWithToken;
import com.here.platform.cli.aaa.authentication.model.CreateAppRequest;
import com.here.platform.cli.aaa.authentication.model.PatchAppRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ApplicationManagementApi extends ApiClient.Api {


  /**
   * Create Application
   * Creates an application.
   *
   * @param createAppRequest Create application request. (optional)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return App
   */
  @RequestLine(value = "POST /apps", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  App createApplication(CreateAppRequest createAppRequest, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Delete Application
   * Deletes an application or importer.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "DELETE /apps/{app}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteApplication(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Delete application identity provider default scope
   * Resets the application identity provider roles default scope.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void deleteApplicationDefaultScope(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Disable App Creation
   * Disable the ability to create new apps.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void disableAppCreation(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Enable App Creation
   * Enable the ability for apps to create their own apps. This is required to import other apps.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "PUT /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void enableAppCreation(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Check App Creation Enabled
   * Check if you can create new apps.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   */
  @RequestLine(value = "GET /apps/{app}/appCreationEnabled", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  void getAppCreationEnabled(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get Application Information
   * Retrieves information about the specified application or importer.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return App
   */
  @RequestLine(value = "GET /apps/{app}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  App getApplication(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Get application identity provider default scope
   * Get the default roles scope for an application.
   *
   * @param app The app ID. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return AppDefaultScopeResponse
   */
  @RequestLine(value = "GET /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  AppDefaultScopeResponse getApplicationDefaultScope(@Param("app") String app, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * List Applications
   * Returns the list of apps configured for the user&#39;s realm.
   *
   * @param limit The maximum number of app names to retrieve in a single batch. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param action Optional parameter for supplying action strings that must be performed on the app. Supported value is create-sso-provider. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return AppPageWithToken
   */
  @RequestLine(value = "GET /apps?limit={limit}&pageToken={pageToken}&action={action}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  AppPageWithToken listApplications(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("limit") Integer limit, @Param("pageToken") String pageToken, @Param("action") String action);


  /**
   * List Applications
   * Returns the list of apps configured for the user&#39;s realm.
   *
   * @param limit The maximum number of app names to retrieve in a single batch. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param action Optional parameter for supplying action strings that must be performed on the app. Supported value is create-sso-provider. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>limit</b> - The maximum number of app names to retrieve in a single batch. (required)</li>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   <li><b>action</b> - Optional parameter for supplying action strings that must be performed on the app. Supported value is create-sso-provider. (required)</li>
   *   </ul>
   * @return AppPageWithToken
   * @see ListApplicationsQueryParams
   */
  @RequestLine(value = "GET /apps?limit={limit}&pageToken={pageToken}&action={action}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  AppPageWithToken listApplications(@Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>listApplications</code> method in a fluent style.
   */
  class ListApplicationsQueryParams extends HashMap<String, Object> {
      public ListApplicationsQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage like limit. The key must stay "pageToken" to line up with the
       * request line's name.
       */
      public ListApplicationsQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
      /**
       * The method's own documentation names create-sso-provider as the supported action. The
       * value is encoded like the other keys before it goes into the map.
       */
      public ListApplicationsQueryParams action(final String value) {
          put("action", EncodingUtils.encode(value));
          return this;
      }
  }
  /**
   * Set application identity provider default scope
   * Set the default roles scope for an application.
   *
   * @param app The app ID. (required)
   * @param ucRoleMapping Defines the default scope for a user to request (optional)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return AppDefaultScopeResponse
   */
  @RequestLine(value = "PUT /apps/{app}/defaultScope", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })
  AppDefaultScopeResponse setApplicationDefaultScope(@Param("app") String app, AppDefaultScope ucRoleMapping, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Update Application
   * Updates an app from the user&#39;s realm.
   *
   * @param app The app ID. (required)
   * @param patchAppRequest Patch app request. (optional)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests. We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @return App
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
