package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AppPageWithToken;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign builds each method here as one HTTP call. The user value is a single path segment, and
 * decodeSlash = false keeps any slash in it encoded. The positional getUserManagedApps takes
 * action, then the two tracing headers, then limit and pageToken. That is the reverse of the
 * pageToken-then-limit order used by the other list methods, so check argument order when
 * switching between calls.
 */
public interface UserAccountManagementApi extends ApiClient.Api {


  /**
   * Activate a user account
   * Activate a user account
   * @param user  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "POST /users/{user}/activate", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void activateUserAccount(@Param("user") String user, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Deactivate a user account
   * Deactivate a user account
   * @param user  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "POST /users/{user}/deactivate", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void deactivateUserAccount(@Param("user") String user, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);


  /**
   * Delete a user account
   * Delete a user account
   * @param user  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   */
  @RequestLine(value = "DELETE /users/{user}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  void deleteUserAccount(@Param("user") String user, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID);





  /**
   * Get apps a user manages
   * Get a paged list of apps a user manages
   * @param user  (required)
   * @param action  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param limit  (required)
   * @param pageToken  (required)
   * @return AppPageWithToken
   */
  @RequestLine(value = "GET /users/{user}/apps?action={action}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  AppPageWithToken getUserManagedApps(@Param("user") String user, @Param("action") String action, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @Param("limit") Integer limit, @Param("pageToken") String pageToken);

  /**
   * Get apps a user manages
   * Get a paged list of apps a user manages
   * Note, this is equivalent to the other <code>getUserManagedApps</code> method,
   * but with the query parameters collected into a single Map parameter. This
   * is convenient for services with optional query parameters, especially when
   * used with the {@link GetUserManagedAppsQueryParams} class that allows for
   * building up this map in a fluent style.
   * @param user  (required)
   * @param xCorrelationID  (optional)
   * @param xRequestID  (optional)
   * @param queryParams Map of query parameters as name-value pairs
   *
   * The following elements may be specified in the query map:
   *
   * <ul>
   * <li>action - The action to be performed on the managed apps (optional)</li>
   * <li>limit - The page limit defining the max number of records returned by the endpoint. If the size is zero then only the first page is returned (optional)</li>
   * <li>pageToken - The page token containing the information for the offset and cursor which is use to navigate. If the value is empty then only the first page of records is returned (optional)</li>
   * </ul>
   *
   * @return AppPageWithToken
   */
  @RequestLine(value = "GET /users/{user}/apps?action={action}&limit={limit}&pageToken={pageToken}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Correlation-ID: {xCorrelationID}",
    "X-Request-ID: {xRequestID}",
  })

  AppPageWithToken getUserManagedApps(@Param("user") String user, @Param("xCorrelationID") String xCorrelationID, @Param("xRequestID") String xRequestID, @QueryMap(encoded=true) Map<String, Object> queryParams);


  /**
  * The query parameters for Get User Managed Apps.
  */
  class GetUserManagedAppsQueryParams extends HashMap<String, Object> {


    /**
     * action is encoded before it is stored because the map is sent with encoded=true. Repeated
     * calls overwrite each other, so one request carries one action.
     */
    public GetUserManagedAppsQueryParams action(final String value) {
      put("action", EncodingUtils.encode(value));
      return this;
    }

    /**
     * limit is stored in encoded form like the other values, and a later call replaces the earlier
     * limit.
     */
    public GetUserManagedAppsQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }

    /**
     * The order of setter calls does not matter, because each writes its own key. For example,
     * .pageToken(t).limit(10) and .limit(10).pageToken(t) build the same map.
     */
    public GetUserManagedAppsQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }
  }
}
