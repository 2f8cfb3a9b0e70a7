package com.here.platform.cli.aaa.authentication.api;

import com.here.platform.cli.aaa.authentication.ApiClient;
import com.here.platform.cli.aaa.authentication.EncodingUtils;
import com.here.platform.cli.aaa.authentication.model.Device;
import com.here.platform.cli.aaa.authentication.model.DeviceList;
import com.here.platform.cli.aaa.authentication.model.UpdateDevice;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

/**
 * Feign client for device accounts. Like ListAppsForAnIdentityProviderApi, every method here takes
 * xRequestID before xCorrelationID. Both are Strings, so a call written in the /apps order
 * compiles and swaps the headers. deleteDevices removes a collection chosen by the
 * identityProvider and externalId query values rather than one path ID, so those values decide
 * which accounts go. listDevices selects by realm as a query value, while listProjectDevices puts
 * the project in the path. decodeSlash = false keeps an encoded slash in a device or project ID
 * within one segment. updateDevice sends its unannotated UpdateDevice as the JSON body, hence its
 * Content-Type.
 */
public interface ManageDeviceAccountsApi extends ApiClient.Api {


  /**
   * Delete Device Account
   * Deletes a deviceAccount.
   *
   * @param device The device ID. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   */
  @RequestLine(value = "DELETE /devices/{device}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteDevice(@Param("device") String device, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID);


  /**
   * Deletes a collection of deviceAccounts
   * Deletes a collection of deviceAccounts
   *
   * @param identityProvider The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)
   * @param externalId The device&#39;s otherTokenClaims.externalId of the Device Account. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   */
  @RequestLine(value = "DELETE /devices?identityProvider={identityProvider}&externalId={externalId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteDevices(@Param("identityProvider") String identityProvider, @Param("externalId") String externalId, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID);


  /**
   * Deletes a collection of deviceAccounts
   * Deletes a collection of deviceAccounts
   *
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>identityProvider</b> - The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)</li>
   *   <li><b>externalId</b> - The device&#39;s otherTokenClaims.externalId of the Device Account. (required)</li>
   *   </ul>
   * @see DeleteDevicesQueryParams
   */
  @RequestLine(value = "DELETE /devices?identityProvider={identityProvider}&externalId={externalId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  void deleteDevices(@Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>deleteDevices</code> method in a fluent style.
   */
  class DeleteDevicesQueryParams extends HashMap<String, Object> {
      public DeleteDevicesQueryParams identityProvider(final String value) {
          put("identityProvider", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage like identityProvider. The key must stay "externalId" to match the
       * request line.
       */
      public DeleteDevicesQueryParams externalId(final String value) {
          put("externalId", EncodingUtils.encode(value));
          return this;
      }
  }
  /**
   * Get Device Account
   * Returns information about a DeviceAccount by its device ID.
   *
   * @param device The device ID. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @return Device
   */
  @RequestLine(value = "GET /devices/{device}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  Device getDevice(@Param("device") String device, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID);


  /**
   * List Device Account for Realm with filters
   * Lists Device Accounts by realm and optionally filtered by identityProvider or otherTokenClaims.externalId.
   *
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param realm The ID of the realm to which deviceAccounts are being enumerated. (required)
   * @param identityProvider The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)
   * @param externalId The device&#39;s otherTokenClaims.externalId of the Device Account. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param limit The max number of deviceAccounts to include in a page. (required)
   * @return DeviceList
   */
  @RequestLine(value = "GET /devices?realm={realm}&identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DeviceList listDevices(@Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @Param("realm") String realm, @Param("identityProvider") String identityProvider, @Param("externalId") String externalId, @Param("pageToken") String pageToken, @Param("limit") Integer limit);


  /**
   * List Device Account for Realm with filters
   * Lists Device Accounts by realm and optionally filtered by identityProvider or otherTokenClaims.externalId.
   *
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>realm</b> - The ID of the realm to which deviceAccounts are being enumerated. (required)</li>
   *   <li><b>identityProvider</b> - The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)</li>
   *   <li><b>externalId</b> - The device&#39;s otherTokenClaims.externalId of the Device Account. (required)</li>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   <li><b>limit</b> - The max number of deviceAccounts to include in a page. (required)</li>
   *   </ul>
   * @return DeviceList
   * @see ListDevicesQueryParams
   */
  @RequestLine(value = "GET /devices?realm={realm}&identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DeviceList listDevices(@Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>listDevices</code> method in a fluent style.
   */
  class ListDevicesQueryParams extends HashMap<String, Object> {
      public ListDevicesQueryParams realm(final String value) {
          put("realm", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Optional filter on top of realm, per the method's description. It is encoded before
       * storage.
       */
      public ListDevicesQueryParams identityProvider(final String value) {
          put("identityProvider", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Filter on the otherTokenClaims.externalId of the account. It is encoded like the rest.
       */
      public ListDevicesQueryParams externalId(final String value) {
          put("externalId", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage. The key must stay "pageToken" to match the request line.
       */
      public ListDevicesQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
      /**
       * The Integer is encoded like the string values. The key must stay "limit".
       */
      public ListDevicesQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
  }
  /**
   * List Device Account for Realm with filters
   * Lists Device Accounts by realm and optionally filtered by identityProvider or otherTokenClaims.externalId.
   *
   * @param project The project unique Id. (required)
   * @param identityProvider The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)
   * @param externalId The device&#39;s otherTokenClaims.externalId of the Device Account. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param pageToken Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)
   * @param limit The max number of deviceAccounts to include in a page. (required)
   * @return DeviceList
   */
  @RequestLine(value = "GET /projects/{project}/devices?identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DeviceList listProjectDevices(@Param("project") String project, @Param("identityProvider") String identityProvider, @Param("externalId") String externalId, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @Param("pageToken") String pageToken, @Param("limit") Integer limit);


  /**
   * List Device Account for Realm with filters
   * Lists Device Accounts by realm and optionally filtered by identityProvider or otherTokenClaims.externalId.
   *
   * @param project The project unique Id. (required)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @param queryParams Map of query parameters as name-value pairs
   *   
   *   The following elements may be specified in the query map:<ul>
   *   <li><b>identityProvider</b> - The ID of the identity provider used. The Identity Provider entry in the Realm configuration is used for authentication of the device.  (required)</li>
   *   <li><b>externalId</b> - The device&#39;s otherTokenClaims.externalId of the Device Account. (required)</li>
   *   <li><b>pageToken</b> - Specifies the next page to return. This allows you to progress to the subsequent page when retrieving large result sets. (required)</li>
   *   <li><b>limit</b> - The max number of deviceAccounts to include in a page. (required)</li>
   *   </ul>
   * @return DeviceList
   * @see ListProjectDevicesQueryParams
   */
  @RequestLine(value = "GET /projects/{project}/devices?identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  DeviceList listProjectDevices(@Param("project") String project, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * A convenience class for generating query parameters for the
   * <code>listProjectDevices</code> method in a fluent style.
   */
  class ListProjectDevicesQueryParams extends HashMap<String, Object> {
      public ListProjectDevicesQueryParams identityProvider(final String value) {
          put("identityProvider", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage like identityProvider. The key must stay "externalId".
       */
      public ListProjectDevicesQueryParams externalId(final String value) {
          put("externalId", EncodingUtils.encode(value));
          return this;
      }
      /**
       * Encoded before storage. The key name must match the request line's pageToken.
       */
      public ListProjectDevicesQueryParams pageToken(final String value) {
          put("pageToken", EncodingUtils.encode(value));
          return this;
      }
      /**
       * The Integer is encoded like the other values. Leaving it unset keeps limit out of the map.
       */
      public ListProjectDevicesQueryParams limit(final Integer value) {
          put("limit", EncodingUtils.encode(value));
          return this;
      }
  }
  /**
   * Update Device Account
   * Updates a DeviceAccount.
   *
   * @param device The device ID. (required)
   * @param updateDevice Update DeviceAccount request. (optional)
   * @param xRequestID A unique ID for the request. It is used for log correlation, but it is not correlated through requests.  We recommend setting this header. Using a UUIDv4 is the best practice. (required)
   * @param xCorrelationID An optional ID used for correlating multiple requests. (required)
   * @return Device
   */
  @RequestLine(value = "PATCH /devices/{device}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}",
  })
  Device updateDevice(@Param("device") String device, UpdateDevice updateDevice, @Param("xRequestID") String xRequestID, @Param("xCorrelationID") String xCorrelationID);
}
