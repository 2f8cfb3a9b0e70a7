package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.AppList;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client listing the apps tied to one identity provider in a realm. Both realm and
 * identityProvider are path segments, and decodeSlash = false keeps an encoded slash in them, such
 * as one in a provider display name, as %2F inside its segment. This interface takes xRequestID
 * before xCorrelationID, the reverse of the /apps interfaces. Both are Strings, so copying a call
 * from there compiles and swaps the two headers.
 */
public interface ListAppsForAnIdentityProviderApi extends ApiClient.Api {


  /**
   * Retrieves a list of app names associated with an identity provider configuration.
   * 
   *
   * @param realm The identity realm name. (required)
   * @param identityProvider The identity Provider display name. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param limit The maximum number of items to retrieve in a single batch. (required)
   * @param fields Optional parameter for supplying action strings that must be performed on the app. Supported value is create-sso-provider. (required)
   * @return AppList
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/apps?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AppList listAppsForProvider(@Param("realm") String realm, @Param("identityProvider") String identityProvider, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @Param("pageToken") String pageToken, @Param("limit") Integer limit, @Param("fields") String fields);


  /**
   * Retrieves a list of app names associated with an identity provider configuration.
   * 
   *
   * @param realm The identity realm name. (required)
   * @param identityProvider The identity Provider display name. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   <li><b>limit</b> - The maximum number of items to retrieve in a single batch. (required)</li>
   *   <li><b>fields</b> - Optional parameter for supplying action strings that must be performed on the app. Supported value is create-sso-provider. (required)</li>
   *   </ul>
   * @return AppList
   * @see ListAppsForProviderQueryParams
   */
  @RequestLine(value = "GET /realms/{realm}/identityProviders/{identityProvider}/apps?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  AppList listAppsForProvider(@Param("realm") String realm, @Param("identityProvider") String identityProvider, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>listAppsForProvider</code> method in a fluent style.
   */
  class ListAppsForProviderQueryParams extends HashMap<String, Object> {
      public ListAppsForProviderQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
      /**
       * The Integer is encoded the same way. The key must stay "limit" to match the request line.
       */
      public ListAppsForProviderQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage like the other keys. Its description matches the action parameter
       * of listApplications.
       */
      public ListAppsForProviderQueryParams fields(final String value) {
          put("fields", EncodingUtils.encode(value));
          return this;
      }
  }
}
