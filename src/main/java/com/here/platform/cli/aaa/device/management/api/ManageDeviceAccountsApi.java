package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.Device;
import com.here.platform.cli.aaa.device.management.model.DeviceList;
import com.here.platform.cli.aaa.device.management.model.UpdateDevice;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ManageDeviceAccountsApi extends ApiClient.Api {

  /**
   * Delete a device
   * Deletes a device permanently.
   *
   * @param device Device ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   */
  @RequestLine(value = "DELETE /devices/{device}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteDevice(
      @Param("device") String device,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete devices
   * Deletes the devices matching the identity provider and external ID.
   *
   * @param identityProvider The identity provider of the device (required)
   * @param externalId External ID of the device from the identity provider
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   */
  @RequestLine(value = "DELETE /devices?identityProvider={identityProvider}&externalId={externalId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteDevices(
      @Param("identityProvider") String identityProvider,
      @Param("externalId") String externalId,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Delete devices
   * Deletes the devices matching the identity provider and external ID.
   *
   * Note, this is equivalent to <code>deleteDevices</code> with <code>DeleteDevicesQueryParams</code>. See the other <code>deleteDevices</code> method for more documentation.
   *
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "DELETE /devices?identityProvider={identityProvider}&externalId={externalId}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteDevices(
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Get a device
   * Returns info of the device.
   *
   * @param device Device ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return Device
   */
  @RequestLine(value = "GET /devices/{device}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  Device getDevice(
      @Param("device") String device,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  /**
   * Query and retrieve devices
   * Returns the list of devices.
   *
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param realm Realm ID of the developer for which the devices are to be retrieved (required)
   * @param identityProvider The identity provider
   * @param externalId External ID of the device from the identity provider
   * @param pageToken Continuation Token
   * @param limit Limits the number of devices per page
   * @return DeviceList
   */
  @RequestLine(value = "GET /devices?realm={realm}&identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  DeviceList listDevices(
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("realm") String realm,
      @Param("identityProvider") String identityProvider,
      @Param("externalId") String externalId,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * Query and retrieve devices
   * Returns the list of devices.
   *
   * Note, this is equivalent to <code>listDevices</code> with <code>ListDevicesQueryParams</code>. See the other <code>listDevices</code> method for more documentation.
   *
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /devices?realm={realm}&identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  DeviceList listDevices(
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Query and retrieve devices for a project
   * Returns the list of devices for a project.
   *
   * @param project Project ID (required)
   * @param identityProvider The identity provider of the device (required)
   * @param externalId External ID of the device from the identity provider  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param pageToken Continuation Token
   * @param limit Limits the number of devices per page
   * @return DeviceList
   */
  @RequestLine(value = "GET /projects/{project}/devices?identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  DeviceList listProjectDevices(
      @Param("project") String project,
      @Param("identityProvider") String identityProvider,
      @Param("externalId") String externalId,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit);

  /**
   * Query and retrieve devices for a project
   * Returns the list of devices for a project.
   *
   * Note, this is equivalent to <code>listProjectDevices</code> with <code>ListProjectDevicesQueryParams</code>. See the other <code>listProjectDevices</code> method for more documentation.
   *
   * @param project Project ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /projects/{project}/devices?identityProvider={identityProvider}&externalId={externalId}&pageToken={pageToken}&limit={limit}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  DeviceList listProjectDevices(
      @Param("project") String project,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Update fields on a device
   * Updates info of a device.
   *
   * @param device Device ID (required)
   * @param updateDevice  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @return Device
   */
  @RequestLine(value = "PATCH /devices/{device}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  Device updateDevice(
      @Param("device") String device,
      UpdateDevice updateDevice,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);


  @SuppressWarnings("serial")
  static class DeleteDevicesQueryParams extends HashMap<String, Object> {
    public DeleteDevicesQueryParams identityProvider(final String value) {
      put("identityProvider", EncodingUtils.encode(value));
      return this;
    }public DeleteDevicesQueryParams externalId(final String value) {
      put("externalId", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class ListDevicesQueryParams extends HashMap<String, Object> {
    public ListDevicesQueryParams realm(final String value) {
      put("realm", EncodingUtils.encode(value));
      return this;
    }public ListDevicesQueryParams identityProvider(final String value) {
      put("identityProvider", EncodingUtils.encode(value));
      return this;
    }public ListDevicesQueryParams externalId(final String value) {
      put("externalId", EncodingUtils.encode(value));
      return this;
    }public ListDevicesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListDevicesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class ListProjectDevicesQueryParams extends HashMap<String, Object> {
    public ListProjectDevicesQueryParams identityProvider(final String value) {
      put("identityProvider", EncodingUtils.encode(value));
      return this;
    }public ListProjectDevicesQueryParams externalId(final String value) {
      put("externalId", EncodingUtils.encode(value));
      return this;
    }public ListProjectDevicesQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListProjectDevicesQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }
  }
}
