package com.here.platform.cli.aaa.device.management.api;

import com.here.platform.cli.aaa.device.management.ApiClient;
import com.here.platform.cli.aaa.device.management.EncodingUtils;
import com.here.platform.cli.aaa.device.management.model.AppIdentityProviderAttachment;
import com.here.platform.cli.aaa.device.management.model.AppIdentityProviderAttachmentList;
import com.here.platform.cli.aaa.device.management.model.CreateAppIdentityProviderAttachmentRequest;
import com.here.platform.cli.aaa.device.management.model.UpdateAppIdentityProviderAttachmentRequest;

import feign.Headers;
import feign.Param;
import feign.QueryMap;
import feign.RequestLine;

import java.util.HashMap;
import java.util.Map;

public interface ManageIdentityProvidersForAnAppApi extends ApiClient.Api {

  /**
   * Attach the specified Identity Provider to the App
   * Attaches the identity provider to the app.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param createAppIdentityProviderAttachmentRequest AppIdentityProviderAttachmentRequest (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param fields Comma separated list of fields that should be included in the response (optional)
   * @return AppIdentityProviderAttachment
   */
  @RequestLine(value = "POST /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment createAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      CreateAppIdentityProviderAttachmentRequest createAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /**
   * Attach the specified Identity Provider to the App
   * Attaches the identity provider to the app.
   *
   * Note, this is equivalent to <code>createAppIdentityProviderAttachment</code> with <code>CreateAppIdentityProviderAttachmentQueryParams</code>. See the other <code>createAppIdentityProviderAttachment</code> method for more documentation.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param createAppIdentityProviderAttachmentRequest AppIdentityProviderAttachmentRequest (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "POST /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment createAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      CreateAppIdentityProviderAttachmentRequest createAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID, @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Detach the specified Identity Provider from the App
   * Removes the identity provider from the app.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   */
  @RequestLine(value = "DELETE /apps/{app}/identityProviders/{identityProvider}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  void deleteAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID);

  /**
   * Get the specified Identity Provider of the app
   * Returns the specified identity provider attached to the app.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param fields Comma separated list of fields that should be included in the response (optional)
   * @return AppIdentityProviderAttachment
   */
  @RequestLine(value = "GET /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment getAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /**
   * Get the specified Identity Provider of the app
   * Returns the specified identity provider attached to the app.
   *
   * Note, this is equivalent to <code>getAppIdentityProviderAttachment</code> with <code>GetAppIdentityProviderAttachmentQueryParams</code>. See the other <code>getAppIdentityProviderAttachment</code> method for more documentation.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment getAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Retrieves the list of identity providers attached to the app
   * Retrieves the list of attached identity providers.
   *
   * @param app common name of the App (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param pageToken Continuation Token
   * @param limit Limits the number of records per page
   * @param fields Comma separated list of fields that should be included in the response (optional)
   * @return AppIdentityProviderAttachmentList
   */
  @RequestLine(value = "GET /apps/{app}/identityProviders?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachmentList listAppIdentityProviders(
      @Param("app") String app,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("pageToken") String pageToken,
      @Param("limit") Integer limit,
      @Param("fields") String fields);

  /**
   * Retrieves the list of identity providers attached to the app
   * Retrieves the list of attached identity providers.
   *
   * Note, this is equivalent to <code>listAppIdentityProviders</code> with <code>ListAppIdentityProvidersQueryParams</code>. See the other <code>listAppIdentityProviders</code> method for more documentation.
   *
   * @param app common name of the App (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "GET /apps/{app}/identityProviders?pageToken={pageToken}&limit={limit}&fields={fields}", decodeSlash = false)
  @Headers({
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachmentList listAppIdentityProviders(
      @Param("app") String app,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  /**
   * Update fields on an attached identity provider
   * Updates specified field(s) of an identity provider attached to the app.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param updateAppIdentityProviderAttachmentRequest  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param fields Comma separated list of fields that should be included in the response (optional)
   * @return AppIdentityProviderAttachment
   */
  @RequestLine(value = "PATCH /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment updateAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      UpdateAppIdentityProviderAttachmentRequest updateAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @Param("fields") String fields);

  /**
   * Update fields on an attached identity provider
   * Updates specified field(s) of an identity provider attached to the app.
   *
   * Note, this is equivalent to <code>updateAppIdentityProviderAttachment</code> with <code>UpdateAppIdentityProviderAttachmentQueryParams</code>. See the other <code>updateAppIdentityProviderAttachment</code> method for more documentation.
   *
   * @param app common name of the App (required)
   * @param identityProvider Identity provider ID (required)
   * @param updateAppIdentityProviderAttachmentRequest  (required)
   * @param xRequestID ID of the request (required)
   * @param xCorrelationID Correlation ID of the request (required)
   * @param queryParams Map of already encoded query parameters
   */
  @RequestLine(value = "PATCH /apps/{app}/identityProviders/{identityProvider}?fields={fields}", decodeSlash = false)
  @Headers({
    "Content-Type: application/json",
    "Accept: application/json",
    "X-Request-ID: {xRequestID}",
    "X-Correlation-ID: {xCorrelationID}"
  })
  AppIdentityProviderAttachment updateAppIdentityProviderAttachment(
      @Param("app") String app,
      @Param("identityProvider") String identityProvider,
      UpdateAppIdentityProviderAttachmentRequest updateAppIdentityProviderAttachmentRequest,
      @Param("xRequestID") String xRequestID,
      @Param("xCorrelationID") String xCorrelationID,
      @QueryMap(encoded=true) Map<String, Object> queryParams);

  @SuppressWarnings("serial")
  static class CreateAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {
    public CreateAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class GetAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {
    public GetAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class ListAppIdentityProvidersQueryParams extends HashMap<String, Object> {
    public ListAppIdentityProvidersQueryParams pageToken(final String value) {
      put("pageToken", EncodingUtils.encode(value));
      return this;
    }public ListAppIdentityProvidersQueryParams limit(final Integer value) {
      put("limit", EncodingUtils.encode(value));
      return this;
    }public ListAppIdentityProvidersQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }

  @SuppressWarnings("serial")
  static class UpdateAppIdentityProviderAttachmentQueryParams extends HashMap<String, Object> {
    public UpdateAppIdentityProviderAttachmentQueryParams fields(final String value) {
      put("fields", EncodingUtils.encode(value));
      return this;
    }
  }
}
